package hk.com.solderia.backend.server.updatelocal.communication;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Map;

/**
 * JSON body of "updatelocaldata": the centers (keys joined by commas, their one database), the
 * user, the device, and for each update type the last update time of each center ("" if never).
 */
public class UpdateLocalDataRequest {
    private final String postaction = "updatelocaldata";
    private final String platform;
    private final String centerkey;
    private final String centerdb;
    private final String username;
    private final String deviceidentifier;
    private final String devicetoken;
    private final Map<String, Map<String, String>> lastupdatetime;

    public UpdateLocalDataRequest(String platform,
                                  List<Integer> centerKeys,
                                  String centerDb,
                                  String username,
                                  String deviceIdentifier,
                                  String deviceToken,
                                  Map<String, Map<String, String>> lastUpdateTime) {
        this.platform = platform;
        this.centerkey = Stream.of(centerKeys).map(String::valueOf).collect(Collectors.joining(","));
        this.centerdb = centerDb;
        this.username = username;
        this.deviceidentifier = deviceIdentifier;
        this.devicetoken = deviceToken;
        this.lastupdatetime = lastUpdateTime;
    }
}
