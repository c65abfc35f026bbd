/*
 * Produces the instructor service for CenterRecord from an instructor repository and a language
 * service. get() resolves both providers and calls the static helper, which forwards them to
 * StorageModule.provideInstructorService and null-checks the result.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.InstructorService;

import javax.inject.Provider;

public final class StorageModule_ProvideInstructorServiceFactory implements Factory<InstructorService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<InstructorRepository> instructorRepositoryProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public StorageModule_ProvideInstructorServiceFactory(StorageModule module,
      Provider<InstructorRepository> instructorRepositoryProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.module = module;
    this.instructorRepositoryProvider = instructorRepositoryProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  @Override
  public InstructorService<CenterRecord> get() {
    // The repository is resolved first and then the language service, by Java's left-to-right
    // argument order, and every get() repeats both lookups and the module call.
    return provideInstructorService(module, instructorRepositoryProvider.get(), languageServiceProvider.get());
  }

  public static StorageModule_ProvideInstructorServiceFactory create(StorageModule module,
      Provider<InstructorRepository> instructorRepositoryProvider,
      Provider<LanguageService> languageServiceProvider) {
    // create() adds no caching or scoping, so if only one instance should exist, that has to come
    // from whatever wraps this factory.
    return new StorageModule_ProvideInstructorServiceFactory(module, instructorRepositoryProvider, languageServiceProvider);
  }

  public static InstructorService<CenterRecord> provideInstructorService(StorageModule instance,
      InstructorRepository instructorRepository,
      LanguageService languageService) {
    // Throws a NullPointerException when the module returns null for the instructor service.
    return Preconditions.checkNotNullFromProvides(instance.provideInstructorService(instructorRepository, languageService));
  }
}
