/*
 * Checks Android resource ids in R: two known ids must match fixed values, then reflection walks
 * R's nested classes to check each id's package byte, type byte and uniqueness.
 */
package com.ralnerex.science18788;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void callerReadsTheIdsInR() {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        assertEquals(0x7f0801e6, R.id.webview);
    }

    @Test
    public void idsCarryPackageAndTypeBytesAndAreUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The type byte is bits 16 to 23 of the first field's value, so 0x7f0b001c gives 0x0b;
            // each nested class must yield a distinct one.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(type.getSimpleName(), types.add(typeByte));
            for (Field field : fields) {
                int value = field.getInt(null);
                assertEquals(field.getName(), typeByte, value >>> 16 & 0xff);
                assertEquals(field.getName(), 0x7f, value >>> 24);
                // Set.add returns false on a repeat, so one id shared by any two fields fails
                // here.
                assertTrue(field.getName(), ids.add(value));
            }
        }
        // Exactly eight nested classes, and so eight type bytes, are expected.
        assertEquals(8, types.size());
    }
}
