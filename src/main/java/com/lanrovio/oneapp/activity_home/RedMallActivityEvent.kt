/*
 * Declares an empty interface with no members, for use as a marker type.
 */
package com.lanrovio.oneapp.activity_home

interface RedMallActivityEvent {
}
