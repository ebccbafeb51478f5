package com.mirilio.sdk;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.openapitools.client.JSON;
import org.openapitools.client.model.CustomObject;

/**
 * Converts generic custom objects into caller-defined classes.
 */
public class CustomObjectHelper {

    /**
     * Deserializes a {@code CustomObject} instance to its respective Java POJO.
     *
     * @param customObject A custom object.
     * @param customObjectClass The target Java POJO class.
     * @param <T> The generics.
     * @return An instance of the target Java POJO.
     */
    public <T> T deserializeCustomObject(CustomObject customObject, Class<T> customObjectClass) {
        // Round-trips through JSON, so target fields must match the serialized record's field
        // names.
        Type classType = TypeToken.get(customObjectClass).getType();
        return new JSON().deserialize(
          new JSON().serialize(customObject),
          classType
        );
    }
}
