/*
 * Formats and parses date strings through ICU SimpleDateFormat with the default locale and is
 * shared as a lazily created singleton. parse turns a string into a Date, and the format overloads
 * render a Date or Calendar. The four-argument format chains the two to convert between patterns.
 * The remaining methods compare a parsed date with the current time or render a millisecond count
 * as clock time.
 */
package com.example.ralranex.tools

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone

import com.example.ralranex.dateTimeOf
import com.example.ralranex.dataObject.DateTime

import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHelper private constructor() {

    companion object {
        const val FORMAT_STANDARD = "yyyy-MM-dd'T'HH:mm:ss.SSS Z"
        /**
         * Unlike FORMAT_STANDARD, the Z here is a quoted literal, so no offset is read or written
         * and the default time zone applies.
         */
        const val FORMAT_STANDARD_FOR_API = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val FORMAT_TIME_ONLY = "HH:mm:ss"
        const val FORMAT_YEAR_MONTH_DAY_WITH_HYPHEN = "yyyy-MM-dd"
        const val FORMAT_YEAR_MONTH_DAY_WITH_HYPHEN_AND_TIME = "yyyy-MM-dd HH:mm:ss"
        const val FORMAT_YEAR_MONTH_DAY_AND_TIME = "yyyy/MM/dd HH:mm:ss"
        const val FORMAT_MONTH_DAY_YEAR = "MM/dd/yyyy"
        const val FORMAT_MONTH_DAY_HOUR_MINUTE = "MM/dd HH:mm"
        const val FORMAT_YEAR_MONTH_DAY_TIME_WITH_TIMEZONE = "yyyy-MM-dd HH:mm 'GMT'XXX"
        const val FORMAT_DAY_MONTH_YEAR_AND_WEEK = "EEEE dd/MM/yyyy"
        const val FORMAT_HOUR = "HH"
        const val FORMAT_MINUTE = "mm"
        const val FORMAT_SECOND = "ss"

        @Volatile
        private var instance: DateHelper? = null

        fun getInstance(): DateHelper {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside the lock stops two threads from creating separate
            // instances.
            return instance ?: synchronized(this) {
                instance ?: DateHelper().also { instance = it }
            }
        }
    }

    /**
     * Null or empty input gives null, while a non-empty string that does not fit the pattern makes
     * parse throw. A new formatter is created on each call, so none is shared between threads.
     */
    fun parse(format: String, dateString: String?): Date? {
        return if (dateString.isNullOrEmpty()) null else {
            SimpleDateFormat(format, Locale.getDefault()).parse(dateString)
        }
    }

    fun format(format: String, date: Date): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    fun format(format: String, calendar: Calendar): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(calendar.time)
    }

    fun format(
        dateFormat: String,
        outputFormat: String,
        dateString: String?,
        dateTime: DateTime = DateTime.NONE
    ): String {
        // Returns empty for null or empty input and for any parse or format exception. For MAX and
        // MIN it passes a Calendar through dateTimeOf before formatting, and for NONE it formats
        // the parsed date as it is.
        return if (dateString.isNullOrEmpty()) ""
        else {
            try {
                val parsedDate: Date? = parse(dateFormat, dateString)
                parsedDate?.let { date ->
                    return when (dateTime) {
                        DateTime.MAX -> {
                            Calendar.getInstance().apply {
                                time = date
                            }.run {
                                this.dateTimeOf(dateTime)
                                format(outputFormat, this)
                            }
                        }

                        DateTime.MIN -> {
                            Calendar.getInstance().apply {
                                time = date
                            }.run {
                                this.dateTimeOf(dateTime)
                                format(outputFormat, this)
                            }
                        }

                        DateTime.NONE -> {
                            format(outputFormat, date)
                        }
                    }
                }
                ""
            } catch (e: Exception) {
                return ""
            }
        }
    }

    fun daysDifferenceFromDate(
        format: String = FORMAT_STANDARD,
        dateString: String?
    ): Long? {
        return parse(format, dateString)?.let { date ->
            val currentDate = Calendar.getInstance().time
            val timeDifference: Long = currentDate.time - date.time
            val millisecondsToDays = 86400000
            // Integer division truncates toward zero: 36 hours ago gives 1, and 12 hours ahead
            // gives 0. Text that does not fit the pattern throws here.
            return timeDifference / millisecondsToDays
        }
    }

    fun timeByMillis(millis: Long, outputFormat: String = FORMAT_TIME_ONLY): String {
        if (millis < 0L) return ""
        val sdf = SimpleDateFormat(outputFormat, Locale.getDefault())
        // GMT keeps the local offset out, so 3,723,000 ms gives 01:02:03. HH is the hour of the
        // day, so 90,000,000 ms gives 01:00:00.
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(Date(millis))
    }

    fun hasTheDatePassed(
        format: String = FORMAT_STANDARD,
        dateString: String?
    ): Boolean {
        return parse(format, dateString)?.let { date ->
            val currentDate = Calendar.getInstance().time
            // Only a strictly later current time counts: the same millisecond gives false, as does
            // null or empty input.
            return currentDate.time - date.time > 0
        } ?: false
    }
}
