/*
 * Declares a state type with no body that implements BaseState.
 */
package com.lanrovio.oneapp.activity.kotlin

class UnAuthState : BaseState
