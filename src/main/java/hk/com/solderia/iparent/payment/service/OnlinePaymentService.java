/*
 * Runs the online checkout for the selected center. It loads outstanding enrollment and sales
 * records into display items, and it tracks the payment records the parent picked and the chosen
 * payment method. From these it works out and caps the amount due, then sends the payment request
 * to the backend. getOrderItem reads through a response cache, which is cleared when the center
 * subject emits, when a payment request succeeds, or through clearCache. A stored payment response
 * feeds its request id into the next outstanding-payment query and its trace id into result
 * matching, with matched results published on paymentStatusSubject. Callers set a selection, then
 * validate, request, launch the payment app and report the result back.
 */
package hk.com.solderia.iparent.payment.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.hktpayment.tapngosdk.TapNGoPayResult;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.message.ColorCode;
import hk.com.solderia.backend.payment.AliPayResult;
import hk.com.solderia.backend.payment.PaymentMethod;
import hk.com.solderia.backend.payment.ValidationResponse;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.request.OnlinePaymentRequest;
import hk.com.solderia.backend.payment.communication.request.OrderItem;
import hk.com.solderia.backend.payment.communication.request.PayRequest;
import hk.com.solderia.backend.payment.communication.request.RetrieveParentOutstandingPaymentRequest;
import hk.com.solderia.backend.payment.communication.response.OnlinePaymentRequestResponse;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.backend.payment.data.PaymentRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.IDateLocalization;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.ITimeLocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.payment.item.EnrollmentSectionItem;
import hk.com.solderia.iparent.payment.item.OrderHeaderItem;
import hk.com.solderia.iparent.payment.item.OrderSectionItem;
import hk.com.solderia.iparent.payment.item.SalesRecordSectionItem;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnlinePaymentService {

    private static final Logger LOGGER = LoggerFactory.getLogger(OnlinePaymentService.class);

    private final CenterService<CenterRecord> centerService;
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    private final ProductService<CenterRecord> productService;

    private final ILocalization localization;
    private final SystemInfoService systemInfoService;

    private final BackendServerHttpCommunicationService communicationService;
    /**
     * Cache of outstanding-payment responses keyed by the request object; clearing it makes the
     * next getOrderItem go back to the backend.
     */
    private final CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> cacheService;
    private final Gson gson;

    /**
     * Subscription to the center subject; it is kept only so finalize can dispose it.
     */
    private final Disposable disposable;
    /**
     * A hot subject: subscribers see only payment results published after they subscribe, and
     * finalize completes it.
     */
    private final PublishSubject<String> paymentStatusSubject;

    /**
     * Null until setPayMethod is called; isSelectPaymentMethod and isProgressPayment branch on
     * whether it is set.
     */
    private PaymentMethod payMethod;
    /**
     * Zero means no stored amount, and getNetAmt then recomputes from the selection;
     * requestOnlinePayment stores the capped amount here.
     */
    private double netAmount;
    /**
     * May be null; every sum and count over it goes through Stream.ofNullable, so null behaves
     * like an empty selection.
     */
    private List<PaymentRecord> selectPaymentRecords;
    /**
     * Set when requestOnlinePayment succeeds and cleared after the next successful getOrderItem;
     * its trace id gates every reported payment result.
     */
    private OnlinePaymentRequestResponse paymentRequestResponse;

    public OnlinePaymentService(CenterService<CenterRecord> centerService, Subject<List<CenterRecord>> centerSubject, AccountService<CenterRecord, ParentStudentRecord> accountService, StudentService<ParentStudentRecord, CenterRecord> studentService, SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                                ProductService<CenterRecord> productService, ILocalization localization, SystemInfoService systemInfoService, BackendServerHttpCommunicationService communicationService, CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> cacheService, Gson gson) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.studentService = studentService;
        this.subjectService = subjectService;
        this.productService = productService;

        this.localization = localization;
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;
        this.cacheService = cacheService;
        this.gson = gson;

        // Each emission of the center list empties the cache and drops the selection, and through
        // setSelectPaymentRecords also resets the stored net amount.
        this.disposable = centerSubject.doOnNext(centers -> clearCache()).subscribe();

        this.paymentStatusSubject = PublishSubject.create();
    }

    public Single<List<OrderSectionItem>> getOrderItem(Context context) {
        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        // Long date pattern from resources, formatted in the localization locale so month names
        // follow the app language.
        DateFormat dateFormatter = new SimpleDateFormat(context.getString(R.string.date_format_patten_long), localization.getLocale());
        String strTbd = localization.getTitle("TBD");
        String strMulti = localization.getTitle("Multi");
        // Invalid dates, as judged by DateUtils, show the localized TBD text instead of a
        // formatted date.
        IDateLocalization dateLocalization = date -> {
            if (DateUtils.isInvalid(date)) return strTbd;
            else return dateFormatter.format(date);
        };
        // A value such as "9:30" passes through unchanged, "TBD" and "Multi" use the titles
        // fetched above, and any other text is looked up as a title key.
        ITimeLocalization timeLocalization = time -> {
            if (time.matches("\\d+:\\d+")) return time;
            else if (TextUtils.equals(time, "TBD")) return strTbd;
            else if (TextUtils.equals(time, "Multi")) return strMulti;
            else return localization.getTitle(time);
        };
        // One Glide request manager bound to the context is shared by every item built below.
        RequestManager requestManager = Glide.with(context);

        RetrieveParentOutstandingPaymentRequest request;
        // A stored response with a non-empty request id is passed along with the query; otherwise
        // only center and username are sent.
        if (Objects.nonNull(paymentRequestResponse) && !TextUtils.isEmpty(paymentRequestResponse.getPaymentRequestId())) {
            request = new RetrieveParentOutstandingPaymentRequest(centerRecord, accountService.getUsername(), paymentRequestResponse.getPaymentRequestId());
        } else {
            request = new RetrieveParentOutstandingPaymentRequest(centerRecord, accountService.getUsername());
        }
        // After a successful load the stored response is cleared, so the request id is sent at
        // most once; the result is delivered on the schedulers chosen by RxUtils.
        return cacheService.getCache(request)
                .map(response -> {
                    OrderHeaderItem orderEnrollmentHeaderItem = new OrderHeaderItem(this.localization.getTitle("Enrollment"));
                    // An enrollment becomes an item only when both its student and its subject
                    // resolve; otherwise it maps to null and withoutNulls drops it. Each student's
                    // list index picks the color.
                    List<EnrollmentSectionItem> enrollmentItems = Stream.ofNullable(response.getEnrollmentRecords())
                            .map(record -> studentService.getStudent(record.getStudentKey()).map(student ->
                                    subjectService.getSubjectForSubjectCode(record.getSubject()).map(subject ->
                                            new EnrollmentSectionItem(orderEnrollmentHeaderItem, requestManager, record, centerRecord,
                                                    LanguageUtils.getSubjectName(subject, this.localization.getLocale()), student,
                                                    dateLocalization, timeLocalization, this.localization,
                                                    ColorCode.getColor(ColorCode.MessageContactColor, studentService.getIndexOfStudent(student)))).orElse(null)).orElse(null))
                            .withoutNulls()
                            .toList();
                    // Enrollment items come first in the returned list, followed by sales items.
                    List<OrderSectionItem> orderItemCollection = new ArrayList<>(enrollmentItems);

                    OrderHeaderItem orderSalesHeaderItem = new OrderHeaderItem(this.localization.getTitle("Sales"));
                    List<SalesRecordSectionItem> salesItems = Stream.ofNullable(response.getSalesRecords())
                            .map(record -> {
                                // Uses the localized product name when the code resolves to a
                                // product and falls back to the raw code otherwise; a null code
                                // gives a null name.
                                String productName = Optional.ofNullable(record.getProductCode())
                                        .map(productService::getProductByProductCode)
                                        .flatMap(opt -> opt)
                                        .map(it -> LanguageUtils.getProductName(it, this.localization.getLocale()))
                                        .orElse(record.getProductCode());
                                // Sales records whose student cannot be found are dropped, in the
                                // same way as enrollments.
                                return studentService.getStudent(record.getStudentKey()).map(student ->
                                        new SalesRecordSectionItem(orderSalesHeaderItem, requestManager, record, centerRecord, student,
                                                productName, this.localization, studentService.getIndexOfStudent(student))).orElse(null);
                            })
                            .withoutNulls()
                            .toList();
                    orderItemCollection.addAll(salesItems);
                    return orderItemCollection;
                })
                .doOnSuccess(it -> setPaymentRequestResponse(null))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Besides emptying the cache, this drops the selection and the stored net amount.
     */
    public void clearCache() {
        this.cacheService.clear();
        this.setSelectPaymentRecords(null);
    }

    public List<PaymentRecord> getSelectPaymentRecords() {
        return this.selectPaymentRecords;
    }

    /**
     * Resetting netAmount to zero makes getNetAmt recompute from the new records instead of
     * returning an amount capped for an earlier selection.
     */
    public void setSelectPaymentRecords(List<PaymentRecord> selectPaymentRecords) {
        this.selectPaymentRecords = selectPaymentRecords;
        this.netAmount = 0;
    }

    public void setPayMethod(PaymentMethod payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Status 0 means the amount can be paid in one go, and 100 means it is over the method's limit
     * and the message asks the user to confirm. For example, a net amount of 1,500 with an
     * AlipayHK limit of 1,000 gives status 100. The stored amount is left unchanged, and the
     * method comes from the argument, not the field.
     */
    public Single<ValidationResponse> validate(PaymentMethod payMethod) {
        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        double finalPaymentAmount = getNetAmt();
        //Check it is able to pay in the Payment Method, if Amount is over the limit.
        double paymentLimit = getPaymentAmountLimit(centerRecord, payMethod);
        int status = 0;
        String msg = "";
        if (finalPaymentAmount > paymentLimit) {
            LOGGER.debug("${} is already over the limit {} of Payment Method {}", finalPaymentAmount, paymentLimit, payMethod);
            msg = localization.getTitle("You can only pay a maximum of $%@1 per transaction. Would you like to proceed?", MathUtils.formatAsCurrencyWithoutSign(paymentLimit));
            status = 100;
        }
        LOGGER.debug("Validate Payment Method {} with Amount ${} Result, Status: {}, Message: {}", payMethod, MathUtils.formatAsCurrencyWithoutSign(finalPaymentAmount), status, msg);
        ValidationResponse validationResponse = new ValidationResponse();
        validationResponse.setStatus(status);
        validationResponse.setMessage(msg);
        return Single.just(validationResponse);
    }

    /**
     * Java evaluates validate(payMethod) as soon as this method is called, so its amount check and
     * logging happen then. Its result is emitted only if the install check completes; an install
     * error fails the Single instead.
     */
    public Single<ValidationResponse> validate(PaymentMethod payMethod, Context context) {
        return this.isPaymentAppInstalled(payMethod, context)
                .andThen(this.validate(payMethod));
    }

    /**
     * Sends the payment request for the current selection, capped to the method's limit. On
     * success it stores the response for later result matching and for the next getOrderItem
     * query.
     */
    public Single<OnlinePaymentRequestResponse> requestOnlinePayment(PaymentMethod payMethod) {
        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        String language;
        // Only two values are sent, so any non-Chinese locale is reported as English.
        if (LanguageUtils.isChinese(localization.getLocale())) language = "Chinese";
        else language = "English";
        // Each selected record becomes an order item of its type and primary key; a null selection
        // sends an empty list.
        List<OrderItem> orderItems = Stream.ofNullable(getSelectPaymentRecords()).map(orderItemRecord -> {
            OrderItem orderItem = new OrderItem();
            orderItem.setType(orderItemRecord.getType());
            orderItem.setTypeKey(orderItemRecord.getPrimaryKey());
            return orderItem;
        }).toList();

        double finalPaymentAmount = getNetAmt();
        //Check it is able to pay in the Payment Method, if Amount is over the limit.
        double paymentLimit = getPaymentAmountLimit(centerRecord, payMethod);
        // The cap is stored, so getNetAmt keeps returning it until the selection is replaced. For
        // example, 1,500 due with a 1,000 FPS limit stores and requests 1,000.
        finalPaymentAmount = finalPaymentAmount > paymentLimit ? paymentLimit : finalPaymentAmount;
        setNetAmount(finalPaymentAmount);

        OnlinePaymentRequest request = new OnlinePaymentRequest(centerRecord);
        request.setAppID(systemInfoService.getAppId());
        request.setPayMethod(payMethod.toString());
        // Formatted to two decimal places in the localization locale, e.g. 1000 becomes "1000.00"
        // where that locale uses a dot.
        request.setAmount(String.format(localization.getLocale(), "%.2f", getNetAmt()));
        request.setLanguage(language);
        request.setOrderItems(orderItems);
        request.setPayer(accountService.getUsername());
        request.setDeviceToken(systemInfoService.getDeviceToken());
        LOGGER.debug("Request Payment ${} via {}, items: {}, language: {}", getNetAmt(), payMethod, orderItems.size(), language);
        // Clearing the cache on success makes the next getOrderItem fetch fresh data, sent with
        // the new request id.
        return communicationService.createService(PaymentCommunicationService.class).requestOnlinePayment(request)
                .doOnSuccess(it -> paymentRequestResponse = it)
                .doOnSuccess(response -> cacheService.clear())
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Only AlipayHK, TapNGo and PayMe need an app check; every other method leaves the package
     * name empty and completes at once. Switching on a null method throws NullPointerException.
     */
    public Completable isPaymentAppInstalled(PaymentMethod payMethod, Context context) {
        String packageName = "";
        String message = "";
        switch (payMethod) {
            case AlipayHK:
                packageName = context.getString(R.string.alipay_package);
                message = this.localization.getTitle("Please install AlipayHK app first");
                break;

            case TapNGo:
                packageName = context.getString(R.string.tapNgo_package);
                message = this.localization.getTitle("Please install TapNGo app first");
                break;

            case PayMe:
                packageName = context.getString(R.string.payme_package);
                message = this.localization.getTitle("Please install PayMe app first");
                break;
        }

        if (!TextUtils.isEmpty(packageName)) {
            String finalMessage = message;
            // When the check fails with NameNotFoundException, a dialog asks the user to install
            // the app. The error still reaches the subscriber, because doOnError does not swallow
            // it. Other errors pass through without a dialog.
            return ActivityUtils.isPackageInstalled(packageName, context)
                    .doOnError(throwable -> {
                        if (throwable instanceof PackageManager.NameNotFoundException)
                            DialogUtils.build(context)
                                    .setMessage(finalMessage)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                    });
        } else {
            return Completable.complete();
        }
    }

    /**
     * Single.create defers the Alipay SDK call until subscription, and an exception thrown inside
     * it is delivered as an error. The raw result map is wrapped in AliPayResult and logged in
     * full.
     */
    public Single<AliPayResult> requestAliPay(OnlinePaymentRequestResponse response, AppCompatActivity activity) {
        return Single.<AliPayResult>create(emitter -> {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(response.getSdkData(), true);
                    AliPayResult aliPayResult = new AliPayResult(result);
                    LOGGER.info("AliPay Map: {}", result.toString());
                    emitter.onSuccess(aliPayResult);
                })
                .compose(RxUtils.applySingleSchedulers());
    }

    public OnlinePaymentRequestResponse getPaymentRequestResponse() {
        return paymentRequestResponse;
    }

    /**
     * Passing null drops the stored response, after which results are no longer published and the
     * next query carries no request id.
     */
    public void setPaymentRequestResponse(OnlinePaymentRequestResponse paymentRequestResponse) {
        this.paymentRequestResponse = paymentRequestResponse;
    }

    public String getPaymentRequestUrl() {
        // The active server string and "payrequest.php" are joined with no separator between them.
        return String.format("%s%s", BackendServerHttpCommunicationService.getActiveServer(), "payrequest.php");
    }

    /**
     * Builds the JSON body for the pay request page and returns its bytes in the default charset,
     * which is UTF-8 on Android. Unlike requestOnlinePayment, this sends uncapped fees minus paid:
     * 800 and 400 with 200 paid send 1,000 even when a lower amount was stored. payMethod must be
     * set first, since toString is called on it.
     */
    public byte[] getPaymentRequest() {
        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        String payer = accountService.getUsername();
        PayRequest payRequest = new PayRequest();
        payRequest.setCenterkey(centerRecord.getCenterkey());
        payRequest.setCenterdb(centerRecord.getCenterdb());
        payRequest.setAmt(Stream.ofNullable(selectPaymentRecords)
                .mapToDouble(item -> item.getTotalFee() - item.getPaid()).sum());
        payRequest.setExtrafield1("iparent");
        // The check here is for English, so any non-English locale is sent as Chinese.
        payRequest.setLanguage(LanguageUtils.isEnglish(localization.getLocale()) ? "English" : "Chinese");
        payRequest.setOrderItems(Stream.ofNullable(selectPaymentRecords).map(it -> {
            OrderItem orderItem = new OrderItem();
            orderItem.setType(it.getType());
            orderItem.setTypeKey(it.getPrimaryKey());
            return orderItem;
        }).toList());
        payRequest.setPayer(payer);
        payRequest.setPayMethod(payMethod.toString());
        payRequest.setServerPath(BackendServerHttpCommunicationService.getActiveServer());
        String json = gson.toJson(payRequest);
        LOGGER.info("PayRequest: {}", json);
        return json.getBytes();
    }

    public boolean isSelectForCheckout() {
        // True once at least one record is selected; a null selection counts as zero.
        return Stream.ofNullable(getSelectPaymentRecords()).count() >= 1;
    }

    public boolean isSelectPaymentMethod() {
        // Checkout has started, but no payment method has been chosen yet.
        return isSelectForCheckout() && Objects.isNull(payMethod);
    }

    public boolean isProgressPayment() {
        // Both a selection and a payment method are present, so payment can go ahead.
        return isSelectForCheckout() && Objects.nonNull(payMethod);
    }

    public double getSubTotal() {
        // Sum of total fees over the selection, giving 0 for a null or empty selection.
        return Stream.ofNullable(getSelectPaymentRecords())
                .collect(Collectors.summingDouble(PaymentRecord::getTotalFee));
    }

    public double getTotalPaid() {
        // Sum of amounts already paid over the selection, giving 0 for a null or empty selection.
        return Stream.ofNullable(getSelectPaymentRecords())
                .collect(Collectors.summingDouble(PaymentRecord::getPaid));
    }

    /**
     * A real cap exists only for AlipayHK or FPS, and only when the center has that method
     * enabled. Every other case returns the current net amount, so comparing against it never
     * triggers and capping leaves it unchanged. For example, FPS at a center without FPS enabled
     * returns the net amount.
     */
    private double getPaymentAmountLimit(CenterRecord centerRecord, PaymentMethod paymentMethod) {
        if (centerRecord.isAlipayOK() && paymentMethod == PaymentMethod.AlipayHK) {
            return centerRecord.getAlipayhkTransactionLimit();
        } else if (centerRecord.isFPSOK() && paymentMethod == PaymentMethod.FPS) {
            return centerRecord.getFpsTransactionLimit();
        } else if (centerRecord.isTapAndGoOK() && paymentMethod == PaymentMethod.TapNGo) {
            // The center record holds no Tap & Go limit.
            return getNetAmt();
        } else {
            return getNetAmt();
        }
    }

    public void setNetAmount(double netAmount) {
        // Setting zero returns getNetAmt to computing fees minus paid from the selection.
        this.netAmount = netAmount;
    }

    /**
     * A non-zero stored amount takes priority; zero means "not set", and then the total fees minus
     * the amounts paid is used. For example, fees of 800 and 400 with 200 paid give 1,000. Once
     * requestOnlinePayment stores an amount, that value is returned here until another selection
     * is set.
     */
    public double getNetAmt() {
        if (this.netAmount != 0) {
            return this.netAmount;
        }
        return getSubTotal() - getTotalPaid();
    }

    public void setPaymentResult(String result) {
        // Uses the trace id of the stored response, calling getTraceId on it directly, so a
        // response must have been stored first.
        setPaymentResult(result, paymentRequestResponse.getTraceId());
    }

    public void setPaymentResult(TapNGoPayResult tapNGoPayResult) {
        // Result code "0" is published as "success"; any other code, including null, publishes the
        // SDK's message instead.
        if (tapNGoPayResult.getResultCode() != null && tapNGoPayResult.getResultCode().equals("0")) {
            LOGGER.debug("onPaymentSuccess, result code:" + tapNGoPayResult.getResultCode());
            setPaymentResult("success", paymentRequestResponse.getTraceId());
        } else {
            LOGGER.debug("onPaymentFail, result code:" + tapNGoPayResult.getResultCode());
            setPaymentResult(tapNGoPayResult.getMessage(), paymentRequestResponse.getTraceId());
        }
    }

    public void setPaymentResult(String result, String traceId) {
        // Publishes only when the result and trace id are non-empty, a response is stored and the
        // trace ids match; otherwise the result is silently dropped. The stored response stays in
        // place afterwards.
        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(traceId) && paymentRequestResponse != null) {
            if (TextUtils.equals(paymentRequestResponse.getTraceId(), traceId)) {
                LOGGER.debug("Same TraceID is found");
                paymentStatusSubject.onNext(result);
            }
        }
    }

    public PublishSubject<String> getPaymentStatusSubject() {
        return paymentStatusSubject;
    }

    /**
     * Runs only when the garbage collector finalizes this object, which the platform does not
     * schedule predictably. Then it disposes the center subscription and sends onComplete to any
     * status subscribers.
     */
    @Override
    protected void finalize() throws Throwable {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (paymentStatusSubject != null && !paymentStatusSubject.hasComplete()) {
            paymentStatusSubject.onComplete();
        }
        super.finalize();
    }
}
