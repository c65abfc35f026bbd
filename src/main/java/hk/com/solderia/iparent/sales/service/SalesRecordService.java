/*
 * Fetches the sales records of the logged-in parent at the selected center through the backend and
 * turns them into list items. It also holds the in-memory filter: the student keys and product
 * codes whose records are left out. Each successful fetch replaces the stored records.
 * getFilterStudents and getFilterProducts read that store, so both return empty until a fetch
 * succeeds. setFilter, resetFilter and the isShown checks share the two hidden sets.
 * getSalesRecords reads those sets when a fetch result arrives, so a filter change applies to the
 * next fetch.
 */
package hk.com.solderia.iparent.sales.service;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.sales.adapter.SaleRecordItem;
import hk.com.solderia.iparent.sales.communications.RetrieveParentStudentSalesRecordRequest;
import hk.com.solderia.iparent.sales.communications.SalesCommunicationService;
import hk.com.solderia.iparent.sales.datas.SalesRecord;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Fetches what the parent's students bought at the selected center, and keeps the filter: the
 * students and products whose records are left out. Records of a student or product the filter
 * has not seen are shown.
 */
public class SalesRecordService {

    private final CenterService<CenterRecord> centerService;
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final ProductService<CenterRecord> productService;
    private final BackendServerHttpCommunicationService communicationService;

    /**
     * The records of the last fetch, before the filter; the filter offers their students and
     * products.
     */
    private final List<SalesRecord> salesRecords = new ArrayList<>();
    /**
     * Empty sets mean everything is shown. A key is shown unless it is in its set, including keys
     * that first appear in a later fetch.
     */
    private final Set<String> hiddenStudentKeys = new HashSet<>();
    private final Set<String> hiddenProductCodes = new HashSet<>();

    public SalesRecordService(CenterService<CenterRecord> centerService,
                              AccountService<CenterRecord, ParentStudentRecord> accountService,
                              StudentService<ParentStudentRecord, CenterRecord> studentService,
                              ProductService<CenterRecord> productService,
                              BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.studentService = studentService;
        this.productService = productService;
        this.communicationService = communicationService;
    }

    /**
     * Records of students the app doesn't know are left out.
     */
    public Single<List<SaleRecordItem>> getSalesRecords(RequestManager requestManager, String dateFormatPattern, Locale locale) {
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        // Built once per call and shared by every item of this fetch.
        final DateFormat dateFormat = new SimpleDateFormat(dateFormatPattern, locale);
        // The request is built when this method is called, so the center and username are those
        // current at call time, not at subscription time.
        final RetrieveParentStudentSalesRecordRequest request = new RetrieveParentStudentSalesRecordRequest(centerRecord, accountService.getUsername());

        return communicationService.createService(SalesCommunicationService.class)
                .retrieveParentStudentSalesRecord(request)
                .doOnSuccess(records -> {
                    salesRecords.clear();
                    salesRecords.addAll(records);
                })
                .map(records -> Stream.of(records)
                        .filterNot(record -> hiddenStudentKeys.contains(record.getStudentKey()) || hiddenProductCodes.contains(record.getProductCode()))
                        .map(record -> studentService.getStudent(record.getStudentKey())
                                .map(student -> new SaleRecordItem(requestManager, centerRecord, record, student, getProductName(record.getProductCode(), locale), dateFormat))
                                .orElse(null))
                        .withoutNulls()
                        .toList());
    }

    /**
     * The center of the fetched records, the selected one.
     */
    public int getCenterKey() {
        return centerService.getSelectCenterKey();
    }

    /**
     * The known students of the fetched records, in their order.
     */
    public List<ParentStudentRecord> getFilterStudents() {
        // Unknown students are dropped, and distinctBy keeps the first record per student key, so
        // the order is that of first appearance.
        return Stream.of(salesRecords)
                .map(record -> studentService.getStudent(record.getStudentKey()).orElse(null))
                .withoutNulls()
                .distinctBy(ParentStudentRecord::getStudentkey)
                .toList();
    }

    /**
     * The product codes of the fetched records with their names, in their order.
     */
    public Map<String, String> getFilterProducts(Locale locale) {
        // distinct runs before toMap, so toMap never meets a duplicate code, and the LinkedHashMap
        // keeps the codes in order of first appearance.
        return Stream.of(salesRecords)
                .map(SalesRecord::getProductCode)
                .distinct()
                .collect(Collectors.toMap(code -> code, code -> getProductName(code, locale), () -> new LinkedHashMap<>()));
    }

    public boolean isStudentShown(String studentKey) {
        return !hiddenStudentKeys.contains(studentKey);
    }

    public boolean isProductShown(String productCode) {
        return !hiddenProductCodes.contains(productCode);
    }

    /**
     * Copies the given sets into the held ones, replacing the whole previous filter rather than
     * adding to it.
     */
    public void setFilter(Set<String> hiddenStudentKeys, Set<String> hiddenProductCodes) {
        this.hiddenStudentKeys.clear();
        this.hiddenStudentKeys.addAll(hiddenStudentKeys);
        this.hiddenProductCodes.clear();
        this.hiddenProductCodes.addAll(hiddenProductCodes);
    }

    /**
     * True when at least one student or product is hidden.
     */
    public boolean isFilter() {
        return !hiddenStudentKeys.isEmpty() || !hiddenProductCodes.isEmpty();
    }

    public void resetFilter() {
        hiddenStudentKeys.clear();
        hiddenProductCodes.clear();
    }

    /**
     * The product's name in the locale's language, or the code when the product is unknown.
     */
    private String getProductName(String productCode, Locale locale) {
        // Falls back to the raw code, so an unknown product still gets a non-empty label in both
        // the list and the filter.
        return productService.getProductByProductCode(productCode)
                .map(product -> LanguageUtils.getProductName(product, locale))
                .orElse(productCode);
    }
}
