/*
 * Gson fills the six fields by name from each "photoarray" entry, and the class only reads them
 * back. The is-checks compare fileType with the AttachmentItem constants. equals and hashCode both
 * use all six fields, so two entries with the same values collapse into one in hash-based
 * collections.
 */
package hk.com.solderia.backend.message.data;

import java.util.Objects;

/**
 * One attachment of a message, read by Gson from "photoarray". The file type is "image", "pdf",
 * "video" or "audio"; for audio, width and height both hold the length in seconds.
 */
public class MessagePhoto {

    private String fileType;
    /**
     * Read through getFilename, whose casing differs from the field's.
     */
    private String fileName;
    private String fileURL;
    private String thumbnailURL;
    private int width;
    private int height;

    public String getFileType() {
        return fileType;
    }

    public String getFilename() {
        return fileName;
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

    /**
     * Exact, case-sensitive matching: a null or differently cased fileType makes every is-check
     * false.
     */
    public boolean isImage() {
        return AttachmentItem.FILE_TYPE_IMAGE.equals(fileType);
    }

    public boolean isPDF() {
        return AttachmentItem.FILE_TYPE_PDF.equals(fileType);
    }

    public boolean isVideo() {
        return AttachmentItem.FILE_TYPE_VIDEO.equals(fileType);
    }

    public boolean isVoice() {
        return AttachmentItem.FILE_TYPE_AUDIO.equals(fileType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessagePhoto that = (MessagePhoto) o;
        // The int fields are compared first, and Objects.equals treats two null strings as equal.
        return width == that.width && height == that.height
                && Objects.equals(fileType, that.fileType)
                && Objects.equals(fileName, that.fileName)
                && Objects.equals(fileURL, that.fileURL)
                && Objects.equals(thumbnailURL, that.thumbnailURL);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two consistent.
        return Objects.hash(fileType, fileName, fileURL, thumbnailURL, width, height);
    }
}
