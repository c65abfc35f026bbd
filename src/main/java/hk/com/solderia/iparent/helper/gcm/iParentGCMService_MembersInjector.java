/*
 * Fills the three injected fields of iParentGCMService. Providers are stored at construction.
 * injectMembers asks each one once, in the order message service, center service, online payment
 * service, and writes the results through the public static setters, which also work without an
 * injector instance.
 */
package hk.com.solderia.iparent.helper.gcm;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

/**
 * Sets the service's injected fields by direct assignment, so those fields must stay non-private.
 */
public final class iParentGCMService_MembersInjector implements MembersInjector<iParentGCMService> {
  /**
   * Each provider is asked once per injectMembers call; whether the returned objects are shared
   * depends on its scope.
   */
  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<OnlinePaymentService> onlinePaymentServiceProvider;

  /**
   * Stores the providers only; no service is obtained here.
   */
  public iParentGCMService_MembersInjector(
      Provider<iParentMessageService> messageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<OnlinePaymentService> onlinePaymentServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.onlinePaymentServiceProvider = onlinePaymentServiceProvider;
  }

  /**
   * Static equivalent of the constructor with the same argument order.
   */
  public static MembersInjector<iParentGCMService> create(
      Provider<iParentMessageService> messageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<OnlinePaymentService> onlinePaymentServiceProvider) {
    return new iParentGCMService_MembersInjector(messageServiceProvider, centerServiceProvider, onlinePaymentServiceProvider);
  }

  /**
   * If a get call throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(iParentGCMService instance) {
    injectMessageService(instance, messageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectOnlinePaymentService(instance, onlinePaymentServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check; the two setters below behave the same way.
   */
  public static void injectMessageService(iParentGCMService instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectCenterService(iParentGCMService instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectOnlinePaymentService(iParentGCMService instance,
      OnlinePaymentService onlinePaymentService) {
    instance.onlinePaymentService = onlinePaymentService;
  }
}
