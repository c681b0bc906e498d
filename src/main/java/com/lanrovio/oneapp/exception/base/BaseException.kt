package com.lanrovio.oneapp.exception.base

/**
 * Exceptions for base http status code.
 */
abstract class BaseException : Exception()
