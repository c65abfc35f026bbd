/*
 * Builds the backend service for Dagger by pulling an OkHttpClient and a Gson from their providers
 * and handing both to the module's provide method. get() and the static provide method run the
 * same path, so a direct call to the static method gets the same null check as injection.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory implements Factory<BackendServerHttpCommunicationService> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    public NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory(
            NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {

        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;

    }

    @Override
    public BackendServerHttpCommunicationService get() {
        // Both providers are asked again on every get(), and nothing is cached here.
        return provideBackendServerHttpCommunicationService(module, okHttpClientProvider.get(), gsonProvider.get());
    }

    public static NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory create(
            NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {

        return new NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory(
                module,
                okHttpClientProvider,
                gsonProvider);

    }

    public static BackendServerHttpCommunicationService provideBackendServerHttpCommunicationService(
            NetworkModule instance,
            OkHttpClient okHttpClient,
            Gson gson) {

        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // null never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(
                instance.provideBackendServerHttpCommunicationService(okHttpClient, gson));

    }
}
