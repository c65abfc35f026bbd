package hk.com.solderia.backend.util;

public class ResourceUtils {

    /**
     * The id of the named field of an R class such as R.drawable, or -1 when there is none.
     */
    public static int getResourceId(String name, Class<?> resourceClass) {
        try {
            return resourceClass.getField(name).getInt(null);
        } catch (Exception e) {
            return -1;
        }
    }
}
