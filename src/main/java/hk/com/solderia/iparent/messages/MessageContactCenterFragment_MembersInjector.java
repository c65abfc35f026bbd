/*
 * Fills MessageContactCenterFragment's four injected fields. The providers are stored at
 * construction. Each injectMembers call asks every provider once, in the order center service,
 * message service, language service, result helper, and writes each value through a public static
 * setter that assigns the field directly, so those fields must stay non-private. The fragment's
 * onAttach builds its Localization from the center and language services, so this injection has to
 * run before that.
 */
package hk.com.solderia.iparent.messages;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

public final class MessageContactCenterFragment_MembersInjector implements MembersInjector<MessageContactCenterFragment> {
  /**
   * One provider per target field, asked again on every injectMembers call.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  /**
   * Only stores the providers; no service is obtained until injectMembers runs.
   */
  public MessageContactCenterFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  /**
   * Static equivalent of the constructor with the same argument order.
   */
  public static MembersInjector<MessageContactCenterFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new MessageContactCenterFragment_MembersInjector(centerServiceProvider, messageServiceProvider, languageServiceProvider, resultHelperProvider);
  }

  /**
   * If a get call throws, the fields after it stay unset. Whether returned objects are shared
   * depends on each provider's scope.
   */
  @Override
  public void injectMembers(MessageContactCenterFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  /**
   * Assigns with no null check, so passing null clears the field; the three setters below work the
   * same way.
   */
  public static void injectCenterService(MessageContactCenterFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectMessageService(MessageContactCenterFragment instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectLanguageService(MessageContactCenterFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  /**
   * The helper's full generic type must match the fragment's field declaration exactly for this
   * assignment to compile.
   */
  public static void injectResultHelper(MessageContactCenterFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}
