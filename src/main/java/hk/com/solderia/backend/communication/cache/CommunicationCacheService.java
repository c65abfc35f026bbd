package hk.com.solderia.backend.communication.cache;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.ServerGetRequest;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the server's reply to each request until clear(), so asking again with an equal request
 * does not call the server. S is the Retrofit service the call is made on.
 */
public class CommunicationCacheService<S, T> {

    private final BackendServerHttpCommunicationService communicationService;
    private final Class<S> serviceClass;
    private final BiFunction<S, ServerGetRequest, Single<T>> call;
    private final Map<ServerGetRequest, T> cache = new ConcurrentHashMap<>();

    public CommunicationCacheService(BackendServerHttpCommunicationService communicationService,
                                     Class<S> serviceClass,
                                     BiFunction<S, ServerGetRequest, Single<T>> call) {
        this.communicationService = communicationService;
        this.serviceClass = serviceClass;
        this.call = call;
    }

    public Single<T> getCache(ServerGetRequest request) {
        return Single.defer(() -> {
            T cached = cache.get(request);
            if (cached != null) {
                return Single.just(cached);
            }
            return call.apply(communicationService.createService(serviceClass), request)
                    .doOnSuccess(response -> cache.put(request, response));
        });
    }

    public void clear() {
        cache.clear();
    }
}
