/*
 * A BaseState for the error case, carrying only a nullable message.
 */
package com.lanrovio.oneapp.activity.kotlin

class ErrorState(val message: String?): BaseState {

}
