/*
 * Checks by reflection that each static int field in R's nested classes has top byte 0x7f, a
 * second byte shared within its class but by no other class, and a unique value.
 */
package com.sellerex.books101103;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdIsUniqueAndTypedByItsClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // -1 marks that no type byte has been taken yet from this class's first field.
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // The unsigned shift keeps the top byte positive, so 0x7f020001 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // Shift binds before the mask, so 0x7f020001 gives 0x02.
                    typeByte = id >> 16 & 0xff;
                    assertTrue(name + " shares a type byte", types.add(typeByte));
                }
                assertEquals(name, typeByte, id >> 16 & 0xff);
                assertTrue(name + " shares an id", ids.add(id));
            }
        }
    }
}
