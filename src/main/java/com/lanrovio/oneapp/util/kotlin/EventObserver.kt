/*
 * Static helpers: observe wraps a lambda as an Observer tied to the owner's lifecycle, and post
 * assigns the event's value directly rather than posting it.
 */
package com.lanrovio.oneapp.util.kotlin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lanrovio.oneapp.util.SingleLiveEvent

class EventObserver {
    companion object {
        fun <T> observe(
            event: SingleLiveEvent<T>,
            owner: LifecycleOwner,
            observer: (T) -> Unit
        ) = event.observe(owner, Observer(observer))

        fun <T> post(event: SingleLiveEvent<T>, data: T) {
            event.value = data
        }
    }
}
