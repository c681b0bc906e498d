/*
 * A BaseState with no data, standing for the idle case.
 */
package com.lanrovio.oneapp.activity.kotlin

class IdleState: BaseState {
}
