/*
 * Describes one slide of the image slider: file and thumbnail URLs, size, file type and name,
 * dates and title. Every field except the center has only a getter, so the slide is read-only
 * apart from setCenterRecord.
 */
package hk.com.solderia.backend.data;

import java.util.Date;

/**
 * One picture or document of the image slider. The center is not part of the JSON; the code that
 * receives the slides sets it.
 */
public class SlideRecord {

    public enum Type {
        Class, Message
    }

    private Type type;
    private String fileURL;
    private String thumbnailURL;
    /**
     * Width and height stay 0 unless a value is loaded, so callers that divide by them must check
     * for zero.
     */
    private int width;
    private int height;
    private boolean editable;
    private String fileType;
    private String filename;
    private Date postdate;
    private Date hn_expiry_date;
    private String title;
    /**
     * Transient leaves this field out of serialization, so it stays null until setCenterRecord is
     * called.
     */
    private transient AbstractCenterRecord centerRecord;

    public Type getType() {
        return type;
    }

    public String getFileURL() {
        return fileURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFilename() {
        return filename;
    }

    public Date getPostdate() {
        return postdate;
    }

    public Date getHn_expiry_date() {
        return hn_expiry_date;
    }

    public String getTitle() {
        return title;
    }

    public AbstractCenterRecord getCenterRecord() {
        return centerRecord;
    }

    public void setCenterRecord(AbstractCenterRecord centerRecord) {
        this.centerRecord = centerRecord;
    }

    /**
     * Compares exactly and case-sensitively: "pdf" matches, but "PDF" or a null fileType do not.
     */
    public boolean isPDF() {
        return "pdf".equals(fileType);
    }
}
