/*
 * Describes one attachment chosen for a message (its content Uri, file kind, size array, rotation
 * angle, update flag and server item key) and lets it pass between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order,
 * which is uri, fileType, size, angle, isUpdated, then itemKey, or values would be read into the
 * wrong fields.
 */
package hk.com.solderia.backend.message.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public class AttachmentItem implements Parcelable {


	 public static final String FILE_TYPE_PDF="pdf";
	public static final String FILE_TYPE_IMAGE="image";
	public static final String FILE_TYPE_VIDEO="video";
	public static final String FILE_TYPE_AUDIO="audio";

	private Uri uri;
	private String fileType;
	private int[] size;
	private int angle;
	private boolean isUpdated;
	private int itemKey;


	public AttachmentItem( Uri uri){
		this.uri=uri;
		isUpdated=false;
	}


	protected AttachmentItem(Parcel in) {
		uri = in.readParcelable(Uri.class.getClassLoader());
		fileType = in.readString();
		size = in.createIntArray();
		angle = in.readInt();
		// Booleans travel as an int: written as 1 or 0, and read back as true for any non-zero
		// value.
		isUpdated = in.readInt() != 0;
		itemKey = in.readInt();
	}

	public static final Creator<AttachmentItem> CREATOR = new Creator<AttachmentItem>() {
		@Override
		public AttachmentItem createFromParcel(Parcel in) {
			return new AttachmentItem(in);
		}

		@Override
		public AttachmentItem[] newArray(int size) {
			return new AttachmentItem[size];
		}
	};

	public Uri getUri(){
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public int getAngle(){
		return angle;
	}

	public void setAngle(int angle){
		this.angle = angle;
	}

	public int[] getSize() {
		return size;
	}

	public void setSize(int[] size) {
		this.size = size;
	}

	public boolean isUpdated() {
		return isUpdated;
	}

	public void setUpdated(boolean updated) {
		isUpdated = updated;
	}

	public int getItemKey() {
		return itemKey;
	}

	/**
	 * True only while uri is null; both public constructors store whatever Uri they are given, so
	 * passing null creates such an item.
	 */
	public boolean isNewItem(){
		return Objects.isNull(uri);
	}

	/**
	 * Each type check compares its fixed constant against fileType, so a null or unrecognised type
	 * makes all four checks return false.
	 */
	public boolean isPDF(){
		return FILE_TYPE_PDF.equals(fileType);
	}

	public boolean isImage(){
		return FILE_TYPE_IMAGE.equals(fileType);
	}

	public boolean isVideo(){
		return FILE_TYPE_VIDEO.equals(fileType);
	}

	public boolean isAudio(){
		return FILE_TYPE_AUDIO.equals(fileType);
	}

	public void setItemKey(int itemKey) {
		this.itemKey = itemKey;
	}

	public AttachmentItem(Uri uri, int angle) {
		this(uri);
		this.angle = angle;
	}

	/**
	 * Labels the output PhotoParam and prints the size array element by element through
	 * Arrays.toString.
	 */
	@Override
	public String toString() {
		return "PhotoParam{" +
				"uri=" + uri +
				", fileType='" + fileType + '\'' +
				", size=" + Arrays.toString(size) +
				", angle=" + angle +
				", isUpdated=" + isUpdated +
				", itemKey=" + itemKey +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(uri, flags);
		dest.writeString(fileType);
		dest.writeIntArray(size);
		dest.writeInt(angle);
		dest.writeInt(isUpdated ? 1 : 0);
		dest.writeInt(itemKey);
	}
}
