/*
 * A removable tile in the attachment strip that wraps one AttachmentItem. On each bind it chooses
 * how its view holder draws the tile: the add-photo icon for a new item or an unknown type, the
 * PDF or video URI, or an image that is center-cropped and then rotated. The delete button is
 * shown only for real attachments and reports the holder's position at click time. Equality,
 * hashing and change detection all look at the attachment's URI and angle, so a rotation edit on
 * the same URI counts as a change to redraw.
 */
package hk.com.solderia.ischool.widget.attachment;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.annimon.stream.Objects;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.Rotate;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.MessageAddPhotoItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class AddedMessagePhotoItem extends FlexibleItem<AddedMessagePhotoItem.AddMessagePhotoItemViewHolder> {
    /**
     * Not final because setPhotoParam swaps it in place; bindViewHolder reads it afresh on every
     * bind.
     */
    private AttachmentItem attachmentItem;
    private final RequestManager requestManager;
    private final OnDeleteListener onDeleteListener;

    public AddedMessagePhotoItem(@NonNull RequestManager requestManager,
                                 @NonNull AttachmentItem attachmentItem, OnDeleteListener onDeleteListener) {
        this.requestManager = requestManager;
        this.attachmentItem = attachmentItem;
        this.onDeleteListener = onDeleteListener;
    }

    public AttachmentItem getPhotoParam() {
        return attachmentItem;
    }

    /**
     * Only replaces the data and does not redraw; the caller must notify the adapter afterwards,
     * as AttachmentPicker.onEditAttachment does with updateItem.
     */
    public void setPhotoParam(AttachmentItem newAttachmentItem) {
        this.attachmentItem = newAttachmentItem;
    }

    @Override
    public AddMessagePhotoItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new AddMessagePhotoItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
                               AddMessagePhotoItemViewHolder viewHolder,
                               int position,
                               List<Object> payloads) {
        super.bindViewHolder(adapter, viewHolder, position, payloads);
        // A new item is the add slot, so it always shows the add icon whatever its file type.
        if (attachmentItem.isNewItem())
            viewHolder.loadNewItem(requestManager);
        else {
            // Any type string other than "pdf", "video" or "image" falls to default and shows the
            // add icon, like a new item.
            switch (attachmentItem.getFileType()) {
                case "pdf":
                    viewHolder.loadPDF(requestManager, attachmentItem.getUri());
                    break;
                case "video":
                    viewHolder.loadVideo(requestManager, attachmentItem.getUri());
                    break;
                case "image":
                    viewHolder.loadImage(requestManager, attachmentItem.getUri(), attachmentItem.getAngle());
                    break;
                default:
                    viewHolder.loadNewItem(requestManager);
                    break;
            }
        }

        // The add slot never gets a delete button, so the user cannot remove the tile that opens
        // the picker.
        if (attachmentItem.isNewItem()) {
            viewHolder.disableDelete();
        } else {
            viewHolder.enableDelete(onDeleteListener);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only URI and angle are compared, so the same URI at angle 0 and at angle 90 gives two
        // unequal items, while a different file type alone does not make items unequal.
        if (o instanceof AddedMessagePhotoItem) {
            AddedMessagePhotoItem item = (AddedMessagePhotoItem) o;
            return Objects.equals(this.attachmentItem.getUri(), item.attachmentItem.getUri())
                    && this.attachmentItem.getAngle() == item.attachmentItem.getAngle();
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two consistent.
        return Objects.hash(attachmentItem.getUri(), attachmentItem.getAngle());
    }

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        if (newItem instanceof AddedMessagePhotoItem) {
            AddedMessagePhotoItem item = (AddedMessagePhotoItem) newItem;
            // True only for the same URI with a different angle; for example, the same URI going
            // from 0 to 90 gives true. A different URI gives false, and non-tile items fall
            // through to the superclass.
            return Objects.equals(this.attachmentItem.getUri(), item.attachmentItem.getUri())
                    && this.attachmentItem.getAngle() != item.attachmentItem.getAngle();
        }
        return super.shouldNotifyChange(newItem);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.message_add_photo_item;
    }

    /**
     * Receives the holder's adapter position when delete is clicked, not the position it had when
     * bound.
     */
    public interface OnDeleteListener {
        void onDeleteItem(int position);
    }

    static class AddMessagePhotoItemViewHolder extends FlexibleItemViewHolder {
        private final MessageAddPhotoItemBinding binding;

        AddMessagePhotoItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = MessageAddPhotoItemBinding.bind(view);
        }

        void loadNewItem(@NonNull RequestManager requestManager) {
            requestManager.load(R.drawable.message_add_photo)
                    .into(binding.attachmentView.getImageView());
            // The video badge and filename are reset on every load path because a recycled holder
            // may still show the state of its previous attachment.
            binding.attachmentView.isVideo(false);
            binding.attachmentView.setFilename(false, null);
        }

        void loadImage(@NonNull RequestManager requestManager,
                       @NonNull Uri uri,
                       int rotateAngle) {
            LOGGER.debug("Load image {} rotate to angle {}", uri.toString(), rotateAngle);
            // The transforms run in order, so the image is cropped to the tile first and the
            // cropped result is then rotated by the stored angle.
            requestManager.load(uri)
                    .transform(new MultiTransformation<>(new CenterCrop(), new Rotate(rotateAngle)))
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.attachmentView.getImageView());
            binding.attachmentView.isVideo(false);
            binding.attachmentView.setFilename(false, null);
        }

        void loadPDF(@NonNull RequestManager requestManager, @NonNull Uri uri) {
            LOGGER.debug("Load PDF {}", uri.toString());
            requestManager.load(uri)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.attachmentView.getImageView());
            binding.attachmentView.isVideo(false);
            binding.attachmentView.setFilename(false, null);
        }


        void loadVideo(@NonNull RequestManager requestManager, @NonNull Uri uri) {
            LOGGER.debug("Load video thumbnail {}", uri.toString());
            // asBitmap asks Glide for a still bitmap, so a video URI shows a single frame as its
            // thumbnail.
            requestManager.asBitmap()
                    .load(uri)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.attachmentView.getImageView());
            // This is the only path that sets the video badge on.
            binding.attachmentView.isVideo(true);
            binding.attachmentView.setFilename(false, null);
        }

        void disableDelete() {
            binding.imgMessageDel.setVisibility(View.GONE);
        }

        void enableDelete(OnDeleteListener listener) {
            binding.imgMessageDel.setVisibility(View.VISIBLE);
            // The position is read when the click happens, so rows removed or inserted since
            // binding are accounted for.
            binding.imgMessageDel.setOnClickListener(v -> listener.onDeleteItem(getBindingAdapterPosition()));
        }
    }
}
