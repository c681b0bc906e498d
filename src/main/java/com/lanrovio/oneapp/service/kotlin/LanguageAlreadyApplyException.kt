package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.base.BaseException

/**
 * Declares no members of its own and calls BaseException's no-argument constructor.
 */
class LanguageAlreadyApplyException : BaseException()
