/*
 * Builds the shared networking objects for Dagger. Gson is configured first, with lenient parsing,
 * custom date, boolean and number deserializers, a field naming policy and any injected runtime
 * type factories. The OkHttpClient then uses that Gson inside its interceptors, and the
 * communication service receives both. Each provider is scoped @Singleton, so all consumers in a
 * component share one Gson, one client and one service.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.checksum.ChecksumInterceptor;
import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;
import hk.com.solderia.backend.communication.log.LogInterceptor;
import hk.com.solderia.backend.gson.LowerCaseFieldNamingPolicy;
import hk.com.solderia.backend.gson.deserializers.BooleanDeserializer;
import hk.com.solderia.backend.gson.deserializers.DateDeserializer;
import hk.com.solderia.backend.gson.deserializers.DoubleDeserializer;
import hk.com.solderia.backend.gson.deserializers.FloatDeserializer;
import hk.com.solderia.backend.gson.deserializers.IntegerDeserializer;
import hk.com.solderia.backend.gson.deserializers.LongDeserializer;
import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Response;

@dagger.Module
public class NetworkModule {

    /**
     * Gson serves two uses here: reading error bodies in the inline interceptor and being passed
     * to both interceptor classes; UserInfoService is used only by ChecksumInterceptor.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(
            Gson gson,
            UserInfoService userInfoService) {

        // Interceptors run in the order they are added, so LogInterceptor sees each request as
        // ChecksumInterceptor hands it on, and the first sees each reply after it is logged: an
        // error reply whose JSON carries returnmessage ends as iSchoolResponseException with the
        // server's text, and any other reply goes on as it is. Writes time out after 10 seconds;
        // connects and reads after 30.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    // isSuccessful is true only for status codes 200 to 299, so a 500 reply is
                    // checked below while a 204 is returned untouched.
                    if (!response.isSuccessful()) {
                        try {
                            // peekBody copies the body without consuming it, so a reply that is
                            // not turned into an exception can still be read in full by the
                            // caller. Gson returns null for an empty body, which the null check
                            // below handles.
                            JsonObject body = gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), JsonObject.class);
                            if (body != null && body.has("returnmessage")) {
                                // The caller never receives this response, so it is closed here to
                                // release its connection before throwing.
                                response.close();
                                throw new iSchoolResponseException(body.get("returnmessage").getAsString());
                            }
                        } catch (JsonParseException e) {
                            // Not JSON: the caller gets the reply.
                        }
                    }
                    return response;
                })
                .addInterceptor(new ChecksumInterceptor(userInfoService, gson))
                .addInterceptor(new LogInterceptor(gson))
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson(RuntimeTypeAdapterFactory[] runtimeTypeAdapterFactories) {
        // Primitive and boxed forms are registered separately because Gson matches adapters by
        // exact type: an adapter registered only for Integer.class would not apply to an int
        // field. Pretty printing and disabled HTML escaping affect only written output; for
        // example, an ampersand is kept as is rather than escaped.
        GsonBuilder builder = new GsonBuilder()
                .setLenient()
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .registerTypeAdapter(Date.class, DateDeserializer.getInstance())
                .registerTypeAdapter(Boolean.TYPE, BooleanDeserializer.getInstance())
                .registerTypeAdapter(Boolean.class, BooleanDeserializer.getInstance())
                .registerTypeAdapter(Long.TYPE, LongDeserializer.getInstance())
                .registerTypeAdapter(Long.class, LongDeserializer.getInstance())
                .registerTypeAdapter(Double.TYPE, DoubleDeserializer.getInstance())
                .registerTypeAdapter(Double.class, DoubleDeserializer.getInstance())
                .registerTypeAdapter(Integer.TYPE, IntegerDeserializer.getInstance())
                .registerTypeAdapter(Integer.class, IntegerDeserializer.getInstance())
                .registerTypeAdapter(Float.TYPE, FloatDeserializer.getInstance())
                .registerTypeAdapter(Float.class, FloatDeserializer.getInstance())
                .setFieldNamingStrategy(new LowerCaseFieldNamingPolicy());

        // An empty array adds nothing. Otherwise each factory is added after the fixed adapters,
        // in array order.
        for (RuntimeTypeAdapterFactory factory : runtimeTypeAdapterFactories) {
            builder.registerTypeAdapterFactory(factory);
        }

        return builder.create();
    }

    @Provides
    @Singleton
    BackendServerHttpCommunicationService provideBackendServerHttpCommunicationService(
            OkHttpClient okHttpClient,
            Gson gson) {

        // The service gets this same client instance, so its calls pass through all three
        // interceptors.
        return new BackendServerHttpCommunicationService(okHttpClient, gson);
    }

}
