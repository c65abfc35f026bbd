package hk.com.solderia.backend.data;

/**
 * The part every update-local section shares. An empty centerkey means the time holds for every
 * center of the request; otherwise it lists the center keys, comma separated.
 */
public class LastUpdateTimeResponse {

    public String lastupdatetime;

    public String centerkey;

}
