package hk.com.solderia.backend.photos.communication.response;

/**
 * One photo of a class photo post as the server sends it; the file names are relative to the
 * centre's class images.
 */
public class PostAttachment {

    private String fileURL;
    private String thumbnailURL;

    public String getFileURL() {
        return fileURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }
}
