/*
 * Inflates the input-row layout, wires the send and record buttons, and routes every state change
 * through refreshUI, which derives each control's visibility from the flags, the trimmed text, the
 * attachment callback and whether a recorder exists. A non-null recorder is the only marker of
 * recording in progress. Sending text and delivering a recording are handed to listener
 * Completables, whose subscriptions are kept in one CompositeDisposable and cleared when the view
 * is detached. The send, finish-recording and select-recording listeners must be set before their
 * buttons are tapped, because the click paths call them directly.
 */
package hk.com.solderia.ischool.widget.media;

import android.Manifest;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The input line of the message editor: the sender's avatar, the attachment button, the text, and
 * either the send button (when there is text or an attachment) or the voice button. Tapping the
 * voice button records a voice message; tapping it again sends the recording.
 */
public class AttachmentAudioRecorderEditText extends LinearLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(AttachmentAudioRecorderEditText.class);

    public interface SendMessageListener {
        /**
         * The text is cleared when the returned Completable is subscribed to, and put back if it
         * fails.
         */
        Completable onSendMessage(String message);
    }

    public interface FinishRecordingAudioListener {
        /**
         * Receives the file of a recording that stopped cleanly; a recording that failed to stop
         * is not passed on.
         */
        Completable onFinishRecordingAudio(File audioFile);
    }

    public interface HasAttachmentListener {
        /**
         * Polled only inside refreshUI, so a change in attachments shows up after refreshUI is
         * next called.
         */
        boolean hasAttachment();
    }

    public interface SelectAttachmentListener {
        void onSelectAttachment();
    }

    /**
     * Completes when recording may start.
     */
    public interface SelectRecodingAudioListener {
        /**
         * Recording starts only when the returned Completable completes; an error is logged and
         * nothing is recorded.
         */
        Completable onSelectRecordingAudio();

        class Builder {
            /**
             * Asks the fragment's user for the microphone.
             */
            public static SelectRecodingAudioListener create(Fragment fragment, ILocalization localization) {
                // Requests RECORD_AUDIO through the fragment, so the first tap on the record
                // button goes through the permission request.
                return () -> Permission.requestPermissions(fragment, localization, new String[]{Manifest.permission.RECORD_AUDIO});
            }
        }
    }

    private final iSchoolImageAvatarView avatar;
    private final ImageView attachmentButton;
    private final EditText editText;
    private final ImageView recordButton;
    private final ImageView sendButton;
    /**
     * Holds the send, record-start and upload subscriptions; clear rather than dispose keeps it
     * usable if the view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private SendMessageListener sendMessageListener;
    private FinishRecordingAudioListener finishRecordingAudioListener;
    private HasAttachmentListener hasAttachmentListener;
    private SelectRecodingAudioListener selectRecodingAudioListener;
    private ILocalization localization;
    private boolean showSendButton;
    private boolean showAvatar;
    /**
     * Only the attachment button starts out enabled; the avatar, send and record buttons stay
     * hidden until their setters turn them on.
     */
    private boolean showAttachmentButton = true;
    private boolean enableAudioRecording;
    private MediaRecorder recorder;
    /**
     * A fresh file is made for each recording and is handed to the listener when the recording
     * stops.
     */
    private File audioFile;

    public AttachmentAudioRecorderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.attachment_audio_recorder_edit_text, this);
        avatar = findViewById(R.id.img_avatar);
        attachmentButton = findViewById(R.id.btn_attachment);
        editText = findViewById(R.id.edt_message);
        recordButton = findViewById(R.id.btn_record);
        sendButton = findViewById(R.id.btn_send);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns refreshUI, so typing swaps the record button for the send
                // button and deleting the text swaps them back.
                refreshUI();
            }
        });
        sendButton.setOnClickListener(v -> send());
        recordButton.setOnClickListener(v -> {
            // The first tap asks the listener for permission to record, and the second tap, while
            // the recorder exists, stops and sends.
            if (recorder == null) {
                disposables.add(selectRecodingAudioListener.onSelectRecordingAudio()
                        .subscribe(this::startRecording, e -> LOGGER.error(e.getMessage(), e)));
            } else {
                stopRecording();
            }
        });
    }

    private void send() {
        // The message can be empty when the send button showed only because of an attachment.
        String message = editText.getText().toString().trim();
        disposables.add(sendMessageListener.onSendMessage(message)
                .doOnSubscribe(disposable -> editText.setText(""))
                .subscribe(() -> LOGGER.debug("Message sent"), e -> {
                    LOGGER.error(e.getMessage(), e);
                    editText.setText(message);
                }));
    }

    private void startRecording() {
        audioFile = BitmapUtils.getTempOutputMediaFile(getContext(), "m4a");
        recorder = new MediaRecorder();
        // MediaRecorder requires this order of source, format, encoder and output file before
        // prepare and start, and throws IllegalStateException if it is broken.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LOGGER.error(e.getMessage(), e);
            // On failure the recorder is released and set back to null, so the row returns to its
            // idle state; refreshUI runs in both cases.
            recorder.release();
            recorder = null;
        }
        refreshUI();
    }

    /**
     * MediaRecorder refuses to stop a recording that holds no sound yet; such a recording is
     * dropped.
     */
    private void stopRecording() {
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            LOGGER.error(e.getMessage(), e);
            recorded = false;
        }
        // The recorder is released whether or not stop succeeded, and the row goes back to idle
        // before the file is handed on.
        recorder.release();
        recorder = null;
        refreshUI();
        if (recorded) {
            disposables.add(finishRecordingAudioListener.onFinishRecordingAudio(audioFile)
                    .subscribe(() -> LOGGER.debug("Voice sent"), e -> LOGGER.error(e.getMessage(), e)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recording still running when the view leaves the window is released and never
        // delivered.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        disposables.clear();
    }

    /**
     * Shows the controls for the current text, attachments and recording.
     */
    public void refreshUI() {
        boolean recording = recorder != null;
        // Whitespace alone does not count as content, so "  " still shows the record button.
        boolean hasContent = editText.getText().toString().trim().length() > 0 || (hasAttachmentListener != null && hasAttachmentListener.hasAttachment());
        avatar.setVisibility(showAvatar ? VISIBLE : GONE);
        attachmentButton.setVisibility(showAttachmentButton && !recording ? VISIBLE : GONE);
        editText.setEnabled(!recording);
        // With no localization set, the hint is cleared.
        editText.setHint(localization == null ? null : localization.getTitle(recording ? "Recording" : "Message"));
        // Example: with both buttons enabled, the text "hi" and no recording, send shows and
        // record hides; while recording, send hides and record shows with the pause icon.
        sendButton.setVisibility(showSendButton && hasContent && !recording ? VISIBLE : GONE);
        recordButton.setVisibility(enableAudioRecording && (recording || !hasContent) ? VISIBLE : GONE);
        recordButton.setImageResource(recording ? R.drawable.ic_control_pause : R.drawable.ic_record_voice);
    }

    public void setShowSendButton(boolean showSendButton) {
        this.showSendButton = showSendButton;
        refreshUI();
    }

    public void setBtnSendRes(int resId) {
        // Only swaps the icon; visibility is left to refreshUI.
        sendButton.setImageResource(resId);
    }

    public void setAvatar(boolean show) {
        showAvatar = show;
        refreshUI();
    }

    /**
     * Shows the avatar at the address; a null address hides it.
     */
    public void setAvatar(String url, View.OnClickListener onClickListener) {
        // An empty address hides the avatar too, but the load still runs with ic_boyimage as the
        // placeholder.
        showAvatar = !TextUtils.isEmpty(url);
        avatar.load(Glide.with(this), url, R.drawable.ic_boyimage);
        avatar.setOnClickListener(onClickListener);
        refreshUI();
    }

    public void setLocalization(ILocalization localization) {
        this.localization = localization;
        refreshUI();
    }

    public void setSelectAttachmentListener(SelectAttachmentListener listener) {
        // The listener is not stored; each call replaces the button's click handler.
        attachmentButton.setOnClickListener(v -> listener.onSelectAttachment());
    }

    public void setEnableAudioRecording(boolean enableAudioRecording) {
        this.enableAudioRecording = enableAudioRecording;
        refreshUI();
    }

    public void setShowAttachmentButton(boolean showAttachmentButton) {
        this.showAttachmentButton = showAttachmentButton;
        refreshUI();
    }

    public void setSelectRecodingAudioListener(SelectRecodingAudioListener selectRecodingAudioListener) {
        this.selectRecodingAudioListener = selectRecodingAudioListener;
    }

    public void setMessage(String message) {
        // Setting the text fires the watcher, which refreshes the buttons.
        editText.setText(message);
    }

    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public void setFinishRecordingAudioListener(FinishRecordingAudioListener finishRecordingAudioListener) {
        this.finishRecordingAudioListener = finishRecordingAudioListener;
    }

    public void setHasAttachmentListener(HasAttachmentListener hasAttachmentListener) {
        this.hasAttachmentListener = hasAttachmentListener;
    }
}
