package hk.com.solderia.backend.gson;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * The server's JSON keys are the field names in lower case, so "issueDate" is read from
 * "issuedate".
 */
public class LowerCaseFieldNamingPolicy implements FieldNamingStrategy {

    @Override
    public String translateName(Field f) {
        return f.getName().toLowerCase(Locale.US);
    }
}
