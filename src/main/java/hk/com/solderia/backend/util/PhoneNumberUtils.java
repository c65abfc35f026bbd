package hk.com.solderia.backend.util;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;

public class PhoneNumberUtils {

    /**
     * The number with the country's calling code in front ("+852" + separator + number). Without
     * a country code record the number stays as it is.
     */
    public static String formatPhoneNumber(String phoneNumber, String separator, CountryCodeRecord countryCodeRecord) {
        if (countryCodeRecord == null) {
            return phoneNumber;
        }
        return String.format("+%s%s%s", countryCodeRecord.getCountryCode(), separator, phoneNumber);
    }
}
