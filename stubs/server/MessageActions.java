/*
 * The message actions of the backend stand-in (BackendStandIn): a parent's conversations at a
 * centre, the messages with one contact, sending (with attachments), marking a conversation read
 * or unread and deleting messages. Attachments are kept in the store and served under
 * messageimages/<centerdb>/ by sendAttachment. Every reply is computed from the store and the
 * request.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static server.AccountActions.now;
import static server.AccountActions.text;

class MessageActions {

    private final JsonObject store;

    MessageActions(BackendStandIn standIn) {
        this.store = standIn.store;
        standIn.actions.put("retrievemessagecontactlist2", this::contactList);
        standIn.actions.put("retrievenewcontactlist", this::newContactList);
        standIn.actions.put("retrievemessagelist", this::messageList);
        standIn.actions.put("updateinboxmessage", this::updateInbox);
        standIn.actions.put("updateoutboxmessage2", this::updateOutbox);
    }

    /**
     * The conversations, newest first, each with its latest message and unread count; its type is
     * "sent" when the contact sent the latest message and "received" when a student did. Also the
     * contacts the parent may write to.
     */
    private JsonElement contactList(BackendStandIn.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (String centerKey : call.get("centerkey").split(",")) {
            List<String> students = BackendStandIn.studentKeys(store, call.get("loginname"), centerKey);
            for (JsonObject contact : contacts(centerKey)) {
                List<JsonObject> messages = conversation(call.get("loginname"), centerKey, students, text(contact, "messagecontact"));
                if (!messages.isEmpty()) {
                    JsonObject latest = messages.get(0);
                    JsonObject row = contact.deepCopy();
                    for (String field : Arrays.asList("sender", "recipient", "messagechinese", "messageenglish",
                            "messagestarttime", "messagetype", "channel")) {
                        row.add(field, latest.get(field));
                    }
                    row.addProperty("type", students.contains(text(latest, "sender")) ? "received" : "sent");
                    int unread = unreadCount(messages, students);
                    row.addProperty("unreadcount", unread);
                    row.addProperty("readstatus", unread == 0 ? "ALL" : "SOME");
                    List<String> types = new ArrayList<>();
                    for (JsonElement photo : latest.getAsJsonArray("photoarray")) {
                        types.add(attachmentType(text(photo, "filetype")));
                    }
                    row.addProperty("photo", types.isEmpty() ? "N" : "Y");
                    row.addProperty("attachmenttypes", String.join(",", types));
                    rows.add(row);
                }
            }
        }
        rows.sort((a, b) -> text(b, "messagestarttime").compareTo(text(a, "messagestarttime")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("messagelistrecords", list);
        reply.add("messagecontactrecords", newContactList(call).get("messagecontactrecords"));
        return reply;
    }

    private JsonObject newContactList(BackendStandIn.Call call) {
        JsonArray records = new JsonArray();
        for (String centerKey : call.get("centerkey").split(",")) {
            contacts(centerKey).forEach(records::add);
        }
        JsonObject reply = new JsonObject();
        reply.add("messagecontactrecords", records);
        return reply;
    }

    /**
     * The conversation with the contact, newest first; "apptype" names the app's message type.
     * Reading it marks the received messages read.
     */
    private JsonElement messageList(BackendStandIn.Call call) {
        List<String> students = BackendStandIn.studentKeys(store, call.get("loginname"), call.get("centerkey"));
        JsonArray reply = new JsonArray();
        for (JsonObject message : conversation(call.get("loginname"), call.get("centerkey"), students, call.get("messagecontact"))) {
            JsonObject row = message.deepCopy();
            row.remove("deletedby");
            row.addProperty("type", students.contains(text(message, "sender")) ? "sent" : "received");
            row.addProperty("apptype", call.get("apptype"));
            reply.add(row);
            if (!students.contains(text(message, "sender")) && text(message, "readtime").isEmpty()) {
                message.addProperty("readtime", now());
            }
        }
        return reply;
    }

    /** Delete: the messages leave the user's conversations. */
    private JsonElement updateInbox(BackendStandIn.Call call) {
        if (!"Delete".equals(call.get("action"))) {
            throw new BackendStandIn.Refusal(400, "Unknown action " + call.get("action"));
        }
        List<String> students = BackendStandIn.studentKeys(store, call.get("loginname"), call.get("centerkey"));
        List<String> keys = Arrays.asList(call.get("inboxmessagekey").split(","));
        for (String key : keys) {
            JsonObject message = null;
            for (JsonElement candidate : BackendStandIn.array(store, "messages")) {
                if (text(candidate, "inboxmessagekey").equals(key) && text(candidate, "centerkey").equals(call.get("centerkey"))
                        && (students.contains(text(candidate, "sender")) || students.contains(text(candidate, "recipient")))) {
                    message = candidate.getAsJsonObject();
                }
            }
            if (message == null) {
                throw new BackendStandIn.Refusal(404, "Unknown message " + key);
            }
            BackendStandIn.array(message, "deletedby").add(call.get("loginname"));
        }
        return status("deleted", String.join(",", keys));
    }

    private JsonElement updateOutbox(BackendStandIn.Call call) {
        String centerKey = call.get("centerkey");
        List<String> students = BackendStandIn.studentKeys(store, call.get("loginname"), centerKey);
        switch (call.get("action")) {
            case "Add":
                return add(call, students);
            case "markasread":
            case "markasunread":
                List<JsonObject> received = new ArrayList<>();
                for (JsonObject message : conversation(call.get("loginname"), centerKey, students, call.get("messagecontact"))) {
                    if (!students.contains(text(message, "sender"))) {
                        received.add(message);
                    }
                }
                if ("markasread".equals(call.get("action"))) {
                    received.stream().filter(m -> text(m, "readtime").isEmpty()).forEach(m -> m.addProperty("readtime", now()));
                } else if (!received.isEmpty()) {
                    received.get(0).addProperty("readtime", "");
                }
                return status(call.get("action"), call.get("messagecontact"));
            default:
                throw new BackendStandIn.Refusal(400, "Unknown action " + call.get("action"));
        }
    }

    /**
     * A student's message to a contact that takes parents' messages, at a centre that lets parents
     * send; the file parts "0", "1", ... become its attachments.
     */
    private JsonElement add(BackendStandIn.Call call, List<String> students) {
        String centerKey = call.get("centerkey");
        String sender = call.get("sender");
        String recipient = call.get("recipientgroup[0][recipient]");
        JsonObject contact = null;
        for (JsonObject candidate : contacts(centerKey)) {
            contact = text(candidate, "messagecontact").equals(recipient) ? candidate : contact;
        }
        JsonObject student = BackendStandIn.find(store, "students", "studentkey", sender);
        if (!students.contains(sender) || !"Y".equals(text(student, "sendmessage"))) {
            throw new BackendStandIn.Refusal(403, "Unknown sender " + sender);
        }
        if (contact == null || !"Y".equals(text(contact, "receiveparentmessage"))
                || !"Y".equals(text(center(centerKey), "enableparentsendmessage"))) {
            throw new BackendStandIn.Refusal(403, "No messages from parents to " + recipient);
        }
        int outboxKey = nextKey("outboxmessagekey");
        JsonObject message = new JsonObject();
        message.addProperty("outboxmessagekey", outboxKey);
        message.addProperty("inboxmessagekey", nextKey("inboxmessagekey"));
        message.addProperty("centerkey", Integer.parseInt(centerKey));
        message.addProperty("sender", sender);
        message.addProperty("recipient", recipient);
        message.addProperty("recipienttype", call.get("recipienttype"));
        message.addProperty("associateid", sender);
        message.addProperty("composer", call.get("composer"));
        for (String field : Arrays.asList("messagechinese", "messageenglish", "messagestarttime", "messagetype", "channel", "status")) {
            message.addProperty(field, call.get(field));
        }
        message.addProperty("replytomessagekey", call.get("replytomessagekey").isEmpty() ? 0 : Integer.parseInt(call.get("replytomessagekey")));
        message.addProperty("readtime", "");
        JsonArray photos = new JsonArray();
        for (int i = 0; call.params.has(String.valueOf(i)); i++) {
            photos.add(attachment(call, i, outboxKey));
        }
        message.add("photoarray", photos);
        BackendStandIn.array(store, "messages").add(message);
        return status("added", String.valueOf(outboxKey));
    }

    /**
     * Stores the file part and describes it: its type (from a PDF's header or the app's "audio<i>."
     * and "video<i>." names, else an image), and an image's size or a recording's length in
     * seconds.
     */
    private JsonObject attachment(BackendStandIn.Call call, int index, int outboxKey) {
        String filename = call.get(String.valueOf(index));
        byte[] bytes = call.files.get(filename);
        String fileType = new String(bytes, 0, Math.min(4, bytes.length), StandardCharsets.ISO_8859_1).equals("%PDF") ? "pdf"
                : filename.matches("audio\\d+\\..*") ? "audio" : filename.matches("video\\d+\\..*") ? "video" : "image";
        String fileURL = outboxKey + "_" + index + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files(store)
                .addProperty("messageimages/" + call.get("centerdb") + "/" + fileURL, Base64.getEncoder().encodeToString(bytes));
        int length = "audio".equals(fileType) ? seconds(bytes) : 0;
        int[] size = "image".equals(fileType) ? imageSize(bytes) : new int[]{length, length};
        JsonObject photo = new JsonObject();
        photo.addProperty("filetype", fileType);
        photo.addProperty("filename", filename);
        photo.addProperty("fileurl", fileURL);
        photo.addProperty("thumbnailurl", "");
        photo.addProperty("width", size[0]);
        photo.addProperty("height", size[1]);
        return photo;
    }

    private static int[] imageSize(byte[] bytes) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? new int[]{0, 0} : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[]{0, 0};
        }
    }

    /**
     * The length of a WAV recording, or of an MP4 one from its movie header ("mvhd": version,
     * flags, times, time scale, duration); 0 when neither can be read.
     */
    private static int seconds(byte[] bytes) {
        try (AudioInputStream audio = AudioSystem.getAudioInputStream(new ByteArrayInputStream(bytes))) {
            return (int) (audio.getFrameLength() / audio.getFormat().getFrameRate());
        } catch (Exception e) {
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            int box = text.indexOf("mvhd");
            if (box < 0 || box + 36 > bytes.length) {
                return 0;
            }
            ByteBuffer header = ByteBuffer.wrap(bytes, box + 4, bytes.length - box - 4);
            boolean longTimes = header.get() == 1;
            header.position(header.position() + 3 + (longTimes ? 16 : 8));
            long timeScale = header.getInt() & 0xFFFFFFFFL;
            long duration = longTimes ? header.getLong() : header.getInt() & 0xFFFFFFFFL;
            return timeScale == 0 ? 0 : (int) (duration / timeScale);
        }
    }

    /**
     * Sends a stored attachment for a messageimages/ path; false when there is none, so the caller
     * answers otherwise.
     */
    static boolean sendAttachment(BackendStandIn standIn, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonElement file = files(standIn.store).get(path);
        if (file == null) {
            return false;
        }
        byte[] bytes = Base64.getDecoder().decode(file.getAsString());
        String type = URLConnection.guessContentTypeFromName(path);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        BackendStandIn.send(exchange, 200, bytes);
        return true;
    }

    /** The number of a parent's unread received messages among these. */
    private static int unreadCount(List<JsonObject> messages, List<String> studentKeys) {
        int count = 0;
        for (JsonObject message : messages) {
            count += studentKeys.contains(text(message, "recipient")) && text(message, "readtime").isEmpty() ? 1 : 0;
        }
        return count;
    }

    /** The messages between the students and the contact at the centre, newest first. */
    private List<JsonObject> conversation(String username, String centerKey, List<String> students, String contact) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement element : BackendStandIn.array(store, "messages")) {
            JsonObject message = element.getAsJsonObject();
            boolean between = students.contains(text(message, "sender")) ? text(message, "recipient").equals(contact)
                    : students.contains(text(message, "recipient")) && text(message, "sender").equals(contact);
            if (between && text(message, "centerkey").equals(centerKey)
                    && !BackendStandIn.contains(BackendStandIn.array(message, "deletedby"), username)) {
                messages.add(message);
            }
        }
        messages.sort(Comparator.comparing((JsonObject m) -> text(m, "messagestarttime"))
                .thenComparing(m -> m.get("outboxmessagekey").getAsInt()).reversed());
        return messages;
    }

    private List<JsonObject> contacts(String centerKey) {
        List<JsonObject> contacts = new ArrayList<>();
        for (JsonElement contact : BackendStandIn.array(store, "messagecontacts")) {
            if (text(contact, "centerkey").equals(centerKey)) {
                contacts.add(contact.getAsJsonObject());
            }
        }
        return contacts;
    }

    private JsonObject center(String centerKey) {
        JsonObject center = BackendStandIn.find(store, "centerrecords", "centerkey", centerKey);
        if (center == null) {
            throw new BackendStandIn.Refusal(404, "Unknown centre " + centerKey);
        }
        return center;
    }

    private int nextKey(String field) {
        int next = 1;
        for (JsonElement message : BackendStandIn.array(store, "messages")) {
            next = Math.max(next, message.getAsJsonObject().get(field).getAsInt() + 1);
        }
        return next;
    }

    /** The stored attachments by their path. */
    private static JsonObject files(JsonObject store) {
        if (!store.has("messagefiles")) {
            store.add("messagefiles", new JsonObject());
        }
        return store.getAsJsonObject("messagefiles");
    }

    private static String attachmentType(String fileType) {
        switch (fileType) {
            case "pdf":
                return "PDF";
            case "video":
                return "Video";
            case "audio":
                return "Voice";
            default:
                return "Image";
        }
    }

    private static JsonObject status(String status, String key) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("key", key);
        return reply;
    }
}
