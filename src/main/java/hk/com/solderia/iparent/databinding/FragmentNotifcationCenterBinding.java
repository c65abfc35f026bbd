/*
 * Binds the notification-center layout to typed view references. inflate builds the view tree from
 * its layout resource, and bind looks up seven required children under a ConstraintLayout root,
 * failing on the first one that is absent. Two of the IDs, empty and progress, come from the
 * platform's android.R rather than the app's R, so the layout must declare them with the
 * @android:id prefix. All fields are final and fixed once bind returns.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;

public final class FragmentNotifcationCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final FrameLayout layoutRecycelerView;

  @NonNull
  public final RecyclerView listNotifications;

  @NonNull
  public final SwipeRefreshLayout listNotificationsRefresh;

  @NonNull
  public final BlurImgBGImageView notificationBackground;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtNotificationCenterDate;

  private FragmentNotifcationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView empty, @NonNull FrameLayout layoutRecycelerView,
      @NonNull RecyclerView listNotifications,
      @NonNull SwipeRefreshLayout listNotificationsRefresh,
      @NonNull BlurImgBGImageView notificationBackground, @NonNull ProgressBar progress,
      @NonNull TextView txtNotificationCenterDate) {
    this.rootView = rootView;
    this.empty = empty;
    this.layoutRecycelerView = layoutRecycelerView;
    this.listNotifications = listNotifications;
    this.listNotificationsRefresh = listNotificationsRefresh;
    this.notificationBackground = notificationBackground;
    this.progress = progress;
    this.txtNotificationCenterDate = txtNotificationCenterDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifcationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifcationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // while the returned view is still the new root.
    View root = inflater.inflate(R.layout.fragment_notifcation_center, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifcationCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a platform ID, so if the view is missing the error message names it
      // android:id/empty.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_recyceler_view;
      FrameLayout layoutRecycelerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycelerView == null) {
        break missingId;
      }

      id = R.id.list_notifications;
      RecyclerView listNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listNotifications == null) {
        break missingId;
      }

      id = R.id.list_notifications_refresh;
      // The refresh layout and the RecyclerView are looked up separately. bind only confirms that
      // both IDs exist under the root, not how they nest.
      SwipeRefreshLayout listNotificationsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listNotificationsRefresh == null) {
        break missingId;
      }

      id = R.id.notification_background;
      BlurImgBGImageView notificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackground == null) {
        break missingId;
      }

      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_notification_center_date;
      TextView txtNotificationCenterDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCenterDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // even after every child was found.
      return new FragmentNotifcationCenterBinding((ConstraintLayout) rootView, empty,
          layoutRecycelerView, listNotifications, listNotificationsRefresh, notificationBackground,
          progress, txtNotificationCenterDate);
    }
    // id still holds the lookup that failed, so the first missing view in lookup order is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
