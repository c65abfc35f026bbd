/*
 * The payment, sales and coupon actions of the backend stand-in (BackendStandIn): what a parent
 * still owes at a centre, opening an online payment, the web payment page payrequest.php, and the
 * students' sales records and coupons. Every reply is computed from the stand-in's store and the
 * request. The payment gateways are billing services and are not rebuilt: nothing here takes
 * money, and a payment is settled as unpaid unless a test's own call to paymentgateway.php set
 * the answer for the next payment.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import static server.AccountActions.text;

class PaymentActions {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The app's pay methods and the names the centre record lists them by. */
    private static final List<String> METHODS = Arrays.asList("AlipayHK", "VISA", "PayMe", "FPS", "TapNGo");
    private static final List<String> METHOD_NAMES = Arrays.asList("AlipayHK", "Credit Card", "PayMe", "FPS", "Tap & Go");

    private final JsonObject store;

    PaymentActions(BackendStandIn standIn) {
        this.store = standIn.store;
        standIn.actions.put("retrieveparentoutstandingpayment", this::outstandingPayment);
        standIn.actions.put("requestonlinepayment", this::requestOnlinePayment);
        standIn.actions.put("payrequest.php", this::payRequestPage);
        standIn.actions.put("paymentgateway.php", this::gatewayAnswer);
        standIn.actions.put("retrieveparentstudentsalesrecord", call -> owned("salesrecords", call.get("loginname"), call.get("centerkey")));
        standIn.actions.put("retrieveparentstudentcouponrecord", call -> owned("coupons", call.get("parentcontact"), call.get("centerkey")));
    }

    /**
     * The parent's enrollments and sales at the centre whose fee is not all paid, after settling
     * the payment request named.
     */
    private JsonElement outstandingPayment(BackendStandIn.Call call) {
        String username = call.get("loginname");
        if (!call.get("paymentrequestid").isEmpty()) {
            JsonObject request = paymentRequest(call.get("paymentrequestid"), username);
            if (request == null) {
                throw new BackendStandIn.Refusal(404, "Unknown payment request " + call.get("paymentrequestid"));
            }
            settle(request);
        }
        JsonArray enrollments = new JsonArray();
        for (JsonElement enrollment : owned("enrollments", username, call.get("centerkey"))) {
            if (due(enrollment).signum() > 0) {
                enrollments.add(enrollmentRecord(enrollment.getAsJsonObject()));
            }
        }
        JsonArray sales = new JsonArray();
        for (JsonElement sale : owned("salesrecords", username, call.get("centerkey"))) {
            if (due(sale).signum() > 0) {
                sales.add(sale);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("enrollmentrecords", enrollments);
        reply.add("salesrecords", sales);
        return reply;
    }

    /** The enrollment with its first and last class, the class time and the number of classes. */
    private JsonObject enrollmentRecord(JsonObject enrollment) {
        List<String> dates = new ArrayList<>();
        int classes = 0;
        for (JsonElement lesson : store.getAsJsonArray("classes")) {
            if (text(lesson, "enrollmentkey").equals(text(enrollment, "enrollmentkey"))) {
                classes++;
                if (!text(lesson, "startdate").isEmpty()) {
                    dates.add(text(lesson, "startdate"));
                }
            }
        }
        dates.sort(null);
        TreeSet<String> times = new TreeSet<>();
        dates.forEach(date -> times.add(date.substring(11, 16)));
        JsonObject record = enrollment.deepCopy();
        record.addProperty("startdate", dates.isEmpty() ? "" : dates.get(0));
        record.addProperty("enddate", dates.isEmpty() ? "" : dates.get(dates.size() - 1));
        record.addProperty("classtime", times.isEmpty() ? "TBD" : times.size() == 1 ? times.first() : "Multi");
        record.addProperty("noofclass", classes);
        return record;
    }

    /**
     * Opens a payment of owed records by a method the centre takes: its trace id, its request id
     * and, for the AlipayHK and Tap & Go apps, the data their SDK starts with.
     */
    private JsonElement requestOnlinePayment(BackendStandIn.Call call) {
        String payer = call.get("payer");
        if (!payer.equals(call.get("loginname"))) {
            throw new BackendStandIn.Refusal(403, "The payer is not the signed-in user");
        }
        JsonObject center = BackendStandIn.find(store, "centerrecords", "centerkey", call.get("centerkey"));
        int method = METHODS.indexOf(call.get("paymethod"));
        if (center == null || method < 0 || !Arrays.asList(text(center, "parentpaymethods_android").split(",")).contains(METHOD_NAMES.get(method))) {
            throw new BackendStandIn.Refusal(400, "The centre doesn't take " + call.get("paymethod"));
        }
        JsonArray orderItems = call.params.getAsJsonArray("orderitems");
        BigDecimal due = BigDecimal.ZERO;
        for (JsonElement item : orderItems) {
            JsonElement record = orderRecord(item);
            if (record == null || !owned(record.getAsJsonObject(), payer, call.get("centerkey")) || due(record).signum() <= 0) {
                throw new BackendStandIn.Refusal(400, "Nothing is owed on " + item);
            }
            due = due.add(due(record));
        }
        BigDecimal amount = new BigDecimal(call.get("amount"));
        if (orderItems.size() == 0 || amount.signum() <= 0 || amount.compareTo(due) > 0) {
            throw new BackendStandIn.Refusal(400, "Amount " + amount + " doesn't fit the " + due + " owed");
        }
        JsonArray requests = BackendStandIn.array(store, "paymentrequests");
        JsonObject request = new JsonObject();
        request.addProperty("paymentrequestid", String.valueOf(requests.size() + 1));
        request.addProperty("traceid", String.format(Locale.US, "%016x", RANDOM.nextLong()));
        request.addProperty("centerkey", call.get("centerkey"));
        request.addProperty("payer", payer);
        request.addProperty("paymethod", call.get("paymethod"));
        request.addProperty("amount", amount.toPlainString());
        request.add("orderitems", orderItems);
        request.addProperty("status", "pending");
        request.addProperty("answer", gateway().has("answer") ? text(gateway(), "answer") : "unpaid");
        gateway().remove("answer");
        requests.add(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("traceid", text(request, "traceid"));
        reply.addProperty("paymentrequestid", text(request, "paymentrequestid"));
        reply.addProperty("sdkdata", method == 0 || method == 4
                ? "paymentrequestid=" + text(request, "paymentrequestid") + "&traceid=" + text(request, "traceid") + "&amount=" + amount.toPlainString()
                : "");
        return reply;
    }

    /**
     * The web payment page for the pay request the app posts: the payer's latest payment of those
     * order items by that method, settled, and whether it is paid.
     */
    private JsonElement payRequestPage(BackendStandIn.Call call) {
        JsonObject found = null;
        for (JsonElement request : BackendStandIn.array(store, "paymentrequests")) {
            if (text(request, "payer").equals(call.get("payer")) && text(request, "centerkey").equals(call.get("centerkey"))
                    && text(request, "paymethod").equals(call.get("paymethod"))
                    && request.getAsJsonObject().get("orderitems").equals(call.params.get("orderitems"))) {
                found = request.getAsJsonObject();
            }
        }
        if (found == null) {
            throw new BackendStandIn.Refusal(404, "No payment was requested for this order");
        }
        settle(found);
        JsonObject reply = new JsonObject();
        reply.addProperty("traceid", text(found, "traceid"));
        reply.addProperty("status", "paid".equals(text(found, "status")) ? "success" : "Not paid");
        return reply;
    }

    /** Sets what the gateway answers for the next payment requested: "paid", or else unpaid. */
    private JsonElement gatewayAnswer(BackendStandIn.Call call) {
        gateway().addProperty("answer", call.get("answer"));
        return gateway();
    }

    /**
     * A pending payment takes the gateway's answer; paid, its amount settles the order items in
     * turn.
     */
    private void settle(JsonObject request) {
        if ("pending".equals(text(request, "status"))) {
            request.addProperty("status", text(request, "answer"));
            if ("paid".equals(text(request, "status"))) {
                BigDecimal left = new BigDecimal(text(request, "amount"));
                for (JsonElement item : request.getAsJsonArray("orderitems")) {
                    JsonObject record = orderRecord(item).getAsJsonObject();
                    BigDecimal pay = left.min(due(record));
                    record.addProperty("paid", record.get("paid").getAsBigDecimal().add(pay));
                    left = left.subtract(pay);
                }
            }
        }
    }

    private JsonObject gateway() {
        if (!store.has("paymentgateway")) {
            store.add("paymentgateway", new JsonObject());
        }
        return store.getAsJsonObject("paymentgateway");
    }

    /** The enrollment or sale an order item names. */
    private JsonElement orderRecord(JsonElement item) {
        String type = text(item, "type");
        return "Enrollment".equals(type) ? BackendStandIn.find(store, "enrollments", "enrollmentkey", text(item, "typekey"))
                : "Sales".equals(type) ? BackendStandIn.find(store, "salesrecords", "saleskey", text(item, "typekey")) : null;
    }

    private JsonObject paymentRequest(String paymentRequestId, String payer) {
        for (JsonElement request : BackendStandIn.array(store, "paymentrequests")) {
            if (text(request, "paymentrequestid").equals(paymentRequestId) && text(request, "payer").equals(payer)) {
                return request.getAsJsonObject();
            }
        }
        return null;
    }

    /** The records of the store array that belong to the parent's students at the centre. */
    private JsonArray owned(String name, String username, String centerKey) {
        JsonArray found = new JsonArray();
        for (JsonElement record : BackendStandIn.array(store, name)) {
            if (owned(record.getAsJsonObject(), username, centerKey)) {
                found.add(record);
            }
        }
        return found;
    }

    private boolean owned(JsonObject record, String username, String centerKey) {
        if (!text(record, "centerkey").equals(centerKey)) {
            return false;
        }
        JsonObject student = BackendStandIn.find(store, "students", "studentkey", text(record, "studentkey"));
        return student != null && student.getAsJsonArray("parents").contains(new JsonPrimitive(username));
    }

    private static BigDecimal due(JsonElement record) {
        return record.getAsJsonObject().get("totalfee").getAsBigDecimal().subtract(record.getAsJsonObject().get("paid").getAsBigDecimal());
    }
}
