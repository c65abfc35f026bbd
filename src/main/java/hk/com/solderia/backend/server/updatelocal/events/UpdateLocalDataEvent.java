/*
 * Carries one local-data refresh request: the categories to refresh and the center records they
 * apply to. setCenterRecords derives the center database name and the distinct center keys from
 * those records, so getCenterDb and getCenterKeys only hold values once it has run. The nested
 * UpdateType enum gives each category a fixed integer index and a lowercase key string. Several of
 * those strings match field names of the request/response payload.
 */
package hk.com.solderia.backend.server.updatelocal.events;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.ArrayList;
import java.util.List;

public class UpdateLocalDataEvent<C extends AbstractCenterRecord> {

    /**
     * Indices run from 0 to 11 in the same order the UpdateType constants are declared, so toIndex
     * currently equals ordinal() for every constant. Reordering either side breaks that match.
     */
    private static final int INDEX_CENTER = 0;
    private static final int INDEX_ROLE_AND_PRIVILEGE = 1;
    private static final int INDEX_CENTER_SETTINGS = 2;
    private static final int INDEX_CALENDAR = 3;
    private static final int INDEX_SUBJECT = 4;
    private static final int INDEX_PRODUCT = 5;
    private static final int INDEX_STUDENT = 6;
    private static final int INDEX_INSTRUCTOR = 7;
    private static final int INDEX_TITLE = 8;
    private static final int INDEX_LEAD = 9;
    private static final int INDEX_CLASSROOM = 10;
    private static final int INDEX_ATTENDANCE = 11;

    /**
     * These key strings are returned by toString in place of the enum names. Three differ from
     * their constant: INSTRUCTOR is "staff", TITLE is "languagetitle" and ATTENDANCE is
     * "leavenature".
     */
    private static final String STRING_CENTER = "centerrecord";
    private static final String STRING_ROLE_AND_PRIVILEGE = "userroleandprivilege";
    private static final String STRING_CENTER_SETTINGS = "centersettings";
    private static final String STRING_CALENDAR = "calendar";
    private static final String STRING_SUBJECT = "subject";
    private static final String STRING_PRODUCT = "product";
    private static final String STRING_STUDENT = "student";
    private static final String STRING_INSTRUCTOR = "staff";
    private static final String STRING_TITLE = "languagetitle";
    private static final String STRING_LEAD = "lead";
    private static final String STRING_CLASSROOM = "classroom";
    private static final String STRING_ATTENDANCE = "leavenature";

    /**
     * Final so that the reference handed out by getUpdateTypes stays valid, because setUpdateTypes
     * refills this list in place.
     */
    private final List<UpdateType> updateTypes = new ArrayList<>();

    private List<C> centers = new ArrayList<>();

    private List<Integer> centerKeys = new ArrayList<>();

    private String centerDb;

    public List<UpdateType> getUpdateTypes() {
        return updateTypes;
    }

    /**
     * Copies the elements, so a fixed-size list such as Arrays.asList can be passed in, and later
     * edits to the argument do not reach this event. A null argument throws NullPointerException
     * from addAll.
     */
    public void setUpdateTypes(List<UpdateType> updateTypes) {
        this.updateTypes.clear();
        this.updateTypes.addAll(updateTypes);
    }

    public List<C> getCenters() {
        return centers;
    }

    public List<Integer> getCenterKeys() {
        return centerKeys;
    }

    public String getCenterDb() {
        return centerDb;
    }

    /**
     * The caller's list reference is stored as is, not copied.
     */
    public void setCenterRecords(List<C> centers) {
        this.centers = centers;
        // single() needs exactly one distinct database name across the non-null records. A null or
        // empty list, or records from two databases, make it throw. By then centers is already
        // replaced, while centerKeys keeps its old value.
        this.centerDb = Stream.ofNullable(centers)
                .withoutNulls()
                .map(AbstractCenterRecord::getCenterdb)
                .distinct()
                .single();
        // Keys are de-duplicated in first-seen order; for example, records with keys 5, 7 and 5
        // give [5, 7].
        this.centerKeys = Stream.ofNullable(centers)
                .withoutNulls()
                .map(AbstractCenterRecord::getCenterkey)
                .distinct()
                .toList();
    }

    /**
     * name() still returns the Java constant name while toString() returns the key string, so
     * valueOf cannot parse a key string back.
     */
    public enum UpdateType {

        CENTER() {
            @Override
            public int toIndex() {
                return INDEX_CENTER;
            }

            @Override
            public String toString() {
                return STRING_CENTER;
            }
        },

        ROLE_AND_PRIVILEGE() {
            @Override
            public int toIndex() {
                return INDEX_ROLE_AND_PRIVILEGE;
            }

            @Override
            public String toString() {
                return STRING_ROLE_AND_PRIVILEGE;
            }
        },

        CENTER_SETTINGS() {
            @Override
            public int toIndex() {
                return INDEX_CENTER_SETTINGS;
            }

            @Override
            public String toString() {
                return STRING_CENTER_SETTINGS;
            }
        },

        CALENDAR() {
            @Override
            public int toIndex() {
                return INDEX_CALENDAR;
            }

            @Override
            public String toString() {
                return STRING_CALENDAR;
            }
        },

        SUBJECT() {
            @Override
            public int toIndex() {
                return INDEX_SUBJECT;
            }

            @Override
            public String toString() {
                return STRING_SUBJECT;
            }
        },

        PRODUCT() {
            @Override
            public int toIndex() {
                return INDEX_PRODUCT;
            }

            @Override
            public String toString() {
                return STRING_PRODUCT;
            }
        },

        STUDENT() {
            @Override
            public int toIndex() {
                return INDEX_STUDENT;
            }

            @Override
            public String toString() {
                return STRING_STUDENT;
            }
        },

        INSTRUCTOR() {
            @Override
            public int toIndex() {
                return INDEX_INSTRUCTOR;
            }

            @Override
            public String toString() {
                return STRING_INSTRUCTOR;
            }
        },

        TITLE() {
            @Override
            public int toIndex() {
                return INDEX_TITLE;
            }

            @Override
            public String toString() {
                return STRING_TITLE;
            }
        },

        LEAD() {
            @Override
            public int toIndex() {
                return INDEX_LEAD;
            }

            @Override
            public String toString() {
                return STRING_LEAD;
            }
        },

        CLASSROOM() {
            @Override
            public int toIndex() {
                return INDEX_CLASSROOM;
            }

            @Override
            public String toString() {
                return STRING_CLASSROOM;
            }
        },

        ATTENDANCE() {
            @Override
            public int toIndex() {
                return INDEX_ATTENDANCE;
            }

            @Override
            public String toString() {
                return STRING_ATTENDANCE;
            }
        };

        public abstract int toIndex();

        /**
         * Redeclared abstract so that each constant must supply its own key string instead of
         * inheriting the enum name.
         */
        @Override
        public abstract String toString();
    }
}
