/*
 * Shows one conversation with a single contact and the composer for replying to it. Message
 * contents come from the subclass's message service and are wrapped as sent, received or
 * unread-divider rows according to their direction and type. The rows are shown in a reversed
 * RecyclerView through a FlexibleAdapter, and Glide preloads attachment thumbnails as the list
 * scrolls. The editor collects text, camera shots, gallery photos and videos, PDFs and recorded
 * audio through activity-result launchers, and validates each attachment before accepting it. On
 * send, a local row is inserted at position 0 before the network call. onCreate must build the
 * adapter, media helper, preloader and action-mode helper before init() runs from onViewCreated,
 * because init() uses all of them. A reload subject on the service drives refreshes until
 * ON_DESTROY.
 */
package hk.com.solderia.ischool.ui.message;

import static android.app.Activity.RESULT_OK;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.IntStream;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.snackbar.Snackbar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.helpers.ActionModeHelper;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.ILocalize;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;
import hk.com.solderia.backend.util.media.MediaUtil;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.core.glide.RotateTransformation;
import hk.com.solderia.ischool.ui.databinding.FragmentMessageContactDetailBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;
import hk.com.solderia.ischool.widget.media.helper.iSchoolMediaHelper;
import hk.com.solderia.ischool.widget.media.iSchoolAudioPlayer;
import hk.com.solderia.ischool.widget.message.MessageEditor;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.message.items.MessageItem;
import hk.com.solderia.ischool.widget.message.items.OnClickViewMoreListener;
import hk.com.solderia.ischool.widget.message.items.PhotoMessageItem;
import hk.com.solderia.ischool.widget.message.items.ReceivedPhotoMessageItem;
import hk.com.solderia.ischool.widget.message.items.ReceivedTextMessageItem;
import hk.com.solderia.ischool.widget.message.items.ReceivedVoiceMessageItem;
import hk.com.solderia.ischool.widget.message.items.SentPhotoMessageItem;
import hk.com.solderia.ischool.widget.message.items.SentTextMessageItem;
import hk.com.solderia.ischool.widget.message.items.SentVoiceMessageItem;
import hk.com.solderia.ischool.widget.message.items.TextMessageItem;
import hk.com.solderia.ischool.widget.message.items.UnreadMessageCountItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.glide.RecyclerViewPreloadModelProvider;
import hk.com.solderia.ischool.widget.recycleview.glide.RecyclerViewViewPreloadSizeProvider;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Array;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

public abstract class AbstractMessageContactDetailFragment
        <A extends CustomBackendApplication<C, S>, C extends AbstractCenterRecord, S extends ParentStudentRecord, M extends AbstractMessage>
        extends AbstractBaseFragment<A, C, S> implements OnBackCallback, ILocalize, ShareAttachmentListener {

    /**
     * Callbacks the host activity must implement; onAttach casts the context to this type and
     * fails with a ClassCastException otherwise.
     */
    public interface Listener<M extends AbstractMessage> {
        void onListMessagePhotos();

        void onExitMessageContactDetailFragment();

        void onForwardMessage(MessageContactContent messageContactContent, MessageContent<M> messageContent);
    }

    /**
     * Bundle keys: the first holds the layout manager's scroll state, the second holds the camera
     * output URI across recreation.
     */
    private static final String BUNDLE_RECYCLERVIEW_STATE = "BUNDLE_RECYCLERVIEW_STATE";
    private static final String BUNDLE_SELECTED_IMAGE_URI = "BUNDLE_SELECTED_IMAGE_URI";
    protected FragmentMessageContactDetailBinding binding;
    protected RequestManager requestManager;
    /**
     * One media helper shared by every voice row and the scroll listener, so at most one playback
     * position is tracked at a time.
     */
    private iSchoolMediaHelper mediaHelper;
    private iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder;
    /**
     * Full, unfiltered row list from the last successful loadData. getFilterMessageItems derives
     * the adapter's contents from it, so a type filter can change without refetching.
     */
    protected List<MessageItem<?, M>> messageItems;
    private FlexibleAdapter<MessageItem<?, M>> adapter;
    private RecyclerViewPreloadModelProvider<MessageItem<?, M>, MessageContentAttachment> preloadModelProvider;
    private RecyclerViewPreloader<MessageContentAttachment> recyclerViewPreloader;
    /**
     * Drives the multi-select delete mode. It is created in setRecyclerAdapter during onCreate,
     * and the listeners still null-check it before use.
     */
    protected ActionModeHelper actionModeHelper;
    private Listener<M> listener;
    private MenuItem mSearchItem;
    protected MenuItem mActionFilter;
    protected SearchView searchView;
    /**
     * Created in setRecyclerView once the view exists. It stays null before that, which is why the
     * state save and restore methods check it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Refreshed on every scroll callback and used to decide whether the playing voice row is still
     * on screen.
     */
    private int firstVisibleItem, lastVisibleItem;
    /**
     * Plays the short success sound after a message is sent.
     */
    private AsyncPlayer asyncPlayer;

    /**
     * File-provider URI that the camera or video recorder writes to. It is set just before the
     * capture intent launches and read when the result arrives. It is kept in the saved state
     * because the activity may be recreated while the camera app is open.
     */
    private Uri selectedImageUri;
    protected View.OnClickListener avatarOnClickListener;

    /**
     * In idle mode, tapping an image opens it: one photo goes straight to the full-screen viewer,
     * and two or more hand off to the host's photo list. In selection mode, the tap toggles
     * selection of the row holding the same content instead.
     */
    private final PhotoMessageItem.OnClickImageListener<M> onClickImageListener = content -> {
        pauseAudio();
        if (adapter.getMode() == SelectableAdapter.Mode.IDLE) {
            // Stored on the service before either branch; checkForwardMessage reads the same field
            // the next time the editor is wired up.
            getMessageService().setSelectMessageContent(content);
            if (content.getPhotos().size() == 1) {
                MessageContentAttachment attachment = content.getPhotos().get(0);
                FullScreenImageItem imageItem = new FullScreenImageItem(attachment);
                startActivity(FullScreenImageViewerActivity.getIntent(activity,
                        getLocalization(), Collections.singletonList(imageItem), 0, getOKHttpClient()));
            } else {
                listener.onListMessagePhotos();
            }
        } else {
            // Scans main items in order and toggles only the first row whose content equals the
            // tapped one. For example, if the content sits at position 3, position 3 is toggled;
            // if nothing matches, nothing happens.
            IntStream.range(0, adapter.getMainItemCount())
                    .filter(i -> Optional.ofNullable(adapter.getItem(i))
                            .map(MessageItem::getMessageContent).filter(content::equals)
                            .isPresent())
                    .findFirst().ifPresent(i -> actionModeHelper.toggleSelection(i));
        }
    };

    /**
     * Deletes a single message only when the subclass allows it. After the service completes, the
     * video player is released and just the affected row is redrawn, with a progress dialog shown
     * meanwhile.
     */
    private final TextMessageItem.OnDeleteListener<M> onDeleteListener = new TextMessageItem.OnDeleteListener<>() {
        @Override
        public void onDelete(int position, M message) {
            // A disallowed message is ignored silently here, with no dialog or error.
            if (isEnableDeleteMessage(message)) {
                getMessageService().delete(message).compose(RxUtils.applyCompletableSchedulers())
                        .doOnComplete(() -> {
                            mediaHelper.releaseVideoPlayer();
                            adapter.notifyItemChanged(position);
                        })
                        .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                        .as(bindLifecycle()).subscribe();
            }
        }
    };

    /**
     * Jumps to the position recorded on the quoted content, going through scrollToPosition so any
     * open selection mode is closed first.
     */
    private final TextMessageItem.OnClickReplyMessageListener<M> onClickReplyMessageListener = content -> {
        scrollToPosition(content.getPosition());
    };

    /**
     * Every launcher is registered as a field initializer, because AndroidX requires
     * registerForActivityResult before the fragment is created. A cancelled picker only refreshes
     * the editor.
     */
    private final ActivityResultLauncher<Intent> selectPhotoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    getMultipleFilePickerResponse(intent, "image");
                } else {
                    binding.messageEditor.updateUI();
                }
            });

    /**
     * The camera returns no data. The photo is read from selectedImageUri, which setMessageEditor
     * stored before launching, and it is added with rotation 0 as a single attachment.
     */
    private final ActivityResultLauncher<Intent> takePhotoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    int angle = 0;
                    LOGGER.info("Take Photo: {} with angle {}", selectedImageUri.getPath(), angle);
                    AttachmentItem attachment = new AttachmentItem(selectedImageUri, angle);
                    attachment.setFileType("image");
                    attachment.setSize(BitmapUtils.getBitmapSize(activity.getContentResolver(), selectedImageUri));
                    String errorMessage = getMessageService().validate(activity, attachment, getLocalization());
                    // An empty validation message means the attachment is accepted; any text is
                    // shown in a dialog and the attachment is dropped.
                    if (TextUtils.isEmpty(errorMessage)) {
                        binding.messageEditor.addPhoto(requestManager, Collections.singletonList(attachment));
                    } else {
                        DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                .setMessage(errorMessage)
                                .setPositiveButton(android.R.string.ok, null).show();
                    }
                } else {
                    binding.messageEditor.updateUI();
                }
            });

    /**
     * Same flow as the camera result, but the file is tagged as video.
     */
    private final ActivityResultLauncher<Intent> recordingVideoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    int angle = 0;
                    LOGGER.info("Video Recording: {} with angle {}", selectedImageUri.getPath(), angle);
                    AttachmentItem attachment = new AttachmentItem(selectedImageUri, angle);
                    attachment.setFileType("video");
                    attachment.setSize(BitmapUtils.getBitmapSize(activity.getContentResolver(), selectedImageUri));
                    String errorMessage = getMessageService().validate(activity, attachment, getLocalization());
                    if (TextUtils.isEmpty(errorMessage)) {
                        binding.messageEditor.addPhoto(requestManager, Collections.singletonList(attachment));
                    } else {
                        DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                .setMessage(errorMessage)
                                .setPositiveButton(android.R.string.ok, null).show();
                    }
                } else {
                    binding.messageEditor.updateUI();
                }
            });

    /**
     * Picked videos go through the shared multi-select handler with type "video", so their EXIF
     * rotation is read.
     */
    private final ActivityResultLauncher<Intent> selectVideoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    getMultipleFilePickerResponse(intent, "video");
                } else {
                    binding.messageEditor.updateUI();
                }
            });

    /**
     * Picked PDFs use the shared handler with type "pdf", which skips the EXIF lookup and uses
     * angle 0.
     */
    private final ActivityResultLauncher<Intent> selectPDFActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    getMultipleFilePickerResponse(intent, "pdf");
                } else {
                    binding.messageEditor.updateUI();
                }
            });

    /**
     * The photo editor reports an action plus the index of the attachment it acted on.
     * "ChangeAngle" replaces the attachment at that index, "DeleteAttachment" removes it, and any
     * other action only refreshes the editor.
     */
    private final ActivityResultLauncher<Intent> editPhotoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String action = PhotoParamEditorActivity.getAction(intent);
                        AttachmentItem photoParam = PhotoParamEditorActivity.getPhotoParam(intent);
                        int position = PhotoParamEditorActivity.getPosition(intent);
                        if (TextUtils.equals(action, "ChangeAngle")) {
                            LOGGER.info("Rotate angle to {}", photoParam.getAngle());
                            binding.messageEditor.onEditAttachment(position, photoParam);
                        } else if (TextUtils.equals(action, "DeleteAttachment")) {
                            binding.messageEditor.onDeleteAttachment(position);
                        }
                        binding.messageEditor.updateUI();
                    }
                } else {
                    binding.messageEditor.updateUI();
                }
            });

    /**
     * Decides whether a row may join the selection. While selection mode is active, a row the user
     * may not delete triggers a short snackbar, and false is returned in every mode when deleting
     * is not allowed.
     */
    private final TextMessageItem.OnSelectableListener<M> onSelectableListener = (message) -> {
        boolean enableDeleteMessage = isEnableDeleteMessage(message);
        if (adapter.getMode() != SelectableAdapter.Mode.IDLE && actionModeHelper != null && !enableDeleteMessage) {
            Snackbar snackbar = Snackbar.make(binding.messageEditor, getLocalization().getTitle("No permission to deletable"), Snackbar.LENGTH_SHORT);
            snackbar.setTextColor(Color.WHITE);
            snackbar.setBackgroundTint(ContextCompat.getColor(activity, R.color.message_snack_bar));
            snackbar.show();
        }
        return enableDeleteMessage;
    };

    /**
     * Hooks the subclass must supply: whether sending is allowed, the services, the file-type set,
     * the per-message delete rule, the HTTP client for image viewing and sharing, and the "view
     * more" handler, which may be null.
     */
    protected abstract boolean isEnableSendMessage();

    protected abstract MessageService<C, S, M> getMessageService();

    protected abstract FileType.IFileType getIFileType();

    protected abstract CenterService<C> getCenterService();

    protected abstract boolean isEnableDeleteMessage(M message);

    protected abstract OkHttpClient getOKHttpClient();

    protected abstract OnClickViewMoreListener<M> getOnClickViewMoreListener();

    /**
     * Fetches the conversation and converts every content into a row, storing the list in
     * messageItems on success. It does not touch the adapter; load and reload push the filtered
     * list afterwards. Errors are logged and still passed on to the caller.
     */
    protected Completable loadData() {
        OnClickViewMoreListener<M> onClickViewMoreListener = getOnClickViewMoreListener();
        return getMessageService().getMessages(activity,
                activity.getString(R.string.date_format_patten_long),
                activity.getString(R.string.time_format_server))
                .map(messageContents -> Stream.ofNullable(messageContents).map(content -> {
                    // Sent and received contents each map by type: Text becomes a text row, Audio
                    // becomes a voice row, and any other type becomes a photo row. A content with
                    // neither direction becomes an unread-count divider.
                    if (content.getDirection() == MessageContent.Direction.SENT) {
                        return (content.getType() == MessageContent.Type.Text) ? new SentTextMessageItem<>(content, preloadModelProvider, onClickViewMoreListener, onDeleteListener, onClickReplyMessageListener, onSelectableListener) :
                                (content.getType() == MessageContent.Type.Audio) ? new SentVoiceMessageItem<>(content, preloadModelProvider, mediaHelper, mediaHelperBuilder, onDeleteListener, this, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener) :
                                        new SentPhotoMessageItem<>(content, preloadModelProvider, onClickImageListener, this, onClickViewMoreListener, onDeleteListener, onClickReplyMessageListener, onSelectableListener);
                    } else if (content.getDirection() == MessageContent.Direction.RECEIVED) {
                        return (content.getType() == MessageContent.Type.Text) ? new ReceivedTextMessageItem<>(content, preloadModelProvider, onDeleteListener, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener) :
                                (content.getType() == MessageContent.Type.Audio) ? new ReceivedVoiceMessageItem<>(content, preloadModelProvider, mediaHelper, mediaHelperBuilder, onDeleteListener, this, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener) :
                                        new ReceivedPhotoMessageItem<>(content, preloadModelProvider, onClickImageListener, this, onDeleteListener, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener);
                    } else {
                        // These divider rows are what scrollToLastReadPosition searches for to
                        // find the first unread point.
                        return new UnreadMessageCountItem<>(content);
                    }
                }).collect(Collectors.toList()))
                .compose(RxUtils.applySingleSchedulers())
                .doOnSuccess(messageItems -> this.messageItems = messageItems)
                .ignoreElement().doOnError(throwable -> LOGGER.error(throwable.getMessage(), throwable));
    }

    /**
     * The adapter, media helper, preloader and action-mode helper are built here rather than with
     * the view, so they exist before init() runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOGGER.debug("onCreate");
        super.onCreate(savedInstanceState);
        // Restores the pending capture URI so a camera result that arrives after recreation still
        // finds its file.
        if (savedInstanceState != null) {
            selectedImageUri = savedInstanceState.getParcelable(BUNDLE_SELECTED_IMAGE_URI);
        }
        asyncPlayer = new AsyncPlayer("asyncPlayer");
        adapter = new FlexibleAdapter<>(new ArrayList<>());
        setAudioPlayer();
        setRecyclerAdapter();
        // Each reason emitted by the service triggers a reload on the main thread. The
        // subscription lasts until ON_DESTROY, so it outlives individual view instances.
        getMessageService().getMessageSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(reason -> {
                    LOGGER.debug("Reload Data by {}", reason);
                    return reload(reason);
                })
                .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe();
    }

    /**
     * Builds the single audio player and its option builder, with touch control,
     * play-while-caching, release on audio-focus loss and seek-bar progress text turned on. The
     * builder is also handed to every voice row.
     */
    public void setAudioPlayer() {
        iSchoolAudioPlayer gsyVideoPlayer = new iSchoolAudioPlayer(activity);
        mediaHelper = new iSchoolMediaHelper(activity, gsyVideoPlayer);
        mediaHelperBuilder = new iSchoolMediaHelper.iSchoolMediaHelperBuilder();
        mediaHelperBuilder
                .setIsTouchWiget(true)
                .setCacheWithPlay(true)
                .setReleaseWhenLossAudio(true)
                .setShowDragProgressTextOnSeekBar(true)
                .setPlayTag("MessageContactDetailFragment");
        mediaHelper.setGsyVideoOptionBuilder(mediaHelperBuilder);
    }

    /**
     * Starts in IDLE mode. A long press opens "view more" for that row when a handler exists, and
     * a plain click is used only while selection mode is active.
     */
    protected void setRecyclerAdapter() {
        adapter.setNotifyChangeOfUnfilteredItems(true).setMode(SelectableAdapter.Mode.IDLE);
        adapter.addListener((FlexibleAdapter.OnItemLongClickListener) position -> {
            MessageItem<?, M> messageItem = adapter.getItem(position);
            if (messageItem != null) {
                OnClickViewMoreListener<M> onClickViewMoreListener = getOnClickViewMoreListener();
                if (onClickViewMoreListener != null) {
                    onClickViewMoreListener.onClickViewMore(position, messageItem.getMessageContent());
                }
            }
        });
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            // In idle mode the click returns false so the row's own handlers run. In selection
            // mode the helper toggles the row and it is redrawn at once.
            if ((adapter.getMode() != SelectableAdapter.Mode.IDLE) && (actionModeHelper != null)) {
                boolean consumed = actionModeHelper.onClick(position);
                adapter.notifyItemChanged(position);
                LOGGER.debug("Mode: {}, Item#{}, isSelected: {}", adapter.getMode(), position, adapter.isSelected(position));
                return consumed;
            } else {
                return false;
            }
        });

        // Tied to the fragment, so Glide pauses and clears these loads with the fragment's
        // lifecycle.
        requestManager = Glide.with(this);
        // Applied after each row's own transforms: 5 dp rounded corners converted to pixels, plus
        // centre crop.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(Ui.convertDpToPixel(activity, 5)))
                .centerCrop();

        // Preload target size is the attachment's own width and height.
        RecyclerViewViewPreloadSizeProvider<MessageContentAttachment> messageAttachmentPreloadSizeProvider = new RecyclerViewViewPreloadSizeProvider<>(item -> new Integer[]{item.getWidth(), item.getHeight()});
        // Each row contributes all attachments of its message as preload models.
        preloadModelProvider = new RecyclerViewPreloadModelProvider<>(requestManager, item -> item.getMessageContent().getPhotos());
        // Only image, video and PDF attachments are preloaded, from the thumbnail URL or, when
        // that is null, the photo URL. Returning null skips an attachment with neither.
        preloadModelProvider.setRequestBuilderMapper(item -> {
            if (item.isImage() || item.isVideo() || item.isPDF()) {
                Optional<String> thumbnail = Optional.ofNullable(item.getThumbnail()).or(() -> Optional.ofNullable(item.getPhotoUrl()));
                if (thumbnail.isPresent()) {
                    String url = thumbnail.get();
                    LOGGER.info("Load image {} with angle {} size [width={}, height={}]", url, item.getAngle(), item.getWidth(), item.getHeight());
                    // The URL is used as the cache signature, so a changed URL misses the cache. A
                    // half-size thumbnail request shows first, and the stored rotation is applied
                    // after centre crop.
                    return preloadModelProvider.getRequestManager().asBitmap()
                            .load(Uri.parse(url))
                            .transform(new MultiTransformation<>(new CenterCrop(), new RotateTransformation(item.getAngle())))
                            .signature(new ObjectKey(url))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .thumbnail(0.5f)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.error_placeholder)
                            .apply(requestOptions);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        });
        preloadModelProvider.setAdapter(adapter);
        // Preloads attachments for up to 25 rows ahead of the scroll direction.
        recyclerViewPreloader = new RecyclerViewPreloader<>(requestManager, preloadModelProvider, messageAttachmentPreloadSizeProvider, 25);

        // Selection mode uses the multiple_delete menu. Entering it hides the composer, and
        // leaving it restores IDLE mode.
        actionModeHelper = new ActionModeHelper(adapter, R.menu.multiple_delete, new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                LOGGER.debug("onCreateActionMode");
                binding.messageEditor.setVisibility(View.GONE);
                // Returns true only if every selected message may be deleted; an empty selection
                // passes, because allMatch on no elements is true.
                return Stream.of(Stream.ofNullable(adapter.getSelectedPositions()).map(position -> adapter.getItem(position))
                        .map(MessageItem::getMessageContent).map(content -> content.getMessageItem())
                        .toArray(size -> (M[]) Array.newInstance(AbstractMessage.class, size))).allMatch(AbstractMessageContactDetailFragment.this::isEnableDeleteMessage);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                LOGGER.debug("onPrepareActionMode");
                // Redraws every row so checkboxes and selection state appear. Returning false
                // tells the framework the menu was not changed.
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                LOGGER.debug("onActionItemClicked");
                if (item.getItemId() == R.id.action_delete) {
                    // Only the deletable selected messages are sent for deletion, and selection
                    // mode closes when the service completes.
                    M[] messages = Stream.ofNullable(adapter.getSelectedPositions()).map(position -> adapter.getItem(position))
                            .map(MessageItem::getMessageContent).map(content -> content.getMessageItem())
                            .filter(AbstractMessageContactDetailFragment.this::isEnableDeleteMessage)
                            .toArray(size -> (M[]) Array.newInstance(AbstractMessage.class, size));
                    getMessageService().delete(messages)
                            .compose(RxUtils.applyCompletableSchedulers())
                            .doOnComplete(() -> actionModeHelper.destroyActionModeIfCan())
                            .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                            .as(bindLifecycle()).subscribe();
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                LOGGER.debug("onDestroyActionMode");
                // Only the visible rows are redrawn. For example, with first 4 and last 9 visible,
                // the range 4 up to 10 exclusive refreshes rows 4 through 9.
                adapter.setNotifyChangeOfUnfilteredItems(true).setMode(SelectableAdapter.Mode.IDLE);
                int fromPosition = layoutManager.findFirstVisibleItemPosition();
                int toPosition = layoutManager.findLastVisibleItemPosition() + 1;
                LOGGER.debug("Notify update from={} to={}", fromPosition, toPosition);
                IntStream.range(fromPosition, toPosition).forEach(position -> adapter.notifyItemChanged(position));
                // The composer comes back only for conversations where sending is allowed.
                if (isEnableSendMessage()) {
                    binding.messageEditor.setVisibility(View.VISIBLE);
                }
            }
        }) {
            @Override
            public void updateContextTitle(int count) {
                if (mActionMode != null) {
                    mActionMode.setTitle(count == 1 ?
                            getString(R.string.action_selected_one, Integer.toString(count)) :
                            getString(R.string.action_selected_many, Integer.toString(count)));
                }
            }
        }.withDefaultMode(SelectableAdapter.Mode.IDLE)
                .disableDragOnActionMode(true)
                .disableSwipeOnActionMode(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is released in onDestroy. Code that runs after that and uses binding would
        // fail.
        binding = FragmentMessageContactDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Everything that needs views is deferred to init(), which runs once the view exists.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears editor focus so returning to the screen does not reopen the keyboard.
        binding.messageEditor.clearFocus();
        // Pairs with GSYVideoManager.onPause in onPause.
        GSYVideoManager.onResume(false);
    }

    private void setRecyclerView() {
        // Reverse layout with stack-from-end puts position 0 at the bottom. New sent rows are
        // inserted at 0, and scrolling to 0 shows the newest message.
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, true) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return super.generateDefaultLayoutParams();
            }
        };
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setStackFromEnd(true);
        // The Glide preloader only runs when it gets scroll events, so it must be registered as a
        // scroll listener.
        binding.recyclerView.addOnScrollListener(recyclerViewPreloader);
        // Attaches the shared adapter through the project's progress helper, which also handles
        // the empty view during later updates.
        RecyclerViewProgressUtils.initAdapter(binding.recyclerView, adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Release a playing voice message once its item scrolls out of view
                if (mediaHelper.getPlayPosition() >= 0) {
                    int playPosition = mediaHelper.getPlayPosition();
                    if (mediaHelper.getPlayTAG().equals("VoiceMessageItem")) {
                        // For example, with rows 5 to 12 visible and voice playback at row 3,
                        // playback is released and row 3 is redrawn to reset its controls.
                        if ((playPosition < firstVisibleItem) || (playPosition > lastVisibleItem)) {
                            GSYVideoManager.releaseAllVideos();
                            mediaHelper.releaseVideoPlayer();
                            adapter.notifyItemChanged(playPosition);
                        }
                    }
                }

            }
        });
    }

    /**
     * The six attachment actions are passed in order: take photo, pick photos, record video, pick
     * videos, pick PDFs, and edit an attached item. Capture paths request permission first, create
     * a temp file and turn it into a file-provider URI. That URI is stored in selectedImageUri
     * before launching, because the result callback reads it.
     */
    protected void setMessageEditor(MessageEditor messageEditor) {
        messageEditor.setVisibility(View.VISIBLE);
        messageEditor.setLocalization(getLocalization());
        messageEditor.setAttachment(getCenterService().getAvailableFileTypes(getIFileType()),
                () -> Permission.requestPermissions(this, getLocalization(), Permission.ACTION_TAKE_PHOTO)
                        .andThen(Single.<File>create(emitter -> emitter.onSuccess(BitmapUtils.getTempOutputMediaFile(activity)))
                                .map(file -> PhotoStorageUtils.getUriFromFileProvider(activity, application.getApplicationId(), file))
                                .doOnSuccess(uri -> {
                                    this.selectedImageUri = uri;
                                    takePhotoActivityResultLauncher.launch(ActivityUtils.getTakePhotoIntent(uri));
                                })).as(bindLifecycle()).subscribe(),
                () -> selectPhotoActivityResultLauncher.launch(ActivityUtils.getSelectMultiplePhotoFromGalleryIntent()),
                () -> Permission.requestPermissions(this, getLocalization(), Permission.ACTION_RECORD_VIDEO)
                        .andThen(Single.<File>create(emitter -> emitter.onSuccess(BitmapUtils.getTempOutputMediaFile(activity, "mp4")))
                                .map(file -> PhotoStorageUtils.getUriFromFileProvider(activity, application.getApplicationId(), file))
                                .doOnSuccess(uri -> {
                                    this.selectedImageUri = uri;
                                    recordingVideoActivityResultLauncher.launch(ActivityUtils.getRecordVideoIntent(uri));
                                })).as(bindLifecycle()).subscribe(),
                () -> selectVideoActivityResultLauncher.launch(ActivityUtils.getSelectMultipleVideoFromGalleryIntent()),
                () -> {
                    String title = getLocalization().getTitle("Select");
                    selectPDFActivityResultLauncher.launch(ActivityUtils.getSelectMultiplePDFFromPickerIntent(activity, title));
                },
                (attachmentItem) -> {
                    List<AttachmentItem> photoParams = messageEditor.getPhotoParams();
                    // Finds the clicked attachment's index in the editor's list, or -1 if absent.
                    // For example, the third of three items yields 2.
                    int position = Stream.ofNullable(photoParams).indexed()
                            .filter(pair -> Objects.equals(pair.getSecond(), attachmentItem))
                            .map(IntPair::getFirst).findFirst().orElse(-1);
                    editPhotoActivityResultLauncher.launch(PhotoParamEditorActivity.getIntent(activity, position, true, photoParams));
                });

        // Closing the reply preview clears the stored reply on the service.
        messageEditor.setCloseReplyListener(() -> getMessageService().setReplyMessageContent(activity, null));
        // Shows any reply that was pending on the service when the editor was rebuilt.
        messageEditor.setReplyMessage(getMessageService().getReplyMessageContent(), preloadModelProvider);

        // Broadcast conversations get no recorder and no send listener, so only the attachment
        // pickers are wired for them.
        if (!getMessageService().isBroadcast()) {
            messageEditor.setAvatar(null, null);
            messageEditor.setSelectRecordAudioListener(
                    AttachmentAudioRecorderEditText.SelectRecodingAudioListener.Builder.create(this, getLocalization()),
                    (file) -> {
                        // The recording is exposed through the file provider, and its duration is
                        // read synchronously. The whole seconds are stored in both slots of the
                        // size array, so a 7.8 s clip becomes {7, 7}.
                        Uri uri = PhotoStorageUtils.getUriFromFileProvider(activity, application.getApplicationId(), file);
                        Duration duration = MediaUtil.getDuration(activity, uri).blockingGet();
                        LOGGER.info("File {} size {}", uri.getPath(), PhotoStorageUtils.getFileSize(activity, uri));
                        AttachmentItem attachmentItem = new AttachmentItem(uri, 0);
                        attachmentItem.setFileType("audio");
                        attachmentItem.setSize(new int[]{(int) duration.getSeconds(), (int) duration.getSeconds()});
                        return attachmentItem;
                    });
            // Sends through the channel of the newest row, which is position 0 in the reversed
            // list. APP_SMS is narrowed to APP, and APP is the default when the list is empty. The
            // sent row is inserted and scrolled into view before the request, and the returned
            // Completable is subscribed by the editor on the IO scheduler.
            messageEditor.setSendMessageListener((text, attachments) -> {
                MessageService<C, S, M> messageService = getMessageService();
                //Local Display
                MessageItem<?, M> lastItem = adapter.getItem(0);
                Channel lastMessageChannel = Channel.APP;
                if (lastItem != null) {
                    lastMessageChannel = lastItem.getMessageContent().getMessageItem().getChannel();
                    LOGGER.info("Last Message is sent by {}", lastMessageChannel);
                    lastMessageChannel = lastMessageChannel == Channel.APP_SMS ? Channel.APP : lastMessageChannel;
                }
                MessageContent<M> content = messageService.getSentMessageContent(activity,
                        activity.getString(R.string.time_format_server), text, attachments);

                OnClickViewMoreListener<M> onClickViewMoreListener = getOnClickViewMoreListener();
                MessageItem<?, M> sendMessageItem;
                if (content.getType() == MessageContent.Type.Text) {
                    sendMessageItem = new SentTextMessageItem<>(content, preloadModelProvider, onClickViewMoreListener, onDeleteListener, onClickReplyMessageListener, onSelectableListener);
                } else if (content.getType() == MessageContent.Type.Audio) {
                    // Clears the stored play position and tag before the insertion at 0 shifts
                    // every row down by one.
                    mediaHelper.setPlayPositionAndTag(-1, "");
                    sendMessageItem = new SentVoiceMessageItem<>(content, preloadModelProvider, mediaHelper, mediaHelperBuilder, onDeleteListener, this, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener);
                } else {
                    sendMessageItem = new SentPhotoMessageItem<>(content, preloadModelProvider, onClickImageListener, this, onClickViewMoreListener, onDeleteListener, onClickReplyMessageListener, onSelectableListener);
                }
                adapter.addItem(0, sendMessageItem);
                layoutManager.scrollToPositionWithOffset(0, 0);
                // Errors from the service show a dialog for the two known exception types; any
                // other error is not shown. The success sound plays on the notification stream.
                return getMessageService().sendMessage(activity, lastMessageChannel, text, attachments)
                        .doOnError(throwable -> {
                            if (throwable instanceof OutboxMessageService.SendMessageException) {
                                DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                        .setMessage(throwable.getMessage())
                                        .setPositiveButton(android.R.string.ok, null).show();
                            }
                            if (throwable instanceof iSchoolResponseException) {
                                DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                        .setMessage(getLocalization().getTitle(throwable.getMessage()))
                                        .setPositiveButton(android.R.string.ok, null).show();
                            }
                            mediaHelper.releaseVideoPlayer();
                        })
                        .doOnComplete(() -> asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(activity, R.raw.success), false, AudioManager.STREAM_NOTIFICATION))
                        .subscribeOn(Schedulers.io());
            });
        }
    }

    /**
     * A multi-select picker returns its URIs in ClipData, and a single pick arrives as the
     * intent's data URI. EXIF rotation is read only for images and videos. The editor UI is
     * refreshed at the end even when the intent is null or nothing was picked.
     */
    private void getMultipleFilePickerResponse(Intent intent, String type) {
        if (intent != null) {
            ContentResolver contentResolver = activity.getContentResolver();
            List<String> exifRotatedTypes = Arrays.asList("image", "video");
            List<AttachmentItem> attachments = null;
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                // Each item becomes an attachment carrying the picker type, its rotation and the
                // size measured from the content resolver.
                attachments = IntStream.range(0, clipData.getItemCount()).mapToObj(i -> {
                    Uri uri = clipData.getItemAt(i).getUri();
                    int angle = exifRotatedTypes.contains(type) ? BitmapUtils.getRotateAngleFromExif(contentResolver, uri) : 0;
                    LOGGER.info("Select {}: {} with angle {}", type, uri.getPath(), angle);
                    AttachmentItem attachment = new AttachmentItem(uri, angle);
                    attachment.setFileType(type);
                    attachment.setSize(BitmapUtils.getBitmapSize(contentResolver, uri));
                    return attachment;
                }).toList();
            } else {
                Uri uri = intent.getData();
                if (uri != null) {
                    int angle = exifRotatedTypes.contains(type) ? BitmapUtils.getRotateAngleFromExif(contentResolver, uri) : 0;
                    AttachmentItem attachment = new AttachmentItem(uri, angle);
                    attachment.setFileType(type);
                    attachment.setSize(BitmapUtils.getBitmapSize(contentResolver, uri));
                    attachments = Collections.singletonList(attachment);
                }
            }
            if (attachments != null) {
                // The validation messages of the rejected items are joined with newlines. The batch
                // is added to the editor only when the joined text is empty, so it is accepted or
                // rejected as a whole.
                String errorMessage = Stream.ofNullable(attachments)
                        .map(item -> getMessageService().validate(activity, item, getLocalization()))
                        .filterNot(TextUtils::isEmpty)
                        .collect(Collectors.joining("\n"));
                if (TextUtils.isEmpty(errorMessage)) {
                    binding.messageEditor.addPhoto(requestManager, attachments);
                } else {
                    DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                            .setMessage(errorMessage)
                            .setPositiveButton(android.R.string.ok, null).show();
                }
            }
        }
        binding.messageEditor.updateUI();
    }

    /**
     * Builds the list first, then the editor, then the forward check, then the load. The load's
     * completion pushes rows into the adapter, which needs the list's layout manager. The menu
     * provider follows the view lifecycle and is active only while RESUMED.
     */
    protected void init() {
        setRecyclerView();
        setMessageEditor(binding.messageEditor);
        checkForwardMessage();
        load().as(bindLifecycle()).subscribe();
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
                inflater.inflate(R.menu.search, menu);
                mSearchItem = menu.findItem(R.id.search);
                setSearchItem();
                inflater.inflate(R.menu.list, menu);
                // The filter title is set as soon as the menu exists; setFilterItem skips it
                // before then.
                mActionFilter = menu.findItem(R.id.action_filter);
                setFilterItem();
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == android.R.id.home) {
                    onBackPress();
                } else if (menuItem.getItemId() == R.id.action_filter) {
                    pauseAudio();
                    // Offers seven fixed message types. Choosing one stores it on the service and
                    // rebuilds the list from the cache without fetching again; cancelling only
                    // refreshes the editor.
                    RecyclerViewBottomSheetDialog<MessageType> sheetDialog = new RecyclerViewBottomSheetDialog<>(activity, R.drawable.message_type_filter_divider, R.color.message_type_filter_bg);
                    List<MessageType> messageTypeList = Arrays.asList(MessageType.All, MessageType.Important,
                            MessageType.Promotional, MessageType.General, MessageType.Attendance,
                            MessageType.Teacher_Note, MessageType.eInvoiceReceipt);
                    sheetDialog.setTitle(getLocalization().getTitle("Message Type"));
                    sheetDialog.setItems(Stream.ofNullable(messageTypeList).map(type -> {
                        final String name = getLocalization().getTitle(type.toString());
                        return new CheckableImageItem<>(null, type, "", -1, name);
                    }).toList(), getMessageService().getFilterMessageType(), type -> {
                        getMessageService().setFilterMessageType(type);
                        scrollToLastReadPosition(getFilterMessageItems());
                    });
                    sheetDialog.setOnCancelListener(dialog -> binding.messageEditor.updateUI());
                    sheetDialog.show();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * When a message is selected and marked for forwarding, its text goes into the editor, and
     * each attachment is downloaded and added once every download completes. The selection is then
     * cleared so a rebuild does not forward it twice. When no message is selected and the user is
     * coming back from a forward, the forwarding target becomes the selected contact again.
     */
    private void checkForwardMessage() {
        MessageService<C, S, M> messageService = getMessageService();
        Optional.ofNullable(messageService.getSelectMessageContent()).ifPresentOrElse(content -> {
            if (messageService.isForwardMessage()) {
                LOGGER.debug("Forward Message from {} to {}", messageService.getSelectContact(), messageService.getForwardMessageContact());
                List<AttachmentItem> attachments = new ArrayList<>();
                // flatMapSingle runs the downloads concurrently, so attachments are added in
                // completion order, not source order. They are added together only after all
                // downloads finish.
                Observable.fromIterable(content.getPhotos())
                        .flatMapSingle(item -> {
                            String url = item.getPhotoUrl();
                            return PhotoStorageUtils.downloadImage(activity, application.getApplicationId(), url)
                                    .map(uri -> {
                                        AttachmentItem attachmentItem = new AttachmentItem(uri, 0);
                                        attachmentItem.setFileType(item.getFileType());
                                        attachmentItem.setSize(BitmapUtils.getBitmapSize(activity.getContentResolver(), uri));
                                        return attachmentItem;
                                    });
                        })
                        .doOnNext(attachments::add)
                        .doOnComplete(() -> binding.messageEditor.addPhoto(requestManager, attachments))
                        .as(bindLifecycle()).subscribe();
                // The text and the cleared selection are set right away, before the downloads
                // finish.
                binding.messageEditor.setMessage(content.getMessage());
                messageService.setSelectMessageContent(null);
            }
        }, () -> {
            if (messageService.isBackFromForwardMessage()) {
                LOGGER.debug("Back Forward Message from {} to {}", messageService.getForwardMessageContact(), messageService.getSelectContact());
                messageService.setSelectContact(messageService.getForwardMessageContact());
                messageService.setForwardMessageContact(null);
            }
        });
    }

    /**
     * Filters the cached full list by the chosen message type. Rows whose type cannot be resolved
     * are kept only for All. The search text filter is applied separately by the adapter.
     */
    private List<MessageItem<?, M>> getFilterMessageItems() {
        MessageType type = getMessageService().getFilterMessageType();
        // With Important chosen, a row of type General and a row with no content are both dropped;
        // with All, every row is kept, including dividers.
        return Stream.ofNullable(messageItems)
                .filter(messageItem -> {
                    if (type == MessageType.All) {
                        return true;
                    } else {
                        return Optional.ofNullable(messageItem)
                                .map(MessageItem::getMessageContent)
                                .map(MessageContent::getMessageItem)
                                .map(AbstractMessage::getMessageType)
                                .map(messageType -> messageType == type)
                                .orElse(false);
                    }
                })
                .toList();
    }

    /**
     * Used for the first load: it fills the adapter with the filtered rows, scrolls to the unread
     * divider and shows a progress dialog while fetching.
     */
    protected Completable load() {
        return loadData().doOnComplete(() -> scrollToLastReadPosition(getFilterMessageItems()))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity));
    }

    /**
     * Replaces the adapter's rows, refreshes the filter title and closes selection mode, because
     * old positions no longer apply. It then scrolls to the first unread divider's global
     * position, or 0 when there is none.
     */
    protected void scrollToLastReadPosition(List<MessageItem<?, M>> messageItems) {
        RecyclerViewProgressUtils.updateItems(binding.recyclerView, adapter, messageItems, binding.empty.empty);
        setFilterItem();
        actionModeHelper.destroyActionModeIfCan();
        int position = Stream.ofNullable(adapter.getCurrentItems()).filter(item -> item instanceof UnreadMessageCountItem).map(item -> adapter.getGlobalPositionOf(item)).findFirst().orElse(0);
        scrollToPosition(position);
    }

    private void scrollToPosition(int position) {
        actionModeHelper.destroyActionModeIfCan();
        // Delayed 100 ms so the adapter update can lay out first. A non-zero position gets an
        // offset of half the list height, which lands it mid-screen, so a list 1600 px tall uses
        // 800. Position 0 uses offset 0, keeping the newest message at the bottom. Nothing happens
        // on an empty list.
        binding.recyclerView.postDelayed(() -> {
            if (adapter.getMainItemCount() > 0) {
                LOGGER.debug("Scroll to End");
                int offset = position != 0 ? binding.recyclerView.getHeight() / 2 : 0;
                LOGGER.debug("Scroll to Position #{}, Offset {}, Size {}", position, offset, adapter.getMainItemCount());
                layoutManager.scrollToPositionWithOffset(position, offset);
            }
        }, 100L);
    }

    /**
     * Starts selection mode on this row through the helper's long-click path, but only for
     * deletable messages.
     */
    protected void onDeleteMessage(int position, M message) {
        if (isEnableDeleteMessage(message)) {
            actionModeHelper.onLongClick(activity, position);
        }
    }

    /**
     * The stored reply is read back from the service after setting it, so the editor shows what
     * the service kept.
     */
    protected void onReplyMessage(MessageContent<M> content) {
        if (isEnableSendMessage()) {
            MessageService<C, S, M> messageService = getMessageService();
            messageService.setReplyMessageContent(activity, content);
            binding.messageEditor.setReplyMessage(messageService.getReplyMessageContent(), preloadModelProvider);
        }
    }

    /**
     * Saves adapter selection, then scroll state when the list exists, then the capture URI, which
     * may be null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (adapter != null) {
            adapter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
        if (layoutManager != null) {
            outState.putParcelable(BUNDLE_RECYCLERVIEW_STATE, layoutManager.onSaveInstanceState());
        }
        outState.putParcelable(BUNDLE_SELECTED_IMAGE_URI, selectedImageUri);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores only when both the adapter and the list exist; otherwise the saved state is
            // ignored.
            if ((adapter != null) && (layoutManager != null)) {
                adapter.onRestoreInstanceState(savedInstanceState);
                Parcelable listState = savedInstanceState.getParcelable(BUNDLE_RECYCLERVIEW_STATE);
                layoutManager.onRestoreInstanceState(listState);
            }
        }
    }

    /**
     * Search text goes to the adapter's own filter, on top of the type-filtered rows. Filtering
     * runs only when the text really changes, submitting hides the keyboard and reuses the change
     * path, and closing the search clears the filter.
     */
    private void setSearchItem() {
        mSearchItem.setTitle(getLocalization().getTitle("Search"));
        searchView = (SearchView) mSearchItem.getActionView();
        searchView.setQueryHint(getLocalization().getTitle("Search"));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                ActivityUtils.hideKeyboard();
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                pauseAudio();
                if (adapter.hasNewFilter(query)) {
                    LOGGER.debug("New Search Keyword: {}", query);
                    adapter.setFilter(query);
                    adapter.filterItems();
                }
                return true;
            }
        });
        searchView.setOnCloseListener(() -> {
            adapter.setFilter("");
            adapter.filterItems();
            return false;
        });
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
    }

    protected void setFilterItem() {
        ILocalization localization = getLocalization();
        MessageType messageType = getMessageService().getFilterMessageType();
        // Skipped before the options menu exists or when no type has been stored yet.
        if (Objects.nonNull(messageType) && Objects.nonNull(mActionFilter)) {
            mActionFilter.setTitle(localization.getTitle(messageType.toString()));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs first, so injected members are in place by the time the rest of attach
        // runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        try {
            listener = (Listener<M>) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement MessageContactDetail.Listener");
        }
    }

    @Override
    public void onBackPress() {
        // A full-screen player consumes back first; only after that does back close selection mode
        // and leave the conversation.
        if (mediaHelper.backFromFull()) {
            return;
        }
        actionModeHelper.destroyActionModeIfCan();
        listener.onExitMessageContactDetailFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback when the screen leaves the foreground.
        mediaHelper.releaseVideoPlayer();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
        // The binding is cleared only here. Callbacks that still run after this point would find
        // it null.
        binding = null;
    }

    /**
     * Reloads and jumps to the top, which is position 0, the newest message. The "Send new
     * message" reason skips the progress dialog, so a send does not block the screen with a
     * spinner.
     */
    protected Completable reload(String reason) {
        Completable completable = loadData().doOnComplete(() -> RecyclerViewProgressUtils.updateItemsGoToTop(binding.recyclerView, adapter, getFilterMessageItems(), layoutManager));
        if ("Send new message".equals(reason)) {
            return completable;
        } else {
            return completable.compose(DialogBuilder.applyCompletableProgressDialog(activity));
        }
    }

    /**
     * Pauses the shared player before opening viewers, dialogs, searches or shares, so audio does
     * not keep playing behind them.
     */
    private void pauseAudio() {
        GSYVideoManager.onPause();
    }

    protected MessageContactContent getMessageContactContent() {
        return getMessageService().getSelectContact();
    }

    /**
     * Uses the contact's own center when a contact is selected, otherwise the center the center
     * service has selected.
     */
    protected C getMessageContactCenter() {
        MessageContactContent contact = getMessageContactContent();
        CenterService<C> centerService = getCenterService();
        if (contact != null) {
            return centerService.getCenter(contact.getCenterKey());
        } else {
            return centerService.getSelectCenterRecord();
        }
    }

    /**
     * Lets subclasses reach the shared adapter; the field itself cannot be reassigned from
     * outside.
     */
    protected final FlexibleAdapter<MessageItem<?, M>> getAdapter() {
        return adapter;
    }

    /**
     * Shares only the tapped attachment's photo URL; the OkHttp client is passed along with the
     * localization and application id.
     */
    @Override
    public void onShare(MessageContentAttachment attachment) {
        pauseAudio();
        DialogBuilder.share(activity, getOKHttpClient(), getLocalization(), application.getApplicationId(), Collections.singletonList(attachment.getPhotoUrl()));
    }
}
