/*
 * Glide loader for PostAttachmentDisplay that supplies only the URL. BaseGlideUrlLoader wraps
 * getUrl's result in a GlideUrl and hands it to the GlideUrl loader the factory takes from Glide's
 * registry.
 */
package hk.com.solderia.backend.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;

import java.io.InputStream;

/**
 * Loads a photo-corner attachment from its file URL.
 */
public class PostAttachmentDisplayLoader extends BaseGlideUrlLoader<PostAttachmentDisplay> {

    public PostAttachmentDisplayLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(urlLoader);
    }

    @Override
    protected String getUrl(PostAttachmentDisplay attachment, int width, int height, Options options) {
        // Size and options are ignored, so every requested size fetches the same file, which Glide
        // then scales.
        return attachment.getFileURL();
    }

    @Override
    public boolean handles(@NonNull PostAttachmentDisplay attachment) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<PostAttachmentDisplay, InputStream> {

        @NonNull
        @Override
        public ModelLoader<PostAttachmentDisplay, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The registry gives the combined GlideUrl-to-InputStream loader, which picks among
            // all GlideUrl loaders registered there.
            return new PostAttachmentDisplayLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
