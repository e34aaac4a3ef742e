/*
 * Checks that joinMap writes non-String keys together with their values.
 */
package com.google.android.mygms.common.bind;

import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;

public class TextUtils2Test {

    @Test
    public void joinMapKeepsValuesOfNonStringKeys() {
        // A TreeMap fixes the key order at 1, 2, so the joined string is predictable.
        Map<Integer, String> m = new TreeMap<>();
        m.put(1, "a");
        m.put(2, "b");
        assertEquals("1=a&2=b", TextUtils2.joinMap(m, "&", "="));
    }
}
