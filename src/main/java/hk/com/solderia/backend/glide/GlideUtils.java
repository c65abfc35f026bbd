/*
 * Wraps Glide cache clearing and loader registration as RxJava Completables, so nothing happens
 * until a caller subscribes. The register methods change the Glide registry and complete on the
 * subscribing thread. Their order matters because replace removes loaders that append added
 * earlier.
 */
package hk.com.solderia.backend.glide;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;

import io.reactivex.Completable;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GlideUtils {

    /**
     * The disk cache is cleared inside the emitter under the schedulers from RxUtils, and memory
     * is cleared afterwards in doOnComplete; Glide requires disk clearing off the main thread and
     * memory clearing on it.
     */
    public static Completable clear(Glide glide) {
        return Completable.create(emitter -> {
            glide.clearDiskCache();
            emitter.onComplete();
        }).compose(RxUtils.applyCompletableSchedulers())
                .doOnComplete(glide::clearMemory);
    }

    static Completable registerOkHttpClient(Glide glide, OkHttpClient okHttpClient) {
        return Completable.create(emitter -> {
            Registry registry = glide.getRegistry();
            // replace drops every existing GlideUrl-to-InputStream loader, so calling this after
            // registerPDF would remove the remote PDF loader.
            registry.replace(GlideUrl.class, InputStream.class, new GlideOkHttpUrlLoader.Factory(okHttpClient));
            emitter.onComplete();
        });
    }

    static Completable registerThumbnail(Glide glide) {
        return Completable.create(emitter -> {
            Registry registry = glide.getRegistry();
            registry.append(PostAttachmentDisplay.class, InputStream.class, new PostAttachmentDisplayLoader.Factory());
            emitter.onComplete();
        });
    }

    static Completable registerPDF(Glide glide, PdfiumCore pdfiumCore, OkHttpClient httpClient) {
        return Completable.create(emitter -> {
            Registry registry = glide.getRegistry();
            // append adds these loaders after the ones already registered for the same model and
            // data types, giving them lower priority.
            registry.append(Uri.class, InputStream.class, new LocalPDFLoader.Factory(glide.getContext(), pdfiumCore));

            RemotePDFLoader.Factory remotePDFLoaderFactory = new RemotePDFLoader.Factory(glide.getContext(), pdfiumCore, httpClient);
            // The same remote PDF factory is reused by the ImageItem and SlideRecord loaders
            // below.
            registry.append(GlideUrl.class, InputStream.class, remotePDFLoaderFactory);

            registry.append(ImageItem.class, InputStream.class, new ImageItemLoader.Factory(remotePDFLoaderFactory));
            registry.append(SlideRecord.class, InputStream.class, new SlideRecordLoader.Factory(remotePDFLoaderFactory));

            emitter.onComplete();
        });
    }

}
