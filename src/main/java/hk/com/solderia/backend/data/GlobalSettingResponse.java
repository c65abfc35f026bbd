/*
 * Carries the startup server and the latest app version and its URL.
 */
package hk.com.solderia.backend.data;

public class GlobalSettingResponse {

    public String startupServer;

    public int latestappversion;

    public String latestappurl;

    public String getLatestappurl() {
        return latestappurl;
    }

}
