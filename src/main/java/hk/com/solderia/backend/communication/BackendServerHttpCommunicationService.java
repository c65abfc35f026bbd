package hk.com.solderia.backend.communication;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the backend on the active server. The primary server comes
 * from the system property "backend.server" (default http://localhost:8080/); changeServer points
 * the app at another one, such as a development server.
 */
public class BackendServerHttpCommunicationService {

    public static final String PRIMARY_SERVER = withSlash(System.getProperty("backend.server", "http://localhost:8080/"));

    private static final String GENERAL_END_POINT = "ischool3.php";

    private static volatile String activeServer = PRIMARY_SERVER;

    private final OkHttpClient okHttpClient;
    private final Gson gson;
    private Retrofit retrofit;

    public BackendServerHttpCommunicationService(OkHttpClient okHttpClient, Gson gson) {
        this.okHttpClient = okHttpClient;
        this.gson = gson;
    }

    /**
     * Always ends with "/", so paths can be appended to it.
     */
    public static String getActiveServer() {
        return activeServer;
    }

    public static String getActiveGeneralEndPoint() {
        return activeServer + GENERAL_END_POINT;
    }

    /**
     * Services are built on the server active at the time of the call; the Retrofit is built
     * again only when that server has changed.
     */
    public synchronized <T> T createService(Class<T> service) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(activeServer)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(activeServer)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    public void changeServer(String server) {
        activeServer = withSlash(server);
    }

    public boolean isActiveServer(Server server) {
        return server == (PRIMARY_SERVER.equals(activeServer) ? Server.Primary : Server.Dev);
    }

    private static String withSlash(String server) {
        return server.endsWith("/") ? server : server + "/";
    }

    public enum Server {
        Primary, Dev
    }
}
