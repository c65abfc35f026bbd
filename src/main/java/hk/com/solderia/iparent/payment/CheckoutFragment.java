/*
 * Shows the checkout screen for an online payment. It fills in the subtotal, the amount already
 * paid and the net amount from the payment service, and shows one radio button per payment method
 * the selected center allows. When the confirm button is pressed, it reports the chosen method to
 * its listener. Services arrive by field injection in onAttach, the view binding is created in
 * onCreateView, and onViewCreated wires everything, so these must run in that order. Back presses
 * are passed to the listener as an exit request.
 */
package hk.com.solderia.iparent.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.PaymentMethod;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.databinding.FragmentCheckoutBinding;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CheckoutFragment extends BaseFragment implements OnBackCallback {

    @Inject
    OnlinePaymentService paymentService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    ILocalization localization;

    /**
     * Set by the host through setListener; receives the exit and payment-method callbacks.
     */
    private Listener listener;

    /**
     * Created in onCreateView and read by onViewCreated and the click handlers.
     */
    private FragmentCheckoutBinding binding;

    public interface Listener {
        void onExitCheckoutFragment();

        void onSelectPaymentMethod(PaymentMethod paymentMethod);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.binding = FragmentCheckoutBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The selected center decides which payment methods are offered.
        CenterRecord center = this.centerService.getSelectCenterRecord();

        LOGGER.debug("Locale: {}", this.localization.getLocale().getDisplayName());

        // order summary

        // order title
        this.binding.orderTitle.setText(this.localization.getTitle("Summary"));

        // order subtotal
        this.binding.orderSubtotalLabel.setText(this.localization.getTitle("Subtotal"));
        // Three figures come from the payment service, each formatted as currency: the subtotal,
        // the total already paid, and the net amount to pay.
        double orderAmount = this.paymentService.getSubTotal();
        this.binding.orderSubtotalData.setText(MathUtils.formatAsCurrency(orderAmount));

        // order total paid
        this.binding.orderTotalPaidLabel.setText(this.localization.getTitle("Total paid"));
        double ledgerAmount = this.paymentService.getTotalPaid();
        this.binding.orderTotalPaidData.setText(MathUtils.formatAsCurrency(ledgerAmount));

        // order net amount
        this.binding.orderPayTotalLabel.setText(this.localization.getTitle("Pay total"));
        double netAmount = this.paymentService.getNetAmt();
        this.binding.orderPayTotalData.setText(MathUtils.formatAsCurrency(netAmount));

        // payment methods

        // payment methods title
        this.binding.orderPaymentMethodTitle.setText(this.localization.getTitle("Payment Methods"));

        // payment method - alipay
        this.binding.radioAlipay.setText(this.localization.getTitle("AlipayHK"));
        // Each method's button is hidden as GONE, taking no space, when the center does not allow
        // that method.
        this.binding.radioAlipay.setVisibility(center.isAlipayOK() ? View.VISIBLE : View.GONE);

        // payment method - credit card
        this.binding.radioVisaCard.setText(this.localization.getTitle("Credit Card"));
        this.binding.radioVisaCard.setVisibility(center.isCreditCardOK() ? View.VISIBLE : View.GONE);

        // payment method - payme
        this.binding.radioPayMe.setText(this.localization.getTitle("PayMe"));
        this.binding.radioPayMe.setVisibility(center.isPayMeOK() ? View.VISIBLE : View.GONE);

        // payment method - fps
        this.binding.radioFps.setText(this.localization.getTitle("FPS"));
        this.binding.radioFps.setVisibility(center.isFPSOK() ? View.VISIBLE : View.GONE);

        // payment method - tap and go
        this.binding.radioTapNGo.setText(this.localization.getTitle("Tap & Go"));
        this.binding.radioTapNGo.setVisibility(center.isTapAndGoOK() ? View.VISIBLE : View.GONE);

        // This list is used for logging the selection and for the auto-select below. Its order
        // does not affect which method the confirm button reports.
        final List<RadioButton> radioButtons = Arrays.asList(
                this.binding.radioAlipay,
                this.binding.radioPayMe,
                this.binding.radioVisaCard,
                this.binding.radioFps,
                this.binding.radioTapNGo);

        // listen for payment method selection change
        this.binding.radioGpPaymentMethod.setOnCheckedChangeListener((group, checkedId) -> {
            // This only logs the chosen method; the confirm button reads the choice from the
            // buttons' checked state.
            for (RadioButton radioButton : radioButtons) {
                if (radioButton.getId() == checkedId) {
                    LOGGER.debug("Select: {}", radioButton.getText());
                }
            }
        });

        // auto select if visible and only one visible
        List<RadioButton> visibleRadioButtons = Stream.of(radioButtons)
                .filter(radioButton -> radioButton.getVisibility() == View.VISIBLE)
                .toList();

        // When exactly one method is offered, it is checked for the user. With none or several
        // offered, nothing is preselected.
        if (visibleRadioButtons.size() == 1) {
            Stream.of(visibleRadioButtons)
                    .findFirst()
                    .ifPresent(radioButton -> this.binding.radioGpPaymentMethod.check(radioButton.getId()));
        }

        // button confirm
        this.binding.buttonConfirm.setText(this.localization.getTitle("Pay %@1", MathUtils.formatAsCurrency(this.paymentService.getNetAmt())));
        // Maps the checked button to a PaymentMethod, testing Alipay, credit card, PayMe, FPS,
        // then Tap & Go; the credit card button reports VISA. If no button is checked, the press
        // does nothing.
        this.binding.buttonConfirm.setOnClickListener(v -> {
            PaymentMethod paymentMethod = null;
            if (this.binding.radioAlipay.isChecked()) {
                paymentMethod = PaymentMethod.AlipayHK;
            } else if (this.binding.radioVisaCard.isChecked()) {
                paymentMethod = PaymentMethod.VISA;
            } else if (this.binding.radioPayMe.isChecked()) {
                paymentMethod = PaymentMethod.PayMe;
            } else if (this.binding.radioFps.isChecked()) {
                paymentMethod = PaymentMethod.FPS;
            } else if (this.binding.radioTapNGo.isChecked()) {
                paymentMethod = PaymentMethod.TapNGo;
            }

            if (paymentMethod != null) {
                // payment method selected
                this.listener.onSelectPaymentMethod(paymentMethod);
            }
        });
    }

    @Override
    public void onAttach(final Context context) {
        // Injection is done here, ahead of the superclass call, so the services are set before
        // onViewCreated reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Must be called before the user can press confirm or back, since both call the listener.
     */
    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPress() {
        this.listener.onExitCheckoutFragment();
    }
}
