/*
 * Fixes the center record type for iParent events and offers two preset category lists for
 * setUpdateTypes: a full refresh of eight categories and a six-category subset that drops CALENDAR
 * and INSTRUCTOR. Neither list includes CENTER, ROLE_AND_PRIVILEGE, LEAD or CLASSROOM.
 */
package hk.com.solderia.backend.server.updatelocal.events;

import hk.com.solderia.backend.data.iparent.CenterRecord;

import java.util.Arrays;
import java.util.List;

public class iParentUpdateLocalDataEvent extends UpdateLocalDataEvent<CenterRecord> {

    public static final List<UpdateType> FULL_UPDATE_TYPES = Arrays.asList(
            UpdateType.CENTER_SETTINGS,
            UpdateType.CALENDAR,
            UpdateType.SUBJECT,
            UpdateType.PRODUCT,
            UpdateType.TITLE,
            UpdateType.ATTENDANCE,
            UpdateType.STUDENT,
            UpdateType.INSTRUCTOR
    );

    public static final List<UpdateType> STUDENT_CLASS = Arrays.asList(
            UpdateType.ATTENDANCE,
            UpdateType.CENTER_SETTINGS,
            UpdateType.PRODUCT,
            UpdateType.SUBJECT,
            UpdateType.TITLE,
            UpdateType.STUDENT
    );
}
