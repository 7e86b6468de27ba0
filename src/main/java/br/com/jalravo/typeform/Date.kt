/*
 * Turns a year, month and day into epoch milliseconds at midnight UTC.
 */
package br.com.jalravo.typeform

import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * A calendar day; [month] counts from 1. [timestamp] is its midnight in UTC, in milliseconds.
 */
internal class Date(year: Int, month: Int, day: Int) {
    val timestamp: Long = GregorianCalendar(TimeZone.getTimeZone("UTC")).run {
        // clear() zeroes the time-of-day fields taken from now, so Date(1970, 1, 2) gives exactly
        // 86400000.
        clear()
        set(year, month - 1, day)
        timeInMillis
    }
}
