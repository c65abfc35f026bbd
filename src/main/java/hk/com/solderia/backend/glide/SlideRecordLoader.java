/*
 * Glide loader for SlideRecord. ServerImageHelper builds the slide's server URL, and the slide's
 * isPDF flag picks which of two loaders reads it. Each time Factory builds this loader, it takes
 * the remote PDF loader from that loader's own factory and the general GlideUrl loader from
 * Glide's registry.
 */
package hk.com.solderia.backend.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.SlideRecord;

import java.io.InputStream;

/**
 * Loads a slide from its file on the server; a PDF slide shows its first page.
 */
public class SlideRecordLoader implements ModelLoader<SlideRecord, InputStream> {

    private final ModelLoader<GlideUrl, InputStream> pdfLoader;
    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    public SlideRecordLoader(ModelLoader<GlideUrl, InputStream> pdfLoader, ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.pdfLoader = pdfLoader;
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(@NonNull SlideRecord slideRecord) {
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull SlideRecord slideRecord, int width, int height, @NonNull Options options) {
        GlideUrl url = new GlideUrl(ServerImageHelper.getSlideRecordImageURL(slideRecord));
        // The flag decides, not the URL. A PDF slide whose URL lacks .pdf is still rendered by
        // pdfLoader, whose handles check is not consulted, and every other slide goes to
        // urlLoader.
        return (slideRecord.isPDF() ? pdfLoader : urlLoader).buildLoadData(url, width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<SlideRecord, InputStream> {

        private final RemotePDFLoader.Factory remotePDFLoaderFactory;

        public Factory(RemotePDFLoader.Factory remotePDFLoaderFactory) {
            this.remotePDFLoaderFactory = remotePDFLoaderFactory;
        }

        @NonNull
        @Override
        public ModelLoader<SlideRecord, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new SlideRecordLoader(remotePDFLoaderFactory.build(multiFactory), multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
