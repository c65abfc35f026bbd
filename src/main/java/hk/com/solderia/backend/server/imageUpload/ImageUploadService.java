package hk.com.solderia.backend.server.imageUpload;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;

/**
 * Uploads images to the server.
 */
public class ImageUploadService {

    private final BackendServerHttpCommunicationService communicationService;

    public ImageUploadService(final BackendServerHttpCommunicationService communicationService) {
        this.communicationService = communicationService;
    }
}
