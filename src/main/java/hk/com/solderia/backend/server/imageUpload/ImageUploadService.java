/*
 * Builds a multipart form from the caller's text fields plus one JPEG of the image at the Uri, and
 * posts it to the server's script. The EXIF rotation is read and the photo is re-encoded inside
 * Single.fromCallable, so that work runs only on subscription, within the Rx chain, and not when
 * upload is called.
 */
package hk.com.solderia.backend.server.imageUpload;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Uploads images to the server.
 */
public class ImageUploadService {

    private final BackendServerHttpCommunicationService communicationService;

    public ImageUploadService(final BackendServerHttpCommunicationService communicationService) {
        this.communicationService = communicationService;
    }

    /**
     * Sends the fields, "postaction" among them, and the image turned upright as the JPEG part
     * "photo" named fileName.
     */
    public Completable upload(final Context context, final Map<String, String> fields, final String fileName, final Uri uri) {
        return Single.fromCallable(() -> {
                    final ContentResolver contentResolver = context.getContentResolver();
                    final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // Parts follow the map's iteration order; StudentInfoService passes a
                    // LinkedHashMap, so its postaction part comes first.
                    for (Map.Entry<String, String> field : fields.entrySet()) {
                        builder.addFormDataPart(field.getKey(), field.getValue());
                    }
                    // The EXIF angle is given to BitmapUtils so the encoded bytes come out
                    // upright.
                    final int angle = BitmapUtils.getRotateAngleFromExif(contentResolver, uri);
                    final byte[] photo = BitmapUtils.uploadPhoto(context, contentResolver, uri, angle).toByteArray();
                    return builder.addFormDataPart("photo", fileName, RequestBody.create(photo, MediaType.parse("image/jpeg")))
                            .build();
                })
                .flatMap(body -> communicationService.createService(ImageUploadCommunicationService.class).upload(body))
                .doOnSuccess(ResponseBody::close)
                .ignoreElement()
                .compose(RxUtils.applyCompletableSchedulers());
    }
}
