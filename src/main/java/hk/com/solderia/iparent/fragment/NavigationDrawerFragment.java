/*
 * Builds the side menu from the Item entries the selected centre allows, in enum order, and shows
 * the centre's name above it. refresh is the one place that rebuilds the list: it runs when the
 * view is created and again each time the centre subject emits. It keeps the items list and the
 * adapter in the same order, so a click position maps back to an Item. The host must implement
 * OnNavigationDrawerFragmentListener, which receives the chosen Item, and may call
 * setSelectedItem, whose choice survives later rebuilds.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The side menu: the selected centre's name over the screens the centre enables. The host opens
 * the screen of the chosen item.
 */
public class NavigationDrawerFragment extends BaseFragment {

    /**
     * The menu entries in their order, each with its title key and whether a centre shows it.
     */
    public enum Item {
        /**
         * Declaration order is the menu order; entries whose predicate is always true appear for
         * every centre, and the rest depend on a flag of the CenterRecord.
         */
        Home("Home", center -> true),
        ClassSchedule("Class Schedule", CenterRecord::isShowClassSchedule),
        EnrollmentRecords("Enrollment Records", CenterRecord::isShowEnrollmentRecords),
        Payment("Payment", CenterRecord::isEnableParentInAppPayAndroid),
        SalesRecords("Sales Records", CenterRecord::isShowSalesRecords),
        Coupons("Coupon", CenterRecord::isSupportECoupon),
        Messages("Messages", CenterRecord::isShowMessages),
        PhotoCorner("Photo Corner", CenterRecord::isShowPhotoCorner),
        Students("Students", center -> true),
        Calendar("Calendar", center -> true),
        CenterInformation("Center Information", center -> true),
        ContactUs("Contact Us", center -> true),
        Policy("Center Policy", center -> true),
        PrivacyPolicy("Privacy Policy", center -> true),
        Disclaimer("Disclaimer", center -> true),
        Settings("Settings", center -> true),
        MyAccount("My Account", center -> true);

        private final String title;
        /**
         * Each entry's predicate is tested against the selected centre on every refresh.
         */
        private final Predicate<CenterRecord> isShown;

        Item(String title, Predicate<CenterRecord> isShown) {
            this.title = title;
            this.isShown = isShown;
        }

        public String getTitle() {
            return title;
        }
    }

    @Inject
    InboxMessageService<CenterRecord> messageService;

    @Inject
    LanguageService languageService;

    @Inject
    ILocalization localization;

    @Inject
    CenterService<CenterRecord> centerService;

    private OnNavigationDrawerFragmentListener mListener;

    private TextView txtCenterName;
    private ListView listView;
    /**
     * Holds exactly the entries now in the adapter, in the same order, because the click listener
     * indexes it by list position; it starts empty, so nothing can be marked before the first
     * refresh.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Kept even when the entry is not listed, so a later refresh for a centre that shows it marks
     * it again.
     */
    private Item selectedItem;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so centerService is set before onCreate subscribes
        // to it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnNavigationDrawerFragmentListener) {
            mListener = (OnNavigationDrawerFragmentListener) context;
        } else {
            // A host without the listener fails at attach time rather than on the first click.
            throw new ClassCastException(context
                    + " must implement OnNavigationDrawerFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Another centre may enable other screens.
        centerService.getCenterSelectSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(centers -> refresh());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        txtCenterName = view.findViewById(R.id.txt_center_name);
        listView = view.findViewById(R.id.navigation_list);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // mListener is null after onDetach, so a click arriving then is dropped.
            if (mListener != null) {
                mListener.onNavigationDrawerItemSelected(items.get(position));
            }
        });
        // Fills the list now that listView exists; emissions from the centre subject that came
        // before this returned early in refresh.
        refresh();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Lists the entries the selected centre shows, with their titles in the app's language.
     */
    public void refresh() {
        // Before onCreateView builds the view this does nothing, and onCreateView calls it again
        // once the view exists.
        if (listView == null) {
            return;
        }
        CenterRecord center = centerService.getSelectCenterRecord();
        // Example: for a centre where only isShowClassSchedule is false, the list reads Home,
        // Enrollment Records, and so on, so every entry after Home sits one position lower than
        // its ordinal. With no selected centre the menu is empty and the name blank.
        items = center == null ? new ArrayList<>() : Stream.of(Item.values())
                .filter(item -> item.isShown.test(center))
                .toList();
        txtCenterName.setText(center == null ? "" : LanguageUtils.getCenterName(center, languageService.getLocale()));
        // Titles are looked up through localization by each item's title key and mapped in the
        // same order as items, so adapter position i is items.get(i).
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.navigation_drawer_item,
                Stream.of(items).map(item -> localization.getTitle(item.getTitle())).toList()));
        // Reapplies the remembered selection so the mark follows the entry to its position in the
        // rebuilt list.
        setSelectedItem(selectedItem);
    }

    /**
     * Marks the entry of the screen shown; an entry the centre doesn't show marks none.
     */
    public void setSelectedItem(Item item) {
        selectedItem = item;
        if (listView != null) {
            // Clears first so a previously checked row does not stay checked; a null item, or one
            // missing from items, leaves no row checked.
            listView.clearChoices();
            if (items.contains(item)) {
                listView.setItemChecked(items.indexOf(item), true);
            }
        }
    }

    public interface OnNavigationDrawerFragmentListener {
        void onNavigationDrawerItemSelected(Item item);
    }
}
