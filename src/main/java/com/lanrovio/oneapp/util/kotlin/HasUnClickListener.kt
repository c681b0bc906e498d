/*
 * Single-method callback interface; implementers receive a hasUnClick call.
 */
package com.lanrovio.oneapp.util.kotlin

interface HasUnClickListener {
    fun hasUnClick()
}
