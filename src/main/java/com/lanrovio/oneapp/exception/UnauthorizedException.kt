/*
 * Empty BaseException subclass that BaseFragment passes on UnAuthState.
 */
package com.lanrovio.oneapp.exception

import com.lanrovio.oneapp.exception.base.BaseException

class UnauthorizedException : BaseException()
