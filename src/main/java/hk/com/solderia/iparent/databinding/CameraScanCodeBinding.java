/*
 * Wraps the camera_scan_code layout so callers get its root FrameLayout and its single scanner
 * check-in view as typed fields. Callers either call inflate, which inflates the layout and then
 * runs bind, or call bind on a view they already have. bind looks up the child view and throws a
 * NullPointerException naming the missing id if it is absent.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.attendance.ScanQRCodeAndCheckInView;

public final class CameraScanCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScanQRCodeAndCheckInView scannerCheckInView;

  private CameraScanCodeBinding(@NonNull FrameLayout rootView,
      @NonNull ScanQRCodeAndCheckInView scannerCheckInView) {
    this.rootView = rootView;
    this.scannerCheckInView = scannerCheckInView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout's
    // own root rather than parent. Parent here only supplies layout params, and attaching is done
    // as a separate step below.
    View root = inflater.inflate(R.layout.camera_scan_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanner_check_in_view;
      ScanQRCodeAndCheckInView scannerCheckInView = ViewBindings.findChildViewById(rootView, id);
      if (scannerCheckInView == null) {
        break missingId;
      }

      return new CameraScanCodeBinding((FrameLayout) rootView, scannerCheckInView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
