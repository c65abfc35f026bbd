/*
 * Bundles the per-type sections of a local-data update reply and returns any one of them, as a
 * LastUpdateTimeResponse, for an UpdateLocalDataEvent.UpdateType through getFromType.
 */
package hk.com.solderia.backend.data.iparent.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;

public class UpdateLocalDataRequestResponse extends AbstractUpdateLocalDataRequestResponse
{
    public iParentCenterResponse centerrecord;
    public iParentSubjectResponse subject;
    public iParentStudentResponse student;

    @Override
    public LastUpdateTimeResponse getFromType(UpdateLocalDataEvent.UpdateType type)
    {
        // Only centerrecord, subject and student are declared here; the other sections are
        // inherited. ATTENDANCE maps to leavenature and INSTRUCTOR to staff. A section absent from
        // the reply is returned as null. A null type throws NullPointerException at the switch,
        // and any type not listed throws IllegalArgumentException.
        switch (type)
        {
            case CENTER:
                return centerrecord;
            case CENTER_SETTINGS:
                return centersettings;
            case CALENDAR:
                return calendar;
            case SUBJECT:
                return subject;
            case PRODUCT:
                return product;
            case TITLE:
                return languagetitle;
            case STUDENT:
                return student;
            case ATTENDANCE:
                return leavenature;
            case INSTRUCTOR:
                return staff;
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

}
