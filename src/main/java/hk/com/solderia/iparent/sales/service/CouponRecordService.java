/*
 * Fetches the parent's coupon records for the selected center from the backend, keeps the full
 * response, and turns the records that match the current coupon filter into list items. The filter
 * starts as ValidNow and can be changed with setCouponFilter before calling getCoupon. initFilter
 * restores that default and clears the cached list. Each call reads the selected center and the
 * account username at that moment, so results follow whichever center is selected then.
 */
package hk.com.solderia.iparent.sales.service;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.sales.adapter.CouponRecordItem;
import hk.com.solderia.iparent.sales.communications.RetrieveParentStudentCouponRecordRequest;
import hk.com.solderia.iparent.sales.communications.SalesCommunicationService;
import hk.com.solderia.iparent.sales.datas.CouponRecord;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CouponRecordService {
    private static final Logger LOGGER = LoggerFactory.getLogger(CouponRecordService.class);

    private final ILocalization localization;
    private final CenterService<CenterRecord> centerService;
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;

    private final BackendServerHttpCommunicationService communicationService;
    /**
     * Holds every record of the latest response, before filtering; replaced on each success and
     * cleared by initFilter.
     */
    private final List<CouponRecord> fullCouponList;

    /**
     * Read when the response is mapped, not when getCoupon is called, so a change made while a
     * request is in flight applies to that result.
     */
    private CouponRecord.CouponFilter couponFilter;

    public CouponRecordService(CenterService<CenterRecord> centerService, AccountService<CenterRecord, ParentStudentRecord> accountService, StudentService<ParentStudentRecord, CenterRecord> studentService, BackendServerHttpCommunicationService communicationService, ILocalization localization) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.studentService = studentService;
        this.communicationService = communicationService;
        this.localization = localization;
        this.fullCouponList = new ArrayList<>();

        // Sets the ValidNow default so the first fetch filters without any setup.
        initFilter();
    }

    public Single<List<CouponRecordItem<CenterRecord>>> getCoupon(@NonNull RequestManager requestManager, @NonNull String dateFormatPatten) {
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        // The account username is sent as the parent contact that selects whose coupons are
        // returned.
        final String parentContact = accountService.getUsername();

        final RetrieveParentStudentCouponRecordRequest request = new RetrieveParentStudentCouponRecordRequest(centerRecord);
        request.setParentContact(parentContact);

        // Built once per call and shared by every item of that result, using the localization
        // locale.
        final DateFormat dateFormat = new SimpleDateFormat(dateFormatPatten, localization.getLocale());

        return communicationService.createService(SalesCommunicationService.class)
                .retrieveParentStudentCouponRecord(request)
                .doOnSuccess(couponRecords -> {
                    LOGGER.info("Set Full Coupon List");
                    fullCouponList.clear();
                    fullCouponList.addAll(couponRecords);
                })
                .map(coupons -> {
                    LOGGER.debug("{} Run in {} thread", "getCouponRecords.map", Thread.currentThread().getName());
                    // ofNullable turns a null response into an empty list instead of failing.
                    return Stream.ofNullable(coupons)
                            .filter(couponRecord -> {
                                // For example, with ValidNow a record whose isValid is false is
                                // dropped; All keeps every record.
                                switch (couponFilter) {
                                    case All: return true;
                                    case ValidNow: return couponRecord.isValid();
                                    case ValidLater: return couponRecord.isNotYetValid();
                                    case Expired: return couponRecord.isExpiry();
                                    case Used: return couponRecord.isUsed();
                                    // Any filter value without its own case excludes every record.
                                    default: return false;
                                }
                            })
                            .map(couponRecord -> {
                                // A coupon whose student key matches no known student maps to null
                                // and is removed by withoutNulls, so it never appears in the list.
                                final Optional<ParentStudentRecord> studentOptional = studentService.getStudent(couponRecord.getStudentKey());
                                if (!studentOptional.isPresent()) {
                                    return null;
                                }

                                // Color.BLACK is passed to getStudentColor together with the
                                // student lookup result.
                                return new CouponRecordItem<>(requestManager, centerRecord, couponRecord, studentOptional.get(), studentService.getStudentColor(studentOptional, Color.BLACK), localization, dateFormat);
                            })
                            .withoutNulls()
                            .toList();
                })
                .compose(RxUtils.applySingleSchedulers());
    }

    public CouponRecord.CouponFilter getCouponFilter() {
        return couponFilter;
    }

    public void setCouponFilter(CouponRecord.CouponFilter couponFilter) {
        this.couponFilter = couponFilter;
    }

    /**
     * Clears the cached records and restores the ValidNow filter; the constructor calls it too.
     */
    public void initFilter() {
        this.fullCouponList.clear();
        this.couponFilter = CouponRecord.CouponFilter.ValidNow;
    }
}
