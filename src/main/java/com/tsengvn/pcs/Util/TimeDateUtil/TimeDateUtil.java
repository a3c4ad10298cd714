/*
 * Parses, formats and shifts date and time strings between four zone keys: Central, UTC, the
 * device's local zone, and HQ, whose zone ID is read from the stored user preferences each time it
 * is resolved. Two toolsets sit side by side. SimpleDateFormat and Calendar handle plain Date
 * parsing and day or second steps in the device's default zone. ThreeTen helpers resolve keys
 * through getZoneID and move an instant from one zone to another before formatting. getLastLogDay
 * combines the two with a database lookup to find the newest day that has logs.
 */
package com.tsengvn.pcs.Util.TimeDateUtil;

import android.content.Context;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class TimeDateUtil  {
    /**
     * Pattern with a 12-hour clock and an AM/PM marker; subtractOneSecond, addOneSecond and the
     * DVIR cutoff string rely on it.
     */
    public String mdy_hmsA = "MM/dd/yyyy hh:mm:ss a";
    public String mdy_hms = "MM/dd/yyyy HH:mm:ss";
    public String mdy_hm = "MM/dd/yyyy HH:mm";
    public String mdy = "MM/dd/yyyy";
    public String hms = "HH:mm:ss";
    public String hm = "HH:mm";

    /**
     * Held only so prefUserData can be built; no other member of this class reads it.
     */
    Context context;
    /**
     * Source of the HQ zone ID; getTimeZone() is called again on every HQ lookup, so a changed
     * preference takes effect on the next call.
     */
    SaveData.UserData prefUserData;
    /**
     * These keys must stay final with literal values, because getZoneID uses them as switch case
     * labels, which must be compile-time constants.
     */
    public final String TIMEZONE_CENTRAL = "Central";
    public final String TIMEZONE_UTC = "UTC";
    public final String TIMEZONE_HQ = "HQ";
    public final String TIMEZONE_LOCAL = "Local";


    public TimeDateUtil (Context context) {
        this.context = context;
        this.prefUserData = new SaveData.UserData(context);
    }

    /* GET TIME IN SPECIFIC FORMATS */
    public String getLogDate () {
        // Today's calendar date as seen in the HQ zone, not the device's zone.
        return getCurrentTime("MM/dd/yyyy", TIMEZONE_HQ);
    }

    public String getLogDateTime () {
        return getCurrentTime("MM/dd/yyyy HH:mm:ss", TIMEZONE_HQ);
    }

    public String getLogDateTimeUTC () {
        return getCurrentTime("MM/dd/yyyy HH:mm:ss", TIMEZONE_UTC);
    }

    /**
     * Walks backwards from today's HQ date one day per pass and returns the first day the database
     * reports logs for. A normal search checks 14 days, today plus 13 earlier, and isLastViolation
     * widens that to 9999. If today has no logs but yesterday does, the second pass returns
     * yesterday's string; with no hit at all the result is "".
     */
    public String getLastLogDay (boolean isLastViolation) {
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        String day = getCurrentTime("MM/dd/yyyy", TIMEZONE_HQ);
        int loopCount = isLastViolation ? 9999 : 14;

        for (int i = 0; i < loopCount; i++) {
            if (db.checkIfSMLogsDayExists(day))
                return day;

            // getPrevDate steps a date-only string back by one calendar day.
            day = getPrevDate(day);
        }
        return "";
    }

    /**
     * Reparses input with formatIn and renders it with formatOut; "13:05" read with "HH:mm" and
     * written with "hh:mm a" gives "01:05 PM". The input must match formatIn, because a failed
     * parse hands a null Date to dateToString.
     */
    public String formatStringDate (String input, String formatIn, String formatOut) {
        Date date = stringToDate(input, formatIn);
        return dateToString(date, formatOut);
    }

    /* CONVERT TO DATE OBJECT */
    public Date stringToDate (String input, String format) {
        Date date = null;
        // Locale.US fixes month names, AM/PM text and digits whatever the device language. A new
        // formatter per call means no formatter state is shared between callers.
        SimpleDateFormat sdf = getSimpleDateFormat(format);

        // A parse failure only prints the stack trace, and the method then returns null.
        try {
            date = sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    // date -> string convert
    public String dateToString (Date date, String format) {

        // Formats in the device's default zone, since this formatter's zone is never set.
        SimpleDateFormat sdf = getSimpleDateFormat(format);

        return sdf.format(date);
    }

    public SimpleDateFormat getSimpleDateFormat (String format) {
        return new SimpleDateFormat(format, Locale.US);
    }

    /**
     * Reads input as wall-clock time in the stored HQ zone, so the returned Date is the matching
     * instant. TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
     */
    public Date stringToHQDate (String input, String format) {
        Date date = null;

        TimeZone tz = TimeZone.getTimeZone(prefUserData.getTimeZone());
        SimpleDateFormat sdf = getSimpleDateFormat(format);

        try {
            sdf.setTimeZone(tz);
            date = sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Same as stringToHQDate, except that a null input returns null at once instead of reaching
     * the parser.
     */
    public Date stringToHQDateForEquipment (String input, String format) {
        Date date = null;

        TimeZone tz = TimeZone.getTimeZone(prefUserData.getTimeZone());
        SimpleDateFormat sdf = getSimpleDateFormat(format);

        try {
            sdf.setTimeZone(tz);

            if(input == null) {
                return null;
            }

            date = sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Adds one calendar day to an mdy string; Calendar carries month and year rollover, so the
     * last day of a month becomes the first of the next.
     */
    public String getNextDate (String dateString) {
        Date date = stringToDate(dateString, mdy);

        Calendar c = Calendar.getInstance();
        c.setTime (date);

        c.add(Calendar.DAY_OF_YEAR, 1);

        return dateToString(c.getTime(), mdy);
    }

    public String getPrevDate (String dateString) {
        Date date = stringToDate(dateString, mdy);

        Calendar c = Calendar.getInstance();
        c.setTime (date);

        c.add(Calendar.DAY_OF_YEAR, -1);

        return dateToString(c.getTime(), mdy);
    }

    /**
     * Works in mdy_hmsA so the text round-trips with its AM/PM marker: "12:00:00 AM" becomes
     * "11:59:59 PM" on the previous day.
     */
    public String subtractOneSecond (String dateString) {
        Date date = stringToDate(dateString, mdy_hmsA);

        Calendar c = Calendar.getInstance();
        c.setTime (date);

        c.add(Calendar.SECOND, -1);

        return dateToString(c.getTime(), mdy_hmsA);
    }

    /**
     * Mirror of subtractOneSecond: "11:59:59 PM" rolls to "12:00:00 AM" on the next day.
     */
    public String addOneSecond (String dateString) {
        Date date = stringToDate(dateString, mdy_hmsA);

        Calendar c = Calendar.getInstance();
        c.setTime (date);

        c.add(Calendar.SECOND, 1);

        return dateToString(c.getTime(), mdy_hmsA);
    }


    /**
     * Takes the device-local date 14 days back, treats its local midnight as the start point, and
     * renders that instant in UTC with mdy_hms. On a device at UTC-5 the result ends in
     * "05:00:00"; at UTC+2 it shows 22:00:00 on the day before.
     */
    public String get14DaysAgoDate () {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -14);

        String localDt14DaysAgo = dateToString(c.getTime(), mdy);
        ZonedDateTime dt14DaysAgo = stringToZonedDateTime(mdy, localDt14DaysAgo, TIMEZONE_LOCAL, TIMEZONE_UTC);
        return zonedDateTimeToString(mdy_hms, dt14DaysAgo, TIMEZONE_UTC );
    }

    /**
     * Produces the same string as get14DaysAgoDate through the same steps.
     */
    public String get14DaysAgoDateGeoTab() {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -14);

        String localDt14DaysAgo = dateToString(c.getTime(), mdy);
        ZonedDateTime dt14DaysAgo = stringToZonedDateTime(mdy, localDt14DaysAgo, TIMEZONE_LOCAL, TIMEZONE_UTC);
        return zonedDateTimeToString(mdy_hms, dt14DaysAgo, TIMEZONE_UTC );
    }

    /**
     * Same steps as get14DaysAgoDate with a 7-day offset.
     */
    public String get7DaysAgoDate () {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -7);

        String localDt7DaysAgo = dateToString(c.getTime(), mdy);
        ZonedDateTime dt7DaysAgo = stringToZonedDateTime(mdy, localDt7DaysAgo, TIMEZONE_LOCAL, TIMEZONE_UTC);
        return zonedDateTimeToString(mdy_hms, dt7DaysAgo, TIMEZONE_UTC );
    }

    /**
     * Turns an HQ log date into the UTC instant of HQ midnight; with HQ at UTC-6, a date comes
     * back as that date followed by " 06:00:00".
     */
    public String certifyLogTimeFormat (String logDate) {
        ZonedDateTime dt = stringToZonedDateTime(mdy, logDate, TIMEZONE_HQ, TIMEZONE_UTC);
        return zonedDateTimeToString(mdy_hms, dt, TIMEZONE_UTC );
    }

    /**
     * Works the other way: a UTC date-time is shifted into HQ and only its date is kept. With HQ
     * at UTC-6, a time of 03:00:00 UTC lands on the previous HQ day.
     */
    public String databaseCertifyFormat (String dbDate) {
        ZonedDateTime dt = stringToZonedDateTime(mdy_hms, dbDate, TIMEZONE_UTC, TIMEZONE_HQ);
        return zonedDateTimeToString(mdy, dt, TIMEZONE_HQ);
    }

    /**
     * No zone conversion happens here: the device-local date 14 days back gets a fixed 1 AM suffix
     * that matches mdy_hmsA.
     */
    public String get14DaysAgoDateDVIR () {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -14);

        return dateToString(c.getTime(), mdy) + " 01:00:00 AM";
    }

    /**
     * Converting to UTC keeps the instant, so the epoch seconds depend only on date and the zone
     * it is read in.
     */
    public String stringToUnixTime (String format, String date, String timeZone) {
        ZonedDateTime dt = stringToZonedDateTime(format, date, timeZone, TIMEZONE_UTC);
        return String.valueOf(dt.toEpochSecond());
    }

    /**
     * date holds epoch seconds as decimal text; Long.parseLong throws NumberFormatException for
     * anything else.
     */
    public ZonedDateTime unixToZonedDateTime (String date, String timeZone) {
        Instant oldUnix = Instant.ofEpochSecond(Long.parseLong(date));
        ZonedDateTime dt = ZonedDateTime.ofInstant(oldUnix, getZoneID(timeZone));
        return dt;
    }

    public String unixToString (String format, String date, String timeZone) {
        ZonedDateTime dt = unixToZonedDateTime(date, timeZone);
        return zonedDateTimeToString(format, dt, timeZone);
    }

    /**
     * Truncates to the current HQ minute, so seconds are dropped rather than rounded.
     */
    public String getRoundedTime () {
        return getCurrentTime("HH:mm", TIMEZONE_HQ);
    }

    /**
     * Converts fractional hours to "HH:mm". The value is rounded to whole milliseconds, then
     * integer division gives hours and minutes, so leftover seconds are cut off: 1.75 gives
     * 6300000 ms, 1 hour and 2700000/60000 = 45 minutes, "01:45". A null argument throws on
     * unboxing.
     */
    public String convertDoubleToHHmm(Double time) {
        long millis = Math.round(time * 3600000);
        Double hours = (double) (millis / 3600000);
        Double minutes = (double) (millis % 3600000 / 60000);

        String strHours = String.format("%02d", hours.intValue());
        String strMinutes = String.format("%02d", minutes.intValue());

        return strHours + ":" + strMinutes;
    }

    /**
     * Current HQ time as fractional hours: "14:30" gives 14 + 30/60 = 14.5.
     */
    public Double currentTimeDouble () {
        String time = getCurrentTime(hm, TIMEZONE_HQ);
        return Double.valueOf(time.split(":")[0]) + (Double.valueOf(time.split(":")[1]) / 60);
    }

    /**
     * Same arithmetic on the log turn's code time, which must be "hours:minutes"; "08:15" gives
     * 8.25. Without a colon the split throws ArrayIndexOutOfBoundsException.
     */
    public Double logTurnCodeTimeDouble (DispatchLoadListRes.log_turns log_turn) {
        return Double.valueOf(log_turn.getCodeTimes().split(":")[0]) + (Double.valueOf(log_turn.getCodeTimes().split(":")[1]) / 60);
    }

    /* GENERIC DATE CONVERTER -- PARSE timezones and formats*/
    // 1. Get timezone ID
    private ZoneId getZoneID (String tz) {
        // A null key throws NullPointerException in the switch, unknown keys fall through to
        // US/Central, and ZoneId.of throws if the stored HQ ID is invalid.
        switch (tz) {
            case TIMEZONE_CENTRAL: return ZoneId.of("US/Central");
            case TIMEZONE_HQ: return ZoneId.of(prefUserData.getTimeZone());
            case TIMEZONE_UTC: return ZoneOffset.UTC;
            // Device default zone, read fresh on each call.
            case TIMEZONE_LOCAL: return ZoneId.of(TimeZone.getDefault().getID());
            default: return ZoneId.of("US/Central");
        }
    }

    //1.5 Convert string to string
    public String formatString(String format, String output, String dt, String timeZoneFrom, String timeZoneTo) {
        ZoneId fromZone = getZoneID(timeZoneFrom);
        ZoneId toZone = getZoneID(timeZoneTo);

        boolean isDate, isTime;
        ZonedDateTime zdt = null;
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(format);

        // 1. find if dt format has any letters specifying month, day, or year
        isDate = (format.contains("M") || format.contains("d") || format.contains("y"));
        // 2. find if dt format has any letters specifying hour, minute, or second
        isTime = (format.contains("h") || format.contains("m") || format.contains("s"));

        //parse dt differently  per date/time specific or both/either
        if (isDate && isTime) {
            zdt = LocalDateTime.parse(dt, dtf).atZone(fromZone).withZoneSameInstant(toZone);
        } else if (isDate) {
            // Date-only text starts at midnight in the source zone before the shift.
            zdt = LocalDate.parse(dt, dtf).atStartOfDay(fromZone).withZoneSameInstant(toZone);
        } else {
            // Every format without date letters lands here: the parsed time is attached to today's
            // date in the source zone, so the shift uses today's offset, which can differ across a
            // daylight-saving change.
            zdt = Instant.now()
                    .atZone(fromZone)
                    .with(LocalTime.parse(dt, dtf))
                    .withZoneSameInstant(toZone);
        }

        return DateTimeFormatter.ofPattern(output).format(zdt);

    }

    //2. Convert Zoned DateTime to String
    public String zonedDateTimeToString (String format, ZonedDateTime zdt, String tz) {
        ZoneId toZone = getZoneID(tz);
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(format);

        return dtf.format(zdt.withZoneSameInstant(toZone));
    }

    //3. Get Current Date in format of choice and target timezone
    public ZonedDateTime getZonedDateTime(String format, String tz) {
        ZoneId toZone = getZoneID(tz);

        return ZonedDateTime.of(
                LocalDateTime.parse(getCurrentTime(format, tz), DateTimeFormatter.ofPattern(format))
                , toZone);
    }

    //4. Convert String to Zoned Date Time
    public ZonedDateTime stringToZonedDateTime (String format, String dateStr, String fromTz, String toTz) {

        ZoneId fromZone = getZoneID(fromTz);
        ZoneId toZone = getZoneID(toTz);
        ZonedDateTime zdt;

        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(format);
        if(format.toUpperCase().contains("H") || format.contains("m") || format.toUpperCase().contains("S")) {
            zdt = LocalDateTime.parse(dateStr, dtf).atZone(fromZone).withZoneSameInstant(toZone);
        } else {
            zdt = LocalDate.parse(dateStr, dtf).atStartOfDay(fromZone).withZoneSameInstant(toZone);
        }


        return zdt;
    }

    //5. Get and Convert Current Time to target timezone in format of choicee
    public String getCurrentTime(String format, String tz) {
        Instant zInstant = Instant.now();
        ZoneId toZone = getZoneID(tz);

        ZonedDateTime zdt = ZonedDateTime.ofInstant(zInstant, toZone);
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(format);

        return dtf.format(zdt.withZoneSameInstant(toZone));
    }
}
