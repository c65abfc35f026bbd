/*
 * Shows the profile row at the top of the account list: name, username, country flag and an avatar
 * the user can upload. The item keeps the values captured when the list was built. On each bind it
 * passes them to its view holder, which applies them to the account_info_item layout through view
 * binding. An empty name or username, or a missing country record, hides the matching view. A
 * missing instructor falls back to the default avatar icon.
 */
package hk.com.solderia.ischool.ui.authentication.myaccount.items;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.AccountInfoItemBinding;
import hk.com.solderia.ischool.widget.AvatarUploadView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class AccountInfoItem<C extends AbstractCenterRecord> extends FlexibleItem<AccountInfoItem.AccountInfoItemViewHolder> {

    /**
     * All fields are fixed at construction, so showing changed account data means building a new
     * item.
     */
    private final CountryCodeRecord countryCodeRecord;
    private final String name;
    private final String username;
    private final FragmentActivity activity;
    private final ILocalization localization;
    private final C centerRecord;
    private final Instructor instructor;
    private final String applicationId;
    private final int defaultId;
    private final AvatarUploadView.OnFileListener onFileListener;

    public AccountInfoItem(CountryCodeRecord countryCodeRecord,
                           String name,
                           String username,
                           FragmentActivity activity,
                           ILocalization localization,
                           C centerRecord,
                           Instructor instructor,
                           String applicationId,
                           int defaultId,
                           AvatarUploadView.OnFileListener onFileListener) {

        this.countryCodeRecord = countryCodeRecord;
        this.name = name;
        this.username = username;
        this.activity = activity;
        this.localization = localization;
        this.centerRecord = centerRecord;
        this.instructor = instructor;
        this.applicationId = applicationId;
        this.defaultId = defaultId;
        this.onFileListener = onFileListener;

        // The info row is not selectable, so the adapter's single-selection mode does not apply to
        // it.
        setSelectable(false);
    }

    /**
     * Returns false for every argument, itself included, so this item never compares equal to
     * another item, even one rebuilt from the same data.
     */
    @Override
    public boolean equals(Object object) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.account_info_item;
    }

    @Override
    public AccountInfoItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new AccountInfoItemViewHolder(view, adapter);
    }

    /**
     * Splits binding into four bind overloads, one per area of the layout. All four run on every
     * bind, so a recycled holder is fully overwritten with this item's data.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AccountInfoItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(name, username);
        holder.bind(countryCodeRecord);
        holder.bind(centerRecord, instructor);
        holder.bind(activity, localization, applicationId, defaultId, onFileListener);
    }

    /**
     * Holds the generated binding so the views are looked up once per holder rather than on each
     * bind.
     */
    static class AccountInfoItemViewHolder extends FlexibleItemViewHolder {
        private final AccountInfoItemBinding binding;

        AccountInfoItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = AccountInfoItemBinding.bind(view);
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so a missing name or username collapses its
         * text view instead of leaving a blank line.
         */
        void bind(String name, String username) {
            binding.txtName.setText(name);
            binding.txtName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);

            binding.txtAccountName.setText(username);
            binding.txtAccountName.setVisibility(TextUtils.isEmpty(username) ? View.GONE : View.VISIBLE);
        }

        /**
         * The flag image reference comes from ServerImageHelper for the record and is loaded by
         * Glide. With no record, the flag view is hidden.
         */
        void bind(CountryCodeRecord countryCodeRecord) {
            if (countryCodeRecord != null) {
                Glide.with(binding.imgCountry)
                        .load(ServerImageHelper.getCountryFlagImage(countryCodeRecord, R.drawable.class))
                        .into(binding.imgCountry);

                binding.imgCountry.setVisibility(View.VISIBLE);
            } else {
                binding.imgCountry.setVisibility(View.GONE);
            }
        }

        <C extends AbstractCenterRecord> void bind(C center, Instructor instructor) {
            // With an instructor, the avatar view loads that instructor for the given center and
            // passes ic_my_account along; otherwise it shows only the default icon.
            if (instructor != null) {
                binding.avatarUpload.loadInstructor(center, instructor, R.drawable.ic_my_account);
            } else {
                binding.avatarUpload.loadDefault(R.drawable.ic_my_account);
            }
        }

        /**
         * Rewires the avatar's upload handling on every bind, so a rebound holder carries the
         * current item's activity and listener.
         */
        void bind(FragmentActivity activity, ILocalization localization, String applicationId, int defaultId, AvatarUploadView.OnFileListener onFileListener) {
            binding.avatarUpload.setOnFileChangeListener(activity, localization, applicationId, defaultId, onFileListener);
        }
    }
}
