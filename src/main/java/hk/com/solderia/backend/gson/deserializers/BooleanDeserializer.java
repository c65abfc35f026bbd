/*
 * Converts a JSON value to a Boolean by exact text match, giving true only for "Yes" or "Y" and
 * false for anything else.
 */
package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanDeserializer implements JsonDeserializer<Boolean> {

    private static BooleanDeserializer instance;

    public static BooleanDeserializer getInstance() {
        if (instance == null)
            instance = new BooleanDeserializer();
        return instance;
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String val = json.getAsString();
        // The match is case-sensitive, so "yes", "true" or "1" all give false, as does an empty
        // string.
        return val != null && !val.isEmpty() && (val.equals("Yes") || val.equals("Y")) ;
    }

}
