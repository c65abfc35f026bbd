package hk.com.solderia.backend.system.communication;

import java.util.LinkedHashMap;

/**
 * Query of "getstandaloneappinformation": what the server knows of a private (single-school) app.
 */
public class GetStandaloneAppInformationRequest extends LinkedHashMap<String, String> {

    public GetStandaloneAppInformationRequest(String appId) {
        put("action", "getstandaloneappinformation");
        put("appid", appId);
    }
}
