/*
 * Pins the number, duration and date extensions to exact strings. Most of the results depend on
 * the JVM's default time zone and locale, so each test sets them to UTC and US and then puts back
 * the values captured when the class was made.
 */
package com.lorsalia.util.extension

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ExtensionTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun fixZoneAndLocale() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun formatsNumbersAndDurations() {
        // Pads to six digits with zeros and does not cut longer numbers: 1234567 keeps all seven.
        assertEquals("000042", 42.operationNumberFormat())
        assertEquals("1234567", 1234567.operationNumberFormat())
        assertEquals("25 min", 1500.formatTimeMissingInSeconds())
        assertEquals("1 h, 30 min", 5400.formatTimeMissingInSeconds())
        // 1.231 gives 1.24 rather than 1.23, so the last digit is raised. 2.0 keeps its trailing
        // zeros.
        assertEquals("1.24", 1.231.toStringAsRounded(2))
        assertEquals("2.00", 2.0.toStringAsRounded(2))
    }

    @Test
    fun formatsAndParsesDates() {
        // 2023-11-14T22:13:20Z
        val millis = 1700000000000L
        val date = Date(millis)
        assertEquals("14 November 2023", millis.getStringDate())
        assertEquals("14-11-2023", millis.shortDate())
        assertEquals("10:13 PM", millis.shorTime())
        assertEquals("2023-11-14", date.formatDate())
        assertEquals("Tue, Nov 14, 2023", date.formatFullDate())
        assertEquals("22:13", date.format("HH:mm"))
        assertEquals("2023-11-14", date.formatString())
        assertEquals("10:13:20", date.timeFormat())
        val stamp = date.formatTimeStamp()
        // The stamp comes out at offset -0500 although the default zone is UTC, so formatTimeStamp
        // uses its own zone. Parsing it back still gives the same instant.
        assertEquals("2023-11-14T17:13:20-0500", stamp)
        assertEquals(date, Date().fromTimeStamp(stamp))
        // 1675036800000 is 2023-01-30 00:00 UTC; three days on crosses the month end to
        // 2023-02-02.
        assertEquals("2023-02-02", Date(1675036800000L).plusDays(3).formatDate())
    }
}
