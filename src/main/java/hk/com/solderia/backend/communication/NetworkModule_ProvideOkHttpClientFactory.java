/*
 * Dagger factory for the OkHttpClient. It resolves Gson and UserInfoService from their providers
 * and hands them, with the module instance, to NetworkModule.provideOkHttpClient.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.UserInfoService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<UserInfoService> userInfoServiceProvider;

    public NetworkModule_ProvideOkHttpClientFactory(
            NetworkModule module,
            Provider<Gson> gsonProvider,
            Provider<UserInfoService> userInfoServiceProvider) {

        this.module = module;
        this.gsonProvider = gsonProvider;
        this.userInfoServiceProvider = userInfoServiceProvider;

    }

    @Override
    public OkHttpClient get() {
        // The factory keeps no client of its own. Each call resolves both providers again and runs
        // the module method again.
        return provideOkHttpClient(module, gsonProvider.get(), userInfoServiceProvider.get());
    }

    /**
     * Takes providers rather than values, so Gson and UserInfoService are not resolved until get()
     * runs.
     */
    public static NetworkModule_ProvideOkHttpClientFactory create(
            NetworkModule module,
            Provider<Gson> gsonProvider,
            Provider<UserInfoService> userInfoServiceProvider) {

        return new NetworkModule_ProvideOkHttpClientFactory(
                module,
                gsonProvider,
                userInfoServiceProvider);

    }

    public static OkHttpClient provideOkHttpClient(
            NetworkModule instance,
            Gson gson,
            UserInfoService userInfoService) {

        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, because a @Provides method without @Nullable may not return null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideOkHttpClient(gson, userInfoService));

    }
}
