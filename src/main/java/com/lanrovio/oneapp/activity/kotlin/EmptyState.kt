/*
 * A BaseState for the empty case, carrying a message that may be null.
 */
package com.lanrovio.oneapp.activity.kotlin

class EmptyState(val message: String?): BaseState {

}
