/*
 * Checks by reflection that every id in each nested class of R has top byte 0x7f, that all ids of
 * one class share a type byte no other class uses, and that ids within a class are distinct.
 */
package com.sydador.mdcvb.ccgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    @Test
    public void idsLieInOnePackageOneTypePerClassAndAreUnique() throws Exception {
        Map<Integer, String> classOfType = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Map<Integer, String> nameOfId = new HashMap<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte; for example, 0x7f0b0001 gives
                    // 0x0b.
                    typeByte = (id >>> 16) & 0xff;
                    assertNull(name + " type byte taken by another class", classOfType.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " type byte", (int) typeByte, (id >>> 16) & 0xff);
                assertNull(name + " shares its id", nameOfId.put(id, name));
            }
            assertTrue(type.getSimpleName() + " has no ids", typeByte != null);
        }
        // Each class added one unique type byte, so this asserts exactly ten nested classes.
        assertEquals(10, classOfType.size());
    }
}
