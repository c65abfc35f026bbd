/*
 * Glide loader that sends each ImageItem to one of two loaders, chosen by its URL and its PDF
 * flag. A PDF whose scheme starts with http goes to the remote PDF loader as a GlideUrl.
 * Everything else goes, as a parsed Uri, to the Uri loaders registered in Glide.
 */
package hk.com.solderia.backend.glide;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import hk.com.solderia.backend.message.data.ImageItem;

import java.io.InputStream;

/**
 * Loads a message image from its address, on the server or on the device; a PDF on the server
 * shows its first page, and one on the device goes through the local PDF loader.
 */
public class ImageItemLoader implements ModelLoader<ImageItem, InputStream> {

    private final ModelLoader<GlideUrl, InputStream> pdfLoader;
    private final ModelLoader<Uri, InputStream> uriLoader;

    public ImageItemLoader(ModelLoader<GlideUrl, InputStream> pdfLoader, ModelLoader<Uri, InputStream> uriLoader) {
        this.pdfLoader = pdfLoader;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(@NonNull ImageItem imageItem) {
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageItem imageItem, int width, int height, @NonNull Options options) {
        Uri uri = Uri.parse(imageItem.getUrl());
        String scheme = uri.getScheme();
        if (imageItem.isPDF() && scheme != null && scheme.startsWith("http")) {
            // The item's isPDF flag decides, so the remote PDF loader's own .pdf check on the URL
            // is not consulted.
            return pdfLoader.buildLoadData(new GlideUrl(imageItem.getUrl()), width, height, options);
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<ImageItem, InputStream> {

        private final RemotePDFLoader.Factory remotePDFLoaderFactory;

        public Factory(RemotePDFLoader.Factory remotePDFLoaderFactory) {
            this.remotePDFLoaderFactory = remotePDFLoaderFactory;
        }

        @NonNull
        @Override
        public ModelLoader<ImageItem, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The Uri loader comes from the registry when this loader is built.
            return new ImageItemLoader(remotePDFLoaderFactory.build(multiFactory), multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
