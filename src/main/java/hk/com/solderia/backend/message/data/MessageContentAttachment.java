package hk.com.solderia.backend.message.data;

/**
 * An attachment as a message row shows it: the file's address on the server, or its content uri
 * while the message is being sent, with its thumbnail, type, size and rotation. For audio, width
 * and height both hold the length in seconds.
 */
public class MessageContentAttachment {

    private String photoUrl;
    private String fileType;
    private String thumbnail;
    private String pdfFileName;
    private boolean isUri;
    private int width;
    private int height;
    private int angle;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPdfFileName() {
        return pdfFileName;
    }

    public void setPdfFileName(String pdfFileName) {
        this.pdfFileName = pdfFileName;
    }

    /**
     * True while the attachment is still the local file being sent.
     */
    public void setUri(boolean isUri) {
        this.isUri = isUri;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public boolean isImage() {
        return AttachmentItem.FILE_TYPE_IMAGE.equals(fileType);
    }

    public boolean isVideo() {
        return AttachmentItem.FILE_TYPE_VIDEO.equals(fileType);
    }

    public boolean isPDF() {
        return AttachmentItem.FILE_TYPE_PDF.equals(fileType);
    }

    public ImageItem toImageItem() {
        return new ImageItem(photoUrl, fileType, pdfFileName);
    }
}
