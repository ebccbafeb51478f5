/*
 * Checks that deserializeCustomObject copies a CustomObject's entries into a class's fields by
 * matching each key to a field name, covering a String, an int and a boolean.
 */
package com.mirilio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.openapitools.client.model.CustomObject;

public class CustomObjectHelperTest {

    static class Vehicle {
        String make;
        int year;
        boolean electric;
    }

    @Test
    public void fillsPojoFieldsByName() {
        CustomObject record = new CustomObject();
        record.put("make", "Volvo");
        // Stored as a boxed Integer, yet it must arrive in the primitive int field as 2021.
        record.put("year", 2021);
        record.put("electric", true);

        Vehicle vehicle = new CustomObjectHelper().deserializeCustomObject(record, Vehicle.class);

        assertEquals("Volvo", vehicle.make);
        assertEquals(2021, vehicle.year);
        assertTrue(vehicle.electric);
    }
}
