/*
 * Sits in the OkHttp chain as a debug logger. It formats JSON bodies for readability but never
 * alters the request or response.
 */
package hk.com.solderia.backend.communication.log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs each request and its reply at debug level. JSON bodies are printed by the app's Gson; the
 * reply body is only peeked, so the caller still reads all of it.
 */
public class LogInterceptor implements Interceptor {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogInterceptor.class);
    /**
     * Equal to 1048576 bytes. A longer reply is cut there, so its JSON fails to parse and is
     * logged raw.
     */
    private static final long MAX_BODY_SIZE = 1024 * 1024;

    private final Gson gson;

    public LogInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // When debug is off, the request body is never copied into a buffer.
        if (LOGGER.isDebugEnabled()) {
            String body = "";
            // Only bodies whose media subtype is exactly "json" are read. Any other body is logged
            // as an empty string.
            if (request.body() != null && request.body().contentType() != null
                    && "json".equals(request.body().contentType().subtype())) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = format(buffer.readUtf8());
            }
            LOGGER.debug("--> {} {} {}", request.method(), request.url(), body);
        }

        Response response = chain.proceed(request);
        if (LOGGER.isDebugEnabled()) {
            // Runs after proceed, so it logs the reply as the rest of the chain returned it.
            LOGGER.debug("<-- {} {} {}", response.code(), request.url(), format(response.peekBody(MAX_BODY_SIZE).string()));
        }
        return response;
    }

    private String format(String body) {
        try {
            // Round-trips through the app's Gson, so layout follows that Gson's settings. An empty
            // body parses to null and is logged as "null".
            return gson.toJson(gson.fromJson(body, JsonElement.class));
        } catch (JsonParseException e) {
            return body;
        }
    }
}
