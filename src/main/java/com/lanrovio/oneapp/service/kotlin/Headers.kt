/*
 * Names of HTTP header keys, shared as compile-time string constants.
 */
package com.lanrovio.oneapp.service.kotlin

object Headers {
    const val XAuthToken = "XAuthToken"
    const val XChecksum = "x-checksum"
    const val Authorization = "Authorization"
    const val CurrentPage = "CurrentPage"
    const val PageSize = "PageSize"
}
