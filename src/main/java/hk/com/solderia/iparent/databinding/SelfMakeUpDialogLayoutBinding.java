/*
 * Binds the self make-up dialog layout, whose root is a RelativeLayout, to typed view references.
 * inflate produces the view tree from the layout resource and hands its root to bind. bind
 * resolves twenty-two children by ID in a fixed order and builds the binding only if every one is
 * found. The children include MakeupDatePicker and a WheelPicker from the wheelpicker library, and
 * the progress bar uses the platform ID android.R.id.progress. Every field is final and assigned
 * only in the private constructor, so the binding never changes after bind returns.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.classschedule.MakeupDatePicker;

public final class SelfMakeUpDialogLayoutBinding implements ViewBinding {
  /**
   * The root view. The dialog field below is a separate view: bind looks it up among the root's
   * descendants, and that lookup does not match the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final TextView dialogActionResult;

  @NonNull
  public final Spinner dialogAttendancePicker;

  @NonNull
  public final LinearLayout dialogBody;

  /**
   * The Space has an ID, so bind requires it like any other child, and its absence fails the whole
   * bind.
   */
  @NonNull
  public final Space dialogBtnSpace;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final MakeupDatePicker dialogDatePicker;

  @NonNull
  public final RelativeLayout dialogHeader;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final ImageView dialogInfoIcon;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final Button dialogLeftBtn;

  @NonNull
  public final TextView dialogOriginalClassInfo;

  @NonNull
  public final RelativeLayout dialogOverlayView;

  @NonNull
  public final Button dialogRightBtn;

  @NonNull
  public final RelativeLayout dialogSuccessLayout;

  @NonNull
  public final TextView dialogSuccessTxt;

  @NonNull
  public final TextView dialogTargetClassInfo;

  @NonNull
  public final TextView dialogTargetClassRequestInfo;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WheelPicker timePicker;

  /**
   * Private, so only bind calls it, after every argument has been checked for null.
   */
  private SelfMakeUpDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialog, @NonNull TextView dialogActionResult,
      @NonNull Spinner dialogAttendancePicker, @NonNull LinearLayout dialogBody,
      @NonNull Space dialogBtnSpace, @NonNull ImageView dialogCloseBtn,
      @NonNull MakeupDatePicker dialogDatePicker, @NonNull RelativeLayout dialogHeader,
      @NonNull ImageView dialogImg, @NonNull ImageView dialogInfoIcon,
      @NonNull RelativeLayout dialogLayout, @NonNull Button dialogLeftBtn,
      @NonNull TextView dialogOriginalClassInfo, @NonNull RelativeLayout dialogOverlayView,
      @NonNull Button dialogRightBtn, @NonNull RelativeLayout dialogSuccessLayout,
      @NonNull TextView dialogSuccessTxt, @NonNull TextView dialogTargetClassInfo,
      @NonNull TextView dialogTargetClassRequestInfo, @NonNull TextView dialogTitle,
      @NonNull ProgressBar progress, @NonNull WheelPicker timePicker) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.dialogActionResult = dialogActionResult;
    this.dialogAttendancePicker = dialogAttendancePicker;
    this.dialogBody = dialogBody;
    this.dialogBtnSpace = dialogBtnSpace;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogDatePicker = dialogDatePicker;
    this.dialogHeader = dialogHeader;
    this.dialogImg = dialogImg;
    this.dialogInfoIcon = dialogInfoIcon;
    this.dialogLayout = dialogLayout;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogOriginalClassInfo = dialogOriginalClassInfo;
    this.dialogOverlayView = dialogOverlayView;
    this.dialogRightBtn = dialogRightBtn;
    this.dialogSuccessLayout = dialogSuccessLayout;
    this.dialogSuccessTxt = dialogSuccessTxt;
    this.dialogTargetClassInfo = dialogTargetClassInfo;
    this.dialogTargetClassRequestInfo = dialogTargetClassRequestInfo;
    this.dialogTitle = dialogTitle;
    this.progress = progress;
    this.timePicker = timePicker;
  }

  /**
   * Typed as RelativeLayout rather than View, so callers can use the root's layout type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfMakeUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfMakeUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the root's layout params, and the call
    // returns the new root for bind.
    View root = inflater.inflate(R.layout.self_make_up_dialog_layout, parent, false);
    // Attaching happens by hand, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree from any source. rootView must be a RelativeLayout with all twenty-two IDs
   * somewhere beneath it.
   */
  @NonNull
  public static SelfMakeUpDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break it identifies the missing view for the
    // message.
    int id;
    // Labeled block: any failed lookup breaks to the throw below, and only a complete pass reaches
    // the return.
    missingId: {
      id = R.id.dialog;
      // findChildViewById returns null when no descendant has the ID, and its result is cast
      // unchecked to the variable's type.
      RelativeLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.dialog_action_result;
      TextView dialogActionResult = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionResult == null) {
        break missingId;
      }

      id = R.id.dialog_attendance_picker;
      Spinner dialogAttendancePicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogAttendancePicker == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      LinearLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_btn_space;
      Space dialogBtnSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnSpace == null) {
        break missingId;
      }

      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_date_picker;
      // A view with this ID that is not a MakeupDatePicker throws ClassCastException at this
      // assignment, not the missing-view error.
      MakeupDatePicker dialogDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogDatePicker == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      RelativeLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.dialog_info_icon;
      ImageView dialogInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoIcon == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn;
      Button dialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_original_class_info;
      TextView dialogOriginalClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogOriginalClassInfo == null) {
        break missingId;
      }

      id = R.id.dialog_overlay_view;
      RelativeLayout dialogOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (dialogOverlayView == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn;
      Button dialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_success_layout;
      RelativeLayout dialogSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessLayout == null) {
        break missingId;
      }

      id = R.id.dialog_success_txt;
      TextView dialogSuccessTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessTxt == null) {
        break missingId;
      }

      id = R.id.dialog_target_class_info;
      TextView dialogTargetClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTargetClassInfo == null) {
        break missingId;
      }

      id = R.id.dialog_target_class_request_info;
      TextView dialogTargetClassRequestInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTargetClassRequestInfo == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Platform ID, so a missing progress bar is reported as android:id/progress.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here means the other twenty-one were all found.
      id = R.id.timePicker;
      WheelPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Argument order follows field order. The cast requires the root to be a RelativeLayout, and
      // any other root type throws ClassCastException.
      return new SelfMakeUpDialogLayoutBinding((RelativeLayout) rootView, dialog, dialogActionResult,
          dialogAttendancePicker, dialogBody, dialogBtnSpace, dialogCloseBtn, dialogDatePicker,
          dialogHeader, dialogImg, dialogInfoIcon, dialogLayout, dialogLeftBtn,
          dialogOriginalClassInfo, dialogOverlayView, dialogRightBtn, dialogSuccessLayout,
          dialogSuccessTxt, dialogTargetClassInfo, dialogTargetClassRequestInfo, dialogTitle,
          progress, timePicker);
    }
    // Example: if dialog_title is absent, the nineteen lookups before it succeed, id is set to
    // R.id.dialog_title, the null result breaks out, and this line resolves that ID to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
