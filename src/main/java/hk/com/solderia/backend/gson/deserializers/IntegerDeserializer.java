/*
 * Gson deserializer that reads an Integer from a JSON number or a numeric string, through one
 * shared instance made on first use.
 */
package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class IntegerDeserializer implements JsonDeserializer<Integer> {

    private static IntegerDeserializer instance;

    public static IntegerDeserializer getInstance() {
        if (instance == null)
            instance = new IntegerDeserializer();
        return instance;
    }

    /**
     * Gson's number parsing cuts a fractional string toward zero, so "3.7" gives 3. A non-numeric
     * string throws NumberFormatException.
     */
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The server may send the number as a string; an empty string means 0.
        return json.getAsString().isEmpty() ? 0 : json.getAsNumber().intValue();
    }

}
