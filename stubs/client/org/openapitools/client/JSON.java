// Stand-in for the generated REST client's JSON: it hands the work on to Gson.
package org.openapitools.client;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JSON {
    /**
     * A bare Gson, without the date adapters the generated JSON registers.
     */
    private final Gson gson = new Gson();

    /**
     * Turns an object into its JSON text.
     */
    public String serialize(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Reads JSON text into an object of the given type.
     */
    public <T> T deserialize(String body, Type returnType) {
        return gson.fromJson(body, returnType);
    }
}
