/*
 * Checks TWHashMap's reverse lookup getKey next to ordinary map calls, including that overwriting
 * or removing a key drops its old value from the reverse side.
 */
package LansaVia.CODE.Common.Collections;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

public class TWHashMapTest {

    @Test
    public void looksUpBothWays() {
        TWHashMap<String, Integer> twMap = new TWHashMap<>();
        twMap.put("a", 1);
        assertEquals("a", twMap.getKey(1));
        assertEquals(1, twMap.put("a", 2));
        assertNull(twMap.getKey(1));
        twMap.putAll(Map.of("b", 3));
        assertEquals("b", twMap.getKey(3));
        assertEquals(3, twMap.getValue("b"));
        assertEquals(2, twMap.remove("a"));
        assertNull(twMap.getKey(2));
        assertNull(twMap.get("a"));
        twMap.put("c", 4);
        twMap.put("d", 4);
        // Putting d overwrote the reverse entry for 4, and removing c must not erase it, so
        // getKey(4) still gives d.
        twMap.remove("c");
        assertEquals("d", twMap.getKey(4));
    }

}
