/*
 * Glide loader that turns a device Uri into a PNG stream of the first page of the PDF behind it.
 * handles admits only Uris whose file type PhotoStorageUtils reports as pdf. The fetcher opens the
 * Uri read-only through the ContentResolver and passes the descriptor to renderFirstPage, which
 * RemotePDFLoader also calls for its downloaded file. The PNG is built fully in memory, so cleanup
 * has nothing to release and cancel has no call to stop.
 */
package hk.com.solderia.backend.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.util.PhotoStorageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a PDF on the device, such as a picked attachment, as a picture of its first page.
 */
public class LocalPDFLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;
    private final PdfiumCore pdfiumCore;

    public LocalPDFLoader(Context context, PdfiumCore pdfiumCore) {
        this.context = context;
        this.pdfiumCore = pdfiumCore;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The constant goes first so a null file type gives false, and Glide then tries its other
        // Uri loaders.
        return "pdf".equals(PhotoStorageUtils.getFileType(context, uri));
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // The Uri is the cache key, so a file changed behind the same Uri can still come from
        // Glide's caches.
        return new LoadData<>(new ObjectKey(uri), new DataFetcher<InputStream>() {
            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                // A missing or unreadable Uri throws FileNotFoundException, an IOException, and
                // fails the load. The descriptor is closed only after rendering.
                try (ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
                    callback.onDataReady(renderFirstPage(pdfiumCore, fileDescriptor));
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                }
            }

            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }

    /**
     * The first page at the device's resolution on white, as a PNG.
     */
    static InputStream renderFirstPage(PdfiumCore pdfiumCore, ParcelFileDescriptor fileDescriptor) throws IOException {
        PdfDocument document = pdfiumCore.newDocument(fileDescriptor);
        try {
            // The page is opened first so the size and render calls below find it.
            pdfiumCore.openPage(document, 0);
            int width = pdfiumCore.getPageWidth(document, 0);
            int height = pdfiumCore.getPageHeight(document, 0);
            // ARGB_8888 takes four bytes a pixel, so a 1000 by 1400 page needs 5,600,000 bytes
            // before compression.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Fills the background so areas the PDF leaves blank come out white instead of
            // transparent.
            bitmap.eraseColor(Color.WHITE);
            pdfiumCore.renderPageBitmap(document, bitmap, 0, 0, 0, width, height);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // The pixels are already in outputStream, so the bitmap's memory is released before
            // the stream is returned.
            bitmap.recycle();
            return new ByteArrayInputStream(outputStream.toByteArray());
        } finally {
            // Runs after a successful render and after a failed one.
            pdfiumCore.closeDocument(document);
        }
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context context;
        private final PdfiumCore pdfiumCore;

        public Factory(Context context, PdfiumCore pdfiumCore) {
            this.context = context;
            this.pdfiumCore = pdfiumCore;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new LocalPDFLoader(context, pdfiumCore);
        }

        @Override
        public void teardown() {
        }
    }
}
