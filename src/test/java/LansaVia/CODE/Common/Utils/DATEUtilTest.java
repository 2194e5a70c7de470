/*
 * Checks DATEUtil's calendar arithmetic, differences, comparisons, parsing, formatting and
 * truncation. Dates are built with ValueOf, which chooses the layout from the shape of the text.
 * Results are compared as formatted strings, so the time part can't hide a wrong day.
 */
package LansaVia.CODE.Common.Utils;

import LansaVia.CODE.Common.Enums.DATEFormats;
import LansaVia.CODE.Common.Utils.DATEUtil.Unit;

import java.util.Date;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class DATEUtilTest {

    /**
     * Formats to the day only, so these assertions ignore the time of day.
     */
    private static String Day(Date date) {
        return DATEUtil.ToString(date, DATEFormats.yyyy_MM_dd);
    }

    @Test
    public void addsAndSubtracts() throws Exception {
        Date date = DATEUtil.ValueOf("2026-01-31");
        // 2026 is not a leap year, so January 31 plus a month clamps to February 28. A quarter is
        // three months, giving April 30, or October 31 going back.
        assertEquals("2026-02-28", Day(DATEUtil.Add(date, Unit.MONTH, 1)));
        assertEquals("2026-04-30", Day(DATEUtil.Add(date, Unit.QUARTER, 1)));
        assertEquals("2025-10-31", Day(DATEUtil.Subtract(date, Unit.QUARTER, 1)));
        assertEquals("2026-02-01", Day(DATEUtil.AddDays(date, 1)));
        // Going back 31 days from January 31 crosses into the previous year.
        assertEquals("2025-12-31", Day(DATEUtil.SubtractDays(date, 31)));
    }

    @Test
    public void diffsAndCompares() throws Exception {
        Date from = DATEUtil.ValueOf("2026-01-02 12:00:00");
        Date to = DATEUtil.ValueOf("2026-01-01 00:00:00");
        // From noon on January 2 back to midnight on January 1 is 36 hours. Diff(DAY) keeps only
        // the one whole day, and it is positive because the first argument is the later date.
        assertEquals(36L, DATEUtil.Diff(from, to, Unit.HOUR));
        assertEquals(1L, DATEUtil.Diff(from, to, Unit.DAY));
        assertEquals(2, DATEUtil.DiffInDays(from, to));
        assertEquals(-1, DATEUtil.DiffInDays(to, from));
        // A null date gives null, not an exception.
        assertNull(DATEUtil.Diff(null, to, Unit.DAY));
        assertTrue(DATEUtil.Gt(from, to));
        assertFalse(DATEUtil.Gt(to, to));
        assertTrue(DATEUtil.GtEq(to, to));
        assertTrue(DATEUtil.LtEq(to, from));
        assertFalse(DATEUtil.LtEq(from, to));
    }

    @Test
    public void parsesFormatsAndTruncates() throws Exception {
        Date date = DATEUtil.ValueOf("2026-03-04 05:06:07");
        assertEquals("2026-03-04 05:06:07", DATEUtil.ToString(date, DATEFormats.yyyy_MM_dd_HHmmss));
        // Text with only a time part parses too, because ValueOf matches it against the HH:mm:ss
        // layout.
        assertEquals("05:06:07", DATEUtil.ToString(DATEUtil.ValueOf("05:06:07"), DATEFormats.HHmmss));
        assertEquals(DATEUtil.ValueOf("2026-03-04"), DATEUtil.GetDate(date));
        assertEquals(DATEUtil.ValueOf("05:06:07"), DATEUtil.GetTime(date));
        assertEquals(2026, DATEUtil.Year(date));
        // Today() has its time part zeroed.
        assertEquals("00:00:00", DATEUtil.ToString(DATEUtil.Today(), DATEFormats.HHmmss));
        assertNull(DATEUtil.ValueOf(null));
        // Text that fits none of the DATEFormats layouts throws.
        assertThrows(Exception.class, () -> DATEUtil.ValueOf("04/03/2026"));
    }

}
