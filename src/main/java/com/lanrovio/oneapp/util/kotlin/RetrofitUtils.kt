/*
 * Converts network and parsing failures into the app's own exception types. HTTP 400, 401, 404,
 * 405 and 500 map to their matching exceptions. Socket timeouts and socket errors become
 * ConnectionTimeoutException, and ClassCastException becomes DataParseException.
 * UnknownHostException becomes the app's own UnknownHostException. Anything else, including other
 * HTTP codes such as 403, is rethrown unchanged.
 */
package com.lanrovio.oneapp.util.kotlin

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.exception.ConnectionTimeoutException
import com.lanrovio.oneapp.exception.DataParseException
import com.lanrovio.oneapp.exception.InternalServerErrorException
import com.lanrovio.oneapp.exception.MethodNotAllowException
import com.lanrovio.oneapp.exception.NotFoundException
import com.lanrovio.oneapp.exception.UnauthorizedException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object RetrofitUtils {

    /**
     * Callers must handle both outcomes: a mapped exception is returned, while an unmapped one is
     * thrown.
     */
    @Throws(Exception::class)
    fun toAppException(ex: Exception): Exception {
        if (ex is HttpException) {
            return when (ex.code()) {
                400 -> BadRequestException(null)
                401 -> UnauthorizedException()
                404 -> NotFoundException()
                405 -> MethodNotAllowException()
                500 -> InternalServerErrorException()
                else -> throw ex
            }
        }
        if (ex is SocketTimeoutException || ex is SocketException) {
            return ConnectionTimeoutException()
        }
        if (ex is ClassCastException) {
            return DataParseException()
        }
        if (ex is UnknownHostException) {
            return com.lanrovio.oneapp.exception.UnknownHostException()
        }
        throw ex
    }
}
