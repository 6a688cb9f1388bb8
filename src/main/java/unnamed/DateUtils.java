/*
 * Formats Date values and millisecond counts as numeric and Chinese display strings, parses
 * strings by trying a fixed, ordered list of patterns, and compares, shifts and bounds dates. Most
 * methods create a fresh Calendar or SimpleDateFormat on each call, in the device's default time
 * zone and locale, so their results depend on both. parseDate feeds formatChatTime, getTimeAgo,
 * isToday and FAR_FUTURE_DATE. Relative day names go through isSameDayWithMode to isSameDayStrict.
 * setServerTime stores a server clock snapshot and an offset in shared static fields, and the
 * server-time getters read them. Depending on the method, the duration helpers read their number
 * as seconds or as milliseconds.
 */
package unnamed;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Pattern strings for SimpleDateFormat; several are also wrapped by DatePattern, and parseDate
     * depends on that enum's order.
     */
    public static final String PATTERN_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATETIME_MILLIS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String PATTERN_DATETIME_MILLIS_COMPACT = "yyyyMMddHHmmssSSS";
    public static final String PATTERN_DATE_COMPACT = "yyyyMMdd";
    public static final String PATTERN_DATETIME_URL = "yyyy-MM-dd+HH:mm:ss";
    public static final String PATTERN_DATE_HOUR = "yyyy-MM-dd-HH";
    public static final String PATTERN_TIME_HM_COMPACT = "HHmm";
    /**
     * Non-ASCII characters are not pattern letters, so SimpleDateFormat copies 年, 月 and 日 into the
     * output as literal text.
     */
    public static final String PATTERN_CN_DATE = "yyyy年MM月dd日";
    public static final String PATTERN_CN_MONTH_DAY = "MM月dd日";

    /**
     * Millisecond sizes read by formatSmart, formatTimeAgo, formatChatTime and formatRelative. The
     * products are computed in int and then widened to long; 86,400,000 still fits in an int.
     */
    public static long DAY_MILLIS_VALUE = 1 * 24 * 60 * 60 * 1000;
    public static long HOUR_MILLIS_VALUE = 60 * 60 * 1000;
    public static long MINUTE_MILLIS_VALUE = 60 * 1000;
    public static long SECOND_MILLIS_VALUE = 1000;

    public static final int START_YEAR = 1970;
    public static final int FIRST_LEAP_YEAR = 1972;

    /**
     * Each call returns a new SimpleDateFormat in the default locale and time zone, so callers do
     * not share one formatter through this method.
     */
    public static SimpleDateFormat createFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }

    /**
     * Builds yyyy-MM-dd by hand from Calendar fields. MONTH is zero-based, so one is added: March
     * reads as 2, plus one gives "03". A null date gives an empty string instead of throwing.
     */
    public static String formatYmd(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%04d", calendar.get(Calendar.YEAR)) +
                "-" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) +
                "-" + String.format("%02d", calendar.get(Calendar.DATE));
    }

    /**
     * Reads fields the same way as formatYmd but leaves out the year; 5 March gives "03-05".
     */
    public static String formatMonthDay(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%02d", calendar.get(Calendar.MONTH) + 1) +
                "-" + String.format("%02d", calendar.get(Calendar.DATE));

    }

    /**
     * For a Tuesday, 5 March, gives "03月05日 周二". The weekday comes from getChineseWeekName, fed
     * Calendar's DAY_OF_WEEK, where 1 is Sunday.
     */
    public static String formatMonthDayWeek(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%02d", calendar.get(Calendar.MONTH) + 1) +
                "月" + String.format("%02d", calendar.get(Calendar.DATE)) +
                "日 " + getChineseWeekName(calendar.get(Calendar.DAY_OF_WEEK));

    }

    /**
     * 5 March gives "03.05".
     */
    public static String formatMonthDotDay(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%02d", calendar.get(Calendar.MONTH) + 1) +
                "." + String.format("%02d", calendar.get(Calendar.DATE));

    }

    /**
     * Like formatMonthDayWeek but with the weekday in parentheses, e.g. "03月05日(周二)".
     */
    public static String formatMonthDayWeekdayCn(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%02d", calendar.get(Calendar.MONTH) + 1) +
                "月" + String.format("%02d", calendar.get(Calendar.DATE)) +
                "日(" + getChineseWeekName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
    }

    /**
     * Gives the same text as formatMonthDayWeek.
     */
    public static String formatMonthDayWeekSpaced(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%02d", calendar.get(Calendar.MONTH) + 1) +
                "月" + String.format("%02d", calendar.get(Calendar.DATE)) +
                "日 " + getChineseWeekName(calendar.get(Calendar.DAY_OF_WEEK));

    }

    /**
     * Sorts the local hour into four buckets: 0–5, 6–12, 13–18 and 19–23. So 12:59 falls in the
     * second and 13:00 in the third. formatWeekdayPeriod and formatWeekRange repeat these cut
     * points, so change all three together.
     */
    public static String getDayPeriodName(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay >= 0 && hourOfDay < 6) {
            return "凌晨";
        } else if (hourOfDay >= 6 && hourOfDay < 13) {
            return "上午";
        } else if (hourOfDay >= 13 && hourOfDay < 19) {
            return "下午";
        } else {
            return "晚上";
        }
    }

    /**
     * Under one minute ago, or any future time, gives "刚刚". Today gives HH:mm, and the previous
     * two calendar days get a 昨天 or 前天 prefix. Older times show month and day, with the year added
     * when it is not the current year.
     */
    public static String formatChatTime(String date) {
        String result = date;
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            // parseDate returns null when no pattern fits; getTime then throws, and the empty
            // catch returns the input string unchanged.
            Date dateObj = parseDate(date);
            long millis = dateObj.getTime();
            //小于一分钟
            if (System.currentTimeMillis() - millis < MINUTE_MILLIS_VALUE) {
                result = "刚刚";
                return result;
            }

            StringBuilder stringBuilder = new StringBuilder();
            // Only 今天, 昨天 and 前天 are matched here. Any other result is a formatted date and falls
            // through to the year check; future times never get this far.
            String temp = getShortRelativeDayName(dateObj);
            if (temp.equals("今天")) {
                stringBuilder.append(formatDate(PATTERN_TIME_HM, dateObj));
            } else if (temp.equals("昨天")) {
                stringBuilder.append("昨天").append(formatDate(PATTERN_TIME_HM, dateObj));
            } else if (temp.equals("前天")) {
                stringBuilder.append("前天").append(formatDate(PATTERN_TIME_HM, dateObj));
            } else {
                if (isSameYear(dateObj, new Date())) {
                    stringBuilder.append(formatDate("MM月dd日 HH:mm", dateObj));
                } else {
                    stringBuilder.append(formatDate("yyyy年MM月dd日 HH:mm", dateObj));
                }
            }
            result = stringBuilder.toString();
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Relative name that takes the year into account; see getRelativeDayName.
     */
    public static String getShortRelativeDayName(Date date) {
        return getRelativeDayName(date, false);
    }


    /**
     * Returns 今天, 前天, 昨天, 明天 or 后天 when date falls on that calendar day relative to now. Otherwise
     * returns the date as yyyy-MM-dd, or as MM-dd when yearIgnore is set. With yearIgnore only
     * month and day are compared, so the same date last year also counts as 今天.
     */
    public static String getRelativeDayName(Date date, boolean yearIgnore) {
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        boolean toda = isSameDayWithMode(today, date, yearIgnore);
        if (toda) {
            return "今天";
        }
        // The offsets pile up on one Calendar: -2 reaches the day before yesterday, +1 gives
        // yesterday, +2 gives tomorrow and +1 gives the day after. Each check's target therefore
        // depends on every step before it.
        calendar.add(Calendar.DATE, -2);
        if (isSameDayWithMode(date, calendar.getTime(), yearIgnore)) {
            return "前天";
        }

        calendar.add(Calendar.DATE, 1);
        if (isSameDayWithMode(date, calendar.getTime(), yearIgnore)) {
            return "昨天";
        }

        calendar.add(Calendar.DATE, 2);
        if (isSameDayWithMode(date, calendar.getTime(), yearIgnore)) {
            return "明天";
        }
        calendar.add(Calendar.DATE, 1);
        if (isSameDayWithMode(date, calendar.getTime(), yearIgnore)) {
            return "后天";
        }


        String result = formatDate(yearIgnore ? PATTERN_MONTH_DAY : PATTERN_DATE, date);
        return result;

    }

    /**
     * Epoch milliseconds shown as yyyy-MM-dd HH:mm:ss in the default zone.
     */
    public static String formatDateTimeFromMillis(long millis) {
        return formatDateTime(new Date(millis));
    }

    public static String formatDateTime(Date date) {
        return formatDate(PATTERN_DATETIME, date);
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);

    }

    /**
     * time is a count of seconds. For 3725: hour is 1, leaving 125, then minute 2 and second 5,
     * giving "01:02:05". Hours are not capped at 24 and grow past two digits when needed.
     */
    public static String formatHms(long time) {
        int hour = (int) (time / 3600);
        time = time - hour * 3600;
        int minute = (int) (time / 60);
        int second = (int) (time - minute * 60);
        String temp = String.format("%02d", hour);
        temp += ":" + String.format("%02d", minute);
        temp += ":" + String.format("%02d", second);
        return temp;
    }

    /**
     * The same split as formatHms for an int count of seconds; 59 gives "00:00:59".
     */
    public static String formatSecondsHms(int seconds) {
        StringBuffer buffer = new StringBuffer();
        int hour = seconds / 3600;
        buffer.append(String.format("%02d:", hour));
        int remain = seconds - hour * 3600;
        int minute = remain / 60;
        return buffer.append(String.format("%02d:", minute))
                .append(String.format("%02d", remain - minute * 60)).toString();
    }

    /**
     * Returns a one-based month, unlike Calendar.MONTH; endOfMonth and startOfMonth rely on this.
     */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Compares with the device clock at call time, not with the server clock.
     */
    public static boolean isPast(Date date) {
        return date.before(new Date());
    }

    public static boolean isFuture(Date date) {
        return date.after(new Date());
    }

    public static boolean isPastTimestamp(Timestamp timestamp) {
        return timestamp.before(new Date());
    }

    public static boolean isFutureTimestamp(Timestamp timestamp) {
        return timestamp.after(new Date());
    }

    /**
     * Gives a day number on a 366-day scale: in a common year one is added from March on, so each
     * month and day gets the same number in every year. For example, 1 March is day 60 in a common
     * year, plus one gives 61, the same as 1 March in a leap year.
     */
    public static int getDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        if (!isLeapYear(calendar.get(Calendar.YEAR))) {
            if (calendar.get(Calendar.MONTH) >= 2) {
                day += 1;
            }
        }

        return day;
    }

    /**
     * A year that is a multiple of 4 and of 25 is a multiple of 100, and such a year is a multiple
     * of 400 exactly when it is a multiple of 16. So 1900 & 15 is 12 and 1900 is not leap, while
     * 2000 & 15 is 0 and 2000 is leap.
     */
    public static boolean isLeapYear(int year) {
        boolean result;
        if ((year & 3) != 0) // Quick test: must be multiple of 4 to be leap
            result = false;
        else if (year <= 1582) // Prior to 1582, multiple of 4 suffices
            result = (year < 1582);
        else if ((year % 25) != 0) // After 1582, must not be multiple of 25..
            result = true;
        else // ...except that it must be a multiple of 400
            result = ((year & 15) == 0);
        return result;
    }

    /**
     * Uses the device's current year with isLeapYearInt, which has no pre-1582 rule.
     */
    public static boolean isLeapYearNow() {
        int year = currentYear();
        return isLeapYearInt(year);
    }

    /**
     * Applies the Gregorian rule to every year with no case for years before 1582. So 1500 (1500 &
     * 15 is 12) is not leap here, but isLeapYear counts it as leap.
     */
    public static boolean isLeapYearInt(int year) {

        return (((year & 3) == 0) && ((year % 25) != 0 || (year & 15) == 0));

    }

    public final static String PATTERN_MONTH_DAY = "MM-dd";
    public final static String PATTERN_CN_YEAR_MONTH = "yyyy年MM月";
    public final static String PATTERN_DATETIME_ALT = "yyyy-MM-dd HH:mm:ss";
    public final static String PATTERN_SHORT_DATETIME_SECONDS = "yy-MM-dd HH:mm:ss";
    public final static String PATTERN_DATETIME_MINUTES = "yyyy-MM-dd HH:mm";
    public final static String PATTERN_SHORT_DATETIME_MINUTES = "yy-MM-dd HH:mm";
    public final static String PATTERN_DATE = "yyyy-MM-dd";
    public final static String PATTERN_DATE_DOT = "yyyy.MM.dd";
    public final static String PATTERN_YEAR_MONTH = "yyyy-MM";
    public final static String PATTERN_TIME_HM = "HH:mm";
    public final static String PATTERN_MONTH_DAY_SHORT = "M.d";


    /**
     * The declaration order is the order in which parseDate tries the patterns. An earlier entry
     * wins over any later one that would also match, so place new entries with care.
     */
    public enum DatePattern {

        Y4_M2_D2_H2_MIN2_S2_MS3(PATTERN_DATETIME_MILLIS),
        Y2_M2_D2_H2_MIN2_S2(PATTERN_SHORT_DATETIME_SECONDS),
        Y4_M2_D2_H2_MIN2_S2(PATTERN_DATETIME_ALT),
        Y2_M2_D2_H2_MIN2(PATTERN_SHORT_DATETIME_MINUTES),
        Y4_M2_D2_H2_M2(PATTERN_DATETIME_MINUTES),
        Y4M2D2H2MIN2S2MS3(PATTERN_DATETIME_MILLIS_COMPACT),
        Y4M2D2(PATTERN_DATE_COMPACT),
        Y4年M2月D2日(PATTERN_CN_DATE),
        Y4_M2_D2_H2_MIN2_S2_URL(PATTERN_DATETIME_URL),

        Y4_M2_D2_H2(PATTERN_DATE_HOUR),
        Y4_M2_D2(PATTERN_DATE),
        M2_D2(PATTERN_MONTH_DAY),
        Y4_M2(PATTERN_YEAR_MONTH),
        H2_MIN2(PATTERN_TIME_HM),
        M_D(PATTERN_MONTH_DAY_SHORT),
        H2MIN2(PATTERN_TIME_HM_COMPACT),
        Y4_M2_D2_H2_m2_s2("yyyy-MM-dd-HH-mm-ss");

        public final String pattern;

        DatePattern(String pattern) {
            this.pattern = pattern;
        }

        /**
         * Creates a new SimpleDateFormat on each call, in the default locale and zone.
         */
        public String format(Date date) {
            return new SimpleDateFormat(pattern).format(date);
        }
    }

    /**
     * A future time gives "刚刚". A different calendar year gives the full date. Otherwise the time
     * is bucketed by today's and the previous two midnights. Under one minute in the past gives
     * "刚刚".
     */
    public static String formatSmart(long millis) {
        // Any exception inside falls back to the raw millis as a decimal string.
        try {
            long curTimeMillis = System.currentTimeMillis();
            long diff = curTimeMillis - millis;

            String result = "";
            if (diff < 0) {
                result = "刚刚";
                return result;
            }

            Calendar postCalendar = Calendar.getInstance();
            postCalendar.setTimeInMillis(millis);

            Calendar now = Calendar.getInstance();

            boolean sameYear = (postCalendar.get(Calendar.YEAR) == now
                    .get(Calendar.YEAR));

            // Hours and minutes of the elapsed time within its last day. The final branch reads
            // them only for a post after today's midnight, and there the elapsed time is already
            // under one day.
            long hours = diff % DAY_MILLIS_VALUE / HOUR_MILLIS_VALUE;

            long minutes = diff % DAY_MILLIS_VALUE % HOUR_MILLIS_VALUE
                    / MINUTE_MILLIS_VALUE;

            long seconds = diff % DAY_MILLIS_VALUE % HOUR_MILLIS_VALUE
                    % MINUTE_MILLIS_VALUE / SECOND_MILLIS_VALUE;

            // Holds today's local midnight. The next two calendars hold yesterday's midnight and
            // the midnight before that. Each starts from now and then has its time fields zeroed.
            Calendar yesterdayTime = Calendar.getInstance();
            yesterdayTime.set(Calendar.HOUR_OF_DAY, 0);
            yesterdayTime.set(Calendar.MINUTE, 0);
            yesterdayTime.set(Calendar.SECOND, 0);
            yesterdayTime.set(Calendar.MILLISECOND, 0);

            Calendar beforeYesterdayTime = Calendar.getInstance();
            beforeYesterdayTime.add(Calendar.DAY_OF_YEAR, -1);
            beforeYesterdayTime.set(Calendar.HOUR_OF_DAY, 0);
            beforeYesterdayTime.set(Calendar.MINUTE, 0);
            beforeYesterdayTime.set(Calendar.SECOND, 0);
            beforeYesterdayTime.set(Calendar.MILLISECOND, 0);


            Calendar beforeBeforeYesterdayTime = Calendar.getInstance();
            beforeBeforeYesterdayTime.add(Calendar.DAY_OF_YEAR, -2);
            beforeBeforeYesterdayTime.set(Calendar.HOUR_OF_DAY, 0);
            beforeBeforeYesterdayTime.set(Calendar.MINUTE, 0);
            beforeBeforeYesterdayTime.set(Calendar.SECOND, 0);
            beforeBeforeYesterdayTime.set(Calendar.MILLISECOND, 0);

            // The year check runs before the day buckets. So a post late on 31 December, seen just
            // after midnight, shows the full date and not 昨天.
            if (!sameYear) {
                Date postDate = postCalendar.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm",
                        Locale.getDefault());
                result = sdf.format(postDate);
                return result;
            }

            // The earliest boundary is tested first, so each later test only sees posts at or
            // after the previous midnight. A post at 23:00 two days ago is before yesterday's
            // midnight but not before the midnight two days back, so it shows 前天 23:00.
            if (postCalendar.before(beforeBeforeYesterdayTime)) {
                Date postDate = postCalendar.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm",
                        Locale.getDefault());
                result = sdf.format(postDate);
                return result;
            }

            if (postCalendar.before(beforeYesterdayTime)) {
                Date postDate = postCalendar.getTime();
                // 前天 and 昨天 are not pattern letters, so they pass into the output as literal text.
                SimpleDateFormat sdf = new SimpleDateFormat("前天 HH:mm",
                        Locale.getDefault());
                result = sdf.format(postDate);
                return result;
            }

            if (postCalendar.before(yesterdayTime)) {
                Date postDate = postCalendar.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("昨天 HH:mm",
                        Locale.getDefault());
                result = sdf.format(postDate);
                return result;
            }

            // A post from today under one minute ago has zero hours and zero minutes and shows 刚刚.
            // At 59 seconds it is 刚刚; at 61 seconds it is HH:mm.
            if (hours > 0 || minutes > 0) {
                Date postDate = postCalendar.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",
                        Locale.getDefault());
                result = sdf.format(postDate);
                return result;
            } else {
                result = "刚刚";
            }

            return result;
        } catch (Exception e) {
            return String.valueOf(millis);
        }
    }

    /**
     * Shows the largest nonzero unit of elapsed time and never checks the year. So 90,000 ms gives
     * 1分钟前, and 3 days 5 hours gives 3天前. Future times and anything under one second give 刚刚.
     */
    public static String formatTimeAgo(long millis) {
        long curTimeMillis = System.currentTimeMillis();
        long diff = curTimeMillis - millis;

        String result = "";
        if (diff < 0) {
            result = "刚刚";
            return result;
        }

        long days = diff / DAY_MILLIS_VALUE;
        long hours = diff % DAY_MILLIS_VALUE / HOUR_MILLIS_VALUE;

        long minutes = diff % DAY_MILLIS_VALUE % HOUR_MILLIS_VALUE
                / MINUTE_MILLIS_VALUE;

        long seconds = diff % DAY_MILLIS_VALUE % HOUR_MILLIS_VALUE
                % MINUTE_MILLIS_VALUE / SECOND_MILLIS_VALUE;

        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天前");
        } else if (hours > 0) {
            builder.append(hours).append("小时前");
        } else if (minutes > 0) {
            builder.append(minutes).append("分钟前");
        } else if (seconds > 0) {
            builder.append(seconds).append("秒前");
        } else {
            result = "刚刚";
            return result;
        }

        return builder.toString();
    }

    public static int getSecond(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Splits seconds into minutes and seconds, pads each to two digits and marks them with ' and
     * ''. For 125 that is 2 and 5, giving "02'05''". Minutes of 100 or more print all their
     * digits, and a negative part prints as 00.
     */
    public static String formatMinSec(int seconds) {
        int remain = seconds % 60;
        int tar = seconds / 60;

        StringBuilder sb = new StringBuilder();
        if (tar <= 0) {
            sb.append("00");
        } else if (tar < 10) {
            sb.append("0").append(tar);
        } else {
            sb.append(tar);
        }

        sb.append("'");

        if (remain <= 0) {
            sb.append("00");
        } else if (remain < 10) {
            sb.append("0").append(remain);
        } else {
            sb.append(remain);
        }

        sb.append("''");

        return sb.toString();
    }

    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat sdf = createFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Patterns are tried in DatePattern declaration order, and the first non-null parse wins.
     * Parsing from position 0 does not require the whole string to be consumed, so an earlier
     * pattern can match just a prefix. Reordering the enum changes results. A field out of its
     * range fails the pattern. Returns null when nothing matches, and a null string throws on trim.
     */
    public static Date parseDate(String dateStr) {
        dateStr = dateStr.trim();

        // One formatter is reused through applyPattern for every pattern. A new ParsePosition for
        // each attempt makes every attempt start at index 0.
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.setLenient(false);
        DatePattern[] patterns = DatePattern.values();

        for (DatePattern datePattern : patterns) {
            String pattern = datePattern.pattern;
            formatter.applyPattern(pattern);
            Date date = formatter.parse(dateStr, new ParsePosition(0));
            if (date != null) {
                return date;
            }
        }

        return null;

    }

    /**
     * Joins the hour and minute of each date as HH:mm-HH:mm, e.g. "09:30-11:00". The dates are not
     * compared, so an end earlier than the start prints as given.
     */
    public static String formatTimeRange(Date date1, Date date2) {
        if (date1 == null || date2 == null) return "";

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%02d", calendar1.get(Calendar.HOUR_OF_DAY)))
                .append(":")
                .append(String.format("%02d", calendar1.get(Calendar.MINUTE)))
                .append("-")
                .append(String.format("%02d", calendar2.get(Calendar.HOUR_OF_DAY)))
                .append(":")
                .append(String.format("%02d", calendar2.get(Calendar.MINUTE)));


        return sb.toString();
    }

    /**
     * Gives the full weekday name followed by the getDayPeriodName bucket, with no space; a
     * Tuesday at 14:00 gives 星期二下午.
     */
    public static String formatWeekdayPeriod(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String weekdayCn = "";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                weekdayCn = "星期一";
                break;
            case Calendar.TUESDAY:
                weekdayCn = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekdayCn = "星期三";
                break;
            case Calendar.THURSDAY:
                weekdayCn = "星期四";
                break;
            case Calendar.FRIDAY:
                weekdayCn = "星期五";
                break;
            case Calendar.SATURDAY:
                weekdayCn = "星期六";
                break;
            case Calendar.SUNDAY:
                weekdayCn = "星期日";
                break;
        }
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay >= 0 && hourOfDay < 6) {
            return weekdayCn + "凌晨";
        } else if (hourOfDay >= 6 && hourOfDay < 13) {
            return weekdayCn + "上午";
        } else if (hourOfDay >= 13 && hourOfDay < 19) {
            return weekdayCn + "下午";
        } else {
            return weekdayCn + "晚上";
        }
    }

    /**
     * Takes the weekday and period from date1, then prints both times, e.g. "周二 下午 14:00 - 15:30".
     * date2 supplies only its hour and minute.
     */
    public static String formatWeekRange(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        StringBuilder sb = new StringBuilder();
        sb.append("");
        int dayOfWeek = calendar1.get(Calendar.DAY_OF_WEEK);

        sb.append(getChineseWeekName(dayOfWeek)).append(" ");

        String dayPeriod = "";

        int hourOfDay = calendar1.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay >= 0 && hourOfDay < 6) {
            dayPeriod = sb.toString() + "凌晨";
        } else if (hourOfDay >= 6 && hourOfDay < 13) {
            dayPeriod = sb.toString() + "上午";
        } else if (hourOfDay >= 13 && hourOfDay < 19) {
            dayPeriod = sb.toString() + "下午";
        } else {
            dayPeriod = sb.toString() + "晚上";
        }

        sb = new StringBuilder(dayPeriod);
        sb.append(" ")
                .append(String.format("%02d", calendar1.get(Calendar.HOUR_OF_DAY)))
                .append(":")
                .append(String.format("%02d", calendar1.get(Calendar.MINUTE)))
                .append(" - ")
                .append(String.format("%02d", calendar2.get(Calendar.HOUR_OF_DAY)))
                .append(":")
                .append(String.format("%02d", calendar2.get(Calendar.MINUTE)));

        return sb.toString();
    }

    /**
     * time is in seconds. Under a minute gives 00:ss, under an hour mm:ss, and under a day
     * hh:mm:ss, so 3725 gives 01:02:05. A negative time gives 00:00, and a day or more is capped
     * at 59:59:59.
     */
    public static String formatDuration(long time) {
        if (time < 0) {
            return "00:00";
        } else if (time < 60) {
            // A value of ten or more is appended as a number; a smaller one gets a "0" in front,
            // so 7 gives 00:07.
            return new StringBuilder("00:").append((time > 9) ? time : "0" + time).toString();
        } else if (time < 3600) {
            long minute = time / 60;
            long second = time % 60;
            return new StringBuilder().append((minute > 9) ? minute : "0" + minute).append(":")
                    .append((second > 9) ? second : "0" + second).toString();
        } else if (time < 86400) {
            long hour = time / 3600;
            long minute = (time % 3600) / 60;
            long second = (time % 3600) % 60;
            return new StringBuilder().append((hour > 9) ? hour : "0" + hour).append(":")
                    .append((minute > 9) ? minute : "0" + minute).append(":")
                    .append((second > 9) ? second : "0" + second).toString();
        } else {
            return "59:59:59";
        }
    }

    /**
     * Whole units in a millisecond count. Integer division drops the remainder and truncates
     * negative values toward zero; the three methods below work the same way.
     */
    public static long hoursOf(long millis) {
        return millis / DateUtils.HOUR_MILLIS;
    }

    public static long daysOf(long millis) {
        return millis / DateUtils.DAY_MILLIS;
    }

    public static long secondsOf(long millis) {
        return millis / DateUtils.SECOND_MILLIS;
    }

    public static long minutesOf(long millis) {
        return millis / DateUtils.MINUTE_MILLIS;
    }

    public static int getHourOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The hour part of a duration within its day: 90,000,000 ms is 1 day 1 hour, so this gives 1.
     */
    public static int getHourPart(long millis) {
        return (int) (millis % DateUtils.DAY_MILLIS / DateUtils.HOUR_MILLIS);
    }

    /**
     * The minute part within the hour: 3,725,000 ms leaves 125,000 after whole hours, so this
     * gives 2.
     */
    public static int getMinutePart(long millis) {
        return (int) (millis % DateUtils.HOUR_MILLIS / DateUtils.MINUTE_MILLIS);
    }

    /**
     * The second part within the minute: 3,725,000 ms gives 5.
     */
    public static int getSecondPart(long millis) {
        return (int) (millis % DateUtils.MINUTE_MILLIS / DateUtils.SECOND_MILLIS);
    }

    public static int getMillisOfSecond(long millis) {
        return (int) (millis % DateUtils.SECOND_MILLIS);
    }

    public static Date now() {
        return new Date();
    }

    /**
     * Returns the last server time passed to setServerTime, frozen at that moment. When no time
     * was ever set (zero), returns the device clock.
     */
    public static long serverMillis() {
        if (serverTime == 0) return System.currentTimeMillis();
        return serverTime;
    }

    /**
     * Unlike serverMillis, treats any stored value up to eight hours after the epoch as unset and
     * uses the device clock.
     */
    public static Date serverDate() {
        if (serverTime <= HOURS_8_MILLIS) return new Date(System.currentTimeMillis());
        return new Date(serverTime);
    }

    /**
     * Server time that keeps moving: the offset from setServerTime plus the device clock. A zero
     * offset gives the device clock in either branch.
     */
    public static long serverNowMillis() {
        if (serverTimeOffset == 0) {
            return System.currentTimeMillis();
        }
        return serverTimeOffset + System.currentTimeMillis();
    }

    public static Date nowServerDate() {
        return new Date(serverNowMillis());
    }

    /**
     * Stores the server time and its difference from the device clock at this moment. serverMillis
     * and serverDate read the first value, serverNowMillis the second. A server 5,000 ms ahead of
     * the device stores an offset of 5,000.
     */
    public static void setServerTime(long time) {
        DateUtils.serverTime = time;
        serverTimeOffset = serverTime - System.currentTimeMillis();
    }

    /**
     * Which Saturday is picked depends on d1's Calendar week under the default locale's first day
     * of the week. Milliseconds keep d1's value.
     */
    public static Date endOfWeek(Date d1) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        // 周六再加 47 小时，即随后的周日 23:59:59
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 47);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        return calendar.getTime();
    }

    /**
     * getMonth is one-based, so setting it as the zero-based MONTH lands on the first of the next
     * month, and SECOND -1 rolls back to the last second of d1's month. For December, MONTH 12
     * rolls over to January of the next year, giving 31 December 23:59:59.
     */
    public static Date endOfMonth(Date d1) {
        int month = getMonth(d1);
        int year = getYear(d1);

        // The calendar starts from now, so any field not set here, milliseconds included, comes
        // from the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, -1);
        return calendar.getTime();
    }

    /**
     * Turns the one-based month back into Calendar's zero-based MONTH, giving 00:00:00 on the
     * first. Milliseconds come from the current time.
     */
    public static Date startOfMonth(Date d1) {
        int month = getMonth(d1);
        int year = getYear(d1);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        return calendar.getTime();
    }

    /**
     * Gives Monday 00:00:00 of d1's Calendar week. For a Sunday, the Monday is the day before or
     * the day after, depending on whether the default locale starts weeks on Monday or on Sunday.
     * Milliseconds keep d1's value.
     */
    public static Date startOfWeek(Date d1) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        return calendar.getTime();
    }

    public static Date todayStart() {
        return new Date(todayStartMillis());
    }

    /**
     * Today's local midnight in the default time zone, with milliseconds cleared.
     */
    public static long todayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Parses the string with oldFormat and writes it with newFormat, reusing one formatter.
     * Parsing here is lenient and needs only a prefix to match. A failed parse prints its stack
     * trace and returns null, and so does an empty or null input.
     */
    public static String convertFormat(String date, String oldFormat, String newFormat) {
        if (TextUtils.isEmpty(date)) return null;
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern(oldFormat);
        Date temp = null;
        try {
            temp = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        if (temp == null) {
            return null;
        }
        formatter.applyPattern(newFormat);
        return formatter.format(temp);
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Both ends are strict: a now equal to d1 or to d2 gives false.
     */
    public static boolean isBetweenNow(Date d1, Date d2) {
        return isBetween(new Date(), d1, d2);
    }

    public static boolean isBetween(Date date, Date d1, Date d2) {
        return date.after(d1) && date.before(d2);
    }

    /**
     * Gives month times 100 plus day, so 5 March gives 305, and dates within one year sort by this
     * value.
     */
    public static int getMonthDayInt(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int result = (calendar.get(Calendar.MONTH) + 1) * 100;
        result += calendar.get(Calendar.DAY_OF_MONTH);

        return result;
    }

    public static int currentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Bounds at the epoch and at the largest representable Date.
     */
    public static final Date EPOCH_DATE = new Date(0);
    public static final Date MAX_DATE = new Date(Long.MAX_VALUE);
    /**
     * Parsed once at class load, in the default time zone, through parseDate's ordered patterns.
     */
    public static final Date FAR_FUTURE_DATE = parseDate("2100-01-01 00:00:00");

    /**
     * Fixed spans where months and years are plain counts of 24-hour days; YEAR_MILLIS is 365
     * days.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    public static final long SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public static final long MINUTE_MILLIS = SECOND_MILLIS * 60;
    public static final long HOUR_MILLIS = MINUTE_MILLIS * 60;
    /**
     * Serves as the unset threshold in serverDate and as the shift in isSameDayCycle.
     */
    public static final long HOURS_8_MILLIS = TimeUnit.HOURS.toMillis(8);
    public static final long HOURS_16_MILLIS = TimeUnit.HOURS.toMillis(16);
    public static final long DAY_MILLIS = HOUR_MILLIS * 24;
    public static final long SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7);
    public static final long FOUR_WEEKS_MILLIS = TimeUnit.DAYS.toMillis(28);
    public static final long TWENTY_NINE_DAYS_MILLIS = TimeUnit.DAYS.toMillis(29);
    public static final long THIRTY_DAYS_MILLIS = TimeUnit.DAYS.toMillis(30);
    public static final long THIRTY_ONE_DAYS_MILLIS = TimeUnit.DAYS.toMillis(31);
    public static final long YEAR_MILLIS = TimeUnit.DAYS.toMillis(365);
    public static final long LEAP_YEAR_MILLIS = TimeUnit.DAYS.toMillis(366);

    public static final long SEVEN_DAYS_MILLIS_ALIAS = SEVEN_DAYS_MILLIS;

    public static final long YEAR_MILLIS_ALIAS = YEAR_MILLIS;

    public static final long TWO_YEARS_MILLIS = 2 * YEAR_MILLIS_ALIAS;

    public static final long LEAP_YEAR_MILLIS_ALIAS = LEAP_YEAR_MILLIS;

    /**
     * 1461 days: three common years and one leap year. isSameDayCycle measures positions in this
     * cycle from 1 January 1970, so the cycle's third year is its leap year.
     */
    public static final long FOUR_YEAR_CYCLE_MILLIS = 3 * YEAR_MILLIS_ALIAS + LEAP_YEAR_MILLIS_ALIAS;

    /**
     * 789 days (730 + 31 + 28) into the cycle: the start of 29 February in its leap year.
     */
    public static final long LEAP_CYCLE_EARLY_BOUND = 2 * YEAR_MILLIS_ALIAS + THIRTY_ONE_DAYS_MILLIS + FOUR_WEEKS_MILLIS;

    /**
     * 790 days into the cycle: the start of 1 March, one day later.
     */
    public static final long LEAP_CYCLE_LATE_BOUND = 2 * YEAR_MILLIS_ALIAS + THIRTY_ONE_DAYS_MILLIS + TWENTY_NINE_DAYS_MILLIS;


    /**
     * Compares two years for equality.
     *
     * @return true if the years are equal; false otherwise
     */
    public static boolean isSameYear(Date d1, Date d2) {
        // One Calendar serves both dates; the first year is read before the second setTime
        // overwrites it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTime(d2);
        int year2 = calendar.get(Calendar.YEAR);
        return year1 == year2;
    }

    /**
     * Compares two months for equality.
     *
     * @return true if the months are equal; false otherwise
     */
    public static boolean isSameMonth(Date d1, Date d2) {
        // The year is compared as well, so March of two different years is not the same month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        calendar.setTime(d2);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        return year1 == year2 && month1 == month2;
    }

    /**
     * Compares two dates for equality.
     *
     * @return true if the dates are equal; false otherwise
     */
    public static boolean isSameDay(Date d1, Date d2) {
        // Compares yyyy-MM-dd strings in the default time zone, so two instants one minute apart
        // across local midnight count as different days.
        String s1 = formatDate(PATTERN_DATE, d1);
        String s2 = formatDate(PATTERN_DATE, d2);
        return s1.equals(s2);
    }

    /**
     * Returns false when no DatePattern parses the string.
     */
    public static boolean isToday(String date) {
        Date d = parseDate(date);

        return d != null && isSameDay(d, new Date());
    }

    /**
     * Goes through isSameDayStrict and takes the year into account.
     */
    public static boolean isSameDayAsToday(Date d1) {
        return isSameDayWithMode(new Date(), d1, false);
    }

    /**
     * Calls compareDates with modeOne set to true, so this is always isSameDayStrict.
     */
    public static boolean isSameDayWithMode(Date d1, Date d2, boolean yearIgnore) {
        return compareDates(d1, d2, yearIgnore, true);
    }

    /**
     * modeOne true compares calendar fields; false uses the millisecond arithmetic in
     * isSameDayCycle.
     */
    public static boolean compareDates(Date d1, Date d2, boolean yearIgnore, boolean modeOne) {
        return modeOne ? isSameDayStrict(d1, d2, yearIgnore) : isSameDayCycle(d1, d2, yearIgnore);
    }

    /**
     * Compares year, month and day of month from a default-zone Calendar. With yearIgnore only
     * month and day count, so 5 March of any two years match.
     */
    public static boolean isSameDayStrict(Date d1, Date d2, boolean yearIgnore) {
        Calendar parisTime = Calendar.getInstance();

        parisTime.setTime(d1);
        boolean sameYear = true;
        int year1 = parisTime.get(Calendar.YEAR);
        int month1 = parisTime.get(Calendar.MONTH);
        int date1 = parisTime.get(Calendar.DATE);

        parisTime.setTime(d2);

        int year2 = parisTime.get(Calendar.YEAR);
        int month2 = parisTime.get(Calendar.MONTH);
        int date2 = parisTime.get(Calendar.DATE);

        if (!yearIgnore) {
            sameYear = (year1 == year2);
        }
        return sameYear && (month1 == month2) && (date1 == date2);
    }

    /**
     * Compares days from raw epoch milliseconds alone, with no Calendar or device time zone
     * involved.
     */
    public static boolean isSameDayCycle(Date d1, Date d2, boolean yearIgnore) {
        long m1 = d1.getTime();
        long m2 = d2.getTime();

        if (!yearIgnore) {
            // These are 8-hour slot numbers. (slot + 1) / 3 is equal for slots 3k-1 through 3k+1,
            // which forms 24-hour blocks that begin at 16:00 UTC, i.e. midnight at UTC+8. For
            // example, 15:59 and 16:00 UTC on day zero are slots 1 and 2, giving 0 and 1, so they
            // are different days.
            m1 = m1 / HOURS_8_MILLIS;
            m2 = m2 / HOURS_8_MILLIS;
            return m1 == m2 || ((m1 + 1) / 3 == (m2 + 1) / 3);
        } else {
            boolean result = true;
            // 把毫秒数转换为一个在年份周期内的毫秒数
            m1 += HOURS_8_MILLIS;
            m2 += HOURS_8_MILLIS;
            long yearMillis1 = (m1 % FOUR_YEAR_CYCLE_MILLIS);
            long yearMillis2 = (m2 % FOUR_YEAR_CYCLE_MILLIS);

            // Before the leap day, the position modulo 365 days is the zero-based day of the year.
            // From 1 March on, one day is removed before comparing with an earlier position. So 1
            // March 1972 at 790 days gives 789 mod 365 = 59, the same as 1 March 1971 at 424 days.
            // A 29 February matches only another 29 February.
            if (yearMillis1 < LEAP_CYCLE_EARLY_BOUND) {
                if (yearMillis2 < LEAP_CYCLE_EARLY_BOUND) {
                    return (yearMillis1 % YEAR_MILLIS_ALIAS) / ONE_DAY_MILLIS == (yearMillis2 % YEAR_MILLIS_ALIAS) / ONE_DAY_MILLIS;
                } else {
                    if (yearMillis2 < LEAP_CYCLE_LATE_BOUND) {
                        result = false;
                    } else {
                        return (yearMillis1 % YEAR_MILLIS_ALIAS) / ONE_DAY_MILLIS == (yearMillis2 - ONE_DAY_MILLIS) % YEAR_MILLIS_ALIAS / ONE_DAY_MILLIS;
                    }
                }
            } else if (yearMillis1 >= LEAP_CYCLE_LATE_BOUND) {
                if (yearMillis2 < LEAP_CYCLE_EARLY_BOUND) {
                    return (yearMillis1 - ONE_DAY_MILLIS) % YEAR_MILLIS_ALIAS / ONE_DAY_MILLIS == (yearMillis2 % YEAR_MILLIS_ALIAS) / ONE_DAY_MILLIS;
                } else if (yearMillis2 < LEAP_CYCLE_LATE_BOUND) {
                    result = false;
                } else {
                    return (yearMillis1 % YEAR_MILLIS_ALIAS) / ONE_DAY_MILLIS == (yearMillis2 % YEAR_MILLIS_ALIAS) / ONE_DAY_MILLIS;
                }

            } else {
                if (yearMillis2 < LEAP_CYCLE_LATE_BOUND && yearMillis2 >= LEAP_CYCLE_EARLY_BOUND) {
                    return true;
                }

                result = false;
            }
            return result;
        }
    }

    /**
     * Puts both month-days at midnight in the current year and passes them to isWithinDaysAround;
     * months are one-based.
     */
    public static boolean isMonthDayWithinDaysAround(int month, int dayOfMonth, int targetMonth, int targetDayOfMonth,
                                                     int daysAfter, int daysBefore) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar target = Calendar.getInstance();
        target.set(Calendar.MONTH, targetMonth - 1);
        target.set(Calendar.DATE, targetDayOfMonth);
        target.set(Calendar.HOUR_OF_DAY, 0);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);

        return isWithinDaysAround(calendar, target, daysAfter, daysBefore);
    }

    /**
     * Like isMonthDayWithinDaysAround, but calendar is used as given, time of day included; target
     * is midnight in the current year.
     */
    public static boolean isWithinDaysAroundMonthDay(Calendar calendar, int targetMonth, int targetDayOfMonth,
                                                     int daysAfter, int daysBefore) {
        Calendar target = Calendar.getInstance();
        target.set(Calendar.MONTH, targetMonth - 1);
        target.set(Calendar.DATE, targetDayOfMonth);
        target.set(Calendar.HOUR_OF_DAY, 0);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);

        return isWithinDaysAround(calendar, target, daysAfter, daysBefore);
    }

    /**
     * 判断 calendar 是否落在 target 之前 daysBefore 天到之后 daysAfter 天之内，跨年时与相邻年份的 target 比较。
     * 注意：跨年比较时会修改 target。
     */
    public static boolean isWithinDaysAround(Calendar calendar, Calendar target, int daysAfter, int daysBefore) {
        long diff = calendar.getTimeInMillis() - target.getTimeInMillis();
        long afterMillis = daysAfter * ONE_DAY_MILLIS;
        long beforeMillis = ONE_DAY_MILLIS * daysBefore;
        // When calendar is before target, accept it if it lies within daysBefore; otherwise
        // compare with target one year earlier. Example with calendar on 2 January, target on 30
        // December of the same year and daysAfter 5: 362 days before is too far, but 30 December
        // of the year before is 3 days earlier, so the result is true.
        if (diff < 0) {
            if (-diff <= beforeMillis) {
                return true;
            }
            target.add(Calendar.YEAR, -1);
            return calendar.getTimeInMillis() - target.getTimeInMillis() <= afterMillis;
        }
        // When calendar is on or after target, accept it if it lies within daysAfter; otherwise
        // next year's target must lie within daysBefore ahead of it.
        if (diff <= afterMillis) {
            return true;
        }
        target.add(Calendar.YEAR, 1);
        return target.getTimeInMillis() - calendar.getTimeInMillis() <= beforeMillis;
    }

    /**
     * Monday-based index: Calendar's 2 to 7 (Monday to Saturday) become 0 to 5, and Sunday (1)
     * becomes 6.
     */
    public static int getWeekIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            week = 6;
        } else {
            week -= 2;
        }

        return week;
    }

    /**
     * Changes the passed calendar to local midnight and returns that instant.
     */
    public static Date truncateToDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * from minus to, positive when from is the later time.
     */
    public static long diffMillis(Calendar from, Calendar to) {
        long fromMillis = from.getTime().getTime();
        long toMillis = to.getTime().getTime();
        return fromMillis - toMillis;
    }

    /**
     * Expects Calendar's zero-based month constants, so 0 gives 一月; any value outside 0 to 11
     * gives an empty string.
     */
    public static String getChineseMonthName(int month) {
        switch (month) {
            case Calendar.JANUARY:
                return "一月";
            case Calendar.FEBRUARY:
                return "二月";
            case Calendar.MARCH:
                return "三月";
            case Calendar.APRIL:
                return "四月";
            case Calendar.MAY:
                return "五月";
            case Calendar.JUNE:
                return "六月";
            case Calendar.JULY:
                return "七月";
            case Calendar.AUGUST:
                return "八月";
            case Calendar.SEPTEMBER:
                return "九月";
            case Calendar.OCTOBER:
                return "十月";
            case Calendar.NOVEMBER:
                return "十一月";
            case Calendar.DECEMBER:
                return "十二月";
            default:
                return "";
        }
    }

    /**
     * Expects DAY_OF_WEEK values 1 (Sunday) to 7; any other value gives an empty string.
     */
    public static String getChineseWeekName(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                return "周日";
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            default:
                return "";
        }
    }

    /**
     * Returns consecutive days with date at index front: front days before it and after days after
     * it, each keeping date's time of day. The list from Arrays.asList has a fixed size: set
     * works, but add and remove throw.
     */
    public static List<Date> getDaysAround(Date date, int front, int after) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int capacity = front + after + 1;
        List<Date> dates = Arrays.asList(new Date[capacity]);
        dates.set(front, date);
        for (int i = front; i > 0; i--) {
            calendar.add(Calendar.DATE, -1);
            dates.set(i - 1, calendar.getTime());
        }

        // The calendar is now front days back, so adding capacity puts it at date plus after plus
        // one, and each loop step moves back one day before storing. With front 2 and after 1,
        // capacity is 4: the calendar goes from date-2 to date+2, and one step back stores date+1
        // at index 3.
        calendar.add(Calendar.DATE, capacity);

        for (int i = capacity; i > front + 1; i--) {
            calendar.add(Calendar.DATE, -1);
            dates.set(i - 1, calendar.getTime());
        }

        return dates;
    }

    /**
     * The last server time given to setServerTime; zero means it was never set. This class writes
     * it only in setServerTime.
     */
    public static long serverTime = 0;

    /**
     * Server time minus device time at the moment serverTime was set.
     */
    public static long serverTimeOffset = 0;

    /**
     * 以1972年为起始闰年，获取从1972年到该年（含）之间每四年一次的闰年个数
     */
    public static int countLeapYearsSince1972(int currentYear) {
        // Years below 1970 throw, and 1970 and 1971 give 0. Example: 2000 gives (2000 - 1972) / 4
        // + 1 = 8, counting 1972 through 2000 every fourth year.
        if (currentYear < 1970) throw new IllegalArgumentException("year < 1970:" + currentYear);

        if (currentYear < 1972) return 0;

        return (currentYear - 1972) / 4 + 1;
    }

    /**
     * Calendar.add carries the change into higher fields; a null date starts from now.
     */
    public static Date addField(Date date, int field, int value) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.add(field, value);
        return calendar.getTime();
    }

    public static Date addDays(Date date, int value) {
        return addField(date, Calendar.DATE, value);
    }

    public static Date addHours(Date date, int value) {
        // Calendar.add on HOUR_OF_DAY adds hours and rolls over days, so 23:00 plus 2 gives 01:00
        // the next day.
        return addField(date, Calendar.HOUR_OF_DAY, value);
    }


    public static Date addMonths(Date date, int value) {
        return addField(date, Calendar.MONTH, value);

    }

    public static Date addMilliseconds(Date date, int value) {
        return addField(date, Calendar.MILLISECOND, value);
    }

    /**
     * Strict comparison: two values exactly 300,000 ms apart give false.
     */
    public static boolean isWithinFiveMinutes(long millis1, long millis2) {
        return Math.abs(millis1 - millis2) < 1000 * 60 * 5;
    }


    /**
     * Parses with parseDate and formats with formatTimeAgo. Any failure, including no matching
     * pattern, returns the input string.
     */
    public static String getTimeAgo(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) return "";
        String result = dateStr;
        try {
            Date date = parseDate(dateStr);
            result = formatTimeAgo(date.getTime());
        } catch (Exception e) {

        }

        return result;
    }

    public static String formatMillis(String pattern, long millis) {
        return formatDate(pattern, new Date(millis));
    }

    /**
     * Under one minute ago, or any future time, gives 刚刚. days counts whole 24-hour spans, so 30
     * hours ago gives 昨天 regardless of the calendar day. At 49 hours it gives a date: MM月dd日 in
     * the current year, yyyy-MM-dd otherwise. Below one day, 3 hours 10 minutes gives 3小时前 and 5
     * minutes gives 5分钟前.
     */
    public static String formatRelative(long millis) {
        long curTimeMillis = System.currentTimeMillis();
        long diff = curTimeMillis - millis;

        if (diff < MINUTE_MILLIS_VALUE) {
            return "刚刚";
        }

        long days = diff / DAY_MILLIS_VALUE;
        long hours = diff % DAY_MILLIS_VALUE / HOUR_MILLIS_VALUE;

        long minutes = diff % DAY_MILLIS_VALUE % HOUR_MILLIS_VALUE
                / MINUTE_MILLIS_VALUE;

        long seconds = diff % DAY_MILLIS_VALUE % HOUR_MILLIS_VALUE
                % MINUTE_MILLIS_VALUE / SECOND_MILLIS_VALUE;

        String result = "";
        if (days > 1) {
            boolean sameYear;
            Calendar postCalendar = Calendar.getInstance();
            postCalendar.setTimeInMillis(millis);

            Calendar now = Calendar.getInstance();
            sameYear = (postCalendar.get(Calendar.YEAR) == now
                    .get(Calendar.YEAR));
            if (sameYear) {
                result = formatMillis("MM月dd日", millis);
            } else {
                result = formatMillis(PATTERN_DATE, millis);
            }
        } else if (days == 1) {
            result = "昨天";
        } else if (hours > 0) {
            result = hours + "小时前";
        } else if (minutes > 0) {
            result = minutes + "分钟前";
        } else {
            result = "刚刚";
        }

        return result;
    }

    /**
     * Same as formatDate(pattern, date), with the arguments in the opposite order; format below
     * does the same.
     */
    public static String formatDate(long millis, String pattern) {
        return formatDate(pattern, new Date(millis));
    }

    public static String format(Date date, String pattern) {
        return formatDate(pattern, date);
    }

    /**
     * The play-time pattern for a duration in milliseconds: hours:minutes:seconds from one hour
     * up, else minutes:seconds. format fills it, so a position shows in its duration's pattern.
     */
    public static String duration(long millis) {
        return millis >= HOUR_MILLIS ? "%02d:%02d:%02d" : "%02d:%02d";
    }

    public static String toParts(long millis) {
        return duration(millis);
    }

    public static String toUnit(long millis) {
        return duration(millis);
    }

    /**
     * Fills a pattern from duration with a time in milliseconds; without an hour field the
     * minutes run on past 59. Example: "%02d:%02d" and 3,725,000 give "62:05".
     */
    public static String format(String pattern, long millis) {
        // Negative millis are clamped to zero for the values shown, but a null pattern is still
        // chosen from the unclamped millis.
        long seconds = Math.max(0, millis) / SECOND_MILLIS;
        if (pattern == null) {
            pattern = duration(millis);
        }
        // Counts the specifiers by splitting on %: "%02d:%02d:%02d" splits into 4 pieces and
        // receives hours, minutes and seconds, while "%02d:%02d" splits into 3 and receives
        // minutes and seconds. Locale.US keeps the digits ASCII.
        if (pattern.split("%").length > 3) {
            return String.format(Locale.US, pattern, seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, pattern, seconds / 60, seconds % 60);
    }

    /**
     * Chooses the pattern from the duration, then fills it; 3,725,000 ms gives 01:02:05.
     */
    public static String format(long millis) {
        return format(duration(millis), millis);
    }

    public static String formatDuration(String pattern, long millis) {
        return format(pattern, millis);
    }

    public static String formatSkipDuration(String pattern, long millis) {
        return format(pattern, millis);
    }

    /** millis moved by count units of unitMillis (negative count moves back). */
    public static long addUnits(long millis, int count, int unitMillis) {
        // count is widened to long before the multiplication, so the product cannot overflow int.
        return millis + (long) count * unitMillis;
    }

    /** Whole units of unitMillis from now to millis: negative for a past time. */
    public static long unitsBetween(long millis, int unitMillis) {
        // Division truncates toward zero: 1.5 units ahead gives 1, and 1.5 units behind gives -1.
        return (millis - System.currentTimeMillis()) / unitMillis;
    }

    /**
     * Checks the local calendar day with isSameDay's yyyy-MM-dd comparison against the device
     * clock.
     */
    public static boolean isToday(long millis) {
        return isSameDay(new Date(millis), new Date());
    }
}
