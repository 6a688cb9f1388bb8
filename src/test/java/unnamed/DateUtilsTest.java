/*
 * Tests DateUtils' date text in the default time zone. formatDate with PATTERN_DATETIME and
 * parseDate must round-trip to the second. parseDate must also accept a year-month form and a form
 * with milliseconds, and formatHms must split seconds into hours, minutes and seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The play history's time stamp: written with formatDate, read back by parseDate and SQLite's datetime(). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    @Test
    public void historyTimeStampRoundTrips() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, 7, 9, 5, 3);
        // Milliseconds are cleared because the datetime text has none, so the parsed Date equals
        // the original only when they are zero.
        c.set(Calendar.MILLISECOND, 0);
        String text = DateUtils.formatDate(DateUtils.PATTERN_DATETIME, c.getTime());
        assertEquals("2026-03-07 09:05:03", text);
        Date back = DateUtils.parseDate(text);
        assertEquals(c.getTime(), back);
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds.
        assertEquals("01:02:05", DateUtils.formatHms(3725));
    }

    @Test
    public void parseDateReadsYearMonthAndMilliseconds() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so the expected value is midnight on the first of the month,
        // which is what parseDate must give for a bare year and month.
        c.clear();
        c.set(2026, Calendar.MARCH, 1);
        assertEquals(c.getTime(), DateUtils.parseDate("2026-03"));
        c.set(2026, Calendar.MARCH, 7, 9, 5, 3);
        c.set(Calendar.MILLISECOND, 123);
        assertEquals(c.getTime(), DateUtils.parseDate("2026-03-07 09:05:03.123"));
    }

    @Test
    public void unparsedDayIsNotTodayAndFarCalendarsKeepTheirDifference() {
        // Text that cannot be parsed answers false rather than throwing.
        assertFalse(DateUtils.isToday("soon"));
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        // This is thirty days, wider than any one calendar field. diffMillis must return the whole
        // span, from minus to, which is positive here because to is earlier.
        to.setTimeInMillis(from.getTimeInMillis() - 30L * 24 * 60 * 60 * 1000);
        assertEquals(30L * 24 * 60 * 60 * 1000, DateUtils.diffMillis(from, to));
    }
}
