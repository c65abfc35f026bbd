/*
 * The main screen's actions of the backend stand-in (BackendStandIn): a parent's update of a
 * student's details and photo. Every reply is computed from the stand-in's store and the request.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

class MainActions {

    private final BackendStandIn standIn;

    MainActions(BackendStandIn standIn) {
        this.standIn = standIn;
        standIn.actions.put("updatestudentinformation", this::updateStudentInformation);
        standIn.actions.put("uploadstudentphoto", this::uploadStudentPhoto);
    }

    /** Grade and school as given; the date of birth only when it is a date. */
    private JsonElement updateStudentInformation(BackendStandIn.Call call) {
        JsonObject student = student(call);
        String dateOfBirth = call.get("dateofbirth");
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            format.parse(dateOfBirth);
            student.addProperty("dateofbirth", dateOfBirth);
        } catch (ParseException e) {
            // The date of birth stays as it was.
        }
        student.addProperty("grade", call.get("grade"));
        student.addProperty("school", call.get("school"));
        return student;
    }

    /** The photo part becomes the student's avatar, kept under its file name. */
    private JsonElement uploadStudentPhoto(BackendStandIn.Call call) {
        JsonObject student = student(call);
        String fileName = call.get("photo");
        if (!call.files.containsKey(fileName) || call.files.get(fileName).length == 0) {
            throw new BackendStandIn.Refusal(400, "No photo");
        }
        student.addProperty("image", "true");
        student.addProperty("avatar", fileName);
        return student;
    }

    /** The request's student, if the signed-in parent has that student at the request's centre. */
    private JsonObject student(BackendStandIn.Call call) {
        for (JsonElement element : standIn.store.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (AccountActions.text(student, "studentkey").equals(call.get("studentkey"))
                    && BackendStandIn.contains(student.getAsJsonArray("parents"), call.get("loginname"))
                    && BackendStandIn.contains(student.getAsJsonArray("centerkeys"), call.get("centerkey"))) {
                return student;
            }
        }
        throw new BackendStandIn.Refusal(404, "Unknown student " + call.get("studentkey"));
    }
}
