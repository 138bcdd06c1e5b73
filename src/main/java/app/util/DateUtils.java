/*
 * Date helpers built on Calendar and SimpleDateFormat, with patterns from DateTimeType. All text
 * conversion goes through format2 and parse2. A formatting failure returns an empty string and a
 * parsing failure returns the epoch Date(0), so higher-level callers such as getDayStart or
 * reformat get those values instead of exceptions. formatRelativeTime turns the distance from now
 * into a short Chinese phrase.
 */
package app.util;

import com.android.lib.app.util.DateTimeType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
public class DateUtils {

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public static Date now() {
        return getCalendar().getTime();
    }

    public static String format3(Date date) {
        return format2(date, DateTimeType.ALL.getPattern());
    }

    public static Date parse3(String str) {
        return parse2(str, DateTimeType.ALL.getPattern());
    }

    public static String format2(Date date, String pattern) {
        try {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe. A null date or an invalid pattern lands in the catch.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static Date parse2(String value, String pattern) {
        try {
            // Slashes become dashes first, so slash-separated input matches a dash-based pattern;
            // a null value or unparseable text yields Date(0).
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value.replaceAll("/", "-"));
        } catch (Exception e) {
            return new Date(0);
        }
    }

    public static String parseAndFormat(String value, String inPattern, String outPattern) {
        return format2(parse2(value, inPattern), outPattern);
    }

    public static String reformat(String value, String outPattern) {
        return parseAndFormat(value, DateTimeType.ALL.getPattern(), outPattern);
    }

    /**
     * True only when compared is strictly later than origin; equal times give false.
     */
    public static boolean isAfter(Date compared, Date origin) {
        Calendar c1 = getCalendar();
        c1.setTime(origin);
        Calendar c2 = getCalendar();
        c2.setTime(compared);
        return c2.after(c1);
    }

    public static boolean isBefore(Date compared, Date origin) {
        Calendar c1 = getCalendar();
        c1.setTime(origin);
        Calendar c2 = getCalendar();
        c2.setTime(compared);
        return c2.before(c1);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar s1 = getCalendar();
        s1.setTime(date1);
        Calendar s2 = getCalendar();
        s2.setTime(date2);
        return s1.get(Calendar.YEAR) == s2.get(Calendar.YEAR)
                && s1.get(Calendar.MONTH) == s2.get(Calendar.MONTH)
                && s1.get(Calendar.DATE) == s2.get(Calendar.DATE);
    }

    /**
     * 比较两个时间间隔（毫秒）
     */
    public static long diffMillis(Date d1, Date d2) {
        Calendar c2 = getCalendar();
        c2.setTime(d2);
        Calendar c1 = getCalendar();
        c1.setTime(d1);
        // Positive when d2 is later than d1.
        return c2.getTimeInMillis() - c1.getTimeInMillis();
    }

    public static Date getTomorrow() {
        Calendar calendar = getCalendar();
        // Adds one day to the current time, keeping the time of day.
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    public static String formatDayStart(Date date) {
        return format2(date, DateTimeType.YEAR_MONTH_DAY.getPattern()) + " 00:00:00";
    }

    public static String formatDayEnd(Date date) {
        return format2(date, DateTimeType.YEAR_MONTH_DAY.getPattern()) + " 23:59:59";
    }

    public static Date getDayStart(Date date) {
        // Parses the formatted day-start text with the ALL pattern; if that pattern cannot read
        // this text, the result is Date(0).
        return parse2(formatDayStart(date), DateTimeType.ALL.getPattern());
    }

    public static Date getDayEnd(Date date) {
        return parse2(formatDayEnd(date), DateTimeType.ALL.getPattern());
    }

    public static String formatMonthStart(Date date) {
        return format2(date, DateTimeType.YEAR_MONTH.getPattern()) + "-01 00:00:00";
    }

    public static String formatMonthEnd(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        String monthEnd = format2(date, DateTimeType.YEAR_MONTH.getPattern());
        // getActualMaximum gives the month's real last day, e.g. 30 for a 30-day month, or 28 or
        // 29 for February.
        return monthEnd + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59";
    }

    /**
     * 时间戳转换
     */
    public static String formatTimestamp(long timestamp) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timestamp);
        return formatRelativeTime(calendar.getTime());
    }

    /**
     * 时间相对格式
     */
    public static String formatRelativeTime(Date date) {
        StringBuilder sb = new StringBuilder();
        // Positive for past dates; a future date gives a negative difference that passes no
        // threshold and ends as 刚刚.
        long nowDiff = diffMillis(date, now());
        // n年前
        long days = nowDiff / (60 * 60 * 1000 * 24);
        // Days come from integer division by 86,400,000 ms, which fits in an int. For example, 400
        // days gives 1年前, while exactly 365 days is not over 365 and falls through to the month
        // branch as 12个月前.
        if (days > 365) {
            long years = (days / 365);
            sb.append(years).append("年前");
            return sb.toString();
        }
        // n个月前
        if (days > 30) {
            // Months are approximated as 30 days, e.g. 45 days gives 1个月前.
            long months = (days / 30);
            sb.append(months).append("个月前");
            return sb.toString();
        }
        // n天前
        if (days > 0) {
            sb.append(days).append("天前");
            return sb.toString();
        }
        // n小时前
        long hours = (nowDiff / (60 * 60 * 1000));
        if (hours > 0) {
            sb.append(hours).append("小时前");
            return sb.toString();
        }
        // n分钟前
        long min = (nowDiff / (60 * 1000));
        if (min > 0) {
            sb.append(min).append("分钟前");
            return sb.toString();
        }
        // Anything under one minute.
        sb.append("刚刚");
        return sb.toString();
    }
}
