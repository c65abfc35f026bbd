package hk.com.solderia.backend.communication;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The query parameters of a GET request to the server script: "action", the centers' keys and
 * databases joined by commas, and the user as "loginname". Subclasses put their own parameters.
 */
public class ServerGetRequest extends LinkedHashMap<String, String> {

    public <C extends AbstractCenterRecord> ServerGetRequest(String action, List<C> centers, String userID) {
        put("action", action);
        put("centerkey", Stream.of(centers).map(center -> String.valueOf(center.getCenterkey())).collect(Collectors.joining(",")));
        put("centerdb", Stream.of(centers).map(AbstractCenterRecord::getCenterdb).collect(Collectors.joining(",")));
        put("loginname", userID);
    }
}
