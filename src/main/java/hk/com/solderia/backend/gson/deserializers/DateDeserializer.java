package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateTimeFormatter;

import java.lang.reflect.Type;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer<Date> {

    private static DateDeserializer instance;

    public static DateDeserializer getInstance() {
        if (instance == null)
            instance = new DateDeserializer();
        return instance;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A server date-time first, then a date only. An empty or unreadable value gives the date
        // of Long.MIN_VALUE, which means "no date".
        String val = json.getAsString();
        Date date = DateTimeFormatter.parse(val);
        if (date == null) {
            date = DateFormatter.parse(val);
        }
        return date != null ? date : new Date(Long.MIN_VALUE);
    }

}
