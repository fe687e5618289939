/*
 * Static calendar helpers built on default-locale Calendar instances. They cover week order, month
 * and weekday names, month stepping that clamps the day, day and hour differences, and searches
 * for the nth or last weekday, weekend day or given day of week within a month. The name and
 * week-order lookups fill per-locale HashMap caches on first use, reading the pattern array and
 * caches that the static initializer creates. That initializer must run before any lookup. Many
 * loops here also stop early when StringUtils.callCount is nonzero.
 */
package dev.util;

import dev.SettingsPanel;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DateUtils {
    /**
     * 24 * 60 * 60 * 1000 milliseconds.
     */
    public static final long DAY_MILLIS = 86400000L;
    /**
     * 60 * 60 * 1000 milliseconds.
     */
    public static final long HOUR_MILLIS = 3600000L;
    /**
     * Read once from the default locale when the class loads, so later changes to the default
     * locale do not update it.
     */
    public static final int firstDayOfWeek;
    /**
     * SHORT-style formats in the default locale at load time; the three format methods below share
     * these instances.
     */
    public static final DateFormat dateFormat;
    public static final DateFormat timeFormat;
    public static final DateFormat dateTimeFormat;
    /**
     * Index 0 is the pattern used for weekday names and index 1 the pattern used for month names.
     */
    private static String[] datePatterns;
    /**
     * Keyed by Locale; each value is a String[12] filled by monthName.
     */
    protected static HashMap monthNamesCache;
    /**
     * Keyed by Locale; each value is a String[8] filled by weekdayName.
     */
    protected static HashMap weekdayNamesCache;
    /**
     * Keyed by Locale; each value is the int[7] built by weekOrder.
     */
    protected static HashMap weekOrderCache;

    public static int[] weekOrder() {
        return weekOrder(Locale.getDefault());
    }

    /**
     * Returns Calendar day-of-week codes in display order for the locale. A week starting on
     * Sunday (1) gives 1,2,3,4,5,6,7. A week starting on Monday (2) gives 2,3,4,5,6,7,1, because
     * Sunday is written after the fixed Monday-to-Saturday run.
     */
    public static int[] weekOrder(Locale locale) {
        int[] wo = (int[]) weekOrderCache.get(locale);
        if (wo == null) {
            int firstDay = Calendar.getInstance(locale).getFirstDayOfWeek();
            wo = new int[7];
            // The array is cached before it is filled and later callers get the same reference, so
            // it is filled in place.
            weekOrderCache.put(locale, wo);
            int i = 0;
            // Putting Sunday first shifts i to 1, which offsets the Monday-to-Saturday run by one
            // slot.
            if (firstDay == 1) {
                int i2 = i;
                i++;
                wo[i2] = 1;
            }
            wo[i] = 2;
            int i3 = i + 1;
            wo[i3] = 3;
            int i4 = i3 + 1;
            wo[i4] = 4;
            int i5 = i4 + 1;
            wo[i5] = 5;
            int i6 = i5 + 1;
            wo[i6] = 6;
            int i7 = i6 + 1;
            wo[i7] = 7;
            int i8 = i7 + 1;
            if (firstDay == 2) {
                wo[i8] = 1;
            }
        }
        return wo;
    }

    public static String monthName(int index) {
        return monthName(index, Locale.getDefault());
    }

    /**
     * index is a 0-based Calendar.MONTH value (0 = January); any value outside 0..11 throws
     * ArrayIndexOutOfBoundsException. On the first call for a locale, all twelve names are built
     * by formatting the 1st of each month with datePatterns[1].
     */
    public static String monthName(int index, Locale locale) {
        if (monthNamesCache.get(locale) == null) {
            String[] mn = new String[12];
            // The array is cached before it is filled, and the final lookup reads it back from the
            // cache.
            monthNamesCache.put(locale, mn);
            SimpleDateFormat formatter = new SimpleDateFormat(datePatterns[1], locale);
            Calendar calendar = Calendar.getInstance(locale);
            StringBuffer sb = new StringBuffer();
            // The FieldPosition only satisfies the format signature; the text accumulates in sb,
            // which is cleared on each pass.
            FieldPosition pos = new FieldPosition(0);
            for (int i = 0; i < 12; i++) {
                sb.setLength(0);
                calendar.set(Calendar.MONTH, i);
                // Day is forced to 1 so that changing the month cannot overflow. On the 31st,
                // setting February would otherwise resolve into early March and repeat a month
                // name.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                formatter.format(calendar.getTime(), sb, pos);
                mn[i] = sb.toString();
                if (StringUtils.callCount != 0) {
                    break;
                }
            }
        }
        return (String) ((Object[]) monthNamesCache.get(locale))[index];
    }

    public static String weekdayName(int index) {
        return weekdayName(index, Locale.getDefault());
    }

    /**
     * index is a Calendar.DAY_OF_WEEK code, 1 (Sunday) to 7 (Saturday). The array holds 8 slots so
     * codes index it directly, and slot 0 stays null.
     */
    public static String weekdayName(int index, Locale locale) {
        if (weekdayNamesCache.get(locale) == null) {
            String[] wn = new String[8];
            weekdayNamesCache.put(locale, wn);
            SimpleDateFormat formatter = new SimpleDateFormat(datePatterns[0], locale);
            Calendar calendar = Calendar.getInstance(locale);
            StringBuffer sb = new StringBuffer();
            FieldPosition pos = new FieldPosition(0);
            for (int i = 1; i <= 7; i++) {
                sb.setLength(0);
                // Setting DAY_OF_WEEK moves within the calendar's current week, giving one date
                // for each weekday to format with datePatterns[0].
                calendar.set(Calendar.DAY_OF_WEEK, i);
                formatter.format(calendar.getTime(), sb, pos);
                wn[i] = sb.toString();
                if (StringUtils.callCount != 0) {
                    break;
                }
            }
        }
        return (String) ((Object[]) weekdayNamesCache.get(locale))[index];
    }

    /**
     * Counts the days by starting at day 1 and stepping forward while the day-of-month still
     * equals the counter; the first mismatch is the wrap to day 1 of the next month. For February
     * 2024, days 1..29 match, dn becomes 30 at the wrap to March 1, and the method returns 29.
     */
    public static int daysInMonth(Date date) {
        int dn = 1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        while (calendar.get(Calendar.DAY_OF_MONTH) == dn) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            dn++;
            if (StringUtils.callCount != 0) {
                break;
            }
        }
        return dn - 1;
    }

    /**
     * Moves to the same day in the following month, clamping the day to the end of a shorter
     * month. For example, Jan 31 becomes Feb 29 in 2024, and any date in December moves to January
     * of the next year. The time of day is kept.
     */
    public static Date nextMonth(Date date) {
        int i = StringUtils.callCount;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        // Day is set to 1 before the month changes so that a lenient Calendar cannot overflow,
        // e.g. Jan 31 with the month set to February would resolve to early March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (month < Calendar.DECEMBER) {
            calendar.set(Calendar.MONTH, month + 1);
            if (i != 0) {
                calendar.set(1, calendar.get(1) + 1);
                calendar.set(2, 0);
            }
        } else {
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
        }
        // The calendar still sits on day 1 of the target month here, so daysInMonth measures that
        // month.
        if (day > daysInMonth(calendar.getTime())) {
            calendar.set(Calendar.DAY_OF_MONTH, daysInMonth(calendar.getTime()));
            if (i != 0) {
                calendar.set(5, day);
            }
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        return calendar.getTime();
    }

    /**
     * Moves to the same day in the preceding month, clamping the day to the end of that month. For
     * example, Mar 31 becomes Feb 28 in 2023, and January moves to December of the previous year.
     */
    public static Date previousMonth(Date date) {
        int i = StringUtils.callCount;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        // Day is set to 1 first for the same overflow reason as in nextMonth.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (month > Calendar.JANUARY) {
            calendar.set(Calendar.MONTH, month - 1);
            if (i != 0) {
                calendar.set(1, calendar.get(1) - 1);
                calendar.set(2, 11);
            }
        } else {
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        }
        if (day > daysInMonth(calendar.getTime())) {
            calendar.set(Calendar.DAY_OF_MONTH, daysInMonth(calendar.getTime()));
            if (i != 0) {
                calendar.set(5, day);
            }
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        return calendar.getTime();
    }

    /**
     * Compares only the day, month and year fields in the default time zone, so 00:05 and 23:59 on
     * the same date give true.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        boolean result;
        int i = StringUtils.callCount;
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);
        int month1 = cal1.get(Calendar.MONTH);
        int year1 = cal1.get(Calendar.YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);
        int month2 = cal2.get(Calendar.MONTH);
        int year2 = cal2.get(Calendar.YEAR);
        if (day1 == day2 && month1 == month2 && year1 == year2) {
            result = true;
        } else {
            result = false;
        }
        if (i != 0) {
            SettingsPanel.mode++;
        }
        return result;
    }

    /**
     * Returns 0 when both dates fall on the same day, 1 when d1 is a later day and -1 when it is
     * earlier. Both copies have their time cleared before comparison.
     */
    public static int compareDays(Date d1, Date d2) {
        Calendar c1 = toCalendar(d1);
        Calendar c2 = toCalendar(d2);
        clearTime(c1);
        clearTime(c2);
        return c1.equals(c2) ? 0 : c1.after(c2) ? 1 : -1;
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    public static Date addWeeks(Date date, int weeks) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.WEEK_OF_YEAR, weeks);
        return calendar.getTime();
    }

    /**
     * Divides startDate minus endDate, in milliseconds, by a day and rounds. The result is
     * positive when startDate is later; a 36-hour gap gives 1.5, which rounds to 2.
     */
    public static int daysBetween(Date startDate, Date endDate) {
        return Math.round((startDate.getTime() - endDate.getTime()) / (float) DAY_MILLIS);
    }

    /**
     * Same rounding as daysBetween but in hours; a 90-minute gap gives 1.5, which rounds to 2.
     */
    public static int hoursBetween(Date startDate, Date endDate) {
        return Math.round((startDate.getTime() - endDate.getTime()) / (float) HOUR_MILLIS);
    }

    protected static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    protected static Date startOfHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Both dates are truncated to midnight first, so 23:00 and 01:00 the next day give a magnitude
     * of 1 instead of rounding 2 hours to 0. A 23-hour day gives 23/24, which rounds to 1.
     */
    public static int calendarDaysBetween(Date startDate, Date endDate) {
        return daysBetween(startOfDay(startDate), startOfDay(endDate));
    }

    /**
     * Both dates are truncated to the whole hour first, so 10:59 and 11:01 give a magnitude of 1.
     */
    public static int calendarHoursBetween(Date startDate, Date endDate) {
        return hoursBetween(startOfHour(startDate), startOfHour(endDate));
    }

    public static String formatDateTime(Date d) {
        return dateTimeFormat.format(d);
    }

    public static String formatDate(Date d) {
        return dateFormat.format(d);
    }

    public static String formatTime(Date d) {
        return timeFormat.format(d);
    }

    /**
     * Starts from the 1st of d's month and steps back one month at a time until it reaches
     * January, April, July or October. For example, Aug 20 becomes Aug 1 and then Jul 1. The time
     * of day is kept.
     */
    public static Date startOfQuarter(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.DAY_OF_MONTH, 1);
        while (c.get(Calendar.MONTH) != Calendar.OCTOBER && c.get(Calendar.MONTH) != Calendar.JULY && c.get(Calendar.MONTH) != Calendar.APRIL && c.get(Calendar.MONTH) != Calendar.JANUARY) {
            c.add(Calendar.MONTH, -1);
            if (StringUtils.callCount != 0) {
                break;
            }
        }
        return c.getTime();
    }

    /**
     * Uses the default time zone and locale.
     */
    public static Calendar toCalendar(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    /**
     * Returns the day-of-month of the nth Monday-to-Friday day in d's month, counting from day 1.
     * When n runs past the month's last weekday, the last weekday is returned instead. If n is 0
     * or less the loop never runs, and the result is the day number of the previous month's last
     * day.
     */
    public static int nthWeekday(Date d, int n) {
        boolean test = StringUtils.callCount != 0;
        Calendar calendar = toCalendar(d);
        // year*12+month gives one increasing month index, so moving into the next month is
        // detected even across December to January.
        int startMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        // Day 0 resolves leniently to the last day of the previous month, so the first forward
        // step lands on day 1.
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        for (int i = 1; i <= n; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            while (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                if (test) {
                    break;
                }
            }
            // The search has left the month: the calendar steps back one day and then walks back
            // over Saturday and Sunday to reach the last weekday of the start month.
            if (startMonth < calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                do {
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                    } else {
                        return calendar.get(Calendar.DAY_OF_MONTH);
                    }
                } while (!test);
            }
            if (test) {
                break;
            }
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Starts on the month's last day and steps back over Saturday and Sunday; a month ending on a
     * Sunday the 30th returns 28.
     */
    public static int lastWeekdayOfMonth(Date d) {
        Calendar calendar = toCalendar(d);
        calendar.set(Calendar.DAY_OF_MONTH, daysInMonth(d));
        while (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            if (StringUtils.callCount != 0) {
                break;
            }
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Counts Saturdays and Sundays together from day 1. In a month starting on a Saturday, n=1
     * gives 1, n=2 gives 2 and n=3 gives 8. When n overruns the month, the last weekend day of the
     * month is returned.
     */
    public static int nthWeekendDay(Date d, int n) {
        boolean test = StringUtils.callCount != 0;
        Calendar calendar = toCalendar(d);
        int startMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        for (int i = 1; i <= n; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                if (test) {
                    break;
                }
            }
            // After overrunning into the next month, the calendar steps back one day and then
            // keeps stepping back until it lands on a Saturday or Sunday.
            if (startMonth < calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                do {
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        return calendar.get(Calendar.DAY_OF_MONTH);
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                } while (!test);
            }
            if (test) {
                break;
            }
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Walks back from the month's last day until it reaches a Sunday.
     */
    public static int lastSundayOfMonth(Date d) {
        Calendar calendar = toCalendar(d);
        calendar.set(Calendar.DAY_OF_MONTH, daysInMonth(d));
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            if (StringUtils.callCount != 0) {
                break;
            }
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * dayCode is a Calendar.DAY_OF_WEEK value, 1 (Sunday) to 7 (Saturday), and n counts matches
     * from day 1. In a month whose 1st is a Wednesday, asking for Tuesday (3) with n=2 gives 14.
     * When n exceeds the matches in the month, the last match is returned.
     */
    public static int nthDayOfWeek(Date d, int dayCode, int n) {
        boolean test = StringUtils.callCount != 0;
        Calendar calendar = toCalendar(d);
        int startMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        for (int i = 1; i <= n; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            while (calendar.get(Calendar.DAY_OF_WEEK) != dayCode) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                if (test) {
                    break;
                }
            }
            // The next month's match minus one day, walked back to dayCode, lands exactly one week
            // earlier, which is the month's last match.
            if (startMonth < calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                do {
                    if (calendar.get(Calendar.DAY_OF_WEEK) == dayCode) {
                        return calendar.get(Calendar.DAY_OF_MONTH);
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                } while (!test);
            }
            if (test) {
                break;
            }
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Walks back from the month's last day until the day of week equals dayCode (1..7).
     */
    public static int lastDayOfWeek(Date d, int dayCode) {
        Calendar calendar = toCalendar(d);
        calendar.set(Calendar.DAY_OF_MONTH, daysInMonth(d));
        while (calendar.get(Calendar.DAY_OF_WEEK) != dayCode) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            if (StringUtils.callCount != 0) {
                break;
            }
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Copies hour, minute and second only; dst keeps its own date and milliseconds.
     */
    public static void copyTime(Calendar dst, Calendar src) {
        dst.set(Calendar.HOUR_OF_DAY, src.get(Calendar.HOUR_OF_DAY));
        dst.set(Calendar.MINUTE, src.get(Calendar.MINUTE));
        dst.set(Calendar.SECOND, src.get(Calendar.SECOND));
    }

    /**
     * Returns a Calendar on date's day carrying the clock time of timeReferent.
     */
    public static Calendar withTimeOf(Date date, Date timeReferent) {
        Calendar cal = toCalendar(date);
        copyTime(cal, toCalendar(timeReferent));
        return cal;
    }

    /**
     * Clears the time in place and returns the same Calendar that was passed in.
     */
    public static Calendar clearedTime(Calendar c) {
        clearTime(c);
        return c;
    }

    /**
     * Both HOUR_OF_DAY and the HOUR/AM_PM pair are zeroed, because Calendar resolves the hour from
     * whichever of these was set most recently. Either way the result is midnight.
     */
    public static void clearTime(Calendar c) {
        c.set(Calendar.AM_PM, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.HOUR, 0);
    }

    public static Date today() {
        Calendar c = toCalendar(new Date());
        clearTime(c);
        return c.getTime();
    }

    /**
     * Works on a clone and walks back one day at a time until the day of week equals the
     * calendar's first day of week; the result may fall in the previous month.
     */
    public static Calendar startOfWeek(Calendar week) {
        boolean test = StringUtils.callCount != 0;
        Calendar calendar = (Calendar) week.clone();
        int startOfWeekDay = week.getFirstDayOfWeek();
        while (calendar.get(Calendar.DAY_OF_WEEK) != startOfWeekDay) {
            calendar.add(Calendar.DAY_OF_WEEK, -1);
            if (test) {
                break;
            }
        }
        return calendar;
    }

    /**
     * Walks back toward the first day of the week but never leaves the month. If a step crosses
     * into the previous month, it steps forward again, so a week that straddles the month start
     * begins on the 1st.
     */
    public static Calendar startOfMonthWeek(Calendar week) {
        Calendar calendar = (Calendar) week.clone();
        int startOfWeekDay = calendar.getFirstDayOfWeek();
        int m = calendar.get(Calendar.MONTH);
        while (true) {
            if (startOfWeekDay == calendar.get(Calendar.DAY_OF_WEEK)) {
                break;
            }
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            if (m != calendar.get(Calendar.MONTH)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            }
        }
        return calendar;
    }

    /**
     * Steps forward until either the month or WEEK_OF_YEAR changes, then backs off one day. The
     * result is the last day of the week, clipped to the month end.
     */
    public static Calendar endOfWeek(Calendar week) {
        Calendar calendar = (Calendar) week.clone();
        int wk = calendar.get(Calendar.WEEK_OF_YEAR);
        int m = calendar.get(Calendar.MONTH);
        do {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } while (m == calendar.get(Calendar.MONTH) && wk == calendar.get(Calendar.WEEK_OF_YEAR));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar;
    }

    public static Calendar firstDayOfMonth(Calendar month) {
        Calendar calendar = (Calendar) month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * Works on a clone and sets the day to the month's length, e.g. 30 for April.
     */
    public static Calendar lastDayOfMonth(Calendar month) {
        Calendar calendar = (Calendar) month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, daysInMonth(month.getTime()));
        return calendar;
    }

    static {
        // Index 0 feeds weekdayName and index 1 feeds monthName.
        String[] datePatternStrings = new String[2];
        // XOR-decode the stored strings with a repeating five-value key
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 118;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        datePatternStrings[0] = new String(chars).intern();
        chars = "".toCharArray();
        index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 118;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        datePatternStrings[1] = new String(chars).intern();
        datePatterns = datePatternStrings;
        Calendar calendar = Calendar.getInstance();
        firstDayOfWeek = calendar.getFirstDayOfWeek();
        dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        // The three caches must exist before weekOrder, monthName or weekdayName run, since those
        // methods call get on them directly.
        monthNamesCache = new HashMap();
        weekdayNamesCache = new HashMap();
        weekOrderCache = new HashMap();
    }
}
