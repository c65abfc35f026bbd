package hk.com.solderia.backend.message.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment shown as an image card: its address (on the server or on the device), its file
 * type and, for a PDF, its file name. Glide loads it through ImageItemLoader.
 */
public class ImageItem implements Parcelable {

    private final String url;
    private final String fileType;
    private final String filename;

    public ImageItem(String url, String fileType, String filename) {
        this.url = url;
        this.fileType = fileType;
        this.filename = filename;
    }

    protected ImageItem(Parcel in) {
        url = in.readString();
        fileType = in.readString();
        filename = in.readString();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isPDF() {
        return AttachmentItem.FILE_TYPE_PDF.equals(fileType);
    }

    public boolean isVideo() {
        return AttachmentItem.FILE_TYPE_VIDEO.equals(fileType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileType);
        dest.writeString(filename);
    }
}
