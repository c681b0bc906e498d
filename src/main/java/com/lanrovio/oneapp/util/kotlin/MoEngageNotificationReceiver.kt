/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package com.lanrovio.oneapp.util.kotlin

interface MoEngageNotificationReceiver {
}
