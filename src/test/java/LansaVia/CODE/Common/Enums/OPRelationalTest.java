/*
 * Checks OPRelational.ValueOf, which should match constant names in any case and return null,
 * rather than throw, for null, blank or unknown text.
 */
package LansaVia.CODE.Common.Enums;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

public class OPRelationalTest {

    @Test
    public void valueOfGivesSymbol() {
        assertEquals(">=", OPRelational.ValueOf("GTEq").Symbol());
        assertEquals(OPRelational.NotNull, OPRelational.ValueOf("notnull"));
    }

    @Test
    public void valueOfBlankOrUnknownIsNull() {
        assertNull(OPRelational.ValueOf(null));
        assertNull(OPRelational.ValueOf("  "));
        // Between is not one of the constants, so it counts as unknown.
        assertNull(OPRelational.ValueOf("Between"));
    }

}
