/*
 * Binds the views of the coupon_record_view layout to typed fields so callers can reach each
 * coupon and student view without their own lookups. inflate puts the layout's views straight into
 * a caller-supplied parent and then hands that parent to bind. bind looks up thirteen required IDs
 * one at a time beneath the given root and builds the binding only when every one is found. If any
 * ID is missing, bind throws and names the first one that failed, so no binding ever exists with
 * an absent view.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

/**
 * Holds one final reference per required view, all fixed at construction; nothing here changes
 * after bind returns.
 */
public final class CouponRecordViewBinding implements ViewBinding {
  /**
   * The view the IDs were searched under, exposed only through getRoot; after inflate it is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final iSchoolImageAvatarView imgStudent;

  @NonNull
  public final FlexboxLayout layoutCouponInfo;

  @NonNull
  public final ConstraintLayout layoutCouponLeft;

  @NonNull
  public final FlexboxLayout layoutCouponRight;

  @NonNull
  public final AppCompatTextView txtCouponAmount;

  @NonNull
  public final AppCompatTextView txtCouponDesc;

  @NonNull
  public final AppCompatTextView txtCouponEffectFrom;

  @NonNull
  public final AppCompatTextView txtCouponEffectTo;

  @NonNull
  public final AppCompatTextView txtCouponExpiry;

  @NonNull
  public final AppCompatTextView txtCouponId;

  @NonNull
  public final AppCompatTextView txtCouponType;

  @NonNull
  public final AppCompatTextView txtCouponUsed;

  @NonNull
  public final AppCompatTextView txtStudentName;

  private CouponRecordViewBinding(@NonNull View rootView,
      @NonNull iSchoolImageAvatarView imgStudent, @NonNull FlexboxLayout layoutCouponInfo,
      @NonNull ConstraintLayout layoutCouponLeft, @NonNull FlexboxLayout layoutCouponRight,
      @NonNull AppCompatTextView txtCouponAmount, @NonNull AppCompatTextView txtCouponDesc,
      @NonNull AppCompatTextView txtCouponEffectFrom,
      @NonNull AppCompatTextView txtCouponEffectTo, @NonNull AppCompatTextView txtCouponExpiry,
      @NonNull AppCompatTextView txtCouponId, @NonNull AppCompatTextView txtCouponType,
      @NonNull AppCompatTextView txtCouponUsed, @NonNull AppCompatTextView txtStudentName) {
    this.rootView = rootView;
    this.imgStudent = imgStudent;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutCouponLeft = layoutCouponLeft;
    this.layoutCouponRight = layoutCouponRight;
    this.txtCouponAmount = txtCouponAmount;
    this.txtCouponDesc = txtCouponDesc;
    this.txtCouponEffectFrom = txtCouponEffectFrom;
    this.txtCouponEffectTo = txtCouponEffectTo;
    this.txtCouponExpiry = txtCouponExpiry;
    this.txtCouponId = txtCouponId;
    this.txtCouponType = txtCouponType;
    this.txtCouponUsed = txtCouponUsed;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attach flag: the layout always goes into parent, and the returned binding's root is
   * parent itself.
   */
  @NonNull
  public static CouponRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this gives a clear "parent" message before inflate
    // is called with a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent; the
    // return value is not needed because bind searches parent.
    inflater.inflate(R.layout.coupon_record_view, parent);
    // Binding on parent rather than on an inflated view means the IDs are found among parent's
    // descendants, including any views parent already held.
    return CouponRecordViewBinding.bind(parent);
  }

  @NonNull
  public static CouponRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the error code below, so the only way out of this block
    // without an exception is the successful return.
    missingId: {
      // id is set before each lookup so the error path knows which ID failed; each result is also
      // cast to the declared type, so a view of another class under this ID fails with
      // ClassCastException instead.
      id = R.id.img_student;
      iSchoolImageAvatarView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.layout_coupon_info;
      FlexboxLayout layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInfo == null) {
        break missingId;
      }

      id = R.id.layout_coupon_left;
      ConstraintLayout layoutCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponLeft == null) {
        break missingId;
      }

      id = R.id.layout_coupon_right;
      FlexboxLayout layoutCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponRight == null) {
        break missingId;
      }

      id = R.id.txt_coupon_amount;
      AppCompatTextView txtCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponAmount == null) {
        break missingId;
      }

      id = R.id.txt_coupon_desc;
      AppCompatTextView txtCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponDesc == null) {
        break missingId;
      }

      id = R.id.txt_coupon_effect_from;
      AppCompatTextView txtCouponEffectFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponEffectFrom == null) {
        break missingId;
      }

      id = R.id.txt_coupon_effect_to;
      AppCompatTextView txtCouponEffectTo = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponEffectTo == null) {
        break missingId;
      }

      id = R.id.txt_coupon_expiry;
      AppCompatTextView txtCouponExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponExpiry == null) {
        break missingId;
      }

      id = R.id.txt_coupon_id;
      AppCompatTextView txtCouponId = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponId == null) {
        break missingId;
      }

      id = R.id.txt_coupon_type;
      AppCompatTextView txtCouponType = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponType == null) {
        break missingId;
      }

      id = R.id.txt_coupon_used;
      AppCompatTextView txtCouponUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponUsed == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      AppCompatTextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new CouponRecordViewBinding(rootView, imgStudent, layoutCouponInfo, layoutCouponLeft,
          layoutCouponRight, txtCouponAmount, txtCouponDesc, txtCouponEffectFrom, txtCouponEffectTo,
          txtCouponExpiry, txtCouponId, txtCouponType, txtCouponUsed, txtStudentName);
    }
    // Turns the failing ID into its full resource name; for example, a missing txt_coupon_desc
    // ends with "id/txt_coupon_desc" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
