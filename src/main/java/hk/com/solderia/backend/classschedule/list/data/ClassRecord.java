package hk.com.solderia.backend.classschedule.list.data;

/**
 * A class of the schedule, as the list rows hold it.
 */
public interface ClassRecord {
}
