/*
 * Combines a text and voice input row, an attachment list and a reply preview into one message
 * composer view. Callers plug in listeners: attachment pickers through setAttachment, text sends
 * through setSendMessageListener and voice recording through setSelectRecordAudioListener. Both
 * send paths read the current attachments and ask the send listener for a Completable. On
 * subscribe the list is cleared and hidden, and if the Completable fails the attachments are added
 * back. updateUI shows the list only while it holds items and refreshes the input row after each
 * change.
 */
package hk.com.solderia.ischool.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.MessageEditorBinding;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import io.reactivex.Completable;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MessageEditor extends ConstraintLayout {

    /**
     * Holds the inflated child views. It is set in init, so it is ready from every constructor
     * onward.
     */
    private MessageEditorBinding binding;
    private SendMessageListener sendMessageListener;
    private FinishAudioRecordingListener finishAudioRecordingListener;
    /**
     * Run after the reply preview is closed by its own button. It must be set before a shown reply
     * can be closed.
     */
    private Runnable closeReplyListener;

    /**
     * Returns the send as a Completable, so the editor can run its clearing step on subscribe and
     * its restoring step on error.
     */
    public interface SendMessageListener{
        Completable onSendMessage(String message, List<AttachmentItem> attachmentItems);
    }

    /**
     * Turns the recorded file into the single attachment that is sent with empty text.
     */
    public interface FinishAudioRecordingListener{
        AttachmentItem onFinishAudioRecording(File audioFile);
    }

    /**
     * These picker callbacks are chosen by file type in setAttachment.
     */
    public interface SelectCameraListener{
        void onSelectCamera();
    }

    public interface SelectGalleryListener{
        void onSelectGallery();
    }

    public interface SelectRecordVideoListener{
        void onSelectRecordVideo();
    }

    public interface SelectVideoGalleryListener{
        void onSelectVideoGallery();
    }

    public interface AttachPDFListener{
        void onSelectPDF();
    }

    /**
     * Receives the tapped attachment. Its list position is dropped.
     */
    public interface EditPhotoParamListener{
        void onEditPhotoParam(AttachmentItem attachmentItem);
    }

    public MessageEditor(Context context) {
        super(context);
        init(context);
    }

    public MessageEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context){
        // Inflates with this view as parent, so the layout's views become children of this
        // ConstraintLayout.
        binding = MessageEditorBinding.inflate(LayoutInflater.from(context), this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view is inflated from XML, so a view built in code never gets these
        // recorder settings or the audio send path. The send and finish-recording listeners must
        // be set before a recording finishes, because they are called without a null check.
        binding.inputAudioRecorder.setShowSendButton(true);
        binding.inputAudioRecorder.setBtnSendRes(R.mipmap.ic_send_white_24dp);
        binding.inputAudioRecorder.setFinishRecordingAudioListener(file -> {
            // The audio send carries empty text and just the audio item. The attachments pending
            // at that moment are re-added if the send fails. Unlike a text send, it does not clear
            // the reply preview.
            AttachmentItem audio = finishAudioRecordingListener.onFinishAudioRecording(file);
            List<AttachmentItem> attachments = getPhotoParams();
            return sendMessageListener.onSendMessage("", Collections.singletonList(audio))
                    .compose(ActivityUtils.applyCompletableHideKeyboard())
                    .doOnSubscribe(disposable -> {
                        binding.recyclerViewImages.clear();
                        setShowPhotoList(false);
                    }).doOnError(throwable -> {
                        addPhoto(Glide.with(getContext()), attachments);
                    });
        });
        // Tells the input row whether attachments are pending.
        binding.inputAudioRecorder.setHasAttachmentListener(() -> ! getPhotoParams().isEmpty());
        // Syncs the list visibility and input row with the initial, empty list.
        updateUI();
    }

    public void setAvatar(boolean show){
        binding.inputAudioRecorder.setAvatar(show);
    }

    public void setAvatar(String url, View.OnClickListener onClickListener){
        binding.inputAudioRecorder.setAvatar(url, onClickListener);
    }

    public void setLocalization(ILocalization localization){
        binding.recyclerViewImages.setLocalization(localization);
        binding.inputAudioRecorder.setLocalization(localization);
    }

    /**
     * Each picker listener is called for its FileType, and any other type does nothing. A listener
     * must be non-null for every type the list offers.
     */
    public void setAttachment(List<FileType> enableTypes,
                              SelectCameraListener selectCameraListener,
                              SelectGalleryListener selectGalleryListener,
                              SelectRecordVideoListener selectRecordVideoListener,
                              SelectVideoGalleryListener selectVideoGalleryListener,
                              AttachPDFListener attachPDFListener,
                              EditPhotoParamListener editPhotoParamListener
    ){
        binding.recyclerViewImages.setAttachment(enableTypes,
                fileType -> {
                    switch (fileType){
                        case PhotoGallery:
                            selectGalleryListener.onSelectGallery();
                            break;
                        case CameraPhoto:
                            selectCameraListener.onSelectCamera();
                            break;
                        case CameraVideo:
                            selectRecordVideoListener.onSelectRecordVideo();
                            break;
                        case VideoGallery:
                            selectVideoGalleryListener.onSelectVideoGallery();
                            break;
                        case DocumentPDF:
                            attachPDFListener.onSelectPDF();
                            break;
                    }
                },
                (position, attachmentItem) -> editPhotoParamListener.onEditPhotoParam(attachmentItem),
                (position, attachmentItem) -> updateUI(),
            this::updateUI);
        // The input row's attachment button opens the list and starts adding an item.
        AttachmentAudioRecorderEditText.SelectAttachmentListener selectAttachmentListener = () -> {
            setShowPhotoList(true);
            binding.recyclerViewImages.onSelectAddAttachment();
        };
        binding.inputAudioRecorder.setSelectAttachmentListener(selectAttachmentListener);
    }

    /**
     * Adds the items and then refreshes, so the list appears. The send paths also use this to
     * restore attachments after a failed send.
     */
    public void addPhoto(RequestManager requestManager, List<AttachmentItem> attachmentItems){
        binding.recyclerViewImages.addCurrentAttachments(requestManager, attachmentItems);
        updateUI();
    }

    /**
     * The position is an index into the attachment list.
     */
    public void onEditAttachment(int position, AttachmentItem attachmentItem){
        binding.recyclerViewImages.onEditAttachment(position, attachmentItem);
    }

    public void onDeleteAttachment(int position){
        binding.recyclerViewImages.onDeleteAttachment(position);
    }

    /**
     * Refreshes so the input row can redraw for the new recording mode.
     */
    public void setEnableVoice(boolean enabled){
        binding.inputAudioRecorder.setEnableAudioRecording(enabled);
        updateUI();
    }

    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
        // The attachments are read when the send happens. Subscribing clears the list, hides it
        // and removes the reply preview; a failed send puts the attachments back.
        binding.inputAudioRecorder.setSendMessageListener(message -> {
            List<AttachmentItem> attachments = getPhotoParams();
            return sendMessageListener.onSendMessage(message, attachments)
                .compose(ActivityUtils.applyCompletableHideKeyboard())
                .doOnSubscribe(disposable -> {
                    binding.recyclerViewImages.clear();
                    setShowPhotoList(false);
                    setReplyMessage(null, null);
                })
                .doOnError(throwable -> {
                    addPhoto(Glide.with(getContext()), attachments);
                });
        });

    }

    /**
     * The attachment button and the list are never shown together: showing the list hides the
     * button, and hiding the list shows it.
     */
    private void setShowPhotoList(boolean show){
        if(show){
            binding.inputAudioRecorder.setShowAttachmentButton(false);
            binding.recyclerViewImages.setVisibility(VISIBLE);
        }else{
            binding.inputAudioRecorder.setShowAttachmentButton(true);
            binding.recyclerViewImages.setVisibility(GONE);
        }
    }

    public void setSelectRecordAudioListener(AttachmentAudioRecorderEditText.SelectRecodingAudioListener selectRecodingAudioListener,
                                             FinishAudioRecordingListener finishAudioRecordingListener){
        binding.inputAudioRecorder.setSelectRecodingAudioListener(selectRecodingAudioListener);
        // Stored for the audio send path set up in onFinishInflate.
        this.finishAudioRecordingListener = finishAudioRecordingListener;
    }

    public <M extends AbstractMessage> void setReplyMessage(MessageContent<M> messageContent, GlidePreloadModelProvider<MessageContentAttachment> provider){
        // Null hides the reply preview. Its close button calls back here with null and drops the
        // reply through closeReplyListener.
        if(messageContent != null){
            binding.messageReply.setVisibility(VISIBLE);
            binding.messageReply.setMessage(messageContent, provider);
            binding.messageReply.setReplyBackground(messageContent.getBgColor(), messageContent.getBarColor());
            // The close listener is set again each time a reply is shown, so it keeps the latest
            // provider.
            binding.messageReply.setOnCloseListener(v -> {
                setReplyMessage(null, provider);
                // Requires closeReplyListener to be set by the time the button is pressed.
                closeReplyListener.run();
            });
        }else{
            binding.messageReply.setVisibility(GONE);
        }

    }

    public void setCloseReplyListener(Runnable closeReplyListener) {
        this.closeReplyListener = closeReplyListener;
    }

    public void updateUI(){
        // The list is shown exactly when it has items. For example, deleting the last attachment
        // hides the list and brings back the attachment button.
        setShowPhotoList(! binding.recyclerViewImages.isEmpty());
        binding.inputAudioRecorder.refreshUI();
    }

    public List<AttachmentItem> getPhotoParams() {
        // Read at send time, so items added after a send has started are not part of it.
        return binding.recyclerViewImages.getPhotoParams();
    }

    public void setMessage(String message){
        binding.inputAudioRecorder.setMessage(message);
    }


}
