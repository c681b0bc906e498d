/*
 * BaseViewModel subclass that adds no members of its own.
 */
package com.lanrovio.oneapp.fragment

import com.lanrovio.oneapp.activity.kotlin.BaseViewModel

class DelegateFragmentViewModel : BaseViewModel()
