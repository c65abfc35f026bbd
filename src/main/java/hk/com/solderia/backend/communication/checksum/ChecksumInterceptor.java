/*
 * An OkHttp interceptor that adds a login name, a SHA-512 checksum and a millisecond timestamp to
 * outgoing GET requests and to POST requests with JSON, URL-encoded form or multipart bodies.
 * Requests whose action is in the exclude list are sent unchanged, as are requests with no action,
 * other methods or other body types. The checksum is sha512(username + sha512(password) +
 * timestamp). Every request that gets these fields takes its timestamp from the synchronized
 * getUnixTimestamp, which shares lastUnixTimestamp across calls so that stamps are spaced more
 * than 100 ms apart.
 */
package hk.com.solderia.backend.communication.checksum;

import android.os.SystemClock;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hk.com.solderia.backend.authentication.services.UserInfoService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChecksumInterceptor implements Interceptor {

    private final Logger LOGGER = LoggerFactory.getLogger(ChecksumInterceptor.class);
    private final MediaType MEDIA_TYPE_FORM = MediaType.parse("multipart/form-data");
    private final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Matched exactly, through TextUtils.equals, against the JSON "postaction" field or the GET
     * "action" query parameter. A request that matches gets no added fields.
     */
    private final String[] EXCLUDE_ACTIONS = {
            "userauthenticationandauthorizationv3",
            "resetuserpassword",
            "checkdatabaseavailability"
    };
    private final UserInfoService userInfoService;
    private final Gson gson;

    public ChecksumInterceptor(UserInfoService userInfoService, Gson gson) {
        this.userInfoService = userInfoService;
        this.gson = gson;
    }

    private static final long NEXT_INTERVAL = 100;
    /**
     * Zero means no timestamp has been issued yet. Only getUnixTimestamp reads or writes this
     * field, and it holds the object lock while doing so.
     */
    private long lastUnixTimestamp;

    private String sha512Hex(String textToHash) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-512");
            byte[] encoded = digest.digest(textToHash.getBytes());
            StringBuilder hexString = new StringBuilder();

            for (byte aEncoded : encoded) {
                // Masking gives 0..255, and adding 0x100 always yields three hex digits, so
                // substring(1) keeps two with any leading zero: 0x0a becomes "10a", then "0a". The
                // 64 digest bytes give 128 characters.
                hexString.append(Integer.toString((aEncoded & 0xff) + 0x100, 16).substring(1));
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error(e.getMessage(), e);
        }

        // Reached only when SHA-512 is unavailable, so the checksum becomes an empty string.
        return "";
    }

    private String getChecksum(String unixTimestamp) {
        if (TextUtils.isEmpty(userInfoService.getUsername()) || TextUtils.isEmpty(userInfoService.getPassword())) {
            // With a missing credential the request still gets a checksum field, but its value is
            // empty.
            return "";
        }

        String passwordHash = sha512Hex(userInfoService.getPassword());
        // For example, username "u" and timestamp "1000" give "u", then the 128-character password
        // hash, then "1000", and this whole string is hashed again.
        String passwordChecksum = userInfoService.getUsername() + passwordHash + unixTimestamp;

        return sha512Hex(passwordChecksum);
    }

    // Waits until more than NEXT_INTERVAL ms have passed since the last returned timestamp,
    // so consecutive requests never share a timestamp.
    private synchronized String getUnixTimestamp() {
        long currentTimestamp = System.currentTimeMillis();
        if (lastUnixTimestamp == 0) {
            // Seeding at exactly NEXT_INTERVAL behind makes the difference equal to 100, not
            // greater, so the first call always sleeps once before it returns.
            lastUnixTimestamp = currentTimestamp - NEXT_INTERVAL;
        }

        LOGGER.debug("LastUnixTimestamp: {}, CurrentTimestamp: {}", lastUnixTimestamp, currentTimestamp);
        if (currentTimestamp - lastUnixTimestamp > NEXT_INTERVAL) {
            lastUnixTimestamp = currentTimestamp;

            return lastUnixTimestamp + "";
        } else {
            // The lock is held while sleeping, so other threads that need a timestamp wait until
            // this one is issued.
            SystemClock.sleep(NEXT_INTERVAL);
        }

        return getUnixTimestamp();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String unixTimestamp;
        Request request = chain.request();

        String method = request.method();
        if ("POST".equals(method)) {
            RequestBody requestBody = request.body();
            MediaType mediaType;
            if (requestBody != null && ((mediaType = requestBody.contentType()) != null)) {
                // Only type and subtype are compared, so a JSON body with a different or missing
                // charset still matches.
                if (MEDIA_TYPE_JSON != null && MEDIA_TYPE_JSON.type().equals(mediaType.type())
                        && MEDIA_TYPE_JSON.subtype().equals(mediaType.subtype())) {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);

                    String bodyString = buffer.readString(StandardCharsets.UTF_8);
                    // The body is serialized into a buffer and re-parsed. The replacement body is
                    // built from the modified object and declared as plain application/json.
                    JsonObject object = gson.fromJson(bodyString, JsonObject.class);
                    String actionString = object.get("postaction").getAsString();

                    // An excluded JSON action skips this block and reaches the final proceed with
                    // the original request.
                    if (Stream.ofNullable(EXCLUDE_ACTIONS).noneMatch(a -> TextUtils.equals(actionString, a))) {
                        unixTimestamp = getUnixTimestamp();
                        object.addProperty("loginname", userInfoService.getUsername());
                        object.addProperty("checksum", getChecksum(unixTimestamp));
                        object.addProperty("unixtimestamp", unixTimestamp);

                        request = request.newBuilder()
                                .post(RequestBody.create(object.toString(), MediaType.parse("application/json")))
                                .build();
                        return chain.proceed(request);
                    }
                } else if (requestBody instanceof FormBody
                        || (MEDIA_TYPE_FORM != null && MEDIA_TYPE_FORM.type().equals(mediaType.type()))) {
                    if (requestBody instanceof FormBody) {
                        FormBody.Builder newFormBodyBuilder = new FormBody.Builder();

                        FormBody oldFormBody = (FormBody) requestBody;
                        for (int i = 0; i < oldFormBody.size(); i++) {
                            // addEncoded copies the existing pairs verbatim, with no second round
                            // of encoding. The new fields below are added through add, which
                            // encodes them.
                            newFormBodyBuilder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                        }

                        unixTimestamp = getUnixTimestamp();

                        newFormBodyBuilder.add("loginname", userInfoService.getUsername());
                        newFormBodyBuilder.add("checksum", getChecksum(unixTimestamp));
                        newFormBodyBuilder.add("unixtimestamp", unixTimestamp);

                        request = request.newBuilder()
                                .post(newFormBodyBuilder.build())
                                .build();

                        return chain.proceed(request);
                    } else if (requestBody instanceof MultipartBody) {
                        // The rebuilt body always uses the FORM type and a new builder's boundary.
                        // The original parts keep their order, and the three fields are appended
                        // after them.
                        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                        MultipartBody oldMultipartBody = (MultipartBody) requestBody;
                        for (int i = 0; i < oldMultipartBody.size(); i++) {
                            multipartBodyBuilder.addPart(oldMultipartBody.part(i));
                        }

                        unixTimestamp = getUnixTimestamp();

                        multipartBodyBuilder.addFormDataPart("loginname", userInfoService.getUsername());
                        multipartBodyBuilder.addFormDataPart("checksum", getChecksum(unixTimestamp));
                        multipartBodyBuilder.addFormDataPart("unixtimestamp", unixTimestamp);

                        request = request.newBuilder()
                                .post(multipartBodyBuilder.build())
                                .build();

                        return chain.proceed(request);
                    }
                }
            }
        } else if ("GET".equals(method)) {
            HttpUrl url = request.url();
            String action = url.queryParameter("action");

            // A GET request without an action parameter is sent unchanged.
            if (TextUtils.isEmpty(action)) {
                return chain.proceed(request);
            }

            if (Stream.ofNullable(EXCLUDE_ACTIONS).noneMatch(a -> TextUtils.equals(action, a))) {
                unixTimestamp = getUnixTimestamp();

                // The login name is added only when the URL lacks it. Checksum and timestamp are
                // always appended, even if the URL already carries them.
                if (TextUtils.isEmpty(url.queryParameter("loginname"))) {
                    url = url.newBuilder().addQueryParameter("loginname", userInfoService.getUsername()).build();
                }

                url = url.newBuilder()
                        .addQueryParameter("checksum", getChecksum(unixTimestamp))
                        .addQueryParameter("unixtimestamp", unixTimestamp)
                        .build();

                request = request.newBuilder().url(url).build();
                return chain.proceed(request);
            }
        }

        // Reached for other methods, for POST bodies that no branch handles, and for excluded JSON
        // actions.
        return chain.proceed(request);
    }
}
