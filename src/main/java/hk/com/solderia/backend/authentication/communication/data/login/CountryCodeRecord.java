package hk.com.solderia.backend.authentication.communication.data.login;

/**
 * A country or region the mobile number of a login can belong to: its calling code (e.g. "852")
 * and ISO code (e.g. "HK"), which names the flag.
 */
public class CountryCodeRecord {

    private int countrycodekey;
    private final String countrycode;
    private String countryname;
    private final String isocode;

    public CountryCodeRecord(String countryCode, String isoCode) {
        this.countrycode = countryCode;
        this.isocode = isoCode;
    }

    public int getCountryCodeKey() {
        return countrycodekey;
    }

    public void setCountryCodeKey(int countryCodeKey) {
        this.countrycodekey = countryCodeKey;
    }

    public String getCountryCode() {
        return countrycode;
    }

    public String getCountryName() {
        return countryname;
    }

    public void setCountryName(String countryName) {
        this.countryname = countryName;
    }

    public String getISOCode() {
        return isocode;
    }
}
