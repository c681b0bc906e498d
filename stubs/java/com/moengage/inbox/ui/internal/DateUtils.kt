// Stand-in for the MoEngage Android SDK, inbox UI module (marketing service, not served by any
// registry). It lists the messages of the stand-in local store with the app's InboxAdapter.
package com.moengage.inbox.ui.internal

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Shows an inbox message's ISO-8601 UTC received time (e.g. "2024-05-08T09:30:00.000Z") in the
 * device's time zone as e.g. "08 May 2024, 05:30 PM". Text in any other form is returned as is.
 */
fun String.getDate(): String {
    for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")) {
        val parser = SimpleDateFormat(pattern, Locale.ENGLISH)
        parser.timeZone = TimeZone.getTimeZone("UTC")
        parser.isLenient = false
        try {
            val date = parser.parse(this) ?: continue
            return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            // try the next form
        }
    }
    return this
}
