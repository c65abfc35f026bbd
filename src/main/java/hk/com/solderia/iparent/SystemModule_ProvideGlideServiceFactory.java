/*
 * Builds the GlideService for the application by handing the application, a PdfiumCore and an
 * OkHttpClient to SystemModule.provideGlideService. The constructor and create only store the
 * module and the three providers, and nothing is fetched until get(). Each get() asks every
 * provider for a value and calls the module again, so this factory keeps no instance of its own.
 * The static provideGlideService lets a caller that already holds the values skip the providers.
 */
package hk.com.solderia.iparent;

import com.shockwave.pdfium.PdfiumCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.glide.GlideService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SystemModule_ProvideGlideServiceFactory implements Factory<GlideService<IParentApplication>> {
  private final SystemModule module;

  private final Provider<IParentApplication> applicationProvider;

  private final Provider<PdfiumCore> pdfiumCoreProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SystemModule_ProvideGlideServiceFactory(SystemModule module,
      Provider<IParentApplication> applicationProvider,
      Provider<PdfiumCore> pdfiumCoreProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.pdfiumCoreProvider = pdfiumCoreProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GlideService<IParentApplication> get() {
    // The providers are read in argument order: application, then PdfiumCore, then OkHttpClient.
    return provideGlideService(module, applicationProvider.get(), pdfiumCoreProvider.get(), okHttpClientProvider.get());
  }

  public static SystemModule_ProvideGlideServiceFactory create(SystemModule module,
      Provider<IParentApplication> applicationProvider,
      Provider<PdfiumCore> pdfiumCoreProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SystemModule_ProvideGlideServiceFactory(module, applicationProvider, pdfiumCoreProvider, okHttpClientProvider);
  }

  public static GlideService<IParentApplication> provideGlideService(SystemModule instance,
      IParentApplication application,
      PdfiumCore pdfiumCore,
      OkHttpClient okHttpClient) {
    // If the module method returns null, this throws a NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlideService(application, pdfiumCore, okHttpClient));
  }
}
