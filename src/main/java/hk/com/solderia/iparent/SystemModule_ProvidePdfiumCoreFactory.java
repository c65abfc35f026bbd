/*
 * Supplies a PdfiumCore on each get() by passing the application from its provider to
 * SystemModule.providePdfiumCore. The factory stores only the module and that provider, and it
 * holds no result between calls.
 */
package hk.com.solderia.iparent;

import com.shockwave.pdfium.PdfiumCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvidePdfiumCoreFactory implements Factory<PdfiumCore> {
  private final SystemModule module;

  private final Provider<IParentApplication> applicationProvider;

  public SystemModule_ProvidePdfiumCoreFactory(SystemModule module,
      Provider<IParentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PdfiumCore get() {
    return providePdfiumCore(module, applicationProvider.get());
  }

  public static SystemModule_ProvidePdfiumCoreFactory create(SystemModule module,
      Provider<IParentApplication> applicationProvider) {
    return new SystemModule_ProvidePdfiumCoreFactory(module, applicationProvider);
  }

  public static PdfiumCore providePdfiumCore(SystemModule instance,
      IParentApplication application) {
    // Throws a NullPointerException if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePdfiumCore(application));
  }
}
