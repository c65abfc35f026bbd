/*
 * Checks the signing that the network module's OkHttp client adds to requests. Before each test
 * the login name and password are stored in the settings table, and the client is built over a
 * UserInfoService that reads them. A MockWebServer records what the client actually sent. Signed
 * POST bodies and GET queries gain loginname, unixtimestamp and checksum. The checksum is the
 * SHA-512 of the login name, the password's own SHA-512 hex and the timestamp, joined. Requests
 * for the excluded actions go out unchanged.
 */
package hk.com.solderia.backend.communication.checksum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.NetworkModule_ProvideGsonFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideOkHttpClientFactory;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;
import hk.com.solderia.iparent.helper.database.DbOpenHelper;

import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChecksumInterceptorTest {

    /**
     * One server per test instance, started in setUp and shut down after each test.
     */
    private final MockWebServer server = new MockWebServer();
    private Gson gson;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // The client takes the credentials from these stored parameters, so they must be written
        // before any request is sent.
        SettingRepository settings = new SettingRepository(new DbOpenHelper(ApplicationProvider.getApplicationContext()).getWritableDatabase());
        settings.insertOrUpdateParameter("username", "85291234567");
        settings.insertOrUpdateParameter("password", "secret");
        NetworkModule module = new NetworkModule();
        gson = NetworkModule_ProvideGsonFactory.provideGson(module, new RuntimeTypeAdapterFactory[0]);
        client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(module, gson, new UserInfoService(settings, null, null));
        // The port is only known once the server has started, and post() and get() build their
        // URLs from it.
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecordedRequest send(Request request) throws Exception {
        // The response is queued before the call so the server has one to answer with. Closing the
        // response frees the connection, and takeRequest then returns what arrived.
        server.enqueue(new MockResponse().setBody("{}"));
        client.newCall(request).execute().close();
        return server.takeRequest();
    }

    private Request post(String action) {
        return new Request.Builder().url(server.url("/ischool3.php"))
                .post(RequestBody.create("{\"postaction\":\"" + action + "\"}", MediaType.parse("application/json; charset=UTF-8")))
                .build();
    }

    private Request get(String action) {
        return new Request.Builder().url(server.url("/ischool3.php?action=" + action)).build();
    }

    private static String sha512(String text) throws Exception {
        // BigInteger with sign 1 reads the digest as positive. %0128x puts back the leading zero
        // hex digits that it would drop, giving all 128 digits.
        return String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(text.getBytes())));
    }

    @Test
    public void signsPostsAndGets() throws Exception {
        // The body is parsed back as JSON because the client adds fields beside postaction.
        JsonObject body = gson.fromJson(send(post("retrievemessagecontactlist2")).getBody().readUtf8(), JsonObject.class);
        assertEquals("85291234567", body.get("loginname").getAsString());
        String timestamp = body.get("unixtimestamp").getAsString();
        // With timestamp t, the expected checksum is sha512("85291234567" + sha512("secret") + t),
        // the same rule the GET is held to below.
        assertEquals(sha512("85291234567" + sha512("secret") + timestamp), body.get("checksum").getAsString());

        HttpUrl url = send(get("retrieveparentnotifications")).getRequestUrl();
        assertEquals("85291234567", url.queryParameter("loginname"));
        // Each request must carry a new timestamp, so the GET's differs from the POST's.
        assertFalse(timestamp.equals(url.queryParameter("unixtimestamp")));
        assertEquals(sha512("85291234567" + sha512("secret") + url.queryParameter("unixtimestamp")), url.queryParameter("checksum"));
    }

    @Test
    public void leavesExcludedActionsAlone() throws Exception {
        // The authentication action's body arrives exactly as built, with nothing added.
        assertEquals("{\"postaction\":\"userauthenticationandauthorizationv3\"}",
                send(post("userauthenticationandauthorizationv3")).getBody().readUtf8());
        HttpUrl url = send(get("resetuserpassword")).getRequestUrl();
        // A password reset goes out with neither a checksum nor a login name.
        assertNull(url.queryParameter("checksum"));
        assertNull(url.queryParameter("loginname"));
        // checkdatabaseavailability also goes out without a timestamp.
        assertNull(send(get("checkdatabaseavailability")).getRequestUrl().queryParameter("unixtimestamp"));
    }
}
