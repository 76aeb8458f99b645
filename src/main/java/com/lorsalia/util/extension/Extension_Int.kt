/*
 * Formats numbers, epoch-millisecond Longs and Dates as strings through SimpleDateFormat patterns,
 * and parses one timestamp form back. Most date helpers pass a pattern to getFormat, which calls
 * Date.format, so each call builds a fresh formatter with the default locale and time zone.
 */
package com.lorsalia.util.extension

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Left-pads with zeros to at least six characters, so 42 becomes "000042"; longer values come back
 * unchanged.
 */
fun Int.operationNumberFormat(): String {
    var format = toString()
    while (format.length < 6) {
        format = "0$format"
    }

    return format
}

fun Long.getStringDate(): String {
    return "dd MMMM yyyy".getFormat(Date(this))
}

fun Long.shortDate(): String {
    return "dd-MM-yyyy".getFormat(Date(this))
}
fun Long.shorTime(): String{
    return "hh:mm a".getFormat(Date(this))
}

fun Int.formatTimeMissingInSeconds(): String {
    // Hours appear from 3600 seconds on, so 3600 gives "1 h, 00 min" and 5400 "1 h, 30 min".
    var sdf: SimpleDateFormat = if (this >= 3600) {
        SimpleDateFormat("H 'h,' mm 'min'", Locale.getDefault())
    } else {
        SimpleDateFormat("mm 'min'", Locale.getDefault())
    }
    // The seconds become an instant after the epoch, read in GMT, so the hour and minute fields
    // show elapsed time; H only reaches 23, so a day or more wraps.
    val date = Date(this.toLong() * 1000)
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    return sdf.format(date)
}

fun Date.formatDate(): String {
    return "yyyy-MM-dd".getFormat(this)
}

fun Date.formatFullDate(): String {
    return "EEE, MMM d, yyyy".getFormat(this)
}

/**
 * Formats [date] with this string as its SimpleDateFormat pattern.
 */
fun String.getFormat(date: Date): String {
    return date.format(this)
}

fun Date.format(pattern: String): String {
    val format = SimpleDateFormat(pattern)
    return format.format(this)
}

fun Date.formatString(): String {
    return this.format("yyyy-MM-dd")
}

fun Date.formatTimeStamp(): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    // Output uses the fixed GMT-5 zone, and Z writes its offset as -0500.
    formatter.timeZone = TimeZone.getTimeZone("GMT-5")
    return formatter.format(this)
}

fun Date.fromTimeStamp(date: String): Date {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    // The offset is taken from the string and the receiver is not read; SimpleDateFormat.parse
    // throws ParseException on text it cannot parse.
    return formatter.parse(date) ?: Date()
}

fun Date.timeFormat(): String {
    val formatter = SimpleDateFormat("hh:mm:ss")
    return formatter.format(this)
}

fun Date.plusDays(days: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.DATE rolls over months and years, so January 31 plus 1 gives February 1, and
    // negative days go back.
    calendar.add(Calendar.DATE, days)
    return calendar.time

}

fun Double.toStringAsRounded(decimals: Int): String {
    // The "#." pattern followed by decimals hash marks caps the fraction digits. The minimum of 2
    // also raises that cap to 2 when decimals is smaller. CEILING rounds toward positive infinity,
    // so 1.231 with 2 decimals gives "1.24".
    val df = DecimalFormat("#.".plus("#".repeat(decimals)))
    df.minimumFractionDigits = 2
    df.roundingMode = RoundingMode.CEILING
    return df.format(this)
}
