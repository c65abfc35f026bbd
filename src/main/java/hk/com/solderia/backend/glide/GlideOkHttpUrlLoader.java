/*
 * Glide model loader that fetches each GlideUrl with OkHttp and gives Glide the response body as
 * an InputStream. buildLoadData pairs the URL, as cache key, with a new OkHttpStreamFetcher. Glide
 * calls loadData on a worker thread, may call cancel from another thread, and calls cleanup once
 * it has read the data. Factory gives Glide a new loader around the one shared client each time
 * the registry builds one.
 */
package hk.com.solderia.backend.glide;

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
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches Glide's URLs with the app's OkHttpClient, so they share its interceptors and
 * connections.
 */
public class GlideOkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient client;

    public GlideOkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Every URL is accepted, so no GlideUrl routed to this loader is passed over.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // A new fetcher per load keeps the call, body and stream of concurrent loads of the same
        // URL apart.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    static class OkHttpStreamFetcher implements DataFetcher<InputStream> {

        private final OkHttpClient client;
        private final GlideUrl url;
        /**
         * Written by loadData and read by cancel, which can run on another thread; volatile makes
         * the new call visible there.
         */
        private volatile Call call;
        /**
         * Body and stream stay open after onDataReady so Glide can read them; cleanup closes them.
         */
        private ResponseBody responseBody;
        private InputStream stream;

        OkHttpStreamFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        /**
         * Runs on Glide's source thread, so the call is made there and waited for.
         */
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            // Headers stored in the GlideUrl are copied onto the request; a URL with no headers
            // adds none.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            call = client.newCall(requestBuilder.build());
            try {
                Response response = call.execute();
                responseBody = response.body();
                // A status outside 200 to 299, or a missing body, fails the load with that status,
                // so a 404 reaches Glide as an HttpException with code 404.
                if (!response.isSuccessful() || responseBody == null) {
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                    return;
                }
                // The body's declared length goes with the stream; OkHttp reports -1 when the
                // server sends no length.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
                callback.onDataReady(stream);
            } catch (IOException e) {
                // Network failures end here, and so does a call stopped by cancel.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // The stream is closed before the body. A close error is dropped, since the data has
            // already been delivered or has failed.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
            if (responseBody != null) {
                responseBody.close();
            }
        }

        @Override
        public void cancel() {
            // Read once into a local so the null check and the cancel see the same call. If cancel
            // comes before loadData has made the call, nothing is cancelled.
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
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new GlideOkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }
}
