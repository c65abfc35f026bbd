/*
 * Sets the two injected fields of SalesRecordFilterFragment from Dagger providers. injectMembers
 * takes one value from each provider, the sales service first and then the language service, and
 * writes each through its static inject method, which assigns the fragment's field directly. The
 * fragment triggers this through AndroidSupportInjection in onAttach, so both fields are set
 * before onViewCreated reads them.
 */
package hk.com.solderia.iparent.sales.fragments;

import dagger.MembersInjector;

import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class SalesRecordFilterFragment_MembersInjector implements MembersInjector<SalesRecordFilterFragment> {
  private final Provider<SalesRecordService> salesRecordServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public SalesRecordFilterFragment_MembersInjector(
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.salesRecordServiceProvider = salesRecordServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  /**
   * Same as the constructor, with the providers passed through in the same order.
   */
  public static MembersInjector<SalesRecordFilterFragment> create(
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new SalesRecordFilterFragment_MembersInjector(salesRecordServiceProvider, languageServiceProvider);
  }

  @Override
  public void injectMembers(SalesRecordFilterFragment instance) {
    injectSalesRecordService(instance, salesRecordServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
  }

  public static void injectSalesRecordService(SalesRecordFilterFragment instance, SalesRecordService salesRecordService) {
    instance.salesRecordService = salesRecordService;
  }

  public static void injectLanguageService(SalesRecordFilterFragment instance, LanguageService languageService) {
    instance.languageService = languageService;
  }
}
