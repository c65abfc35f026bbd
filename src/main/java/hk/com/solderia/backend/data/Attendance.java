/*
 * Enumerates the attendance states a class can have, each carrying its display text, and offers
 * all of them as one list.
 */
package hk.com.solderia.backend.data;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * getName returns the same text as each constant's Gson wire name.
 */
public enum Attendance {

    @SerializedName("Present") PRESENT("Present"),
    @SerializedName("Absent") ABSENT("Absent"),
    @SerializedName("Makeup") MAKEUP("Makeup"),
    @SerializedName("Extend") EXTEND("Extend"),
    @SerializedName("Unknown") UNKNOWN("Unknown");

    private final String name;

    Attendance(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns every state in declaration order as a fixed-size list, so adding or removing entries
     * throws.
     */
    public static List<Attendance> getAll() {
        return Arrays.asList(values());
    }
}
