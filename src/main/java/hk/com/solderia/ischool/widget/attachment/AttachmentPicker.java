/*
 * A layout holding a horizontal RecyclerView of attachment tiles whose last row is an add slot.
 * Tapping the last row opens a dialog for choosing an attachment type. Tapping any other row
 * passes that row's AttachmentItem to the edit listener. The adapter is created in
 * onFinishInflate, so the list methods need the view to have been inflated first. The host
 * supplies listeners and file types through setAttachment and titles through setLocalization
 * before the dialog opens, and it sends edit results back through onEditAttachment. Deletions,
 * whether from a tile's button or from onDeleteAttachment, remove the row and forward its data to
 * the delete listener.
 */
package hk.com.solderia.ischool.widget.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.databinding.AttachmentPickerBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttachmentPicker extends ConstraintLayout {
    private static final Logger LOGGER = LoggerFactory.getLogger(AttachmentPicker.class);

    private AddAttachmentListener addAttachmentListener;
    private EditAttachmentListener editAttachmentListener;
    private DeleteAttachmentListener deleteAttachmentListener;
    private CancelAddAttachmentListener cancelAddAttachmentListener;

    /**
     * Stays null until setAttachment runs, and it is passed unchanged to the dialog.
     */
    private List<FileType> supportFileTypes;
    private AttachmentPickerBinding binding;
    private FlexibleAdapter<AddedMessagePhotoItem> adapter;

    private ILocalization localization;

    public AttachmentPicker(Context context) {
        this(context, null);
    }

    public AttachmentPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent attaches the inflated layout directly inside this view.
        binding = AttachmentPickerBinding.inflate(inflater, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new FlexibleAdapter<>(new ArrayList<>());
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            // The last row is the add slot. For example, with [A, B, add] the count is 3, so
            // tapping position 2 opens the dialog and tapping 0 or 1 edits.
            if (position == adapter.getItemCount() - 1)
                onSelectAddAttachment();
            else if(editAttachmentListener!=null) {
                // getItem can return null for a position outside the list, and the Optional then
                // skips the edit callback.
                Optional.ofNullable(adapter.getItem(position))
                        .map(AddedMessagePhotoItem::getPhotoParam)
                        .ifPresent(i -> {
                            LOGGER.info("Edit {}", i.toString());
                            editAttachmentListener.onEditAttachment(position, i);
                        });
            }
            return true;
        });

        binding.recyclerView.setAdapter(adapter);
    }

    public void setAttachment(List<FileType> supportFileTypes, AddAttachmentListener listener,
                              EditAttachmentListener editListener, DeleteAttachmentListener deleteListener,
                              CancelAddAttachmentListener cancelListener) {
        this.supportFileTypes = supportFileTypes;
        addAttachmentListener = listener;
        editAttachmentListener = editListener;
        deleteAttachmentListener = deleteListener;
        cancelAddAttachmentListener = cancelListener;
    }

    public void setLocalization(ILocalization localization) {
        this.localization = localization;
    }

    /**
     * The add slot holds a null URI, so filtering out null URIs leaves only real attachments. A
     * null item list gives an empty result.
     */
    public List<AttachmentItem> getPhotoParams() {
        return Stream.ofNullable(adapter.getCurrentItems())
                .map(AddedMessagePhotoItem::getPhotoParam)
                .filter(i -> Objects.nonNull(i.getUri()))
                .toList();
    }

    /**
     * Counts only real attachments, so a list showing just the add slot reports empty.
     */
    public boolean isEmpty() {
        return getPhotoParams().isEmpty();
    }

    public void clear() {
        // Also removes the add slot; the next addCurrentAttachments call with a non-empty list
        // adds a new one.
        adapter.clear();
    }

    public void addCurrentAttachments(@NonNull RequestManager requestManager, @Nullable List<AttachmentItem> items) {
        // Reads the item before removing it so the delete listener still gets the removed data and
        // its old position.
        AddedMessagePhotoItem.OnDeleteListener deleteListener = position -> {
            AddedMessagePhotoItem item = adapter.getItem(position);
            adapter.removeItem(position);

            if (deleteAttachmentListener != null && item != null) {
                deleteAttachmentListener.onDeleteAttachment(position, item.getPhotoParam());
            }
        };

        // Null entries are dropped before being wrapped as tiles.
        List<AddedMessagePhotoItem> newItems = Stream.ofNullable(items)
                .withoutNulls()
                .map(i -> new AddedMessagePhotoItem(requestManager, i, deleteListener))
                .toList();


        // The add slot, an AttachmentItem with a null URI and angle 0, is appended only when the
        // adapter is empty and there is something to add. So adding an empty list to an empty
        // picker shows nothing.
        if (!newItems.isEmpty() && adapter.isEmpty()) {
            newItems.add(new AddedMessagePhotoItem(requestManager, new AttachmentItem(null, 0), deleteListener));
        }

        // Inserts just before the current last row so the add slot stays at the end. For example,
        // [A, B, add] has a count of 3, so C and D go in at 2, giving [A, B, C, D, add]. On an
        // empty adapter, newItems already ends with the slot.
        adapter.addItems(adapter.getMainItemCount() - 1, newItems);
        LOGGER.debug("Adapter Item Count: {}, new item size: {}", adapter.getMainItemCount(), newItems.size());
        if (adapter.isEmpty())
            LOGGER.debug("No item can show");
        else
            LOGGER.debug("{} item can show", adapter.getMainItemCount());
    }

    public void onSelectAddAttachment() {
        // The lambda turns each FileType into a localized dialog title and leaves other types
        // blank. addAttachmentListener is bound by the method reference here, so it must be set
        // before this runs, while cancelAddAttachmentListener is only used when the dialog is
        // cancelled.
        DialogBuilder.selectAttachmentDialog(getContext(), type -> {
            switch (type) {
                case CameraPhoto:
                    return localization.getTitle("Take Photo");
                case CameraVideo:
                    return localization.getTitle("Record Video");
                case VideoGallery:
                    return localization.getTitle("Video Library");
                case PhotoGallery:
                    return localization.getTitle("Photo Library");
                case DocumentPDF:
                    return localization.getTitle("Document");
                default:
                    return "";
            }
        }, supportFileTypes, addAttachmentListener::onAddAttachment, dialog -> cancelAddAttachmentListener.onCancelAddAttachment()).show();
    }

    /**
     * Mutates the existing tile's data, then calls updateItem with the new item as payload so that
     * row is rebound. A null item at the position means nothing happens.
     */
    public void onEditAttachment(int position, AttachmentItem item) {
        AddedMessagePhotoItem param = adapter.getItem(position);
        if (param != null) {
            param.setPhotoParam(item);
            adapter.updateItem(position, param, item);
        }
    }

    public void onDeleteAttachment(int position) {
        LOGGER.info("Remove position {} item", position);
        AddedMessagePhotoItem item = adapter.getItem(position);
        if (item != null) {
            adapter.removeItem(position);
            // After removal this refreshes whichever row has moved into the freed position.
            adapter.notifyItemChanged(position);
            // Checks only real attachments, so it logs empty even while the add slot remains.
            if (isEmpty())
                LOGGER.info("Adapter is empty");
            else
                LOGGER.info("Adapter isn't empty");
            if (deleteAttachmentListener != null)
                deleteAttachmentListener.onDeleteAttachment(position, item.getPhotoParam());
        }
    }

    /**
     * Receives the type the user picked in the dialog.
     */
    public interface AddAttachmentListener {
        void onAddAttachment(FileType type);
    }

    /**
     * Receives the tapped row's position and its current data.
     */
    public interface EditAttachmentListener {
        void onEditAttachment(int position, AttachmentItem item);
    }

    /**
     * Receives the position the row had and the data it held when it was removed.
     */
    public interface DeleteAttachmentListener {
        void onDeleteAttachment(int position, AttachmentItem item);
    }

    public interface CancelAddAttachmentListener {
        void onCancelAddAttachment();
    }
}
