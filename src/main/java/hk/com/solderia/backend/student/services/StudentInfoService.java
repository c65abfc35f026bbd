/*
 * Updates a student's details or photo on the server, and copies the new values onto the given
 * record only after success, so a failed call leaves the record as it was. Details go as a JSON
 * body through StudentInfoCommunicationService. The photo goes through ImageUploadService as a
 * multipart form with its action among the fields.
 */
package hk.com.solderia.backend.student.services;

import android.content.Context;
import android.net.Uri;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;
import hk.com.solderia.backend.student.communication.StudentInfoCommunicationService;
import hk.com.solderia.backend.student.communication.request.UpdateStudentInformationRequest;

import io.reactivex.Completable;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Sends changes of a student's information and photo to the server. The record takes a change
 * once the server has it.
 */
public class StudentInfoService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {

    private final ImageUploadService imageUploadService;
    private final BackendServerHttpCommunicationService communicationService;

    public StudentInfoService(final ImageUploadService imageUploadService,
                              final BackendServerHttpCommunicationService communicationService) {
        this.imageUploadService = imageUploadService;
        this.communicationService = communicationService;
    }

    public Completable updateStudentInformation(final C center, final S student, final Date dateOfBirth, final String grade, final String school) {
        // The response body is closed unread. doOnComplete comes after the RxUtils scheduler step,
        // so the setters run where completion is delivered and only on success.
        return communicationService.createService(StudentInfoCommunicationService.class)
                .updateStudentInformation(new UpdateStudentInformationRequest(center, student.getStudentkey(), dateOfBirth, grade, school))
                .doOnSuccess(ResponseBody::close)
                .ignoreElement()
                .compose(RxUtils.applyCompletableSchedulers())
                .doOnComplete(() -> {
                    student.setDateofbirth(dateOfBirth);
                    student.setGrade(grade);
                    student.setSchool(school);
                });
    }

    /**
     * The photo is stored as the student's avatar, named after the student key.
     */
    public Completable uploadStudentPhoto(final Context context, final C center, final S student, final Uri uri) {
        // The name comes from the student key alone, for example key S12 gives S12.jpg, and the
        // same name becomes the avatar after upload.
        final String fileName = student.getStudentkey() + ".jpg";
        // A LinkedHashMap keeps postaction first in the form, followed by the centre and student
        // fields.
        final Map<String, String> fields = new LinkedHashMap<>();
        fields.put("postaction", "uploadstudentphoto");
        fields.put("centerkey", String.valueOf(center.getCenterkey()));
        fields.put("centerdb", center.getCenterdb());
        fields.put("studentkey", student.getStudentkey());
        return imageUploadService.upload(context, fields, fileName, uri)
                .doOnComplete(() -> {
                    student.setAvatar(fileName);
                    student.setImage("true");
                });
    }
}
