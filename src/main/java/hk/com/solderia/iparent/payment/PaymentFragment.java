package hk.com.solderia.iparent.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.hktpayment.tapngosdk.TapNGoPayment;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.PaymentMethod;
import hk.com.solderia.backend.payment.ValidationResponse;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.ischool.util.DialogBuilder;

import javax.inject.Inject;

/**
 * The payment screen. It shows its steps in turn: the outstanding items, the checkout, and for
 * Credit Card, PayMe and FPS the payment page. AlipayHK and Tap & Go pay through their apps. Each
 * payment's status is shown, and the outstanding items are shown again.
 */
public class PaymentFragment extends BaseFragment
        implements OnBackCallback, PaymentRecyclerViewFragment.Listener, CheckoutFragment.Listener {

    @Inject
    OnlinePaymentService onlinePaymentService;
    @Inject
    ILocalization localization;
    @Inject
    CenterService<CenterRecord> centerService;

    private OnPaymentFragmentListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        if (!(context instanceof OnPaymentFragmentListener)) {
            throw new ClassCastException(context + " must implement OnPaymentFragmentListener");
        }
        mListener = (OnPaymentFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onlinePaymentService.getPaymentStatusSubject()
                .compose(RxUtils.applySchedulers())
                .doOnNext(this::showPaymentStatus)
                .as(RxUtils.bindLifeCycle(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))
                .subscribe();

        showOrderList();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void show(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.payment_container, fragment)
                .commit();
    }

    private void showOrderList() {
        show(PaymentRecyclerViewFragment.create(this));
    }

    /**
     * The order list's checkout leaves it with the selected records; without a selection the
     * payment screen is left.
     */
    @Override
    public void onExitPaymentRecyclerViewFragment() {
        if (onlinePaymentService.isSelectForCheckout()) {
            CheckoutFragment checkoutFragment = new CheckoutFragment();
            checkoutFragment.setListener(this);
            show(checkoutFragment);
        } else {
            mListener.onExitPaymentFragment();
        }
    }

    @Override
    public void onExitCheckoutFragment() {
        showOrderList();
    }

    /**
     * Checks the method (its app installed, its limit per transaction, which the user may accept)
     * and then pays.
     */
    @Override
    public void onSelectPaymentMethod(PaymentMethod paymentMethod) {
        onlinePaymentService.setPayMethod(paymentMethod);
        onlinePaymentService.validate(paymentMethod, activity)
                .as(bindLifecycle())
                .subscribe(validation -> confirm(paymentMethod, validation),
                        throwable -> LOGGER.debug("{} can't be used: {}", paymentMethod, throwable.toString()));
    }

    private void confirm(PaymentMethod paymentMethod, ValidationResponse validation) {
        if (validation.getStatus() == 0) {
            pay(paymentMethod);
        } else {
            DialogUtils.build(activity)
                    .setMessage(validation.getMessage())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> pay(paymentMethod))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Opens the payment on the server, then pays it through the method's app or on the payment
     * page. The status comes back through the payment service.
     */
    private void pay(PaymentMethod paymentMethod) {
        onlinePaymentService.requestOnlinePayment(paymentMethod)
                .compose(DialogBuilder.applySingleProgressDialogOnly(activity))
                .compose(DialogUtils.applyDisplayErrorHandling(activity))
                .as(bindLifecycle())
                .subscribe(response -> {
                    switch (paymentMethod) {
                        case AlipayHK:
                            onlinePaymentService.requestAliPay(response, activity)
                                    .as(bindLifecycle())
                                    .subscribe(result -> onlinePaymentService.setPaymentResult(result.isSuccess() ? "success" : result.getMemo()));
                            break;
                        case TapNGo:
                            TapNGoPayment.pay(activity, response.getSdkData(), onlinePaymentService::setPaymentResult);
                            break;
                        default:
                            show(new WebViewFragment());
                    }
                }, throwable -> LOGGER.error(throwable.getMessage(), throwable));
    }

    /**
     * "success" means paid: the paid records are no longer owed, so the list is read afresh.
     */
    private void showPaymentStatus(String status) {
        final boolean isPaid = TextUtils.equals(status, "success");
        if (isPaid) {
            onlinePaymentService.clearCache();
        }
        DialogUtils.build(activity)
                .setMessage(localization.getTitle(isPaid ? "Payment successful" : status))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        showOrderList();
    }

    /**
     * Back goes from a later step to the order list, and from the order list out of the payment
     * screen.
     */
    @Override
    public void onBackPress() {
        if (getChildFragmentManager().findFragmentById(R.id.payment_container) instanceof PaymentRecyclerViewFragment) {
            mListener.onExitPaymentFragment();
        } else {
            showOrderList();
        }
    }

    public interface OnPaymentFragmentListener {
        void onExitPaymentFragment();
    }
}
