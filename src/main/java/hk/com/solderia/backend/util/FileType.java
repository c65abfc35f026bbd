package hk.com.solderia.backend.util;

/**
 * The ways an attachment can be added to a message.
 */
public enum FileType {
    CameraPhoto, CameraVideo, PhotoGallery, VideoGallery, DocumentPDF;

    /**
     * Decides which ways are offered.
     */
    public interface IFileType {
        boolean isFileTypeEnable(FileType fileType);
    }
}
