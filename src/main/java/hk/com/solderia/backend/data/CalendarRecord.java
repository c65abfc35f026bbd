/*
 * Holds one day of a center's calendar: the center key, the date and the centerday value, each set
 * and read through plain accessors with no checks.
 */
package hk.com.solderia.backend.data;

import java.util.Date;

public class CalendarRecord {

    private String centerkey;
    private Date date;
    private String centerday;

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getCenterday() {
        return centerday;
    }

    public void setCenterday(String centerday) {
        this.centerday = centerday;
    }
}
