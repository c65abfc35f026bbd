/*
 * Creates the parent-student cache service for Dagger from CacheModule and a provided
 * BackendServerHttpCommunicationService. get(), create() and the static provide method form one
 * path ending in the module's method, which builds a new cache on each call.
 */
package hk.com.solderia.backend.communication.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;

import javax.inject.Provider;

public final class CacheModule_ProvideStudentCacheServiceFactory implements Factory<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> {
    private final CacheModule module;

    private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

    public CacheModule_ProvideStudentCacheServiceFactory(
            CacheModule module,
            Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {

        this.module = module;
        this.communicationServiceProvider = communicationServiceProvider;

    }

    @Override
    public CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> get() {
        // Because the module method constructs a new service each time, two direct get() calls
        // yield two separate caches. Sharing one depends on whatever holds the result.
        return provideStudentCacheService(module, communicationServiceProvider.get());
    }

    public static CacheModule_ProvideStudentCacheServiceFactory create(
            CacheModule module,
            Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {

        return new CacheModule_ProvideStudentCacheServiceFactory(module, communicationServiceProvider);

    }

    public static CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> provideStudentCacheService(
            CacheModule instance,
            BackendServerHttpCommunicationService communicationService) {

        // Throws a NullPointerException if the module ever returns null, rather than injecting it.
        return Preconditions.checkNotNullFromProvides(instance.provideStudentCacheService(communicationService));

    }
}
