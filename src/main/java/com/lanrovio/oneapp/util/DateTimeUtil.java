/*
 * Converts between epoch values, date strings and display text. All formatters use Locale.ENGLISH,
 * so month names and AM/PM markers are English whatever the device language, and they work in the
 * device's default time zone. The string converters share one pattern. Null or empty input returns
 * an empty string. Otherwise the text is parsed with a fixed or given input pattern and
 * reformatted, and a ParseException is logged and also yields an empty string.
 */
package com.lanrovio.oneapp.util;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtil {

    public static long getCurrentEpoch() {
        // Whole seconds since the Unix epoch; the division drops the milliseconds.
        return (System.currentTimeMillis() / 1000L);
    }

    public static String getDateFromEpoch(long epochInSec) {
        // Takes seconds and multiplies by 1000 for Date, unlike getDateTimeFromEpochByFormat,
        // which expects milliseconds already.
        Date date = new java.util.Date(epochInSec * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String getDateTimeFromEpoch(long epochInSec) {
        Date date = new java.util.Date(epochInSec * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String getDateTimeFromEpochByFormat(Long epochInMilli, String format) {
        // epochInMilli is unboxed for the Date constructor, so a null argument throws
        // NullPointerException.
        Date date = new java.util.Date(epochInMilli);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String getTodayDateWithFormat(String format) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String getDisplayDateFormat(String dateStr) {
        if (StringUtil.isNullOrEmpty(dateStr)) {
            return "";
        }

        // SimpleDateFormat.parse stops at the end of the pattern and ignores trailing text.
        // Fractional seconds or a zone suffix after the seconds are therefore dropped, and the
        // time is read in the device zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String formattedDateStr = "";
        try {
            Date date = simpleDateFormat.parse(dateStr);
            formattedDateStr = formattedDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDateStr;
    }

    public static String getDisplayDateTimeFormatSlash(Context context, String dateStr) {
        if (StringUtil.isNullOrEmpty(dateStr)) {
            return "";
        }

        // hh with a reads a 12-hour clock plus an AM or PM marker, so input without that marker
        // fails to parse and yields an empty string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat formattedDate = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        String formattedDateStr = "";
        try {
            Date date = simpleDateFormat.parse(dateStr);
            formattedDateStr = formattedDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  formattedDateStr;
    }

    public static String getCustomFormattedDateTime(String dateStr, String format) {
        if (StringUtil.isNullOrEmpty(dateStr)) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat formattedDate = new SimpleDateFormat(format, Locale.ENGLISH);
        String formattedDateStr = "";
        try {
            Date date = simpleDateFormat.parse(dateStr);
            formattedDateStr = formattedDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  formattedDateStr;
    }

    public static String getDisplayDateTimeFormatDash(Context context, String dateStr) {
        if (StringUtil.isNullOrEmpty(dateStr)) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        // Only the output pattern differs from getDisplayDateFormat: it shows the month name and a
        // 12-hour time.
        SimpleDateFormat formattedDate = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        String formattedDateStr = "";
        try {
            Date date = simpleDateFormat.parse(dateStr);
            formattedDateStr = formattedDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  formattedDateStr;
    }

    public static String getContractDateTimeFormat(Context context, String dateStr) {
        if (StringUtil.isNullOrEmpty(dateStr)) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
        // Reads the same 12-hour input as getDisplayDateTimeFormatSlash but outputs only the date,
        // with dashes and a month abbreviation.
        SimpleDateFormat formattedDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String formattedDateStr = "";
        try {
            Date date = simpleDateFormat.parse(dateStr);
            formattedDateStr = formattedDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  formattedDateStr;
    }

    public static String getSubmissionDateFormat(Context context, String dateStr) {
        if (StringUtil.isNullOrEmpty(dateStr)) {
            return "";
        }

        // The input must match the dd MMM yyyy pattern that getDateFromEpoch produces; the output
        // switches to numeric day, month and year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String formattedDateStr = "";
        try {
            Date date = simpleDateFormat.parse(dateStr);
            formattedDateStr = formattedDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  formattedDateStr;
    }

    public static String formatDate(String originalDate, String originalFormat, String newFormat) {
        if (StringUtil.isNullOrEmpty(originalDate)) {
            return "";
        }

        // Both patterns come from the caller; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException, which is not caught here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(originalFormat, Locale.ENGLISH);
        SimpleDateFormat formattedDate = new SimpleDateFormat(newFormat, Locale.ENGLISH);
        String formattedDateStr = "";
        try {
            Date date = simpleDateFormat.parse(originalDate);
            formattedDateStr = formattedDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  formattedDateStr;
    }

    public static String getMonthName(int month) {
        // month is zero-based, with 0 giving January. The array has 13 entries, so 12 gives an
        // empty string, and anything outside 0 to 12 throws ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month];
    }

    public static String getMonthNameAbbreviation(int month) {
        String monthName = new DateFormatSymbols(Locale.ENGLISH).getMonths()[month];
        // Keeps the first three letters, so 8 gives Sep; an index of 12 yields an empty name, and
        // substring then throws StringIndexOutOfBoundsException.
        return monthName.substring(0, 3);
    }

    public static String getTimeFormat(Long miliiseconds) {
        long hours = TimeUnit.MILLISECONDS.toHours(miliiseconds);
        // The modulo keeps only the leftover minutes and seconds, so 3723000 ms gives 01:02:03.
        // Hours are not wrapped, so 90000000 ms gives 25:00:00.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(miliiseconds) % TimeUnit.HOURS.toMinutes(1);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(miliiseconds) % TimeUnit.MINUTES.toSeconds(1);
        return String.format(Locale.ENGLISH,"%02d:%02d:%02d", hours, minutes, seconds);
    }

}
