/*
 * Binds the checkout layout to typed view references. inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up eighteen required children by ID and passes
 * them with the root to the private constructor. Callers that already hold a view tree can call
 * bind directly. Every field is final and set once, so the binding is a fixed record of the views
 * found at bind time and holds no other state. A missing child makes bind throw rather than return
 * a partial binding.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so this is that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutPaymentInfo;

  @NonNull
  public final View orderDivider;

  @NonNull
  public final AppCompatTextView orderPayTotalData;

  @NonNull
  public final AppCompatTextView orderPayTotalLabel;

  @NonNull
  public final AppCompatTextView orderPaymentMethodTitle;

  @NonNull
  public final AppCompatTextView orderSubtotalData;

  @NonNull
  public final AppCompatTextView orderSubtotalLabel;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final AppCompatTextView orderTotalPaidData;

  @NonNull
  public final AppCompatTextView orderTotalPaidLabel;

  @NonNull
  public final RadioButton radioAlipay;

  @NonNull
  public final RadioButton radioFps;

  /**
   * bind finds this group directly under the root, the same way it finds the buttons below it. It
   * only checks that each ID exists somewhere under the root, not that the five payment
   * RadioButtons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGpPaymentMethod;

  @NonNull
  public final RadioButton radioPayMe;

  @NonNull
  public final RadioButton radioTapNGo;

  @NonNull
  public final RadioButton radioVisaCard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull RelativeLayout layoutFooter,
      @NonNull ConstraintLayout layoutPaymentInfo, @NonNull View orderDivider,
      @NonNull AppCompatTextView orderPayTotalData, @NonNull AppCompatTextView orderPayTotalLabel,
      @NonNull AppCompatTextView orderPaymentMethodTitle,
      @NonNull AppCompatTextView orderSubtotalData,
      @NonNull AppCompatTextView orderSubtotalLabel, @NonNull AppCompatTextView orderTitle,
      @NonNull AppCompatTextView orderTotalPaidData,
      @NonNull AppCompatTextView orderTotalPaidLabel, @NonNull RadioButton radioAlipay,
      @NonNull RadioButton radioFps, @NonNull RadioGroup radioGpPaymentMethod,
      @NonNull RadioButton radioPayMe, @NonNull RadioButton radioTapNGo,
      @NonNull RadioButton radioVisaCard) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.layoutFooter = layoutFooter;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.orderDivider = orderDivider;
    this.orderPayTotalData = orderPayTotalData;
    this.orderPayTotalLabel = orderPayTotalLabel;
    this.orderPaymentMethodTitle = orderPaymentMethodTitle;
    this.orderSubtotalData = orderSubtotalData;
    this.orderSubtotalLabel = orderSubtotalLabel;
    this.orderTitle = orderTitle;
    this.orderTotalPaidData = orderTotalPaidData;
    this.orderTotalPaidLabel = orderTotalPaidLabel;
    this.radioAlipay = radioAlipay;
    this.radioFps = radioFps;
    this.radioGpPaymentMethod = radioGpPaymentMethod;
    this.radioPayMe = radioPayMe;
    this.radioTapNGo = radioTapNGo;
    this.radioVisaCard = radioVisaCard;
  }

  /**
   * Returns the top view of the layout, the one to attach or return as content. Children are
   * reached through the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build layout
   * params from. Use the three-argument form when the root must size itself against a parent.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params for the root from the parent's type. The call
    // also returns the new root instead of the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry the eighteen IDs. rootView itself must be a
   * ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // Labeled block used as an early exit. Each failed lookup breaks to the throw after the block,
    // and only falling through every check reaches the return.
    missingId: {
      id = R.id.button_confirm;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast unchecked to the variable's type, so a view
      // with the right ID but the wrong class throws ClassCastException here instead of being
      // reported as missing.
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_payment_info;
      ConstraintLayout layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.order_pay_total_data;
      AppCompatTextView orderPayTotalData = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTotalData == null) {
        break missingId;
      }

      id = R.id.order_pay_total_label;
      AppCompatTextView orderPayTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTotalLabel == null) {
        break missingId;
      }

      id = R.id.order_payment_method_title;
      AppCompatTextView orderPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.order_subtotal_data;
      AppCompatTextView orderSubtotalData = ViewBindings.findChildViewById(rootView, id);
      if (orderSubtotalData == null) {
        break missingId;
      }

      id = R.id.order_subtotal_label;
      AppCompatTextView orderSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.order_title;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.order_total_paid_data;
      AppCompatTextView orderTotalPaidData = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPaidData == null) {
        break missingId;
      }

      id = R.id.order_total_paid_label;
      AppCompatTextView orderTotalPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPaidLabel == null) {
        break missingId;
      }

      id = R.id.radio_alipay;
      RadioButton radioAlipay = ViewBindings.findChildViewById(rootView, id);
      if (radioAlipay == null) {
        break missingId;
      }

      id = R.id.radio_fps;
      RadioButton radioFps = ViewBindings.findChildViewById(rootView, id);
      if (radioFps == null) {
        break missingId;
      }

      id = R.id.radio_gp_payment_method;
      RadioGroup radioGpPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGpPaymentMethod == null) {
        break missingId;
      }

      id = R.id.radio_pay_me;
      RadioButton radioPayMe = ViewBindings.findChildViewById(rootView, id);
      if (radioPayMe == null) {
        break missingId;
      }

      id = R.id.radio_tap_n_go;
      RadioButton radioTapNGo = ViewBindings.findChildViewById(rootView, id);
      if (radioTapNGo == null) {
        break missingId;
      }

      id = R.id.radio_visa_card;
      RadioButton radioVisaCard = ViewBindings.findChildViewById(rootView, id);
      if (radioVisaCard == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The arguments must follow the
      // constructor's parameter order, which matches field order.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, buttonConfirm, layoutFooter,
          layoutPaymentInfo, orderDivider, orderPayTotalData, orderPayTotalLabel,
          orderPaymentMethodTitle, orderSubtotalData, orderSubtotalLabel, orderTitle,
          orderTotalPaidData, orderTotalPaidLabel, radioAlipay, radioFps, radioGpPaymentMethod,
          radioPayMe, radioTapNGo, radioVisaCard);
    }
    // Runs only after a break. Example: if layout_footer is absent, the first lookup succeeds, id
    // is then set to R.id.layout_footer, that lookup returns null, and the message names that
    // resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
