/*
 * Fills MessageContactDetailActivity's fields. injectMembers first sets the base activity's
 * DispatchingAndroidInjector through AbstractBaseActivity_MembersInjector, then the three fields
 * declared on this activity through its own public static setters. Each provider is stored at
 * construction and asked once per injectMembers call.
 */
package hk.com.solderia.iparent.messages;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MessageContactDetailActivity_MembersInjector implements MembersInjector<MessageContactDetailActivity> {
  /**
   * Feeds a field of the base activity, which only the base class's injector sets; this class has
   * no setter for it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores the providers only; nothing is obtained until injectMembers runs.
   */
  public MessageContactDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Static equivalent of the constructor; the argument order must match.
   */
  public static MembersInjector<MessageContactDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MessageContactDetailActivity_MembersInjector(dispatchingAndroidInjectorProvider, messageServiceProvider, languageServiceProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(MessageContactDetailActivity instance) {
    // Base-class field first, then this class's own fields; if a get call throws, the later fields
    // stay unset.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * Plain assignment with no null check; the two setters below behave the same way.
   */
  public static void injectMessageService(MessageContactDetailActivity instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectLanguageService(MessageContactDetailActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectOkHttpClient(MessageContactDetailActivity instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
