/*
 * Builds the app's Gson for Dagger by passing the provided array of RuntimeTypeAdapterFactory to
 * the module's provideGson. get() and the static provideGson share one path.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;

import javax.inject.Provider;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
    private final NetworkModule module;

    private final Provider<RuntimeTypeAdapterFactory[]> runtimeTypeAdapterFactoriesProvider;

    public NetworkModule_ProvideGsonFactory(
            NetworkModule module,
            Provider<RuntimeTypeAdapterFactory[]> runtimeTypeAdapterFactoriesProvider) {

        this.module = module;
        this.runtimeTypeAdapterFactoriesProvider = runtimeTypeAdapterFactoriesProvider;

    }

    @Override
    public Gson get() {
        // The factories array is fetched from its provider on each get(), and no Gson is kept
        // here.
        return provideGson(module, runtimeTypeAdapterFactoriesProvider.get());
    }

    public static NetworkModule_ProvideGsonFactory create(
            NetworkModule module,
            Provider<RuntimeTypeAdapterFactory[]> runtimeTypeAdapterFactoriesProvider) {

        return new NetworkModule_ProvideGsonFactory(module, runtimeTypeAdapterFactoriesProvider);

    }

    public static Gson provideGson(
            NetworkModule instance,
            RuntimeTypeAdapterFactory[] runtimeTypeAdapterFactories) {

        // If the module returns null, this throws a NullPointerException instead of injecting
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideGson(runtimeTypeAdapterFactories));

    }
}
