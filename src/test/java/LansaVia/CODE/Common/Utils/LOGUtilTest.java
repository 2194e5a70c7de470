/*
 * Checks that ArgString numbers arguments from 1, writes NULL for null, and keeps the prefix when
 * there are none.
 */
package LansaVia.CODE.Common.Utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class LOGUtilTest {

    @Test
    public void numbersArgs() {
        assertEquals("Args:- 1: a, 2: NULL, 3: 3", LOGUtil.ArgString("a", null, 3));
        assertEquals("Args:- ", LOGUtil.ArgString());
    }

}
