package hk.com.solderia.ischool.ui.authentication.myaccount.items;

import android.content.Context;

import androidx.annotation.DrawableRes;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.ischool.ui.R;

/**
 * Divides the account rows; the account card, the group gaps and the last row get none.
 */
public class MyAccountDividerItemDecoration extends FlexibleItemDecoration {

    public MyAccountDividerItemDecoration(Context context) {
        super(context);
    }

    public MyAccountDividerItemDecoration withDefaultDivider(@DrawableRes int dividerRes) {
        withDivider(dividerRes, R.layout.my_account_text_item);
        withDrawDividerOnLastItem(false);
        return this;
    }
}
