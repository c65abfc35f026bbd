/*
 * Narrows CommunicationCacheService to list replies, so a binding can name the element type.
 */
package hk.com.solderia.backend.communication.cache;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.ServerGetRequest;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * A CommunicationCacheService whose reply is a list of T.
 */
public class CommunicationCacheListService<S, T> extends CommunicationCacheService<S, List<T>> {

    public CommunicationCacheListService(BackendServerHttpCommunicationService communicationService,
                                         Class<S> serviceClass,
                                         BiFunction<S, ServerGetRequest, Single<List<T>>> call) {
        // All three arguments go to the parent unchanged. Caching, service creation and clear()
        // live there.
        super(communicationService, serviceClass, call);
    }
}
