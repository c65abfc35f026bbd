/*
 * Glide loader that turns a PDF URL into a PNG stream of its first page. The fetcher downloads the
 * file with OkHttp into a temporary file in the cache folder and renders it through
 * LocalPDFLoader.renderFirstPage. The file is deleted before loadData returns. SlideRecordLoader
 * and ImageItemLoader build this loader through its Factory and call buildLoadData themselves.
 * cancel stops the download, and cleanup has nothing to close, since the result is held in memory.
 */
package hk.com.solderia.backend.glide;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Shows a PDF on the server as a picture of its first page: the file is downloaded into the
 * cache folder, rendered and deleted.
 */
public class RemotePDFLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Context context;
    private final PdfiumCore pdfiumCore;
    private final OkHttpClient client;

    public RemotePDFLoader(Context context, PdfiumCore pdfiumCore, OkHttpClient client) {
        this.context = context;
        this.pdfiumCore = pdfiumCore;
        this.client = client;
    }

    /**
     * Only URLs naming a .pdf file; the slide and image loaders hand their PDFs over directly.
     */
    @Override
    public boolean handles(@NonNull GlideUrl url) {
        String path = Uri.parse(url.toStringUrl()).getPath();
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".pdf");
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        return new LoadData<>(url, new DataFetcher<InputStream>() {
            // Set in loadData and read by cancel from another thread, hence volatile.
            private volatile Call call;

            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                // Stays null until the file exists, so finally deletes only a file that was made.
                File file = null;
                try {
                    // A unique name per load keeps concurrent loads apart. The prefix meets
                    // createTempFile's three-character minimum.
                    file = File.createTempFile("pdf", ".pdf", context.getCacheDir());
                    call = client.newCall(new Request.Builder().url(url.toStringUrl()).build());
                    // The response is closed both on the failure return and after the copy.
                    try (Response response = call.execute()) {
                        if (!response.isSuccessful()) {
                            // The empty temporary file is still deleted by finally.
                            callback.onLoadFailed(new HttpException(response.message(), response.code()));
                            return;
                        }
                        // Closing the sink flushes the last bytes before the file is reopened
                        // below.
                        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                            sink.writeAll(response.body().source());
                        }
                    }
                    // Opened only once the download is complete and its sink is closed.
                    try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
                        callback.onDataReady(LocalPDFLoader.renderFirstPage(pdfiumCore, fileDescriptor));
                    }
                } catch (IOException e) {
                    // Reached when the temporary file can't be made, the download fails or is
                    // cancelled, or the PDF can't be read.
                    callback.onLoadFailed(e);
                } finally {
                    if (file != null) {
                        // The PNG already holds the page, so the file is removed on success as
                        // well. The result of delete is not checked.
                        file.delete();
                    }
                }
            }

            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
                Call local = call;
                if (local != null) {
                    local.cancel();
                }
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                return DataSource.REMOTE;
            }
        });
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Context context;
        private final PdfiumCore pdfiumCore;
        private final OkHttpClient client;

        public Factory(Context context, PdfiumCore pdfiumCore, OkHttpClient client) {
            this.context = context;
            this.pdfiumCore = pdfiumCore;
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new RemotePDFLoader(context, pdfiumCore, client);
        }

        @Override
        public void teardown() {
        }
    }
}
