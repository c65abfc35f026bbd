/*
 * Lists country calling codes by asking the repository on every call. Unlike the other services
 * here, it holds no cache and no logout subscription.
 */
package hk.com.solderia.backend.system.services;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;

import java.util.List;

/**
 * The country calling codes a user may pick for the mobile number.
 */
public class CountryCodeService<C extends AbstractCenterRecord> {

    private final CountryCodeRecordRepository countryCodeRecordRepository;

    public CountryCodeService(final CountryCodeRecordRepository countryCodeRecordRepository) {
        this.countryCodeRecordRepository = countryCodeRecordRepository;
    }

    /**
     * Whatever list the repository returns is handed back as is.
     */
    public List<CountryCodeRecord> list() {
        return this.countryCodeRecordRepository.getCountryCodes();
    }
}
