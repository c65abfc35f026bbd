/*
 * The account actions of the backend stand-in (BackendStandIn): login, one-time password, password
 * change, logout, the database check, the local-data update, the parent's students and their class
 * summaries, a centre's disclaimer and policies, the language setting and the standalone-app
 * information. Every reply is computed from the stand-in's store and the request.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class AccountActions {

    private static final SimpleDateFormat SERVER_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The record array of the other update-local sections, named as in the store. */
    private static final Map<String, String> RECORDS = new LinkedHashMap<>();

    static {
        RECORDS.put("centerrecord", "centerrecords");
        RECORDS.put("centersettings", "centersettingrecords");
        RECORDS.put("calendar", "calendarrecords");
        RECORDS.put("product", "productrecords");
        RECORDS.put("staff", "staffrecords");
    }

    private final BackendStandIn standIn;
    private final JsonObject store;

    AccountActions(BackendStandIn standIn) {
        this.standIn = standIn;
        this.store = standIn.store;
        standIn.actions.put("userauthenticationandauthorizationv3", this::login);
        standIn.actions.put("resetuserpassword", this::resetPassword);
        standIn.actions.put("changeuserpassword", this::changePassword);
        standIn.actions.put("userlogout", this::logout);
        standIn.actions.put("checkdatabaseavailability", this::checkDatabaseAvailability);
        standIn.actions.put("updatelocaldata", this::updateLocalData);
        standIn.actions.put("retrieveparentstudentrecord", call -> students(signedIn(call), call.get("centerkey")));
        standIn.actions.put("retrieveclasssummaryrecord", this::classSummaries);
        standIn.actions.put("retrievecenterdisclaimer", call -> policy(call, "disclaimer"));
        standIn.actions.put("retrievecenterprivacypolicy", call -> policy(call, "privacypolicy"));
        standIn.actions.put("retrievecenterpolicy", call -> policies(call, "policy"));
        standIn.actions.put("updatedisclaimeragreementdate", this::updateDisclaimerAgreementDate);
        standIn.actions.put("updatelanguagesetting", this::updateLanguageSetting);
        standIn.actions.put("getstandaloneappinformation", this::standaloneAppInformation);
    }

    /** Passed, reset-password-required (a one-time password), or failed with the reason as a title key. */
    private JsonElement login(BackendStandIn.Call call) {
        JsonObject account = standIn.account(call.get("username"));
        JsonObject auth = new JsonObject();
        auth.addProperty("authenticated", "N");
        auth.addProperty("resetpassword", "N");
        auth.addProperty("returnmessage", "");
        auth.add("maxpdfsize", store.getAsJsonObject("server").get("maxpdfsize"));
        List<String> centerKeys = Collections.emptyList();
        if (account == null) {
            auth.addProperty("returnmessage", "Username is invalid. Please check with your centre's administrator.");
        } else if (Integer.parseInt(call.get("buildversion")) < store.getAsJsonObject("globalsettings").get("latestappversion").getAsInt()) {
            auth.addProperty("returnmessage", "Please update the app to the latest version");
        } else if (!text(account, "password").equals(call.get("password"))) {
            auth.addProperty("returnmessage", "Password is incorrect");
        } else {
            auth.addProperty("authenticated", "Y");
            auth.addProperty("resetpassword", text(account, "resetpassword"));
            account.addProperty("language", call.get("language"));
            centerKeys = centerKeys(account);
        }
        JsonObject centers = new JsonObject();
        centers.addProperty("lastupdatetime", latest(store.getAsJsonObject("updatetimes").getAsJsonObject("centerrecord"), centerKeys));
        centers.addProperty("centerkey", "");
        centers.add("centerrecords", where("centerrecords", "centerkey", centerKeys));
        JsonObject reply = new JsonObject();
        reply.add("userauthentication", array(auth));
        reply.add("centerrecord", centers);
        reply.add("globalsettings", globalSettings());
        return reply;
    }

    /** A new one-time password by SMS or e-mail, unless one was sent within the resend window. */
    private JsonElement resetPassword(BackendStandIn.Call call) {
        JsonObject account = standIn.account(call.get("username"));
        JsonObject reply = new JsonObject();
        if (account == null) {
            reply.addProperty("status", "invaliduser");
            return reply;
        }
        boolean byEmail = "email".equals(text(account, "resetby"));
        if (!byEmail && (text(account, "mobile").isEmpty() || !"Y".equals(text(account, "enablesms")))) {
            reply.addProperty("status", "invalidphoneno");
            return reply;
        }
        reply.addProperty("resetby", byEmail ? "email" : "sms");
        reply.addProperty("sentto", byEmail ? text(account, "email") : "+" + text(account, "countrycode") + " " + text(account, "mobile"));
        String lastSent = text(account, "otpsenttimestamp");
        long window = store.getAsJsonObject("server").get("otpresendminutes").getAsLong() * 60000;
        if ("Y".equals(text(account, "resetpassword")) && !lastSent.isEmpty() && parse(lastSent).getTime() + window > System.currentTimeMillis()) {
            reply.addProperty("status", "alreadysent");
            reply.addProperty("senttimestamp", lastSent);
            return reply;
        }
        account.addProperty("password", String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
        account.addProperty("resetpassword", "Y");
        account.addProperty("otpsenttimestamp", now());
        reply.addProperty("status", "sent");
        reply.addProperty("senttimestamp", text(account, "otpsenttimestamp"));
        return reply;
    }

    private JsonElement changePassword(BackendStandIn.Call call) {
        JsonObject account = signedIn(call);
        if (call.get("newpassword").isEmpty()) {
            throw new BackendStandIn.Refusal(400, "Password are not entered");
        }
        account.addProperty("password", call.get("newpassword"));
        account.addProperty("resetpassword", "N");
        account.remove("otpsenttimestamp");
        return status(account, "changed");
    }

    /** The device gets no more notifications for the user. */
    private JsonElement logout(BackendStandIn.Call call) {
        JsonObject account = signedIn(call);
        JsonArray devices = store.getAsJsonArray("devices");
        for (int i = 0; i < devices.size(); i++) {
            if (text(devices.get(i), "userdevicekey").equals(call.get("userdevicekey"))
                    && text(devices.get(i), "username").equals(text(account, "username"))) {
                devices.remove(i);
                return status(account, "loggedout");
            }
        }
        return status(account, "unknowndevice");
    }

    private JsonElement checkDatabaseAvailability(BackendStandIn.Call call) {
        if (!"Y".equals(text(store.get("server"), "databaseavailable"))) {
            throw new BackendStandIn.Refusal(503, "Database is not available");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("loginname", call.get("loginname"));
        reply.addProperty("databaseavailable", "Y");
        return reply;
    }

    /**
     * For each requested type, the records of the centres whose data changed after the request's
     * time for that centre; a type without such centres gets no section, since the app clears a
     * section's centres before storing its records.
     */
    private JsonElement updateLocalData(BackendStandIn.Call call) {
        JsonObject account = signedIn(call);
        List<String> owned = centerKeys(account);
        List<String> centerKeys = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        for (String key : call.get("centerkey").split(",")) {
            (owned.contains(key) ? centerKeys : deleted).add(key);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("platform", call.get("platform"));
        reply.addProperty("deletedcenterkeys", String.join(",", deleted));
        reply.addProperty("userdevicekey", deviceKey(text(account, "username"), call.get("deviceidentifier"), call.get("devicetoken")));
        reply.add("globalsettings", globalSettings());
        JsonObject since = call.params.has("lastupdatetime") ? call.params.getAsJsonObject("lastupdatetime") : new JsonObject();
        for (Map.Entry<String, JsonElement> type : since.entrySet()) {
            JsonObject times = store.getAsJsonObject("updatetimes").getAsJsonObject(type.getKey());
            List<String> changed = new ArrayList<>();
            for (String key : times == null ? Collections.<String>emptyList() : centerKeys) {
                if (text(times, key).compareTo(text(type.getValue(), key)) > 0) {
                    changed.add(key);
                }
            }
            if (!changed.isEmpty()) {
                JsonObject section = section(type.getKey(), changed, call.get("platform"));
                section.addProperty("lastupdatetime", latest(times, changed));
                section.addProperty("centerkey", String.join(",", changed));
                reply.add(type.getKey(), section);
            }
        }
        return reply;
    }

    private JsonObject section(String type, List<String> centerKeys, String platform) {
        JsonObject section = new JsonObject();
        switch (type) {
            case "subject":
                JsonArray subjects = where("subjectlistrecords", "centerkey", centerKeys);
                JsonArray schedules = new JsonArray();
                JsonArray levels = new JsonArray();
                for (JsonElement subject : subjects) {
                    List<String> subjectKey = Collections.singletonList(text(subject, "subjectkey"));
                    schedules.addAll(where("subjectschedulerecords", "subjectkey", subjectKey));
                    levels.addAll(where("subjectlevelrecords", "subjectkey", subjectKey));
                }
                section.add("subjectlistrecords", subjects);
                section.add("subjectschedulerecords", schedules);
                section.add("subjectlevelrecords", levels);
                break;
            case "languagetitle":
                JsonArray titles = new JsonArray();
                // The general titles, such as the login screen's, come under centre 0 as well.
                List<String> titleKeys = new ArrayList<>(centerKeys);
                titleKeys.add(0, "0");
                for (String key : titleKeys) {
                    for (JsonElement title : store.getAsJsonArray("languagetitlerecords")) {
                        JsonObject record = title.getAsJsonObject().deepCopy();
                        record.addProperty("centerkey", Integer.parseInt(key));
                        record.addProperty("platform", platform);
                        titles.add(record);
                    }
                }
                section.add("languagetitlerecords", titles);
                break;
            case "leavenature":
                section.add("leavenaturelistrecords", where("leavenaturelistrecords", "centerkey", centerKeys));
                section.add("leavenatureconfigrecords", where("leavenatureconfigrecords", "centerkey", centerKeys));
                break;
            default:
                section.add(RECORDS.get(type), where(RECORDS.get(type), "centerkey", centerKeys));
        }
        return section;
    }

    /**
     * One record per subject and schedule the student is enrolled in at the centre: the next and
     * last class, the classes left (dated and TBD), the fee still due and the second-last class.
     */
    private JsonElement classSummaries(BackendStandIn.Call call) {
        String studentKey = call.get("studentkey");
        if (!BackendStandIn.studentKeys(store, call.get("loginname"), call.get("centerkey")).contains(studentKey)) {
            throw new BackendStandIn.Refusal(404, "Unknown student " + studentKey);
        }
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement enrollment : where("enrollments", "studentkey", Collections.singletonList(studentKey))) {
            if (text(enrollment, "centerkey").equals(call.get("centerkey"))) {
                groups.computeIfAbsent(text(enrollment, "subject") + "\n" + text(enrollment, "schedulekey"), group -> new ArrayList<>())
                        .add(enrollment.getAsJsonObject());
            }
        }
        String now = now();
        JsonArray summaries = new JsonArray();
        for (List<JsonObject> enrollments : groups.values()) {
            List<String> dates = new ArrayList<>();
            int coming = 0;
            int tbd = 0;
            BigDecimal due = BigDecimal.ZERO;
            boolean dropped = false;
            for (JsonObject enrollment : enrollments) {
                due = due.add(enrollment.get("totalfee").getAsBigDecimal().subtract(enrollment.get("paid").getAsBigDecimal()));
                dropped |= "Y".equals(text(enrollment, "dropclassstatus"));
                for (JsonElement lesson : where("classes", "enrollmentkey", Collections.singletonList(text(enrollment, "enrollmentkey")))) {
                    String date = text(lesson, "startdate");
                    if (date.isEmpty()) {
                        tbd++;
                    } else {
                        dates.add(date);
                        coming += date.compareTo(now) > 0 ? 1 : 0;
                    }
                }
            }
            Collections.sort(dates);
            boolean dated = tbd == 0 && !dates.isEmpty();
            JsonObject summary = new JsonObject();
            summary.addProperty("subject", text(enrollments.get(0), "subject"));
            summary.addProperty("schedulekey", text(enrollments.get(0), "schedulekey"));
            summary.addProperty("nextclass", coming > 0 ? dates.get(dates.size() - coming) : "");
            summary.addProperty("lastclass", dated ? dates.get(dates.size() - 1) : "");
            summary.addProperty("remainingclassscheduled", String.valueOf(coming));
            summary.addProperty("remainingclasstbdclass", String.valueOf(tbd));
            summary.addProperty("outstandingpayment", due.signum() > 0 ? due.stripTrailingZeros().toPlainString() : "NA");
            summary.addProperty("lastclassminus1", dropped ? "Dropped" : dated && dates.size() > 1 ? dates.get(dates.size() - 2) : "NA");
            summaries.add(summary);
        }
        return summaries;
    }

    /** The disclaimer or the privacy policy of the centre, in the request's language or else in English. */
    private JsonElement policy(BackendStandIn.Call call, String type) {
        JsonArray records = policies(call, type);
        if (records.size() == 0) {
            throw new BackendStandIn.Refusal(404, "No " + type + " for centre " + call.get("centerkey"));
        }
        return records.get(0);
    }

    private JsonArray policies(BackendStandIn.Call call, String type) {
        for (String language : Arrays.asList(call.get("language"), "en")) {
            JsonArray records = new JsonArray();
            for (JsonElement record : store.getAsJsonArray("policies")) {
                if (text(record, "type").equals(type) && text(record, "language").equals(language)
                        && text(record, "centerkey").equals(call.get("centerkey"))) {
                    records.add(record);
                }
            }
            if (records.size() > 0) {
                return records;
            }
        }
        return new JsonArray();
    }

    private JsonElement updateDisclaimerAgreementDate(BackendStandIn.Call call) {
        JsonObject account = signedIn(call);
        if (!account.has("disclaimeragreementdates")) {
            account.add("disclaimeragreementdates", new JsonObject());
        }
        account.getAsJsonObject("disclaimeragreementdates").addProperty(call.get("centerkey"), call.get("agreementdate"));
        return account.get("disclaimeragreementdates");
    }

    private JsonElement updateLanguageSetting(BackendStandIn.Call call) {
        JsonObject account = signedIn(call);
        account.addProperty("language", call.get("language"));
        JsonObject reply = status(account, "updated");
        reply.add("language", account.get("language"));
        return reply;
    }

    private JsonElement standaloneAppInformation(BackendStandIn.Call call) {
        JsonArray apps = where("standaloneapps", "appid", Collections.singletonList(call.get("appid")));
        if (apps.size() == 0) {
            throw new BackendStandIn.Refusal(404, "Unknown app " + call.get("appid"));
        }
        return apps.get(0);
    }

    /** The account the checksum was made for. */
    private JsonObject signedIn(BackendStandIn.Call call) {
        return standIn.account(call.get("loginname"));
    }

    /** The centres where the account has a student, in the store's order. */
    private List<String> centerKeys(JsonObject account) {
        List<String> keys = new ArrayList<>();
        for (JsonElement center : store.getAsJsonArray("centerrecords")) {
            if (students(account, text(center, "centerkey")).size() > 0) {
                keys.add(text(center, "centerkey"));
            }
        }
        return keys;
    }

    private JsonArray students(JsonObject account, String centerKey) {
        JsonArray students = new JsonArray();
        for (JsonElement student : store.getAsJsonArray("students")) {
            if (BackendStandIn.contains(student.getAsJsonObject().getAsJsonArray("parents"), text(account, "username"))
                    && BackendStandIn.contains(student.getAsJsonObject().getAsJsonArray("centerkeys"), centerKey)) {
                students.add(student);
            }
        }
        return students;
    }

    /** The user's device, registered on its first update. */
    private String deviceKey(String username, String deviceIdentifier, String deviceToken) {
        int next = 1;
        for (JsonElement device : store.getAsJsonArray("devices")) {
            if (text(device, "username").equals(username) && text(device, "deviceidentifier").equals(deviceIdentifier)) {
                device.getAsJsonObject().addProperty("devicetoken", deviceToken);
                return text(device, "userdevicekey");
            }
            next = Math.max(next, Integer.parseInt(text(device, "userdevicekey")) + 1);
        }
        JsonObject device = new JsonObject();
        device.addProperty("userdevicekey", String.valueOf(next));
        device.addProperty("username", username);
        device.addProperty("deviceidentifier", deviceIdentifier);
        device.addProperty("devicetoken", deviceToken);
        store.getAsJsonArray("devices").add(device);
        return String.valueOf(next);
    }

    private JsonArray globalSettings() {
        JsonObject settings = store.getAsJsonObject("globalsettings").deepCopy();
        settings.addProperty("startupserver", standIn.getUrl());
        return array(settings);
    }

    /** The records of the store array whose field has one of the values. */
    private JsonArray where(String name, String field, Collection<String> values) {
        return where(store.getAsJsonArray(name), field, values);
    }

    private static JsonArray where(JsonArray records, String field, Collection<String> values) {
        JsonArray found = new JsonArray();
        for (JsonElement record : records) {
            if (values.contains(text(record, field))) {
                found.add(record);
            }
        }
        return found;
    }

    private static String latest(JsonObject times, List<String> centerKeys) {
        String latest = "";
        for (String key : centerKeys) {
            latest = text(times, key).compareTo(latest) > 0 ? text(times, key) : latest;
        }
        return latest;
    }

    private static JsonObject status(JsonObject account, String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("username", text(account, "username"));
        reply.addProperty("status", status);
        return reply;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    static String text(JsonElement record, String name) {
        JsonElement value = record.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String now() {
        return SERVER_DATE_TIME.format(new Date());
    }

    private static Date parse(String dateTime) {
        try {
            return SERVER_DATE_TIME.parse(dateTime);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
