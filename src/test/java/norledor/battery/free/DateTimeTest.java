/*
 * Pins the output of DateTime's formatters and calendar lookups for fixed dates. The month is
 * given 1-based and the weekday is passed as a Calendar constant next to the date. This is plain
 * JUnit with no Android runtime.
 */
package norledor.battery.free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class DateTimeTest {

    @Test
    public void formatsAndLooksUpAsItsCallersUseIt() {
        DateTime day = new DateTime(2019, 5, 6, 9, 5, 3, Calendar.MONDAY);
        assertEquals("2019/05/06 09時05分03秒", day.toDateTimeStringC());
        assertEquals("2019/05/06 09:05:03", day.toDateTimeStringM());
        assertEquals("2019年05月06日月曜日 09時05分03秒", day.toDateTimeStringB());
        assertEquals("平成31年", day.getHeiseiStringA());
        assertEquals("振替休日", day.getHolidayAndAnniversaryA());

        assertEquals("こどもの日・端午の節句", new DateTime(2019, 5, 5, 0, 0, 0, Calendar.SUNDAY).getHolidayAndAnniversaryA());
        assertEquals("母の日", new DateTime(2012, 5, 13, 0, 0, 0, Calendar.SUNDAY).getHolidayAndAnniversaryA());
        assertEquals("", new DateTime(2020, 5, 5, 0, 0, 0, Calendar.TUESDAY).getHolidayAndAnniversaryA());
        // 2016 is a leap year, so February has 29 days.
        assertEquals(29, new DateTime(2016, 2, 1, 0, 0, 0, Calendar.MONDAY).getMonthCount(0));
        // 1988 comes before the Heisei era, so dashes are given instead of a year.
        assertEquals("----", new DateTime(1988, 2, 1, 0, 0, 0, Calendar.MONDAY).getHeiseiStringA());
        assertEquals(1, day.getNewNengou());
        assertEquals(-1, new DateTime(2018, 12, 31, 0, 0, 0, Calendar.MONDAY).getNewNengou());

        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so DECEMBER comes out as 12 in the formatted string.
        calendar.set(2018, Calendar.DECEMBER, 24, 21, 7, 9);
        assertEquals("2018/12/24 21時07分09秒", new DateTime(calendar).toDateTimeStringC());
        assertEquals("振替休日・クリスマスイブ", new DateTime(calendar).getHolidayAndAnniversaryA());
    }
}
