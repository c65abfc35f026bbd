/*
 * Collects static UI helpers for main-thread dispatch, dp and dimension conversion to pixels,
 * toolbar and status-bar theming, toolbar title click wiring, debounced click binding and screen
 * metrics. The methods share no state. bindOnClickListener uses the private lifecycle lookup so
 * that its subscription ends with the hosting component, and the Context overload of getScreenSize
 * forwards to the Activity one.
 */
package hk.com.solderia.ischool.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding3.view.RxView;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.ischool.ui.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class Ui {

    public static void runOnUiThread (final Runnable action) {
        final Looper mainLooper = Looper.getMainLooper();
        // On the main thread the action runs before this method returns; from any other thread it
        // is posted to the main looper and runs later, so the caller cannot assume it has already
        // run.
        if (mainLooper.getThread() == Thread.currentThread())
            action.run();
        else {
            final Handler mainHandler = new Handler(mainLooper);
            mainHandler.post(action);
        }
    }

    public static float convertDpToPixel (Context context, float dp){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Density is the scale from dp to pixels: 16 dp at density 2.0 gives 32.0 pixels.
        return dp * metrics.density;
    }

    public static int convertDpToPixel (Context context, int dp){
        // The cast truncates: 15 dp at density 1.5 is 22.5, returned as 22.
        return (int) convertDpToPixel(context, (float) dp);
    }

    public static int convertDimensionToPixel (Context context, @DimenRes int dimenResId){
        // Android rounds the dimension to whole pixels and gives at least one pixel for a nonzero
        // size.
        return context.getResources().getDimensionPixelSize(dimenResId);
    }


    /**
     * Only four theme ids are handled, each applying the theme along with matching toolbar, popup
     * and status-bar colours; any other id changes nothing. The status-bar icon flag is set for
     * Gray and Transparent, reset to 0 for Blue and left alone for Organ, so switching from Gray
     * to Organ keeps the light status-bar flag.
     */
    public static void setTheme(AppCompatActivity activity, Toolbar toolbar, int themResId) {

        if (themResId == R.style.AppThemeIParent_Organ) {
            activity.setTheme(themResId);
            /** customize the colors **/
            toolbar.setPopupTheme(R.style.ActionBar_Organ);
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.orange_color));
            toolbar.setTitleTextAppearance(activity, R.style.ActionBar_Organ_Title);
            toolbar.setSubtitleTextAppearance(activity, R.style.ActionBar_Organ_SubTitle);
            toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.foreground_black_primary));
            toolbar.setSubtitleTextColor(ContextCompat.getColor(activity, R.color.foreground_black_primary));
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.orange_color));
        }
        if (themResId == R.style.AppThemeIParent_Gray) {
            activity.setTheme(themResId);
            /** customize the colors **/
            toolbar.setPopupTheme(R.style.ActionBar_Gray);
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_tool_bar_background));
            toolbar.setTitleTextAppearance(activity, R.style.ActionBar_Gray_Title);
            toolbar.setSubtitleTextAppearance(activity, R.style.ActionBar_Gray_SubTitle);
            toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.foreground_black_primary));
            toolbar.setSubtitleTextColor(ContextCompat.getColor(activity, R.color.foreground_black_primary));
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.gray_tool_bar_background));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (themResId == R.style.AppThemeIParent_Blue) {
            activity.setTheme(themResId);
            /** customize the colors **/
            toolbar.setPopupTheme(R.style.ActionBar_Blue);
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.nav_bar_bar_tint));
            toolbar.setTitleTextAppearance(activity, R.style.ActionBar_Blue_Title);
            toolbar.setSubtitleTextAppearance(activity, R.style.ActionBar_Blue_SubTitle);
            toolbar.setTitleTextColor(ContextCompat.getColor(activity, android.R.color.white));
            toolbar.setSubtitleTextColor(ContextCompat.getColor(activity, android.R.color.white));
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.nav_bar_bar_tint));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
        if (themResId == R.style.AppThemeIParent_Transparent) {
            activity.setTheme(themResId);
            /** customize the colors **/
            toolbar.setPopupTheme(R.style.ActionBar_Transparent_PopupOverlay);
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.clear_color));
            toolbar.setTitleTextAppearance(activity, R.style.ActionBar_Transparent_Title);
            toolbar.setSubtitleTextAppearance(activity, R.style.ActionBar_Transparent_SubTitle);
            toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.nav_bar_bar_tint));
            toolbar.setSubtitleTextColor(ContextCompat.getColor(activity, R.color.nav_bar_bar_tint));
            // Only this theme sets a tinted back arrow, matching the tinted title on a clear bar.
            toolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_tint);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.clear_color));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    public static void setTitleSubtitleShowMoreListener (Toolbar toolbar, ImageView viewMore, CharSequence title, CharSequence subtitle, boolean showMore, View.OnClickListener listener) {
        // A null or empty title becomes an empty string; the subtitle is passed through as given.
        toolbar.setTitle(TextUtils.isEmpty(title) ? "" : title);
        toolbar.setSubtitle(subtitle);
        // The toolbar keeps its title and subtitle in child text views, which are found here by
        // comparing their text with the title and subtitle just set. Any child text view with the
        // same text also gets the listener, as does the more icon, which is matched by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View v = toolbar.getChildAt(i);
            if (v instanceof AppCompatTextView) {
                AppCompatTextView textView = (AppCompatTextView) v;
                if (TextUtils.equals(textView.getText(), toolbar.getTitle()) || TextUtils.equals(textView.getText(), toolbar.getSubtitle()))
                    v.setOnClickListener(listener);
            }
            else if (v instanceof ImageView && v.getId() == R.id.toolbar_title_more)
                v.setOnClickListener(listener);
        }
        // Shows viewMore only when showMore is true, and removes it from the layout otherwise.
        viewMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
    }


    private static LifecycleOwner getLifecycleOwner(View view) {
        Context context = view.getContext();
        // Walks base contexts until one is a LifecycleOwner. Each context along the way must be a
        // ContextWrapper or the cast fails, so the view must sit inside an activity or another
        // owner.
        while (!(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper)context).getBaseContext();
        }
        return (LifecycleOwner) context;
    }

    public static void bindOnClickListener (View view, View.OnClickListener onClickListener) {
        RxView.clicks(view)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .as(RxUtils.bindLifeCycle(getLifecycleOwner(view)))
                .subscribe(unit -> onClickListener.onClick(view));
    }

    public static DisplayMetrics getScreenSize(Context context) {
        // The context must be an Activity; any other context fails the cast.
        return getScreenSize((Activity) context);
    }
    public static DisplayMetrics getScreenSize(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = act.getWindowManager().getDefaultDisplay();
        // Fills the metrics of the window manager's default display.
        display.getMetrics(dm);
        return dm;
    }
}
