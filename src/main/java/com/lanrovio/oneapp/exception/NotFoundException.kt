/*
 * Empty BaseException subclass that callers can tell apart by type.
 */
package com.lanrovio.oneapp.exception

import com.lanrovio.oneapp.exception.base.BaseException

class NotFoundException : BaseException()
