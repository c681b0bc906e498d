package com.lanrovio.oneapp.exception

import com.lanrovio.oneapp.exception.base.BaseException

/**
 * Exceptions for http status code.
 */
class BadRequestException(override val message: String? = null) : BaseException()
