/*
 * Caches the products of the loaded centres and finds one by product code. save writes to the
 * repository only, while load refills the cache from it. A LOGOUT status from the account subject
 * empties both cache and repository, and finalization disposes that subscription.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.database.repository.ProductRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the sales products of the selected centers.
 */
public class ProductService<C extends AbstractCenterRecord> {

    private final ProductRepository productRepository;

    private final List<ProductRecord> productRecords;

    private final Disposable accountStatusDisposable;

    public ProductService(final ProductRepository productRepository,
                          final Subject<AccountService.Status> accountStatusSubject) {
        this.productRepository = productRepository;
        this.productRecords = new ArrayList<>();

        accountStatusDisposable = accountStatusSubject.filter(s -> Objects.equals(s, AccountService.Status.LOGOUT))
                .subscribe(s -> clear());
    }

    /**
     * The first product with an equal code wins, whatever its centre. A null code matches only a
     * product whose code is null.
     */
    public Optional<ProductRecord> getProductByProductCode(final String productCode) {
        return Stream.of(this.productRecords)
                .filter(p -> TextUtils.equals(productCode, p.getCode()))
                .findFirst();
    }

    public boolean save(final ProductRecord[] productRecords) {
        return this.productRepository.saveProduct(productRecords);
    }

    public void load(final List<C> centerRecords) {
        // Queried before the cache is cleared, so a failed query leaves the old products.
        final List<ProductRecord> records = this.productRepository.getProducts(centerRecords);
        this.productRecords.clear();
        this.productRecords.addAll(records);
    }

    /**
     * Calls the repository's clear after emptying the cache; this also runs on logout.
     */
    public void clear() {
        this.productRecords.clear();
        this.productRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.accountStatusDisposable);
    }
}
