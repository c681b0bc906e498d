/*
 * Immutable language entry compared by its code, acronym and name.
 */
package com.lanrovio.oneapp.model.kotlin

data class Language(val code: String, val acronym: String, val name: String)
