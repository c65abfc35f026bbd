/*
 * The home screen and photo corner actions of the backend stand-in (BackendStandIn): a parent's
 * home screen at a centre (the students' class notifications, the centre's slides, the unread
 * message count, the outstanding amount and the valid coupon count) and the class photo posts with
 * the parent's likes and favourites. Every reply is computed from the stand-in's store and the
 * request.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.AccountActions.now;
import static server.AccountActions.text;

class HomeActions {

    private final JsonObject store;

    HomeActions(BackendStandIn standIn) {
        this.store = standIn.store;
        standIn.actions.put("retrieveparentnotifications", this::notifications);
        standIn.actions.put("retrieveclassphotopost", this::posts);
        standIn.actions.put("updateclassphotopost", this::updatePost);
    }

    private JsonElement notifications(BackendStandIn.Call call) {
        String centerKey = call.get("centerkey");
        List<String> studentKeys = studentKeys(call.get("loginname"));
        JsonObject reply = new JsonObject();
        reply.add("notificationrecords", notificationRecords(centerKey, studentKeys));
        reply.add("sliderecords", slides(centerKey));
        reply.addProperty("unreadmessagecount", unreadMessageCount(call.get("loginname"), centerKey, studentKeys));
        reply.addProperty("outstandingamount", outstandingAmount(centerKey, studentKeys));
        reply.addProperty("validcouponcount", validCouponCount(centerKey, studentKeys));
        return reply;
    }

    /**
     * One record per student, subject and schedule enrolled at the centre: the first class, the
     * next one, the last one (once every class is dated) and, unless dropped, the renewal reminder
     * from the second-last class on.
     */
    private JsonArray notificationRecords(String centerKey, List<String> studentKeys) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement enrollment : BackendStandIn.array(store, "enrollments")) {
            if (text(enrollment, "centerkey").equals(centerKey) && studentKeys.contains(text(enrollment, "studentkey"))) {
                groups.computeIfAbsent(text(enrollment, "studentkey") + "\n" + text(enrollment, "subject") + "\n" + text(enrollment, "schedulekey"),
                        group -> new ArrayList<>()).add(enrollment.getAsJsonObject());
            }
        }
        String now = now();
        JsonArray records = new JsonArray();
        for (List<JsonObject> enrollments : groups.values()) {
            List<String> dates = new ArrayList<>();
            int tbd = 0;
            boolean dropped = false;
            for (JsonObject enrollment : enrollments) {
                dropped |= "Y".equals(text(enrollment, "dropclassstatus"));
                for (JsonElement lesson : BackendStandIn.array(store, "classes")) {
                    if (text(lesson, "enrollmentkey").equals(text(enrollment, "enrollmentkey"))) {
                        if (text(lesson, "startdate").isEmpty()) {
                            tbd++;
                        } else {
                            dates.add(text(lesson, "startdate"));
                        }
                    }
                }
            }
            Collections.sort(dates);
            boolean dated = tbd == 0 && !dates.isEmpty();
            String next = "";
            for (String date : dates) {
                if (date.compareTo(now) > 0) {
                    next = date;
                    break;
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("subject", text(enrollments.get(0), "subject"));
            record.addProperty("schedulekey", text(enrollments.get(0), "schedulekey"));
            record.addProperty("studentkey", text(enrollments.get(0), "studentkey"));
            record.addProperty("firstclass", dates.isEmpty() ? "" : dates.get(0));
            record.addProperty("nextclass", next);
            record.addProperty("lastclass", dated ? dates.get(dates.size() - 1) : "");
            record.addProperty("renewalreminderdate", dated && !dropped && dates.size() > 1 ? dates.get(dates.size() - 2) : "");
            records.add(record);
        }
        return records;
    }

    /** The centre's slides that have not expired, newest first. */
    private JsonArray slides(String centerKey) {
        String today = now().substring(0, 10);
        List<JsonObject> slides = new ArrayList<>();
        for (JsonElement slide : BackendStandIn.array(store, "slides")) {
            String expiry = text(slide, "hn_expiry_date");
            if (text(slide, "centerkey").equals(centerKey) && (expiry.isEmpty() || expiry.compareTo(today) >= 0)) {
                slides.add(slide.getAsJsonObject());
            }
        }
        slides.sort((a, b) -> text(b, "postdate").compareTo(text(a, "postdate")));
        JsonArray reply = new JsonArray();
        slides.forEach(reply::add);
        return reply;
    }

    /** What the parent's students still owe at the centre for enrollments and sales. */
    private double outstandingAmount(String centerKey, List<String> studentKeys) {
        BigDecimal due = BigDecimal.ZERO;
        for (String name : new String[]{"enrollments", "salesrecords"}) {
            for (JsonElement record : BackendStandIn.array(store, name)) {
                if (text(record, "centerkey").equals(centerKey) && studentKeys.contains(text(record, "studentkey"))) {
                    BigDecimal owed = record.getAsJsonObject().get("totalfee").getAsBigDecimal()
                            .subtract(record.getAsJsonObject().get("paid").getAsBigDecimal());
                    due = owed.signum() > 0 ? due.add(owed) : due;
                }
            }
        }
        return due.doubleValue();
    }

    /** The messages from the centre's contacts to the students that are unread and not deleted by the parent. */
    private int unreadMessageCount(String username, String centerKey, List<String> studentKeys) {
        List<String> contacts = new ArrayList<>();
        for (JsonElement contact : BackendStandIn.array(store, "messagecontacts")) {
            if (text(contact, "centerkey").equals(centerKey)) {
                contacts.add(text(contact, "messagecontact"));
            }
        }
        int count = 0;
        for (JsonElement message : BackendStandIn.array(store, "messages")) {
            if (text(message, "centerkey").equals(centerKey) && studentKeys.contains(text(message, "recipient"))
                    && contacts.contains(text(message, "sender")) && text(message, "readtime").isEmpty()
                    && !strings(message.getAsJsonObject().getAsJsonArray("deletedby")).contains(username)) {
                count++;
            }
        }
        return count;
    }

    /** The students' coupons at the centre that are unused and valid today. */
    private int validCouponCount(String centerKey, List<String> studentKeys) {
        String today = now().substring(0, 10);
        int count = 0;
        for (JsonElement coupon : BackendStandIn.array(store, "coupons")) {
            if (text(coupon, "centerkey").equals(centerKey) && studentKeys.contains(text(coupon, "studentkey"))
                    && text(coupon, "dateused").isEmpty()
                    && text(coupon, "effectivefrom").compareTo(today) <= 0 && text(coupon, "effectiveto").compareTo(today) >= 0) {
                count++;
            }
        }
        return count;
    }

    /** The centre's posts about the parent's students, newest first, with the parent's like and favourite. */
    private JsonElement posts(BackendStandIn.Call call) {
        String username = call.get("loginname");
        List<String> studentKeys = studentKeys(username);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement element : BackendStandIn.array(store, "classphotoposts")) {
            JsonObject post = element.getAsJsonObject();
            if (text(post, "centerkey").equals(call.get("centerkey")) && !Collections.disjoint(strings(post.getAsJsonArray("studentkeys")), studentKeys)) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> text(b, "postdate").compareTo(text(a, "postdate")));
        JsonArray reply = new JsonArray();
        for (JsonObject post : posts) {
            reply.add(display(post, username));
        }
        return reply;
    }

    /** The parent's like or favourite on a post the parent may see, kept in the post's lists. */
    private JsonElement updatePost(BackendStandIn.Call call) {
        String username = call.get("loginname");
        List<String> studentKeys = studentKeys(username);
        for (JsonElement element : BackendStandIn.array(store, "classphotoposts")) {
            JsonObject post = element.getAsJsonObject();
            if (text(post, "postkey").equals(call.get("postkey")) && text(post, "centerkey").equals(call.get("centerkey"))
                    && !Collections.disjoint(strings(post.getAsJsonArray("studentkeys")), studentKeys)) {
                switch (call.get("action")) {
                    case "Like":
                        mark(post, "likes", username, true);
                        break;
                    case "Unlike":
                        mark(post, "likes", username, false);
                        break;
                    case "Favorite":
                        mark(post, "favorites", username, true);
                        break;
                    case "Unfavorite":
                        mark(post, "favorites", username, false);
                        break;
                    default:
                        throw new BackendStandIn.Refusal(400, "Unknown action " + call.get("action"));
                }
                return display(post, username);
            }
        }
        throw new BackendStandIn.Refusal(404, "Unknown post " + call.get("postkey"));
    }

    private static JsonObject display(JsonObject post, String username) {
        JsonObject display = new JsonObject();
        for (String name : new String[]{"postkey", "classname", "title", "description", "postdate", "attachments"}) {
            display.add(name, post.get(name));
        }
        display.addProperty("noofliked", post.getAsJsonArray("likes").size());
        display.addProperty("liked", strings(post.getAsJsonArray("likes")).contains(username) ? "Y" : "N");
        display.addProperty("favorite", strings(post.getAsJsonArray("favorites")).contains(username) ? "Y" : "N");
        return display;
    }

    private static void mark(JsonObject post, String list, String username, boolean on) {
        JsonArray users = BackendStandIn.array(post, list);
        int index = strings(users).indexOf(username);
        if (on && index < 0) {
            users.add(username);
        } else if (!on && index >= 0) {
            users.remove(index);
        }
    }

    /** The keys of the account's students. */
    private List<String> studentKeys(String username) {
        List<String> keys = new ArrayList<>();
        for (JsonElement student : BackendStandIn.array(store, "students")) {
            if (strings(student.getAsJsonObject().getAsJsonArray("parents")).contains(username)) {
                keys.add(text(student, "studentkey"));
            }
        }
        return keys;
    }

    private static List<String> strings(JsonArray array) {
        List<String> strings = new ArrayList<>();
        if (array != null) {
            array.forEach(element -> strings.add(element.getAsString()));
        }
        return strings;
    }
}
