package hk.com.solderia.iparent.enrollment.views;

import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;

/**
 * Filter row for one subject; the filter keeps its short name.
 */
public class EnrollmentSubjectItem extends EnrollmentFilterItem {

    private final String shortName;

    public EnrollmentSubjectItem(EnrollmentFilterHeaderItem header, iParentSubjectRecord subjectRecord, String name, String shortName) {
        super(header, subjectRecord.getSubjectkey(), name);
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }
}
