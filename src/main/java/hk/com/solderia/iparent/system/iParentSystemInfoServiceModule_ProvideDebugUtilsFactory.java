/*
 * Supplies DebugUtils to dependency injection. Each get() asks the SystemInfoService provider for
 * a value and passes it, with the stored module, to the module's provideDebugUtils. The result is
 * null-checked before it is returned. create and the constructor only store the module and the
 * provider, so nothing is resolved until get() runs.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.util.DebugUtils;

import javax.inject.Provider;

public final class iParentSystemInfoServiceModule_ProvideDebugUtilsFactory implements Factory<DebugUtils> {
  private final iParentSystemInfoServiceModule module;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public iParentSystemInfoServiceModule_ProvideDebugUtilsFactory(iParentSystemInfoServiceModule module,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.module = module;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  @Override
  public DebugUtils get() {
    return provideDebugUtils(module, systemInfoServiceProvider.get());
  }

  public static iParentSystemInfoServiceModule_ProvideDebugUtilsFactory create(iParentSystemInfoServiceModule module,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new iParentSystemInfoServiceModule_ProvideDebugUtilsFactory(module, systemInfoServiceProvider);
  }

  public static DebugUtils provideDebugUtils(iParentSystemInfoServiceModule instance,
      SystemInfoService systemInfoService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site. Because this method is static, get() and any caller
    // that already holds a SystemInfoService go through the same check.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugUtils(systemInfoService));
  }
}
