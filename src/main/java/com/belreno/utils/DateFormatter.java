/*
 * Turns a millisecond time into a label relative to the current clock: "today", "yesterday", "day
 * before yesterday", a month/day date in the current year, or a full date for another year,
 * followed by the time of day. Labels and format patterns are read once from app resources by
 * initStrings, which both formatting methods call first. Both methods reuse and overwrite the two
 * static Calendar fields on every call, so overlapping calls from different threads share that
 * state.
 */
package com.belreno.utils;

import android.content.Context;

import com.belreno.mobile.App;
import com.belreno.mobile.R;

import java.sql.Timestamp;
import java.util.Calendar;

public class DateFormatter {
    /**
     * Loaded from resources on first use; null until initStrings runs.
     */
    private static String today = null;
    private static String yesterday = null;
    private static String dayBeforeYesterday =null;
    private static String timeFormat = null;
    private static String shortDateFormat = null;
    private static String dateFormat = null;
    private static String separator = " ";

    /**
     * Shared by both formatting methods and reset on every call.
     */
    private  static Calendar now = Calendar.getInstance();
    private  static Calendar target = Calendar.getInstance();

    /**
     * The null check on yesterday makes the resource lookup run only once; App.appContext must be
     * set before the first call.
     */
    private static void initStrings(){
        Context context = App.appContext;
        if(yesterday == null){
            today = context.getString(R.string.str_today);
            yesterday = context.getString(R.string.str_yesterday);
            dayBeforeYesterday = context.getString(R.string.str_day_before_yesterday);
            timeFormat = context.getString(R.string.str_time_format);
            shortDateFormat = context.getString(R.string.str_short_date_format);
            dateFormat = context.getString(R.string.str_date_format);
        }
    }
    /**
     * date usage
     */

    public static String formatTimestamp(Timestamp stamp){
        // Always passes withToday as true, so same-day stamps get the "today" label.
        return formatTime(stamp.getTime(),true);
    }

    public static String formatTimeWithMinutes(long time){
        initStrings();
        // Replaces the shared timeFormat pattern, which formatTime also reads, with the
        // minute-only pattern.
        timeFormat=App.appContext.getString(R.string.str_time_format_minute);

        now.setTimeInMillis(System.currentTimeMillis());
        target.setTimeInMillis(time);
        // Day-of-year difference, e.g. now day 64 and target day 63 gives 1, which selects
        // "yesterday". A target later in the current year gives a negative value and falls into
        // the "today" branch.
        int dayofYear = now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR);

        boolean sameYear = target.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        if(dayofYear > 0 || !sameYear){

            if(sameYear && dayofYear > 0 && dayofYear <= 2){
                sb.append(dayofYear==1?yesterday:dayBeforeYesterday);
            }else if(sameYear){
                // Calendar.MONTH is zero-based, so March (2) is printed as 3.
                sb.append(String.format(shortDateFormat,target.get(Calendar.MONTH)+1,target.get(Calendar.DAY_OF_MONTH)));
            }else{
                sb.append(String.format(dateFormat,target.get(Calendar.YEAR),target.get(Calendar.MONTH)+1,target.get(Calendar.DAY_OF_MONTH)));
            }
            sb.append(separator);
        }
        else {
            sb.append(today);
            sb.append(separator);
        }
        // HOUR_OF_DAY gives a 0 to 23 hour, so the pattern shows a 24-hour clock.
        sb.append(String.format(timeFormat,target.get(Calendar.HOUR_OF_DAY),target.get(Calendar.MINUTE)));
        return sb.toString();
    }

    public static String formatTime(long time,boolean withToday){
        initStrings();
        now.setTimeInMillis(System.currentTimeMillis());
        target.setTimeInMillis(time);
        int dayofYear = now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR);

        boolean sameYear = target.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        // A target on Dec 31 viewed on Jan 1 fails sameYear and gets the full date rather than
        // "yesterday".
        if(dayofYear > 0 || !sameYear){

            if(sameYear && dayofYear > 0 && dayofYear <= 2){
                sb.append(dayofYear==1?yesterday:dayBeforeYesterday);
            }else if(sameYear){
                sb.append(String.format(shortDateFormat,target.get(Calendar.MONTH)+1,target.get(Calendar.DAY_OF_MONTH)));
            }else{
                sb.append(String.format(dateFormat,target.get(Calendar.YEAR),target.get(Calendar.MONTH)+1,target.get(Calendar.DAY_OF_MONTH)));
            }
        }
        else if(withToday){
            sb.append(today);
        }
        // Appended even when no label was written, so with withToday false a same-day result
        // starts with the separator.
        sb.append(separator);
        // Seconds are passed as a third argument and the resource pattern decides whether to show
        // them.
        sb.append(String.format(timeFormat,target.get(Calendar.HOUR_OF_DAY),target.get(Calendar.MINUTE),target.get(Calendar.SECOND)));
        return sb.toString();
    }
}
