/*
 * A BaseState for loading, carrying an optional message that may be null.
 */
package com.lanrovio.oneapp.activity.kotlin

class LoadingState(val message: String?): BaseState {
}
