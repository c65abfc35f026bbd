/*
 * Hosts a message contact's detail screen and the screens reached from it, swapping fragments in
 * one container and keeping the custom toolbar title and avatar in step with whichever fragment
 * reports that it has started. onCreate installs the detail fragment as the first back-stack
 * entry. Forwarding a message loads a contact picker; once a contact is chosen, the picker pops
 * itself and a fresh detail fragment is installed. Listing photos pushes an image-cards fragment.
 * Subclasses supply the theme, HTTP client, detail fragment and the MessageService, whose selected
 * contact, selected content and broadcast flag drive titles and tags.
 */
package hk.com.solderia.ischool.ui.message;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.callback.AbstractOnFragmentStartListener;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.message.IMessage;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.localization.ILocalize;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ActivityMessageContactDetailBinding;
import hk.com.solderia.ischool.ui.databinding.WidgetToolbarImageBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.message.items.MessageContactItem;
import hk.com.solderia.ischool.widget.recycleview.FilterableRecyclerViewFragment;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

public abstract class AbstractMessageContactDetailActivity<A extends CustomBackendApplication<C, P>, C extends AbstractCenterRecord, P extends ParentStudentRecord, M extends AbstractMessage>
        extends AbstractBaseActivity<A> implements AbstractOnFragmentStartListener, AbstractMessageContactDetailFragment.Listener<M>, ILocalize, IMessage {

    /**
     * Tag given to the contact picker pushed by onForwardMessage; onFragmentStart matches it to
     * show the New Contact title.
     */
    public static final String TAG_NEW_CONTACT = "NEW_CONTACT";

    /**
     * Tag for the detail fragment when the service is not in broadcast mode; onFragmentStart shows
     * the selected contact's name and avatar for it.
     */
    private final String TAG_MESSAGE_CONTACT = "MessageContactFragment";
    /**
     * Tag for the detail fragment in broadcast mode, which gets a Broadcast title and no avatar.
     */
    private final String TAG_BROADCAST = "BroadcastFragment";

    /**
     * Custom title and avatar layout inside the toolbar; the platform title is hidden, so titles
     * are written here instead.
     */
    protected WidgetToolbarImageBinding toolbarBinding;

    /**
     * Reads the selected contact when clicked, not when built, so the avatar opened is that of the
     * contact selected at click time.
     */
    private final View.OnClickListener onImageClickListener = v ->
            onAvatarClick(getMessageService().getSelectContact());

    /**
     * Last image-cards fragment shown or restored, also matched by class name in onFragmentStart;
     * null until photos are listed or a restored one is found.
     */
    ImageCardsFragment<A, C, P> imageCardsFragment;

    /**
     * Detail fragment most recently installed by setMessageContactDetailFragment.
     */
    AbstractMessageContactDetailFragment<A, C, P, M> messageContactDetailFragment;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMessageContactDetailBinding binding = ActivityMessageContactDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbar;
        // The image-title layout is added as a child of the toolbar before the toolbar becomes the
        // support action bar.
        WidgetToolbarImageBinding toolbarBinding = WidgetToolbarImageBinding.inflate(LayoutInflater.from(this));
        toolbar.addView(toolbarBinding.getRoot());
        this.toolbarBinding = toolbarBinding;
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // The platform title is turned off because the toolbar's own title view is used, and
            // setTitle writes there.
            ab.setDisplayShowTitleEnabled(false);
        }
        // Toolbar navigation goes through onBackPressed, so it follows the same back-stack rules
        // as the back key.
        toolbar.setNavigationOnClickListener((x) -> this.onBackPressed());

        this.toolbarBinding.title.setText(getTitle());

        Ui.setTheme(this, toolbar, getThemeRes());

        // A restored image-cards fragment gets back what setImageCardsFragment handed it.
        imageCardsFragment = (ImageCardsFragment<A, C, P>) getSupportFragmentManager()
                .findFragmentByTag(ImageCardsFragment.class.getSimpleName());
        // Fragments recreated by the system keep only their arguments, so the client, exit
        // listener and localization, which live outside the bundle, must be set again here.
        if (imageCardsFragment != null) {
            imageCardsFragment.setOkHttpClient(getOkHttpClient());
            imageCardsFragment.setListener(this::onExit);
            imageCardsFragment.setLocalization(getLocalization());
        }

        // Runs on every create, including after recreation, and adds a back-stack entry; with only
        // this detail view showing, the count is 1 and onBackPressed exits.
        setMessageContactDetailFragment(getMessageContactDetailFragment(), true);
    }

    @Override
    public void onFragmentStart(String tag) {
        LOGGER.debug("onFragmentStart(tag={})", tag);

        if (TextUtils.equals(tag, TAG_MESSAGE_CONTACT)) {
            MessageContactContent messageContact = getMessageService().getSelectContact();
            // With no selected contact, the previous title and avatar stay as they are.
            if (messageContact != null) {
                setTitle(messageContact.getContactName());
                LOGGER.debug("MessageContact={}", messageContact);

                // An empty or null avatar URL hides the logo and also drops its click listener.
                if (TextUtils.isEmpty(messageContact.getContactAvatarUrl())) {
                    LOGGER.info("Hide Logo");
                    toolbarBinding.logo.setOnClickListener(null);
                    toolbarBinding.logo.setVisibility(View.GONE);
                } else {
                    LOGGER.info("Show Logo");
                    toolbarBinding.logo.load(Glide.with(this), messageContact.getContactAvatarUrl());
                    toolbarBinding.logo.setOnClickListener(onImageClickListener);
                    toolbarBinding.logo.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.equals(tag, TAG_BROADCAST)) {
            setTitle(getLocalization().getTitle("Broadcast"));
            toolbarBinding.logo.setVisibility(View.GONE);
        } else if (TextUtils.equals(tag, TAG_NEW_CONTACT)) {
            setTitle(getLocalization().getTitle("New Contact"));
            toolbarBinding.logo.setVisibility(View.GONE);
        } else if (Objects.nonNull(imageCardsFragment) &&
                TextUtils.equals(tag, imageCardsFragment.getClass().getSimpleName())) {
            setTitle(getLocalization().getTitle("Document"));
            toolbarBinding.logo.setVisibility(View.GONE);
        } else {
            LOGGER.debug("imageCardsFragment {}", Optional.ofNullable(imageCardsFragment)
                    .map(Object::getClass)
                    .map(Class::getSimpleName)
                    .orElse("is null"));
            LOGGER.debug("messageContactDetailFragment {}", Optional.ofNullable(messageContactDetailFragment)
                    .map(Object::getClass)
                    .map(Class::getSimpleName)
                    .orElse("is null"));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        toolbarBinding.title.setText(title);
    }

    /**
     * Replaces whatever is in the container with f, tagged broadcast or contact by the service's
     * current mode so onFragmentStart can pick the right title; both callers pass isInit true.
     */
    private void setMessageContactDetailFragment(AbstractMessageContactDetailFragment<A, C, P, M> f, boolean isInit) {
        this.messageContactDetailFragment = f;
        String tag = getMessageService().isBroadcast() ? TAG_BROADCAST : TAG_MESSAGE_CONTACT;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.layout_container, f, tag);
        if (isInit) {
            // When a forwarded contact is picked, the picker's entry is popped first, so back
            // returns to the earlier detail view rather than to the picker.
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    public void onExitMessageContactDetailFragment() {
        onExit();
    }

    @Override
    public void onListMessagePhotos() {
        // Does nothing when no message content is selected; null photos give an empty array, and
        // the cards open at the first image.
        Optional.ofNullable(getMessageService().getSelectMessageContent()).ifPresent(messageContent ->
                setImageCardsFragment(Stream.ofNullable(messageContent.getPhotos())
                        .map(MessageContentAttachment::toImageItem)
                        .toArray(ImageItem[]::new)));
    }

    @Override
    public void onForwardMessage(MessageContactContent messageContactContent, MessageContent<M> messageContent) {
        // The forward target and message are stored before the contact list loads, so the service
        // still holds them when the picker returns a choice.
        final MessageService<C, P, M> messageService = getMessageService();
        messageService.setForwardMessageContact(messageContactContent);
        messageService.setSelectMessageContent(messageContent);
        // Accent color for the contact rows, white when none is found.
        final int accentColor = FlexibleUtils.fetchAccentColor(this, Color.WHITE);
        final RequestManager glideRequest = Glide.with(this);

        // The picker is shown only once the contact list has loaded; the request is passed through
        // bindLifecycle().
        getMessageService().retrieveNewContactList(this)
                .doOnSuccess(contactItems -> {
                    final FilterableRecyclerViewFragment<MessageContactContent> filterableRecyclerViewFragment =
                            FilterableRecyclerViewFragment.create(
                                    getLocalization(),
                                    contactItems,
                                    item -> new MessageContactItem(item, glideRequest, accentColor),
                                    MessageContactItem::getMessageContactContent,
                                    OptionalInt.empty(),
                                    items ->
                                            Stream.ofNullable(items)
                                                    .findFirst()
                                                    .ifPresentOrElse(item -> {
                                                                // The picker's entry is popped before the new detail
                                                                // fragment is pushed, so the stack holds the earlier
                                                                // detail view and then the new one.
                                                                messageService.setSelectContact(item);
                                                                getSupportFragmentManager().popBackStack();
                                                                setMessageContactDetailFragment(getMessageContactDetailFragment(), true);
                                                            },
                                                            () -> {
                                                                // An empty or null selection clears the selected
                                                                // contact and content but leaves the picker showing.
                                                                messageService.setSelectContact(null);
                                                                messageService.setSelectMessageContent(null);
                                                            }));

                    // Pushed with its own back-stack entry, so back from the picker returns to the
                    // detail view.
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.layout_container, filterableRecyclerViewFragment, TAG_NEW_CONTACT);
                    ft.addToBackStack(null);
                    ft.commit();
                })
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes through the same back logic as the toolbar navigation click.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setImageCardsFragment(ImageItem[] images) {
        imageCardsFragment = ImageCardsFragment.create(getLocalization(), images, 0, getOkHttpClient(), this::onExit);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.layout_container, imageCardsFragment, imageCardsFragment.getClass().getSimpleName());
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // A full-screen video leaves full screen first and consumes the back press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final int backStackEntryCount = supportFragmentManager
                .getBackStackEntryCount();
        // More than one entry means something sits above the first detail view, so the last
        // fragment in the manager's list is told about back and then its entry is popped; for
        // example, detail plus image cards gives a count of 2.
        if (backStackEntryCount > 1) {
            LOGGER.debug("Back Count: {}", backStackEntryCount);
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            final Fragment fragment = fragments.get(fragments.size() - 1);
            // ImageCardsFragment answers this through its listener, which this activity sets to
            // onExit.
            if (fragment instanceof OnBackCallback) {
                ((OnBackCallback) fragment).onBackPress();
            }
            supportFragmentManager.popBackStack();
        } else {
            // A count of one or zero means only the first detail view, or nothing, is stacked, so
            // the activity finishes.
            onExit();
        }
    }

    /**
     * Finishes with RESULT_OK, returning the intent that started the activity as the result data.
     */
    public void onExit() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video playback while the activity is not in front.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all video players once the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Opens the avatar alone in the full-screen viewer at index 0, typed as an image.
     */
    protected void onAvatarClick(MessageContactContent messageContact) {
        final FullScreenImageItem item = new FullScreenImageItem();
        item.setUrl(messageContact.getContactAvatarUrl());
        item.setFileType("image");
        startActivity(FullScreenImageViewerActivity.getIntent(this, getLocalization(),
                Collections.singletonList(item), 0, getOkHttpClient()));

    }

    /**
     * Style resource passed to Ui.setTheme for the toolbar.
     */
    public abstract int getThemeRes();

    /**
     * HTTP client handed to image-cards fragments and to the full-screen viewer.
     */
    public abstract OkHttpClient getOkHttpClient();

    /**
     * Called in onCreate and after each forward pick; each result is installed with replace.
     */
    public abstract AbstractMessageContactDetailFragment<A, C, P, M> getMessageContactDetailFragment();

    /**
     * Holds the selected contact, selected content, forward target and broadcast flag that this
     * activity reads and writes.
     */
    public abstract MessageService<C, P, M> getMessageService();

}
