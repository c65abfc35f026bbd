/*
 * Shows the drawer screens in one container beside the side menu and routes between them through
 * the listener callbacks it implements. Most moves go through setFragment, which clears the back
 * stack, replaces the container and calls showTitle. showTitle records the menu entry in
 * selectedItem, sets the title and the centre subtitle, and marks the entry in the drawer.
 * selectedItem is the shared state: it is saved across recreation and used to rebuild the title
 * after a pop. The new-contact list is the only screen pushed onto the back stack, and a
 * notification intent may switch the selected centre before the home screen is shown again.
 */
package hk.com.solderia.iparent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.intents.AppIntent;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.mvpc.centerselector.CenterSelectorPresenter;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactCenterFragment;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.message.items.MessageContactItem;
import hk.com.solderia.ischool.widget.recycleview.FilterableRecyclerViewFragment;

import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * The main screen: the side menu and one screen at a time in the container. Each hosted screen
 * reports to this activity through its listener, and the activity opens the screen that follows.
 */
public class MainActivity extends BaseActivity implements
        NavigationDrawerFragment.OnNavigationDrawerFragmentListener,
        NotificationsCenterFragment.OnNotificationsCenterFragmentListener,
        AbstractMessageContactCenterFragment.Listener,
        ClassScheduleFragment.OnClassScheduleFragmentListener,
        ClassScheduleFilterFragment.OnClassScheduleFilterFragmentListener,
        EnrollmentRecordsFragment.OnEnrollmentRecordsFragmentListener,
        EnrollmentRecordFilterFragment.OnEnrollmentRecordFilterFragmentListener,
        EnrollmentRecordDetailViewFragment.OnEnrollmentRecordDetailViewFragmentListener,
        PaymentFragment.OnPaymentFragmentListener,
        SalesRecordsFragment.OnSalesRecordsFragmentListener,
        SalesRecordFilterFragment.OnSalesRecordFilterFragmentListener,
        CouponRecordsFragment.OnCouponRecordsFragmentListener,
        MyAccountFragment.OnMyAccountFragmentListener,
        ChangePasswordFragment.OnChangePasswordFragmentListener,
        CenterSelectorPresenter,
        ApplicationSettingFragment.OnApplicationSettingFragmentListener,
        ContactInformationFragment.OnContactInformationFragmentListener,
        CenterLocationFragment.OnCenterLocationFragmentListener,
        CenterInformationFragment.OnCenterInformationFragmentListener,
        CenterPolicyFragment.OnCenterPolicyFragmentListener,
        CenterPrivacyPolicyFragment.OnCenterPrivacyPolicyFragmentListener,
        CenterDeclaimerFragment.OnCenterDeclaimerFragmentListener,
        CenterCalendarFragment.OnCenterCalendarFragmentListener,
        StudentListFragment.OnStudentListFragmentListener,
        StudentInformationFragment.OnStudentInformationFragmentListener,
        StudentInformationUpdateFragment.OnStudentInformationUpdateFragmentListener {

    @Inject
    LanguageService languageService;
    @Inject
    ILocalization localization;
    @Inject
    OnlinePaymentService onlinePaymentService;
    @Inject
    iParentMessageService messageService;
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHandler;
    @Inject
    ProductService<CenterRecord> productService;
    // Keeps the selected student between the student list, information and update screens.
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    // Holds the selected centre, which is read for the subtitle, the notification check and
    // getCenterRecord.
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    ClassScheduleService classScheduleService;
    @Inject
    EnrollmentServices enrollmentServices;
    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject
    SystemInfoService systemInfoService;
    @Inject
    SettingRepository settingRepository;
    @Inject
    BackendServerHttpCommunicationService communicationService;
    // Passed to the photo viewer's intent builder when a thumbnail is tapped.
    @Inject
    OkHttpClient okHttpClient;

    // Bundle key for selectedItem's enum name. Restore reads it back with valueOf, so the stored
    // string must name an Item constant.
    private static final String SELECTED_ITEM = "selectedItem";

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    // Menu entry of the current screen, set only by showTitle. It is non-null once onCreate has
    // run on either path, which onSaveInstanceState relies on.
    private NavigationDrawerFragment.Item selectedItem;

    // Order matters here. The attach listener is added before super.onCreate restores saved
    // fragments. The drawer fragment is committed synchronously before the first screen looks for
    // it.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments restored with the activity get their callbacks again.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            // The listener fires for new fragments too, so screens added by setFragment get their
            // presenter or thumbnail handler here and nowhere else.
            if (fragment instanceof CenterSelectorFragment) {
                ((CenterSelectorFragment) fragment).setPresenter(this);
            } else if (fragment instanceof PhotoCornerFragment) {
                ((PhotoCornerFragment) fragment).setOnClickedThumbnail((center, post, attachment) ->
                        startActivity(PhotoViewerActivity.getIntent(this, localization, post, attachment, okHttpClient)));
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The two strings are the descriptions the toggle announces for opening and closing the
        // drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // The up arrow shown here becomes the drawer icon through the toggle. This call needs an
        // action bar, or it throws a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Matches the icon to the drawer's present state, which may be open after a restore.
        drawerToggle.syncState();

        // Only a first start builds the drawer and the home screen. After recreation the fragment
        // manager has restored both, and only the title is rebuilt from the saved item.
        if (savedInstanceState == null) {
            // commitNow is used rather than commit because the drawer fragment must exist at once.
            // showTitle, called next through setNotificationsCenterFragment, needs to find it and
            // mark Home.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.navigation_drawer, new NavigationDrawerFragment())
                    .commitNow();
            setNotificationsCenterFragment();
            // A launch from a notification may then switch centres.
            openCenterOfNotification(getIntent());
        } else {
            // Restoring rebuilds the title from the item's menu name. A screen shown with its own
            // title, such as a student's name or Filter, therefore comes back with the menu title:
            // after rotating on a student's page, the title reads the Students entry's title.
            selectedItem = NavigationDrawerFragment.Item.valueOf(savedInstanceState.getString(SELECTED_ITEM));
            showTitle(selectedItem);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the enum name is stored; a custom title is not.
        outState.putString(SELECTED_ITEM, selectedItem.name());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running activity gets the same notification check as the
        // launch intent.
        openCenterOfNotification(intent);
    }

    /**
     * A notification's tap brings its centre's key; another centre than the selected one is
     * selected and its local data updated before the home screen shows it.
     */
    private void openCenterOfNotification(Intent intent) {
        // Only intents whose SOURCE extra equals SOURCE_GCM go on; a missing extra is read as 0.
        if (intent.getIntExtra(AppIntent.SOURCE, 0) != AppIntent.SOURCE_GCM) {
            return;
        }
        // The screen is left as it is when no stored centre has the key (an empty Optional) or
        // when the filter takes the centre to be the selected one.
        centerService.getOptionalCenterRecord(intent.getStringExtra(AppIntent.CENTER_KEY))
                .filter(center -> center.getCenterkey() != centerService.getSelectCenterKey())
                .ifPresent(center -> {
                    // The selection changes before the update, so the subtitle shown afterwards
                    // names the new centre.
                    centerService.setSelectCenterRecords(Collections.singletonList(center));
                    iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
                    event.setCenterRecords(Collections.singletonList(center));
                    event.setUpdateTypes(iParentUpdateLocalDataEvent.FULL_UPDATE_TYPES);
                    // setNotificationsCenterFragment runs when this chain completes, putting a
                    // fresh home screen in the container.
                    resultHandler.subscribe(event, this)
                            .compose(DialogBuilder.applySingleProgressDialog(this))
                            .filter(status -> status == UpdateLocalDataResultHelper.Status.SUCCESS)
                            .ignoreElement()
                            .as(bindLifecycle())
                            .subscribe(this::setNotificationsCenterFragment);
                });
    }

    // The toggle consumes the home button press to open or close the drawer; any other item falls
    // to the base class.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * The drawer closes first. A screen in the back stack is popped; a screen that handles back
     * itself is told; any other returns to the home screen, and back on the home screen leaves.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // The back-stack check comes first, so a pushed list is popped even when the screen under
        // it handles back itself.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.layout_container);
        // Only the new-contact list adds to the back stack. Popping returns to the message screen,
        // and the title the list replaced is restored from selectedItem.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            showTitle(selectedItem);
        } else if (fragment instanceof OnBackCallback) {
            ((OnBackCallback) fragment).onBackPress();
        } else if (fragment instanceof NotificationsCenterFragment) {
            super.onBackPressed();
        } else {
            setNotificationsCenterFragment();
        }
    }

    /**
     * Shows the screen under the title, with the selected centre's name below it.
     */
    private void setFragment(Fragment fragment, String title, NavigationDrawerFragment.Item item) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Clears every back-stack entry, so an open new-contact list is dropped rather than kept
        // under the new screen. The pop and the replace run in the order they are queued.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // There is no addToBackStack, so returning to an earlier screen goes through the exit
        // callbacks or onBackPressed, not the back stack.
        fragmentManager.beginTransaction()
                .replace(R.id.layout_container, fragment)
                .commit();

        // The title changes at once, before the queued transaction runs.
        showTitle(title, item);
        // Closes the drawer after a menu choice; closing a drawer that is already closed changes
        // nothing.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void showTitle(NavigationDrawerFragment.Item item) {
        // Uses the menu title, which is the item's title key translated through localization.
        showTitle(localization.getTitle(item.getTitle()), item);
    }

    /**
     * The drawer marks the menu entry the screen belongs to.
     */
    private void showTitle(String title, NavigationDrawerFragment.Item item) {
        // Recording the item here keeps selectedItem in step with every screen change, which
        // saving and the back-stack pop depend on.
        selectedItem = item;
        setTitle(title);
        CenterRecord center = centerService.getSelectCenterRecord();
        // The subtitle is cleared when no centre is selected; otherwise it shows the centre's name
        // in the current locale.
        getSupportActionBar().setSubtitle(center == null ? null : LanguageUtils.getCenterName(center, languageService.getLocale()));

        NavigationDrawerFragment drawer = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // The drawer is looked up on each call, and marking is skipped if it is absent.
        if (drawer != null) {
            drawer.setSelectedItem(item);
        }
    }

    private void setFragment(Fragment fragment, NavigationDrawerFragment.Item item) {
        setFragment(fragment, localization.getTitle(item.getTitle()), item);
    }

    public void setNotificationsCenterFragment() {
        setFragment(new NotificationsCenterFragment(), NavigationDrawerFragment.Item.Home);
    }

    private void setMyAccountFragment() {
        setFragment(new MyAccountFragment(), NavigationDrawerFragment.Item.MyAccount);
    }

    private void setStudentListFragment() {
        setFragment(new StudentListFragment(), NavigationDrawerFragment.Item.Students);
    }

    // The title is the selected student's name, so the student must be chosen first, as
    // onStudentSelect does.
    private void setStudentInformationFragment() {
        setFragment(new StudentInformationFragment(), LanguageUtils.getStudentName(studentService.getSelectedStudent()),
                NavigationDrawerFragment.Item.Students);
    }

    private void setContactInformationFragment() {
        setFragment(new ContactInformationFragment(), NavigationDrawerFragment.Item.ContactUs);
    }

    private void setClassScheduleFragment() {
        setFragment(new ClassScheduleFragment(), NavigationDrawerFragment.Item.ClassSchedule);
    }

    private void setEnrollmentRecordsFragment() {
        setFragment(new EnrollmentRecordsFragment(), NavigationDrawerFragment.Item.EnrollmentRecords);
    }

    private void setSalesRecordsFragment() {
        setFragment(new SalesRecordsFragment(), NavigationDrawerFragment.Item.SalesRecords);
    }

    private void setMessageContactCenterFragment() {
        setFragment(new MessageContactCenterFragment(), NavigationDrawerFragment.Item.Messages);
    }

    // Each entry clears the back stack and replaces the container through setFragment. Payment and
    // Coupons reuse the listener methods that other screens call. Entries without a helper pass
    // item, so its menu title is shown.
    @Override
    public void onNavigationDrawerItemSelected(NavigationDrawerFragment.Item item) {
        switch (item) {
            case Home:
                setNotificationsCenterFragment();
                break;
            case ClassSchedule:
                setClassScheduleFragment();
                break;
            case EnrollmentRecords:
                setEnrollmentRecordsFragment();
                break;
            case Payment:
                goToPaymentFragment();
                break;
            case SalesRecords:
                setSalesRecordsFragment();
                break;
            case Coupons:
                goToCouponFragment();
                break;
            case Messages:
                setMessageContactCenterFragment();
                break;
            case PhotoCorner:
                // The attach listener in onCreate sets the thumbnail handler when this fragment
                // attaches.
                setFragment(new PhotoCornerFragment(), item);
                break;
            case Students:
                setStudentListFragment();
                break;
            case Calendar:
                setFragment(new CenterCalendarFragment(), item);
                break;
            case CenterInformation:
                setFragment(new CenterInformationFragment(), item);
                break;
            case ContactUs:
                setContactInformationFragment();
                break;
            case Policy:
                setFragment(new CenterPolicyFragment(), item);
                break;
            case PrivacyPolicy:
                setFragment(new CenterPrivacyPolicyFragment(), item);
                break;
            case Disclaimer:
                setFragment(new CenterDeclaimerFragment(), item);
                break;
            case Settings:
                setFragment(new ApplicationSettingFragment(), item);
                break;
            case MyAccount:
                setMyAccountFragment();
                break;
        }
    }

    // region home and messages

    @Override
    public void goToMessageFragment() {
        setMessageContactCenterFragment();
    }

    @Override
    public void goToCouponFragment() {
        setFragment(new CouponRecordsFragment(), NavigationDrawerFragment.Item.Coupons);
    }

    @Override
    public void goToPaymentFragment() {
        setFragment(new PaymentFragment(), NavigationDrawerFragment.Item.Payment);
    }

    @Override
    public void onExistMessageCenterFragment() {
        setNotificationsCenterFragment();
    }

    /**
     * Lists the contacts a new conversation can start with; the one picked opens in the
     * conversation screen.
     */
    @Override
    public void onSelectNewContactDetails() {
        // Worked out once and shared by every row, falling back to white when no accent color is
        // found.
        final int accentColor = FlexibleUtils.fetchAccentColor(this, Color.WHITE);
        // One Glide request manager, tied to this activity, loads the images for all rows.
        final RequestManager glideRequest = Glide.with(this);
        // On error the failure is logged and the current screen stays.
        messageService.retrieveNewContactList(this)
                .compose(DialogBuilder.applySingleProgressDialog(this))
                .as(bindLifecycle())
                .subscribe(contacts -> {
                    // Calling setTitle directly skips showTitle, so selectedItem keeps the message
                    // screen's item and the drawer mark is unchanged.
                    setTitle(localization.getTitle("New Contact"));
                    // The list is pushed onto the back stack, so pressing back or picking a
                    // contact returns to the message screen underneath.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.layout_container, FilterableRecyclerViewFragment.create(
                                    localization,
                                    contacts,
                                    contact -> new MessageContactItem(contact, glideRequest, accentColor),
                                    MessageContactItem::getMessageContactContent,
                                    OptionalInt.empty(),
                                    selected -> Stream.ofNullable(selected).findFirst().ifPresent(contact -> {
                                        // A null selection gives an empty stream and does nothing.
                                        // Otherwise the contact and an All message filter are
                                        // stored in the message service, the list is popped and
                                        // the title restored, and then the conversation screen
                                        // starts.
                                        messageService.setSelectContact(contact);
                                        messageService.setFilterMessageType(MessageType.All);
                                        getSupportFragmentManager().popBackStack();
                                        showTitle(selectedItem);
                                        startActivity(new Intent(this, MessageContactDetailActivity.class));
                                    })))
                            .addToBackStack(null)
                            .commit();
                }, e -> LOGGER.error(e.getMessage(), e));
    }

    // endregion

    // region class schedule, sales and coupons

    @Override
    public void onExitClassScheduleFragment() {
        // Exit callbacks from the top-level screens go to the home screen. Those from sub-screens,
        // such as filters, details, change password, location and the student pages, rebuild their
        // parent screen.
        setNotificationsCenterFragment();
    }

    // Filter screens replace the list instead of stacking on it, and their exit callbacks build a
    // new list screen.
    @Override
    public void onFilterSelectClassSchedule() {
        setFragment(new ClassScheduleFilterFragment(), localization.getTitle("Filter"), NavigationDrawerFragment.Item.ClassSchedule);
    }

    // The cast sends the call to Activity.setTitle(CharSequence). Without it, this method would
    // call itself until the stack overflows.
    @Override
    public void setTitle(String title) {
        setTitle((CharSequence) title);
    }

    @Override
    public void onExitClassScheduleFilterFragment() {
        setClassScheduleFragment();
    }

    @Override
    public void onFilterSelectSalesRecord() {
        setFragment(new SalesRecordFilterFragment(), localization.getTitle("Filter"), NavigationDrawerFragment.Item.SalesRecords);
    }

    @Override
    public void onExitSalesRecordFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onExitSalesRecordFilterFragment() {
        setSalesRecordsFragment();
    }

    @Override
    public void onExitCouponRecordsFragment() {
        setNotificationsCenterFragment();
    }

    // endregion

    // region enrollments and payments

    @Override
    public void onFilterSelectEnrollmentRecord() {
        setFragment(new EnrollmentRecordFilterFragment(), localization.getTitle("Filter"), NavigationDrawerFragment.Item.EnrollmentRecords);
    }

    @Override
    public void onSelectEnrollmentRecord() {
        setFragment(new EnrollmentRecordDetailViewFragment(), NavigationDrawerFragment.Item.EnrollmentRecords);
    }

    @Override
    public void onExitEnrollmentRecordsFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onExitEnrollmentRecordFilterFragment() {
        setEnrollmentRecordsFragment();
    }

    @Override
    public void onExitEnrollmentRecordDetailViewFragment() {
        setEnrollmentRecordsFragment();
    }

    @Override
    public void onExitPaymentFragment() {
        setNotificationsCenterFragment();
    }

    // endregion

    // region account

    @Override
    public void onSelectChangePassword() {
        // Kept under MyAccount in the drawer; its exit returns to the account screen.
        setFragment(new ChangePasswordFragment(), localization.getTitle("Change Password"), NavigationDrawerFragment.Item.MyAccount);
    }

    /**
     * Logout clears the stored account and the data of its centres, then the start shows the
     * login screen.
     */
    @Override
    public void onSelectLogout() {
        accountService.logout()
                .compose(DialogBuilder.applyCompletableProgressDialog(this))
                .as(bindLifecycle())
                .subscribe(() -> {
                    Intent intent = new Intent(this, SplashScreenActivity.class);
                    intent.putExtra(SplashScreenActivity.GO_TO_LOGIN, true);
                    startActivity(intent);
                    // finish removes this activity, so back from the splash screen does not return
                    // to it.
                    finish();
                });
    }

    @Override
    public void onSelectSwitchCenter() {
        // The selector's presenter is this activity, set by the attach listener in onCreate.
        setFragment(new CenterSelectorFragment(), localization.getTitle("Switch Center"), NavigationDrawerFragment.Item.MyAccount);
    }

    @Override
    public void onClickedDone(boolean isChanged) {
        // A changed centre gets a new home screen, and showTitle rebuilds its subtitle for the new
        // centre. No change returns to the account screen.
        if (isChanged) {
            setNotificationsCenterFragment();
        } else {
            setMyAccountFragment();
        }
    }

    @Override
    public void onExitMyAccountFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onExitChangePasswordFragment() {
        setMyAccountFragment();
    }

    // endregion

    // region settings

    /**
     * The choice is stored and sent to the server, then the screen is built again in the new
     * language.
     */
    @Override
    public void onChangeLanguage(Locale locale) {
        languageService.setLocale(locale);
        languageService.setChangeLanguage(true);
        // The locale and flag are stored locally first. A failed server update is logged and
        // completed as a success, so the rebuild still happens. recreate keeps saved state, so the
        // drawer entry comes back through SELECTED_ITEM.
        languageService.updateLanguageSetting(centerService.getCenterRecords(), accountService.getUsername())
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .onErrorComplete()
                .compose(DialogBuilder.applyCompletableProgressDialog(this))
                .as(bindLifecycle())
                .subscribe(this::recreate);
    }

    @Override
    public String getApplicationVersion() {
        return systemInfoService.getApplicationVersion();
    }

    @Override
    public void onClickPermissionPage() {
        // Opens the system page for this app's details, where permissions are granted. The URI has
        // the form package:<name>.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    @Override
    public void onExitApplicationSettingFragment() {
        setNotificationsCenterFragment();
    }

    // endregion

    // region centre

    @Override
    public void onExitContactInformationFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onSelectLocationFragment() {
        // Kept under ContactUs; its exit rebuilds the contact screen.
        setFragment(new CenterLocationFragment(), localization.getTitle("Location"), NavigationDrawerFragment.Item.ContactUs);
    }

    @Override
    public void onExitCenterLocationFragment() {
        setContactInformationFragment();
    }

    @Override
    public void onSelectMapView() {
        // The map opens as its own activity, so back returns here with the location screen still
        // in place.
        startActivity(new Intent(this, MapViewActivity.class));
    }

    @Override
    public void onExitCenterInformationFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onExitCenterPolicyFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onExitCenterPrivacyPolicyFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public CenterRecord getCenterRecord() {
        // May be null, as the null check in showTitle allows.
        return centerService.getSelectCenterRecord();
    }

    @Override
    public boolean showAcceptDisclaimerAction() {
        // The disclaimer screen shown from here has no accept action.
        return false;
    }

    @Override
    public void onExitCenterDeclaimerFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void setToolbarTitleWithCenterName(String title) {
        // Only the title changes; the centre subtitle set by showTitle stays.
        setTitle(title);
    }

    @Override
    public void onExitCenterCalendarFragment() {
        setNotificationsCenterFragment();
    }

    // endregion

    // region students

    @Override
    public void onExitStudentListFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onStudentSelect(ParentStudentRecord record) {
        // Stored before the screen is built, because its title reads the selected student.
        studentService.setSelectedStudent(record);
        setStudentInformationFragment();
    }

    @Override
    public void onExitStudentInformationFragment() {
        setStudentListFragment();
    }

    @Override
    public void onUpdateStudentInformation() {
        setFragment(new StudentInformationUpdateFragment(), localization.getTitle("Update Student Information"),
                NavigationDrawerFragment.Item.Students);
    }

    @Override
    public void onExitStudentInformationUpdateFragment() {
        // Returns to the information screen, which is rebuilt for the student who is still
        // selected.
        setStudentInformationFragment();
    }

    // endregion
}
