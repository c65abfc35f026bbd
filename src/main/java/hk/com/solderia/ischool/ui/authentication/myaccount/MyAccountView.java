/*
 * Builds the account screen as a vertical list: one profile row, then action rows grouped under
 * header items. The constructor only adds the divider and the layout manager. setType then reads
 * the user data and row titles from a Listener and picks rows by Type and by whether several
 * centers exist. It then creates a FlexibleAdapter on the first call or passes the new list to an
 * update helper on later calls. Every text row gets the same Listener together with the SelectItem
 * it stands for.
 */
package hk.com.solderia.ischool.ui.authentication.myaccount;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.authentication.myaccount.items.AccountInfoItem;
import hk.com.solderia.ischool.ui.authentication.myaccount.items.MyAccountDividerItemDecoration;
import hk.com.solderia.ischool.ui.authentication.myaccount.items.MyAccountHeaderItem;
import hk.com.solderia.ischool.ui.authentication.myaccount.items.MyAccountTextItem;
import hk.com.solderia.ischool.widget.AvatarUploadView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAccountView extends RecyclerView {

    /**
     * Decides which rows setType builds: iStaff gets schedule and check-in rows, and any other
     * value gets the parent rows with an optional Switch Center.
     */
    public enum Type {
        iParent,
        iStaff
    }

    /**
     * Identifies a row the user can pick; each MyAccountTextItem is built with one of these
     * values.
     */
    public enum SelectItem {
        StaffSchedule,
        SwitchCenter,
        CheckInRecord,
        ChangePassword,
        Logout
    }

    /**
     * setType calls these getters once per build, so the screen shows the values they return at
     * that moment.
     */
    public interface Listener<C extends AbstractCenterRecord> {
        CountryCodeRecord getCountryCodeRecord();
        String getName();
        String getUsername();
        FragmentActivity getFragmentActivity();
        C getCenterRecord();
        Instructor getInstructor();
        String getApplicationId();
        int getDefaultId();
        AvatarUploadView.OnFileListener getOnFileChangeListener();
        boolean isMultipleCenter();
        void onSelectItem(SelectItem selectItem);
        String getTitle(String key);
    }

    /**
     * Null until the first setType call, then reused, so later calls replace the rows instead of
     * attaching a new adapter.
     */
    private FlexibleAdapter<FlexibleItem> adapter;

    /**
     * This is the two-argument constructor used when the view is inflated from XML.
     */
    public MyAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        addItemDecoration(new MyAccountDividerItemDecoration(context)
                .withDefaultDivider(R.drawable.divider));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
    }

    /**
     * Rebuilds the whole row list on each call. Example: an iParent user with one center gets the
     * info row, then Change Password and Logout under a single header.
     */
    public void setType(Type type, Listener listener, ILocalization localization) {

        List<FlexibleItem> itemList = new ArrayList<>();

        itemList.add(new AccountInfoItem(listener.getCountryCodeRecord(),
                listener.getName(),
                listener.getUsername(),
                listener.getFragmentActivity(),
                localization,
                listener.getCenterRecord(),
                listener.getInstructor(),
                listener.getApplicationId(),
                listener.getDefaultId(),
                listener.getOnFileChangeListener()));

        if (type == Type.iStaff) {
            MyAccountHeaderItem headerItem = new MyAccountHeaderItem();
            // The English strings are passed as keys to getTitle, which returns the text shown.
            // Both rows share headerItem, so they form one section.
            itemList.add(new MyAccountTextItem(headerItem, listener.getTitle("Staff Schedule"), listener, SelectItem.StaffSchedule));
            itemList.add(new MyAccountTextItem(headerItem, listener.getTitle("Check-in Records"), listener, SelectItem.CheckInRecord));

            MyAccountHeaderItem header2Item = new MyAccountHeaderItem();
            itemList.add(new MyAccountTextItem(header2Item, listener.getTitle("Change Password"), listener, SelectItem.ChangePassword));
            itemList.add(new MyAccountTextItem(header2Item, listener.getTitle("Logout"), listener, SelectItem.Logout));
        } else {

            // Switch Center gets a header of its own and is left out when the user has only one
            // center.
            if (listener.isMultipleCenter()) {
                MyAccountHeaderItem headerItem = new MyAccountHeaderItem();
                itemList.add(new MyAccountTextItem(headerItem, listener.getTitle("Switch Center"), listener, SelectItem.SwitchCenter));
            }

            MyAccountHeaderItem headerItem = new MyAccountHeaderItem();
            itemList.add(new MyAccountTextItem(headerItem, listener.getTitle("Change Password"), listener, SelectItem.ChangePassword));
            itemList.add(new MyAccountTextItem(headerItem, listener.getTitle("Logout"), listener, SelectItem.Logout));
        }

        // Only the first call attaches an adapter; later calls pass the fresh list to
        // RecyclerViewProgressUtils.updateItems.
        if (adapter == null) {
            adapter = new FlexibleAdapter<>(itemList, this);
            // Header items are shown from the start, and the adapter works in single-selection
            // mode.
            adapter.setDisplayHeadersAtStartUp(true)
                    .setNotifyChangeOfUnfilteredItems(true)
                    .setMode(FlexibleAdapter.Mode.SINGLE);
            setAdapter(adapter);
        } else {
            RecyclerViewProgressUtils.updateItems(this, adapter, itemList);
        }
    }
}
