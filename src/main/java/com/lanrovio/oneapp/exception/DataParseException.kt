package com.lanrovio.oneapp.exception

import com.lanrovio.oneapp.exception.base.BaseException

/**
 * Exception when expected json object structure is different
 */
class DataParseException : BaseException()
