/*
 * Sealed root of the states posted on stateCode; implementers must share this package and module.
 */
package com.lanrovio.oneapp.activity.kotlin

sealed interface BaseState {
}
