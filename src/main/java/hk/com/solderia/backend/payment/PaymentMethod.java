package hk.com.solderia.backend.payment;

/**
 * The online payment methods; the name is what the server is sent as the pay method.
 */
public enum PaymentMethod {
    AlipayHK,
    VISA,
    PayMe,
    FPS,
    TapNGo
}
