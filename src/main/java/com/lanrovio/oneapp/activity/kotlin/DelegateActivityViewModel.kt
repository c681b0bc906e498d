/*
 * Open, and adds nothing to BaseViewModel; every behaviour is inherited unchanged.
 */
package com.lanrovio.oneapp.activity.kotlin

open class DelegateActivityViewModel: BaseViewModel() {

}
