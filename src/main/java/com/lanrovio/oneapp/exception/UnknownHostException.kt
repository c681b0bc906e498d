/*
 * Shares its simple name with java.net.UnknownHostException, so check which one is imported.
 */
package com.lanrovio.oneapp.exception

import com.lanrovio.oneapp.exception.base.BaseException

class UnknownHostException : BaseException()
