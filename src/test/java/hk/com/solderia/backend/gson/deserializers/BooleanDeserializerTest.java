package hk.com.solderia.backend.gson.deserializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class BooleanDeserializerTest {

    static class Flags {
        boolean isactive;
        Boolean ispaid;
    }

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.TYPE, BooleanDeserializer.getInstance())
            .registerTypeAdapter(Boolean.class, BooleanDeserializer.getInstance())
            .create();

    @Test
    public void onlyYesAndYAreTrue() {
        Flags flags = gson.fromJson("{\"isactive\":\"Yes\",\"ispaid\":\"Y\"}", Flags.class);
        assertTrue(flags.isactive);
        assertTrue(flags.ispaid);

        for (String value : new String[]{"N", "No", "yes", "true", "1", ""}) {
            flags = gson.fromJson("{\"isactive\":\"" + value + "\",\"ispaid\":\"" + value + "\"}", Flags.class);
            assertFalse(value, flags.isactive);
            assertEquals(value, Boolean.FALSE, flags.ispaid);
        }
    }
}
