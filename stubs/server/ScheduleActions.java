/*
 * The class schedule actions of the backend stand-in (BackendStandIn): the parent's students'
 * classes with their attendance, make-up and request state, their class days, the sessions a class
 * can be moved to, and the leave and make-up changes. The store's studentclasses are changed as
 * the centre's leave mode (iparentleavemode) says: at once (AutoApprove) or as a pending request
 * (Request). A make-up with a leave nature that counts towards the quota needs quota left
 * (makeupquotas); a session needs a free seat (makeuptimeslots' capacity) and must lie more than
 * the centre's mindaytoapplyleave days ahead and within maxdayformakeup days of the class.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import static server.AccountActions.now;
import static server.AccountActions.text;

class ScheduleActions {

    private static final List<String> DATES = Arrays.asList("startdate", "makeupdate", "validity", "request_for_date");
    private static final List<String> REQUEST = Arrays.asList("request_status", "request_for_value", "request_for_leavenaturelistkey",
            "request_for_date", "request_for_time", "request_time");

    private final JsonObject store;

    ScheduleActions(BackendStandIn standIn) {
        this.store = standIn.store;
        standIn.actions.put("retrievestudentclassv3", call -> {
            JsonArray classes = new JsonArray();
            classes(call).forEach(record -> classes.add(view(record)));
            return classes;
        });
        standIn.actions.put("retrievestudentclassday", this::classDays);
        standIn.actions.put("retrieveavailablemakeuptimeslot", this::timeSlots);
        for (String action : Arrays.asList("confirmabsent", "cancelabsent", "makeupclass", "cancelmakeup", "confirmclass", "cancelrequest")) {
            standIn.actions.put(action, this::change);
        }
    }

    /** The days on which the chosen students have a class, the make-up day for a made-up class. */
    private JsonElement classDays(BackendStandIn.Call call) {
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject record : classes(call)) {
            String day = made(record) ? text(record, "makeupdate") : text(record, "startdate");
            if (!day.isEmpty()) {
                days.add(day);
            }
        }
        JsonArray reply = new JsonArray();
        days.forEach(reply::add);
        return reply;
    }

    private JsonElement timeSlots(BackendStandIn.Call call) {
        JsonObject record = owned(call);
        JsonArray reply = new JsonArray();
        for (JsonElement slot : BackendStandIn.array(store, "makeuptimeslots")) {
            if (available(slot.getAsJsonObject(), record)) {
                reply.add(slot);
            }
        }
        return reply;
    }

    /** Success, QuotaFull or SelectedTimeSlotNoAvailable; a centre without leave refuses. */
    private JsonElement change(BackendStandIn.Call call) {
        JsonObject record = owned(call);
        String mode = text(center(record), "iparentleavemode");
        if (!mode.equals("AutoApprove") && !mode.equals("Request")) {
            throw new BackendStandIn.Refusal(403, "Leave is not open at centre " + text(record, "centerkey"));
        }
        String nature = call.get("leavenaturelistkey");
        if (call.action.equals("makeupclass") && countsQuota(text(record, "centerkey"), nature) && !quotaLeft(record, record)) {
            return new JsonPrimitive("QuotaFull");
        }
        JsonObject slot = null;
        if (!call.get("date").isEmpty()) {
            for (JsonElement candidate : BackendStandIn.array(store, "makeuptimeslots")) {
                if (text(candidate, "date").equals(call.get("date")) && text(candidate, "time").equals(call.get("time"))
                        && text(candidate, "classroom").equals(call.get("classroom")) && available(candidate.getAsJsonObject(), record)) {
                    slot = candidate.getAsJsonObject();
                }
            }
            if (slot == null) {
                return new JsonPrimitive("SelectedTimeSlotNoAvailable");
            }
        }
        REQUEST.forEach(record::remove);
        if (call.action.equals("cancelrequest")) {
            return new JsonPrimitive("Success");
        }
        if (mode.equals("Request")) {
            record.addProperty("request_status", "Pending");
            record.addProperty("request_for_value", call.action.equals("confirmabsent") ? "Absent"
                    : call.action.equals("makeupclass") ? "Makeup" : call.action.equals("confirmclass") ? "Class" : "");
            record.addProperty("request_for_leavenaturelistkey", nature);
            record.addProperty("request_for_date", slot != null ? text(slot, "date") : call.action.equals("cancelmakeup") ? text(record, "makeupdate") : "");
            record.addProperty("request_for_time", slot != null ? text(slot, "time") : call.action.equals("cancelmakeup") ? text(record, "makeuptime") : "");
            record.addProperty("request_time", now());
            return new JsonPrimitive("Success");
        }
        if (call.action.equals("confirmclass")) {
            record.addProperty("startdate", text(slot, "date"));
            record.addProperty("classtime", text(slot, "time"));
            record.addProperty("classroom", text(slot, "classroom"));
            record.addProperty("instructor", text(slot, "instructor"));
            for (JsonElement lesson : BackendStandIn.array(store, "classes")) {
                if (text(lesson, "classkey").equals(text(record, "classkey"))) {
                    lesson.getAsJsonObject().addProperty("startdate", text(slot, "date") + " " + text(slot, "time") + ":00");
                }
            }
            return new JsonPrimitive("Success");
        }
        boolean makeup = call.action.equals("makeupclass");
        record.addProperty("attendance", makeup ? "Makeup" : call.action.equals("confirmabsent") ? "Absent" : "");
        record.addProperty("leavenaturelistkey", call.action.startsWith("cancel") ? "" : nature);
        record.addProperty("makeupdate", makeup && slot != null ? text(slot, "date") : "");
        record.addProperty("makeuptime", makeup && slot != null ? text(slot, "time") : "");
        record.addProperty("makeupclassroom", makeup && slot != null ? text(slot, "classroom") : "");
        record.addProperty("makeupinstructor", makeup && slot != null ? text(slot, "instructor") : "");
        record.addProperty("makeupattendance", "");
        return new JsonPrimitive("Success");
    }

    /**
     * A session of the class's subject at its centre with a seat left for it, more than the
     * minimum days ahead and within the make-up days of the class (of its validity, for a TBD
     * class).
     */
    private boolean available(JsonObject slot, JsonObject record) {
        JsonObject center = center(record);
        LocalDate date = LocalDate.parse(text(slot, "date"));
        int maxDays = center.get("maxdayformakeup").getAsInt();
        LocalDate latest = !text(record, "startdate").isEmpty() ? maxDays == -1 ? null : LocalDate.parse(text(record, "startdate")).plusDays(maxDays)
                : text(record, "validity").isEmpty() ? null : LocalDate.parse(text(record, "validity"));
        if (!text(slot, "centerkey").equals(text(record, "centerkey")) || !text(slot, "subject").equals(text(record, "subject"))
                || !date.isAfter(LocalDate.now().plusDays(center.get("mindaytoapplyleave").getAsInt()))
                || latest != null && date.isAfter(latest)) {
            return false;
        }
        int seated = 0;
        for (JsonElement other : BackendStandIn.array(store, "studentclasses")) {
            if (other != record && text(other, "centerkey").equals(text(slot, "centerkey")) && text(other, "subject").equals(text(slot, "subject"))
                    && (at(other, made(other) ? "makeupdate" : "startdate", made(other) ? "makeuptime" : "classtime", slot)
                    || text(other, "request_status").startsWith("Pending") && at(other, "request_for_date", "request_for_time", slot))) {
                seated++;
            }
        }
        return seated < slot.get("capacity").getAsInt();
    }

    private static boolean at(JsonElement record, String date, String time, JsonObject slot) {
        return text(record, date).equals(text(slot, "date")) && text(record, time).equals(text(slot, "time"));
    }

    /** Whether the student has make-ups left for the subject, not counting the given class's. */
    private boolean quotaLeft(JsonObject record, JsonObject except) {
        for (JsonElement quota : BackendStandIn.array(store, "makeupquotas")) {
            if (same(quota, record)) {
                int used = 0;
                for (JsonElement other : BackendStandIn.array(store, "studentclasses")) {
                    used += other != except && same(other, record) && made(other)
                            && countsQuota(text(other, "centerkey"), text(other, "leavenaturelistkey")) ? 1 : 0;
                }
                return used < quota.getAsJsonObject().get("quota").getAsInt();
            }
        }
        return true;
    }

    private boolean countsQuota(String centerKey, String nature) {
        for (JsonElement config : BackendStandIn.array(store, "leavenatureconfigrecords")) {
            if (text(config, "centerkey").equals(centerKey) && text(config, "leavenaturelistkey").equals(nature)
                    && text(config, "attendance").equals("Makeup")) {
                return text(config, "count_quota").equals("Y");
            }
        }
        return false;
    }

    /** The class as the app reads it: unset dates as null, the quota flag and the fee still due. */
    private JsonObject view(JsonObject record) {
        JsonObject view = record.deepCopy();
        DATES.forEach(date -> view.add(date, text(record, date).isEmpty() ? JsonNull.INSTANCE : record.get(date)));
        view.addProperty("makeupquotaavailable", quotaLeft(record, null) ? "Y" : "N");
        view.addProperty("outstanding", outstanding(text(record, "classkey")));
        return view;
    }

    /**
     * The class's share of its enrollment's fee less what the payments cover, the payments going
     * to the classes in date order (TBD classes last).
     */
    private BigDecimal outstanding(String classKey) {
        JsonElement lesson = BackendStandIn.find(store, "classes", "classkey", classKey);
        JsonElement enrollment = lesson == null ? null : BackendStandIn.find(store, "enrollments", "enrollmentkey", text(lesson, "enrollmentkey"));
        if (enrollment == null) {
            return BigDecimal.ZERO;
        }
        List<String> order = new ArrayList<>();
        for (JsonElement other : BackendStandIn.array(store, "classes")) {
            if (text(other, "enrollmentkey").equals(text(lesson, "enrollmentkey"))) {
                order.add(order(other));
            }
        }
        Collections.sort(order);
        BigDecimal fee = enrollment.getAsJsonObject().get("totalfee").getAsBigDecimal()
                .divide(BigDecimal.valueOf(order.size()), 2, RoundingMode.HALF_UP);
        BigDecimal covered = enrollment.getAsJsonObject().get("paid").getAsBigDecimal()
                .subtract(fee.multiply(BigDecimal.valueOf(order.indexOf(order(lesson)))));
        return fee.subtract(covered.max(BigDecimal.ZERO).min(fee));
    }

    private static String order(JsonElement lesson) {
        return (text(lesson, "startdate").isEmpty() ? "~" : text(lesson, "startdate")) + " " + text(lesson, "classkey");
    }

    /** The classes at the call's centre of the students asked for, or of all the parent's students. */
    private List<JsonObject> classes(BackendStandIn.Call call) {
        List<String> students = BackendStandIn.studentKeys(store, call.get("loginname"), call.get("centerkey"));
        List<String> asked = call.get("studentkey").isEmpty() ? students : Arrays.asList(call.get("studentkey").split(","));
        List<JsonObject> classes = new ArrayList<>();
        for (JsonElement record : BackendStandIn.array(store, "studentclasses")) {
            if (text(record, "centerkey").equals(call.get("centerkey")) && students.contains(text(record, "studentkey"))
                    && asked.contains(text(record, "studentkey"))) {
                classes.add(record.getAsJsonObject());
            }
        }
        return classes;
    }

    /** The call's class, if it is one of the signed-in parent's students' classes. */
    private JsonObject owned(BackendStandIn.Call call) {
        for (JsonObject record : classes(call)) {
            if (text(record, "classkey").equals(call.get("classkey"))) {
                return record;
            }
        }
        throw new BackendStandIn.Refusal(404, "Unknown class " + call.get("classkey"));
    }

    private JsonObject center(JsonObject record) {
        return BackendStandIn.find(store, "centerrecords", "centerkey", text(record, "centerkey"));
    }

    private static boolean made(JsonElement record) {
        return text(record, "attendance").equals("Makeup");
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return text(a, "centerkey").equals(text(b, "centerkey")) && text(a, "studentkey").equals(text(b, "studentkey"))
                && text(a, "subject").equals(text(b, "subject"));
    }
}
