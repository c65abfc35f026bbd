/*
 * A Serializable value holding the address and the file type of one picture, so a list of them can
 * travel in an Intent extra to the full-screen viewer. Each constructor copies the two values from
 * one kind of source record. For a slide record, the address is built by ServerImageHelper rather
 * than read from a field.
 */
package hk.com.solderia.ischool.widget.imageslider.fullscreens;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.message.data.MessageContentAttachment;

import java.io.Serializable;

/**
 * One picture of the full-screen viewer: its address and its file type.
 */
public class FullScreenImageItem implements Serializable {

    private String url;
    private String fileType;

    /**
     * Leaves both fields null until the setters are called.
     */
    public FullScreenImageItem() {
    }

    public FullScreenImageItem(MessageContentAttachment attachment) {
        this.url = attachment.getPhotoUrl();
        this.fileType = attachment.getFileType();
    }

    public FullScreenImageItem(ImageItem imageItem) {
        this.url = imageItem.getUrl();
        this.fileType = imageItem.getFileType();
    }

    public FullScreenImageItem(SlideRecord slideRecord) {
        // A slide's address is computed from the whole record rather than read from a field on it.
        this.url = ServerImageHelper.getSlideRecordImageURL(slideRecord);
        this.fileType = slideRecord.getFileType();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
