/*
 * Adds a public array of title translations to what LastUpdateTimeResponse carries.
 */
package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.TitleTranslation;

public class LanguageTitleResponse extends LastUpdateTimeResponse {

    public TitleTranslation[] languagetitlerecords;

}
