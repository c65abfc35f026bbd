/*
 * Gives the app name/value parameter access backed by the settings table. All three methods
 * forward their arguments straight to the SettingRepository and return its result unchanged.
 */
package hk.com.solderia.iparent.helper;

import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;

/**
 * Reads and writes the application parameters of the settings table. The module hands it the
 * other local repositories too.
 */
public class DbHelper {

    /**
     * The only repository kept from the constructor's arguments, and the one every method here
     * delegates to.
     */
    private final SettingRepository settingRepository;

    public DbHelper(SettingRepository settingRepository,
                    CenterSettingRepository centerSettingRepository,
                    CalendarRepository calendarRepository,
                    iParentCenterRepository centerRepository,
                    TitleRepository titleRepository,
                    ProductRepository productRepository,
                    iParentParentStudentRecordRepository parentStudentRecordRepository,
                    iParentSubjectRecordRepository subjectRecordRepository,
                    LastUpdateTimeRepository lastUpdateTimeRepository,
                    LeaveNatureRepository leaveNatureRepository) {
        this.settingRepository = settingRepository;
    }

    /**
     * Returns "" when the parameter is not stored.
     */
    public String QueryParameter(String parameterName) {
        return settingRepository.queryParameter(parameterName);
    }

    /**
     * No existence check happens in this class, and the settings table declares no key on
     * parametername, so inserting a name that is already stored can leave two rows. Query first
     * and use UpdateParameter for an existing name.
     */
    public boolean InsertParameter(String parameterName, String parameterValue) {
        return settingRepository.insertParameter(parameterName, parameterValue);
    }

    /**
     * Returns whatever the repository reports; this class adds no handling of its own.
     */
    public boolean UpdateParameter(String parameterName, String parameterValue) {
        return settingRepository.updateParameter(parameterName, parameterValue);
    }
}
