/*
 * Works out the photo's server address once, in the constructor, through ServerImageHelper, and
 * keeps only that address. The attachment's thumbnail URL is not kept.
 */
package hk.com.solderia.backend.photos.data;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.communication.response.PostAttachment;

/**
 * A post's photo with its address on the server.
 */
public class PostAttachmentDisplay {

    private final String fileURL;

    public <C extends AbstractCenterRecord> PostAttachmentDisplay(C center, PostAttachment attachment) {
        // The center is passed along with the attachment because the stored names are relative to
        // the center's class images.
        this.fileURL = ServerImageHelper.getDownloadableURL(center, attachment);
    }

    public String getFileURL() {
        return fileURL;
    }
}
