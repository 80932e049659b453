/*
 * Gson adapter that writes Booleans as the numbers 1 and 0. On reading, "true" or "1" in any
 * letter case counts as true, and every other value counts as false.
 */
package com.eldetec.digikhata.activity.wallet.items;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializerDeserializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String value = json.getAsString();
        // Compares the primitive's string form, so JSON true and 1 both match, but 1.0 gives "1.0"
        // and reads as false.
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1");
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src ? 1 : 0);
    }
}
