/*
 * Static date helpers built on GregorianCalendar and SimpleDateFormat, using the default time zone
 * and locale. Truncation to a date or a time of day works by formatting with a DATEFormats entry
 * and parsing the text back. Arithmetic goes through Calendar.add, and differences come from
 * subtracting epoch milliseconds. ValueOf and ToString are the text conversions; GetDate builds on
 * ToString, and JSONUtil's date deserializer relies on ValueOf.
 */
package LansaVia.CODE.Common.Utils;

import LansaVia.CODE.Common.Enums.DATEFormats;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DATEUtil {

    private static final Logger logger = LoggerFactory.getLogger(DATEUtil.class);

    public static final long DAYS_IN_YEAR = 365;
    /**
     * 86,400,000 milliseconds, the divisor DiffInDays uses.
     */
    public static final long MILLIS_PER_DAY = (long) 86400 * 1000;

    public static enum Unit {
        MILLISECOND,
        SECOND,
        MINUTE,
        HOUR,
        DAY,
        WEEK,
        MONTH,
        QUARTER,
        YEAR
    }

    public static Date Now() {
        return new GregorianCalendar().getTime();
    }

    public static Date Today() throws Exception {
        return GetDate(Now());
    }

    public static Integer Year(Date date) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public static Date GetDate(Date datetime) throws Exception {
        // Formats with DATEFormats.yyyy_MM_dd and parses the text back, so any field that format
        // leaves out is reset to SimpleDateFormat's default instead of keeping the input's value.
        SimpleDateFormat sdf = new SimpleDateFormat(DATEFormats.yyyy_MM_dd.getFormat());
        return sdf.parse(ToString(datetime, DATEFormats.yyyy_MM_dd));
    }

    public static Date GetTime(Date datetime) throws Exception {
        // Same round trip with DATEFormats.HHmmss. Fields the format leaves out take
        // SimpleDateFormat's epoch-based defaults, not the input's values.
        SimpleDateFormat sdf = new SimpleDateFormat(DATEFormats.HHmmss.getFormat());
        return sdf.parse(ToString(datetime, DATEFormats.HHmmss));
    }

    public static Date AddDays(Date date, int days) {
        return Add(date, Unit.DAY, days);
    }

    public static Date Add(Date date, Unit unit, int units) {

        Calendar cal = new GregorianCalendar();
        cal.setTime(date);

        // Calendar.add carries into larger fields, so adding 40 MINUTE units to 10:30 gives 11:10.
        // MONTH clamps the day: one month after 31 January is the last day of February. QUARTER
        // adds 3 * units months, so 2 quarters add 6 months.
        switch (unit) {
            case MILLISECOND:
                cal.add(Calendar.MILLISECOND, units);
                break;
            case SECOND:
                cal.add(Calendar.SECOND, units);
                break;
            case MINUTE:
                cal.add(Calendar.MINUTE, units);
                break;
            case HOUR:
                cal.add(Calendar.HOUR_OF_DAY, units);
                break;
            case DAY:
                cal.add(Calendar.DAY_OF_YEAR, units); 
                break;
            case WEEK:
                cal.add(Calendar.WEEK_OF_YEAR, units); 
                break;
            case MONTH:
                cal.add(Calendar.MONTH, units); 
                break;
            case QUARTER:
                cal.add(Calendar.MONTH, 3 * units);
                break;
            case YEAR:
                cal.add(Calendar.YEAR, units); 
                break;
        }

        return cal.getTime();

    }

    public static Date Subtract(Date date, Unit unit, int units) {
        return Add(date, unit, -units);
    }

    public static Date SubtractDays(Date date, int days) {
        return Add(date, Unit.DAY, -days);
    }

    public static Long Diff(Date fromdate, Date todate, Unit unit) {

        if (fromdate == null || todate == null) {
            return null;
        }

        // Computed as fromdate minus todate, so the result is positive when fromdate is the later
        // date.
        long msDiff = fromdate.getTime() - todate.getTime();

        // TimeUnit.convert truncates toward zero: 5,400,000 ms (1h30m) gives 90 for MINUTE and 1
        // for HOUR. WEEK, MONTH, QUARTER and YEAR have no case here and reach the null below.
        switch (unit) {
            case MILLISECOND:
                return msDiff;
            case SECOND:
                return TimeUnit.SECONDS.convert(msDiff, TimeUnit.MILLISECONDS);
            case MINUTE:
                return TimeUnit.MINUTES.convert(msDiff, TimeUnit.MILLISECONDS);
            case HOUR:
                return TimeUnit.HOURS.convert(msDiff, TimeUnit.MILLISECONDS);
            case DAY:
                return TimeUnit.DAYS.convert(msDiff, TimeUnit.MILLISECONDS);
        }

        return  null;

    }

    public static int DiffInDays(Date fromdate, Date todate) {

        if (fromdate == null || todate == null) {
            return 0;
        }

        long msDiff = fromdate.getTime() - todate.getTime();

        // Rounds to the nearest whole day instead of truncating. 36 hours is 1.5 and rounds to 2;
        // -36 hours is -1.5 and Math.round gives -1; a 23-hour span gives 1. Null input gives 0,
        // not null.
        return (int) Math.round(msDiff / (double) MILLIS_PER_DAY);

    }

    public static boolean Gt(Date lhs, Date rhs) {
        return lhs.after(rhs);
    }

    public static boolean GtEq(Date lhs, Date rhs) {
        return lhs.equals(rhs) || lhs.after(rhs);
    }

    public static boolean LtEq(Date lhs, Date rhs) {
        return lhs.equals(rhs) || lhs.before(rhs);
    }

    public static Date ValueOf(String datetime) throws Exception {

        if (datetime == null) {
            return null;
        }

        // Formats are tried in DATEFormats declaration order, and the first whose regex matches
        // the whole string (String.matches) is used, so overlapping patterns resolve by that
        // order. No match throws.
        for (DATEFormats dateformat : DATEFormats.values()) {

            if (datetime.matches(dateformat.getPattern())) {
                SimpleDateFormat sdf = new SimpleDateFormat(dateformat.getFormat());
                return sdf.parse(datetime);
            }

        }

        throw new Exception("Input datetime value: " + datetime + " does not match with any pattern.");

    }

    public static String ToString(Date datetime, DATEFormats format) {

        if (datetime == null) {
            return null;
        }

        // Builds a new SimpleDateFormat on each call, since that class is not thread-safe and
        // these methods are static.
        SimpleDateFormat sdf = new SimpleDateFormat(format.getFormat());
        return sdf.format(datetime);

    }

}
