/*
 * Binds the single cache of parent-student lists shared across the component.
 */
package hk.com.solderia.backend.communication.cache;

import dagger.Provides;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;

import javax.inject.Singleton;

@dagger.Module
public class CacheModule {

    @Provides
    @Singleton
    CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> provideStudentCacheService(
            BackendServerHttpCommunicationService communicationService) {

        return new CommunicationCacheListService<>(
                communicationService,
                CacheCommunicationService.class,
                CacheCommunicationService::retrieveParentStudentRecords);
    }

}
