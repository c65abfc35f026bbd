/*
 * Hands Dagger the array of runtime type adapter factories that BackendUpdateModule builds. get()
 * and the static provide method both end in one module call, and a null result is turned into an
 * error there.
 */
package hk.com.solderia.iparent.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;

public final class BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory implements Factory<RuntimeTypeAdapterFactory[]> {
  private final BackendUpdateModule module;

  public BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory(BackendUpdateModule module) {
    this.module = module;
  }

  @Override
  public RuntimeTypeAdapterFactory[] get() {
    return provideGsonRuntimeTypeAdapterFactories(module);
  }

  public static BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory create(BackendUpdateModule module) {
    return new BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory(module);
  }

  public static RuntimeTypeAdapterFactory[] provideGsonRuntimeTypeAdapterFactories(BackendUpdateModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so an
    // empty array passes but null never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonRuntimeTypeAdapterFactories());
  }
}
