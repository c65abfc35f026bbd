/*
 * Dagger MembersInjector for NavigationDrawerFragment that keeps one Provider for each of the
 * fragment's four injected fields. On injectMembers it takes a value from each provider in turn
 * and assigns it through the matching static method. The constructor and create only store
 * providers, so resolution happens on each injectMembers call.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields by direct assignment, so those fields must stay non-private.
 */
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<InboxMessageService<CenterRecord>> messageServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public NavigationDrawerFragment_MembersInjector(
      Provider<InboxMessageService<CenterRecord>> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<InboxMessageService<CenterRecord>> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new NavigationDrawerFragment_MembersInjector(messageServiceProvider, languageServiceProvider, localizationProvider, centerServiceProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    injectMessageService(instance, messageServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
  }

  /**
   * Assigns the value as given, with no null check.
   */
  public static void injectMessageService(NavigationDrawerFragment instance,
      InboxMessageService<CenterRecord> messageService) {
    instance.messageService = messageService;
  }

  public static void injectLanguageService(NavigationDrawerFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(NavigationDrawerFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  /**
   * centerService must be set before the fragment's onCreate, which subscribes to it;
   * NavigationDrawerFragment ensures this by injecting in onAttach before calling super.
   */
  public static void injectCenterService(NavigationDrawerFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }
}
