/*
 * Checks EnumUtil's reflective helpers. Enum classes are found by simple name and constants are
 * looked up by name in any case. An unknown class or constant gives null. A class or value that is
 * not an enum throws.
 */
package LansaVia.CODE.Common.Utils;

import LansaVia.CODE.Common.Enums.OPRelational;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

public class EnumUtilTest {

    @Test
    public void findsAndReadsEnums() throws Exception {
        Class enmCls = EnumUtil.GetEnumClass("OPRelational");
        assertEquals(OPRelational.class, enmCls);
        assertEquals(OPRelational.GTEq, EnumUtil.ValueOf(enmCls, "GTEq"));
        assertEquals(OPRelational.GTEq, EnumUtil.ValueOf(enmCls, "gteq"));
        assertNull(EnumUtil.ValueOf(enmCls, "Between"));
        assertEquals("GTEq", EnumUtil.Name(OPRelational.GTEq));
        // GTEq is fourth in OPRelational's declaration order, so its ordinal is 3.
        assertEquals(3, EnumUtil.Ordinal(OPRelational.GTEq));
    }

    @Test
    public void rejectsWhatIsNoEnum() throws Exception {
        assertNull(EnumUtil.GetEnumClass("NoSuchEnum"));
        // String.class is not an enum, so ValueOf throws instead of returning null.
        assertThrows(Exception.class, () -> EnumUtil.ValueOf(String.class, "x"));
        assertThrows(Exception.class, () -> EnumUtil.Name("x"));
        assertThrows(Exception.class, () -> EnumUtil.Ordinal("x"));
    }

}
