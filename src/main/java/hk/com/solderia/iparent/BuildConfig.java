package hk.com.solderia.iparent;

public final class BuildConfig {

    public static final String APPLICATION_ID = "hk.com.solderia.istudent.blueprint";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String WEB_BUILD_TYPE = "prod";

    public static final String FLAVOR = "blueprint";
    public static final int VERSION_CODE = 411;
    public static final String VERSION_NAME = "1.0.20";
}
