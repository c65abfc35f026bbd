package hk.com.solderia.backend.glide;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.shockwave.pdfium.PdfiumCore;

import io.reactivex.Completable;

import okhttp3.OkHttpClient;

/**
 * Sets up the app's Glide: images come through the app's OkHttpClient, and PDFs, local or remote,
 * show their first page.
 */
public class GlideService<A extends Application> {

    private final A application;
    private final PdfiumCore pdfiumCore;
    private final OkHttpClient okHttpClient;

    public GlideService(A application, PdfiumCore pdfiumCore, OkHttpClient okHttpClient) {
        this.application = application;
        this.pdfiumCore = pdfiumCore;
        this.okHttpClient = okHttpClient;
    }

    /**
     * The OkHttp loader replaces Glide's URL loaders, so it goes first; the PDF loaders are
     * appended after it.
     */
    public Completable init() {
        return Completable.defer(() -> {
            Glide glide = Glide.get(application);
            return GlideUtils.registerOkHttpClient(glide, okHttpClient)
                    .andThen(GlideUtils.registerThumbnail(glide))
                    .andThen(GlideUtils.registerPDF(glide, pdfiumCore, okHttpClient));
        });
    }
}
