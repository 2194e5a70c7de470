/*
 * Checks that DRHashMap keeps a reverse index from each value to the set of keys holding it, kept
 * in step by put, putAll and remove, while the map still equals a plain Map with the same entries.
 */
package LansaVia.CODE.Common.Collections;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

public class DRHashMapTest {

    @Test
    public void keySetFollowsPutPutAllRemove() {
        DRHashMap<String, Integer> drMap = new DRHashMap<>();
        drMap.put("a", 1);
        drMap.put("b", 1);
        assertEquals(Set.of("a", "b"), drMap.keySet(1));
        assertEquals(1, drMap.put("a", 2));
        assertEquals(Set.of("b"), drMap.keySet(1));
        drMap.putAll(Map.of("b", 2, "c", 3));
        // Once both keys leave value 1, its entry remains as an empty set, unlike value 9 below,
        // which was never stored and gives null.
        assertEquals(Set.of(), drMap.keySet(1));
        assertEquals(Set.of("a", "b"), drMap.keySet(2));
        assertEquals(2, drMap.remove("a"));
        assertEquals(Set.of("b"), drMap.keySet(2));
        assertEquals(Map.of("b", 2, "c", 3), drMap);
        assertNull(drMap.keySet(9));
    }

}
