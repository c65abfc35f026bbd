/*
 * Gives the calendar screens two sets of dates. Holidays are read synchronously from data the
 * calendar service already holds, filtered to the selected center. Class days are fetched from the
 * server for the selected center and for the students chosen in the class schedule filter.
 */
package hk.com.solderia.iparent.calendar.services;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.calendar.communication.StudentCalendarCommunicationService;
import hk.com.solderia.iparent.calendar.communication.request.RetrieveClassdayRequest;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import io.reactivex.Single;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The days the calendars mark: the selected center's holidays from the school calendar, and the
 * days the students chosen in the class schedule have a class.
 */
public class StudentCalendarService {

    private final CenterService<CenterRecord> centerService;
    private final CalendarService<CenterRecord> calendarService;
    private final ClassScheduleService classScheduleService;
    private final BackendServerHttpCommunicationService communicationService;

    public StudentCalendarService(CenterService<CenterRecord> centerService,
                                  CalendarService<CenterRecord> calendarService,
                                  ClassScheduleService classScheduleService,
                                  BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.calendarService = calendarService;
        this.classScheduleService = classScheduleService;
        this.communicationService = communicationService;
    }

    public Set<Date> getHoliday() {
        // The center key is read once, before the stream runs, so every date is checked against
        // the same center.
        final int centerKey = centerService.getSelectCenterKey();
        // Keeps a date only when the calendar service has an entry for it at this center, then
        // turns each kept key into a new Date. Collecting into a set removes duplicates; an empty
        // calendar map gives an empty set.
        return Stream.of(calendarService.getCalendarMap().keySet())
                .filter(date -> calendarService.getCalendar(date, centerKey) != null)
                .map(Date::new)
                .collect(Collectors.toSet());
    }

    /**
     * The request is built when this method is called, not on subscription, so the selected center
     * and the student filter are read at call time. The returned list is copied into a HashSet, so
     * a date repeated by the server appears once. RxUtils then sets the threads the call runs on.
     */
    public Single<Set<Date>> retrieveClassday() {
        return communicationService.createService(StudentCalendarCommunicationService.class)
                .retrieveClassday(new RetrieveClassdayRequest(centerService.getSelectCenterRecord(), classScheduleService.getFilterStudentRecords()))
                .<Set<Date>>map(HashSet::new)
                .compose(RxUtils.applySingleSchedulers());
    }
}
