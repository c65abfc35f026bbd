package hk.com.solderia.backend.server.updatelocal.events.response;

/**
 * The outcome of a local-data update: 1 selected center removed, 2 done, 3 no center left,
 * 4 app outdated. The data is the removed centers, or the Uri of the latest app for type 4.
 */
public class RemoveSelectedCenterEvent<T> {

    private final int type;

    private final T data;

    public RemoveSelectedCenterEvent(int type) {
        this(type, null);
    }

    public RemoveSelectedCenterEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    /**
     * Typed by the caller, who picks the data's type from getType().
     */
    @SuppressWarnings("unchecked")
    public <D> D getData() {
        return (D) data;
    }
}
