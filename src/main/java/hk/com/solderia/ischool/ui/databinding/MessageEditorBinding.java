/*
 * Gives typed access to the message_editor layout's AttachmentAudioRecorderEditText,
 * MessageReplyView and AttachmentPicker. The layout is inflated into a required parent, which then
 * serves as this binding's root, so the three widgets are found as children of that parent.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.attachment.AttachmentPicker;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;
import hk.com.solderia.ischool.widget.message.MessageReplyView;

public final class MessageEditorBinding implements ViewBinding {
    /**
     * Typed as View because it holds the caller's parent, or the view given to bind, whatever its
     * class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AttachmentAudioRecorderEditText inputAudioRecorder;

    @NonNull
    public final MessageReplyView messageReply;

    @NonNull
    public final AttachmentPicker recyclerViewImages;

    private MessageEditorBinding(@NonNull View rootView, @NonNull AttachmentAudioRecorderEditText inputAudioRecorder,
                                 @NonNull MessageReplyView messageReply, @NonNull AttachmentPicker recyclerViewImages) {
        this.rootView = rootView;
        this.inputAudioRecorder = inputAudioRecorder;
        this.messageReply = messageReply;
        this.recyclerViewImages = recyclerViewImages;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent explicitly, with message "parent", before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Without an attachToRoot flag, inflate adds the layout's views to the non-null parent,
        // and bind then searches parent itself.
        inflater.inflate(R.layout.message_editor, parent);
        return bind(parent);
    }

    @NonNull
    public static MessageEditorBinding bind(@NonNull View rootView) {
        int id;
        // id records each lookup before it runs; if message_reply is missing, input_audio_recorder
        // was already found, id is R.id.message_reply, and recycler_view_images is never checked.
        missingId: {
            id = R.id.input_audio_recorder;
            AttachmentAudioRecorderEditText inputAudioRecorder = ViewBindings.findChildViewById(rootView, id);
            if (inputAudioRecorder == null) {
                break missingId;
            }

            id = R.id.message_reply;
            MessageReplyView messageReply = ViewBindings.findChildViewById(rootView, id);
            if (messageReply == null) {
                break missingId;
            }

            id = R.id.recycler_view_images;
            // Found under recycler_view_images but typed AttachmentPicker; a view of another class
            // under this id fails the assignment with ClassCastException.
            AttachmentPicker recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewImages == null) {
                break missingId;
            }

            return new MessageEditorBinding(rootView, inputAudioRecorder, messageReply, recyclerViewImages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
