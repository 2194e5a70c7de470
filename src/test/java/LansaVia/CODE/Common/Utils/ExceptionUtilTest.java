/*
 * Checks that CausedBy lists each cause below the top exception as Caused By plus its message,
 * joined by a comma, and that StackTrace returns the full printed trace.
 */
package LansaVia.CODE.Common.Utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ExceptionUtilTest {

    @Test
    public void givesCausesAndTrace() {
        Exception ex = new Exception("top", new RuntimeException("a", new IllegalStateException()));
        // The IllegalStateException has no message, so its part ends right after the prefix.
        assertEquals("Caused By: a, Caused By: ", ExceptionUtil.CausedBy(ex));
        // With no cause the result is empty.
        assertEquals("", ExceptionUtil.CausedBy(new Exception("top")));
        String trace = ExceptionUtil.StackTrace(ex);
        assertTrue(trace.startsWith("java.lang.Exception: top"));
        assertTrue(trace.contains("Caused by: java.lang.RuntimeException: a"));
    }

}
