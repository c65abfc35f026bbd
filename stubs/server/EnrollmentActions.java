/*
 * The enrollment actions of the backend stand-in (BackendStandIn): the enrollments of the
 * parent's students at a centre, of every subject or of the requested ones, and the classes of
 * one enrollment. Every reply is computed from the stand-in's store ("enrollments", "classes",
 * "students") and the request.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static server.AccountActions.text;

class EnrollmentActions {

    private final JsonObject store;

    EnrollmentActions(BackendStandIn standIn) {
        this.store = standIn.store;
        standIn.actions.put("retrieveparentstudentenrollment", this::enrollments);
        standIn.actions.put("retrieveenrollmentclass", this::enrollmentClasses);
    }

    /**
     * The enrollments at the centre of those requested students that are the signed-in parent's,
     * of the requested subjects (short names) if any. The start and end dates, the class time and
     * the number of classes are those of the enrollment's classes.
     */
    private JsonElement enrollments(BackendStandIn.Call call) {
        List<String> studentKeys = Arrays.asList(call.get("studentkey").split(","));
        List<String> subjects = Arrays.asList(call.get("subject").split(","));
        List<String> students = BackendStandIn.studentKeys(store, call.get("loginname"), call.get("centerkey"));
        JsonArray reply = new JsonArray();
        for (JsonElement enrollment : BackendStandIn.array(store, "enrollments")) {
            if (text(enrollment, "centerkey").equals(call.get("centerkey"))
                    && studentKeys.contains(text(enrollment, "studentkey"))
                    && students.contains(text(enrollment, "studentkey"))
                    && (call.get("subject").isEmpty() || subjects.contains(text(enrollment, "subject")))) {
                reply.add(withClasses(enrollment.getAsJsonObject()));
            }
        }
        return reply;
    }

    private JsonObject withClasses(JsonObject enrollment) {
        List<String> dates = new ArrayList<>();
        List<JsonObject> classes = classes(enrollment);
        for (JsonObject lesson : classes) {
            if (!text(lesson, "startdate").isEmpty()) {
                dates.add(text(lesson, "startdate"));
            }
        }
        Collections.sort(dates);
        JsonObject reply = enrollment.deepCopy();
        reply.addProperty("startdate", dates.isEmpty() ? "" : dates.get(0).substring(0, 10));
        reply.addProperty("enddate", dates.isEmpty() ? "" : dates.get(dates.size() - 1).substring(0, 10));
        reply.addProperty("classtime", dates.isEmpty() ? "TBD" : time(dates.get(0)));
        reply.addProperty("noofclass", String.valueOf(classes.size()));
        return reply;
    }

    /**
     * The classes of the requested enrollment, with the enrollment's centre, student and subject;
     * a class without a date has no time yet.
     */
    private JsonElement enrollmentClasses(BackendStandIn.Call call) {
        List<String> students = BackendStandIn.studentKeys(store, call.get("loginname"), call.get("centerkey"));
        for (JsonElement stored : BackendStandIn.array(store, "enrollments")) {
            JsonObject enrollment = stored.getAsJsonObject();
            if (text(enrollment, "enrollmentkey").equals(call.get("enrollmentkey"))
                    && text(enrollment, "centerkey").equals(call.get("centerkey"))
                    && students.contains(text(enrollment, "studentkey"))) {
                JsonArray reply = new JsonArray();
                for (JsonObject lesson : classes(enrollment)) {
                    JsonObject record = lesson.deepCopy();
                    record.add("centerkey", enrollment.get("centerkey"));
                    record.add("studentkey", enrollment.get("studentkey"));
                    record.add("subject", enrollment.get("subject"));
                    record.addProperty("classtime", time(text(lesson, "startdate")));
                    reply.add(record);
                }
                return reply;
            }
        }
        throw new BackendStandIn.Refusal(404, "Unknown enrollment " + call.get("enrollmentkey"));
    }

    private List<JsonObject> classes(JsonObject enrollment) {
        List<JsonObject> classes = new ArrayList<>();
        for (JsonElement lesson : BackendStandIn.array(store, "classes")) {
            if (text(lesson, "enrollmentkey").equals(text(enrollment, "enrollmentkey"))) {
                classes.add(lesson.getAsJsonObject());
            }
        }
        return classes;
    }

    /** "HH:mm" of a "yyyy-MM-dd HH:mm:ss" date, or "" for a class without a date. */
    private static String time(String dateTime) {
        return dateTime.length() < 16 ? "" : dateTime.substring(11, 16);
    }
}
