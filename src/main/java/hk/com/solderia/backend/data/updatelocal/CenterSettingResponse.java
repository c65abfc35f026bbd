/*
 * Adds a public list of center settings, the type CenterSettingRepository.saveCenterSettings
 * takes, to LastUpdateTimeResponse.
 */
package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.LastUpdateTimeResponse;

import java.util.List;

public class CenterSettingResponse extends LastUpdateTimeResponse {

    public List<CenterSetting> centersettingrecords;

}
