package chords.app.core.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit client of the feedback server. The server's base URL is the setting
 * "feedback.server.url" (a system property), by default a server on this machine.
 */
public final class ApiClient {

    /**
     * The single shared holder; services are obtained through it, not through static methods.
     */
    public static final Companion companion = new Companion();

    public interface Service {
        /**
         * Subject and message travel as form fields, so the request body is URL-encoded rather
         * than JSON.
         */
        @FormUrlEncoded
        @POST("feedback")
        Call<Void> sendFeedback(@Field("subject") String subject, @Field("message") String message);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Built for each call so that a changed setting takes effect; answers are delivered on the
         * main thread, as Retrofit does on a device.
         */
        public final Service getService() {
            // Callbacks are posted to the main looper, so they run on the main thread in the order
            // the answers arrive.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Retrofit rejects a base URL that does not end with '/', as the default does; the
            // "feedback" path is resolved against it.
            return new Retrofit.Builder()
                    .baseUrl(System.getProperty("feedback.server.url", "http://localhost:8080/"))
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(Service.class);
        }
    }
}
