/*
 * The attendance action of the backend stand-in (BackendStandIn): a parent's self check-in of a
 * student with the centre's QR code (checkincodes). Today's classes (todayclasses, each of an
 * enrollment) open for check-in OPEN_MINUTES before they start and close when they end (the
 * subject's classduration later); a check-in is kept in the class. Every reply is computed from the
 * stand-in's store, the request and the stand-in's clock.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.AccountActions.text;

class AttendanceActions {

    private static final int OPEN_MINUTES = 30;
    private static final DateTimeFormatter SERVER_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject store;

    AttendanceActions(BackendStandIn standIn) {
        this.store = standIn.store;
        standIn.actions.put("selfcheckin", this::selfCheckIn);
    }

    /**
     * Checked in to the student's first class today that has not ended, once it is open; else why
     * not. A second scan in the same class answers with the first check-in.
     */
    private JsonElement selfCheckIn(BackendStandIn.Call call) {
        String centerKey = call.get("centerkey");
        String studentKey = call.get("studentkey");
        if (!BackendStandIn.studentKeys(store, call.get("loginname"), centerKey).contains(studentKey)) {
            throw new BackendStandIn.Refusal(404, "Unknown student " + studentKey);
        }
        JsonObject reply = new JsonObject();
        JsonElement code = find("checkincodes", record -> text(record, "centerkey").equals(centerKey));
        if (code == null || !text(code, "qrcode").equals(call.get("qrcode"))) {
            return status(reply, "invalidqrcode");
        }
        List<JsonObject> classes = new ArrayList<>();
        for (JsonElement lesson : BackendStandIn.array(store, "todayclasses")) {
            if (text(enrollment(lesson), "centerkey").equals(centerKey)) {
                classes.add(lesson.getAsJsonObject());
            }
        }
        if (classes.isEmpty()) {
            return status(reply, "noclasstoday");
        }
        classes.removeIf(lesson -> !text(enrollment(lesson), "studentkey").equals(studentKey));
        if (classes.isEmpty()) {
            return status(reply, "noclassforthisstudenttoday");
        }
        classes.sort(Comparator.comparing(lesson -> text(lesson, "classtime")));
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject lesson : classes) {
            JsonElement enrollment = enrollment(lesson);
            LocalDateTime start = LocalDate.now().atTime(LocalTime.parse(text(lesson, "classtime")));
            if (!now.isBefore(start.plusMinutes(duration(enrollment)))) {
                continue;
            }
            reply.addProperty("classkey", text(lesson, "classkey"));
            reply.addProperty("subject", text(enrollment, "subject"));
            reply.addProperty("classtime", text(lesson, "classtime"));
            reply.addProperty("classroom", text(lesson, "classroom"));
            reply.addProperty("instructor", text(lesson, "instructor"));
            if (now.isBefore(start.minusMinutes(OPEN_MINUTES))) {
                return status(reply, "notyettimefornextclass");
            }
            if (text(lesson, "checkintime").isEmpty()) {
                lesson.addProperty("checkintime", now.format(SERVER_DATE_TIME));
                lesson.addProperty("checkinby", call.get("updatedby"));
                lesson.addProperty("checkindevice", call.get("deviceidentifier"));
            }
            reply.addProperty("checkintime", text(lesson, "checkintime"));
            return status(reply, "checkedin");
        }
        return status(reply, "nomoreclassforthisstudenttoday");
    }

    private JsonElement enrollment(JsonElement lesson) {
        return find("enrollments", enrollment -> text(enrollment, "enrollmentkey").equals(text(lesson, "enrollmentkey")));
    }

    /** The minutes of a class of the enrollment's subject. */
    private long duration(JsonElement enrollment) {
        return Long.parseLong(text(find("subjectlistrecords", subject -> text(subject, "centerkey").equals(text(enrollment, "centerkey"))
                && text(subject, "subject_shortname").equals(text(enrollment, "subject"))), "classduration"));
    }

    private JsonElement find(String name, Predicate<JsonElement> filter) {
        for (JsonElement record : BackendStandIn.array(store, name)) {
            if (filter.test(record)) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject status(JsonObject reply, String status) {
        reply.addProperty("status", status);
        return reply;
    }
}
