package hk.com.solderia.backend.student.services;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;

/**
 * Sends changes of a student's information and photo to the server.
 */
public class StudentInfoService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {

    private final ImageUploadService imageUploadService;
    private final BackendServerHttpCommunicationService communicationService;

    public StudentInfoService(final ImageUploadService imageUploadService,
                              final BackendServerHttpCommunicationService communicationService) {
        this.imageUploadService = imageUploadService;
        this.communicationService = communicationService;
    }
}
