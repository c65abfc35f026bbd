/*
 * Adds two public lists to LastUpdateTimeResponse, leave natures and leave nature configs. Nothing
 * here links a config to its nature.
 */
package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.LeaveNature;
import hk.com.solderia.backend.data.LeaveNatureConfig;

import java.util.List;

public class LeaveNatureResponse extends LastUpdateTimeResponse {

    public List<LeaveNature> leavenaturelistrecords;

    public List<LeaveNatureConfig> leavenatureconfigrecords;

}
