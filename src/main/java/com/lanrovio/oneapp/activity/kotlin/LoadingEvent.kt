/*
 * Holds a single isBusy flag, fixed at construction and never changed afterwards.
 */
package com.lanrovio.oneapp.activity.kotlin

class LoadingEvent(val isBusy: Boolean) {

}
