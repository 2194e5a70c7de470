/*
 * Checks OPUtil.Eval for equality, ordering, list membership and null tests across text, numbers
 * and booleans.
 */
package LansaVia.CODE.Common.Utils;

import LansaVia.CODE.Common.Enums.OPRelational;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class OPUtilTest {

    @Test
    public void evalComparesTextAndNumbers() {
        assertTrue(OPUtil.Eval(1, "1", OPRelational.Eq));
        // 1 equals text 1 but not 1.0, so the test expects equality to compare the text forms.
        assertFalse(OPUtil.Eval(1, 1.0, OPRelational.Eq));
        // Ordering compares numerically: 10 is greater than 9.5.
        assertTrue(OPUtil.Eval(10, "9.5", OPRelational.GT));
        assertTrue(OPUtil.Eval("2", 2, OPRelational.LTEq));
    }

    @Test
    public void evalBooleanLhs() {
        assertTrue(OPUtil.Eval(true, "TRUE", OPRelational.Eq));
        // With a boolean on the left, any text other than true, in any case, counts as false, so
        // yes equals false.
        assertTrue(OPUtil.Eval(false, "yes", OPRelational.Eq));
        assertTrue(OPUtil.Eval(true, "no", OPRelational.NotEq));
        // The test expects ordering operators with a boolean on the left to give false.
        assertFalse(OPUtil.Eval(true, "0", OPRelational.GT));
    }

    @Test
    public void evalInAndNull() {
        assertTrue(OPUtil.Eval("b", "a,b", OPRelational.In));
        // The list splits on commas without trimming, so " b" does not match b.
        assertFalse(OPUtil.Eval("b", "a, b", OPRelational.In));
        assertTrue(OPUtil.Eval(null, "x", OPRelational.Null));
        assertFalse(OPUtil.Eval(null, "x", OPRelational.NotNull));
    }

    @Test
    public void evalNotANumberThrows() {
        // Ordering with non-numeric text throws NumberFormatException instead of returning false.
        assertThrows(NumberFormatException.class, () -> OPUtil.Eval("abc", 1, OPRelational.GT));
    }

}
