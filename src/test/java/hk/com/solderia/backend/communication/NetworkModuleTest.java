/*
 * Checks that the Gson the network module provides turns records into typed fields when their
 * numbers, flags, modes and dates all arrive as JSON strings, and what empty strings become. It is
 * built here with no runtime type adapter factories.
 */
package hk.com.solderia.backend.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;

public class NetworkModuleTest {

    private final Gson gson = NetworkModule_ProvideGsonFactory.provideGson(new NetworkModule(), new RuntimeTypeAdapterFactory[0]);

    @Test
    public void readsServerStyleRecords() throws Exception {
        // Every value is quoted, so the key "3" must come back as the int 3 and "1500.5" as a
        // float.
        CenterRecord center = gson.fromJson("{\"centerkey\":\"3\",\"centername\":\"Kowloon\",\"iparentshowmessages\":\"Y\","
                + "\"iparentshowphotocorner\":\"Yes\",\"iparentshowclassschedule\":\"yes\",\"iparentshowsalesrecords\":\"N\","
                + "\"iparentleavemode\":\"Request\",\"fpstransactionlimit\":\"1500.5\",\"alipayhktransactionlimit\":\"\"}", CenterRecord.class);
        assertEquals(3, center.getCenterkey());
        assertEquals("Kowloon", center.getCentername());
        assertTrue(center.isShowMessages());
        assertTrue(center.isShowPhotoCorner());
        // "Y" and "Yes" read as true, while the lower-case "yes" and "N" read as false.
        assertFalse(center.isShowClassSchedule());
        assertFalse(center.isShowSalesRecords());
        assertEquals(AbstractCenterRecord.LeaveMode.Request, center.getLeaveMode());
        assertEquals(1500.5f, center.getFpsTransactionLimit(), 0);
        // An empty limit reads as zero rather than failing the parse.
        assertEquals(0f, center.getAlipayhkTransactionLimit(), 0);

        ParentStudentRecord student = gson.fromJson("{\"studentkey\":\"S1\",\"age\":\"7\",\"dateofbirth\":\"2019-06-01 08:30:00\"}", ParentStudentRecord.class);
        assertEquals(7, student.getAge());
        // The expected value is the same text parsed with the "yyyy-MM-dd HH:mm:ss" pattern, so
        // the two must agree to the second.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse("2019-06-01 08:30:00"), student.getDateofbirth());
        student = gson.fromJson("{\"studentkey\":\"S2\",\"age\":\"\",\"dateofbirth\":\"\"}", ParentStudentRecord.class);
        // An empty age reads as 0.
        assertEquals(0, student.getAge());
        // An empty date becomes a Date at Long.MIN_VALUE, not null.
        assertEquals(Long.MIN_VALUE, student.getDateofbirth().getTime());
    }
}
