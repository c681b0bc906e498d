package com.lanrovio.oneapp.service.kotlin

/**
 * Must stay inline with reified T so the is check survives generic erasure.
 */
inline fun <reified T> Any.isSameType(): Boolean {
    return this is T
}
