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
 * Holds the local repositories and reads and writes the application parameters of the settings
 * table.
 */
public class DbHelper {

    private final SettingRepository settingRepository;
    private final CenterSettingRepository centerSettingRepository;
    private final CalendarRepository calendarRepository;
    private final iParentCenterRepository centerRepository;
    private final TitleRepository titleRepository;
    private final ProductRepository productRepository;
    private final iParentParentStudentRecordRepository parentStudentRecordRepository;
    private final iParentSubjectRecordRepository subjectRecordRepository;
    private final LastUpdateTimeRepository lastUpdateTimeRepository;
    private final LeaveNatureRepository leaveNatureRepository;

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
        this.centerSettingRepository = centerSettingRepository;
        this.calendarRepository = calendarRepository;
        this.centerRepository = centerRepository;
        this.titleRepository = titleRepository;
        this.productRepository = productRepository;
        this.parentStudentRecordRepository = parentStudentRecordRepository;
        this.subjectRecordRepository = subjectRecordRepository;
        this.lastUpdateTimeRepository = lastUpdateTimeRepository;
        this.leaveNatureRepository = leaveNatureRepository;
    }

    /**
     * Returns "" when the parameter is not stored.
     */
    public String QueryParameter(String parameterName) {
        return settingRepository.queryParameter(parameterName);
    }

    public boolean InsertParameter(String parameterName, String parameterValue) {
        return settingRepository.insertParameter(parameterName, parameterValue);
    }

    public boolean UpdateParameter(String parameterName, String parameterValue) {
        return settingRepository.updateParameter(parameterName, parameterValue);
    }
}
