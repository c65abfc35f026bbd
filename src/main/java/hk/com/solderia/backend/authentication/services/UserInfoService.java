package hk.com.solderia.backend.authentication.services;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CountryCodeService;

import java.util.List;

/**
 * The user's credentials as stored in the settings ("username", "password") and the country of
 * the mobile number ("callingprefix"). Logout removes the password and the country; the username
 * stays for the next login.
 */
public class UserInfoService {

    private final SettingRepository settingRepository;
    private final SystemInfoService<?> systemInfoService;
    private final CountryCodeService<?> countryCodeService;

    public UserInfoService(SettingRepository settingRepository,
                           SystemInfoService<?> systemInfoService,
                           CountryCodeService<?> countryCodeService) {
        this.settingRepository = settingRepository;
        this.systemInfoService = systemInfoService;
        this.countryCodeService = countryCodeService;
    }

    public String getUsername() {
        return settingRepository.queryParameter("username");
    }

    public String getPassword() {
        return settingRepository.queryParameter("password");
    }

    /**
     * The chosen country; before a choice, the one of the device's network, else the first known.
     * Null while no country is known.
     */
    public CountryCodeRecord getSelectedCountryCodeRecord() {
        final String callingPrefix = settingRepository.queryParameter("callingprefix");
        final List<CountryCodeRecord> records = countryCodeService.list();
        return Stream.ofNullable(records)
                .filter(r -> TextUtils.equals(r.getCountryCode(), callingPrefix))
                .findFirst()
                .or(() -> Stream.ofNullable(records)
                        .filter(r -> TextUtils.equals(r.getISOCode(), systemInfoService.getISOCode()))
                        .findFirst())
                .or(() -> Stream.ofNullable(records).findFirst())
                .orElse(null);
    }

    public void setSelectedCountryCodeRecord(CountryCodeRecord countryCodeRecord) {
        settingRepository.insertOrUpdateParameter("callingprefix", countryCodeRecord.getCountryCode());
    }
}
