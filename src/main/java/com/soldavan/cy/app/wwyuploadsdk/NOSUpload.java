/*
 * Runs the two-step upload on background threads and posts every outcome to the main looper.
 * fileUploadInit turns config and the file details into a form, posts it to nos/init on its own
 * thread and hands the fields of ret to the callback; the caller then passes them to
 * putFileByHttp, whose UploadExecutor streams the file to nos/upload through ProgressBody. config
 * is state shared by all callers of the singleton: setConfig affects only inits started after it.
 */
package com.soldavan.cy.app.wwyuploadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;
import com.netease.cloud.nos.android.core.CallRet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Uploads a video file to the app's backend, in two steps: fileUploadInit asks the backend for a
 * one-time credential (token, bucket, object name), putFileByHttp sends the file with it. Both go
 * through the app's Retrofit (same base URL and HTTP client as ApiService). Callbacks are posted
 * to the main thread.
 */
public class NOSUpload {

    /**
     * The success value both for the HTTP status and for the code field of the backend's JSON
     * reply.
     */
    private static final int CODE_OK = 200;
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Lazily built; getInstace is synchronized so two threads cannot build two instances, and the
     * first caller's context is the one kept.
     */
    private static NOSUpload instance;

    private final Context context;
    /**
     * Every callback goes through this handler, so callers may touch views inside them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * All fields start as null; fileUploadInit sends each null as an empty form value through
     * nonNull.
     */
    private Config config = new Config();

    private NOSUpload(Context context) {
        // The application context is kept, so the singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized NOSUpload getInstace(Context context) {
        if (instance == null) {
            instance = new NOSUpload(context);
        }
        return instance;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Asks for a credential to upload {@code originFileName}; the answer goes to {@code callback}.
     */
    public void fileUploadInit(String originFileName, String userFileName, int typeId, int presetId,
                               String callbackUrl, String userName, int watermarkId,
                               String description, final NOSUploadHandler.UploadInitCallback callback) {
        // The form is filled on the calling thread, so a setConfig made after this call does not
        // change this request.
        final Map<String, String> fields = new HashMap<>();
        fields.put("appKey", nonNull(config.appKey));
        fields.put("accid", nonNull(config.accid));
        fields.put("token", nonNull(config.token));
        fields.put("originFileName", nonNull(originFileName));
        fields.put("userFileName", nonNull(userFileName));
        fields.put("typeId", String.valueOf(typeId));
        fields.put("presetId", String.valueOf(presetId));
        fields.put("callbackUrl", nonNull(callbackUrl));
        fields.put("userName", nonNull(userName));
        fields.put("watermarkId", String.valueOf(watermarkId));
        fields.put("description", nonNull(description));
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                try {
                    Response<ResponseBody> response = service().init(fields).execute();
                    String body = bodyOf(response);
                    JsonObject json = parseObject(body);
                    // The JSON code wins over the HTTP status: a 200 response whose body says code
                    // 500 fails with 500, while a body that is not a JSON object falls back to the
                    // HTTP status.
                    code = json != null && json.has("code") ? json.get("code").getAsInt() : response.code();
                    // Success needs a 2xx response, a code of 200 (from the JSON, or from the
                    // status when the JSON has no code) and a ret object.
                    if (response.isSuccessful() && code == CODE_OK && json != null && json.has("ret")) {
                        JsonObject ret = json.getAsJsonObject("ret");
                        // A ret missing any of these three fields throws here, and the catch below
                        // turns that into onFail(-1, ...).
                        final String nosToken = ret.get("nosToken").getAsString();
                        final String bucket = ret.get("bucket").getAsString();
                        final String objName = ret.get("objName").getAsString();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(nosToken, bucket, objName);
                            }
                        });
                        // Returning skips the failure post, so each call ends in exactly one
                        // callback.
                        return;
                    }
                    // The backend's msg is preferred; without one the HTTP reason phrase is
                    // reported.
                    msg = json != null && json.has("msg") ? json.get("msg").getAsString() : response.message();
                } catch (IOException | RuntimeException e) {
                    // -1 marks a failure raised on the device: network error, unreadable body or
                    // an unexpected JSON shape.
                    code = -1;
                    msg = String.valueOf(e.getMessage());
                }
                // Copied into finals because the anonymous Runnable can capture only effectively
                // final locals, and code and msg are assigned on two paths.
                final int failCode = code;
                final String failMsg = msg;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(failCode, failMsg);
                    }
                });
            }
        }, "NOSUploadInit").start();
    }

    /**
     * Starts sending {@code file} under the credential from fileUploadInit. {@code uploadContext}
     * names an earlier upload of the file ("" for a new one). The returned executor is already
     * running; join() waits for the transfer, whose callbacks are then posted to the main thread.
     */
    public UploadExecutor putFileByHttp(File file, String uploadContext, String bucket, String objName,
                                        String nosToken, NOSUploadHandler.UploadCallback callback) {
        // Each call starts its own thread, so uploads of different files run side by side.
        UploadExecutor executor = new UploadExecutor(file, uploadContext, bucket, objName, nosToken, callback);
        executor.start();
        return executor;
    }

    /** The SDK keeps the upload context the callback reported for {@code file}; no upload here resumes. */
    public void setUploadContext(File file, String uploadContext) {
    }

    private NOSUploadService service() {
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(NOSUploadService.class);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String bodyOf(Response<ResponseBody> response) throws IOException {
        // A failed response carries its text in errorBody, so the backend's message is still read;
        // string() consumes the body, so it is read once per response.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        return body == null ? "" : body.string();
    }

    /**
     * Returns null for text that fails to parse or for JSON that is not an object (an array or a
     * bare value), so callers test for null instead of catching.
     */
    private static JsonObject parseObject(String body) {
        try {
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static class Config {
        public String appKey;
        public String accid;
        public String token;
    }

    /** One running upload (a thread). */
    public class UploadExecutor extends Thread {
        private final File file;
        private final String uploadContext;
        private final String bucket;
        private final String objName;
        private final String nosToken;
        private final NOSUploadHandler.UploadCallback callback;

        UploadExecutor(File file, String uploadContext, String bucket, String objName, String nosToken,
                       NOSUploadHandler.UploadCallback callback) {
            super("NOSUpload");
            this.file = file;
            this.uploadContext = uploadContext;
            this.bucket = bucket;
            this.objName = objName;
            this.nosToken = nosToken;
            this.callback = callback;
        }

        @Override
        public void run() {
            // A null or empty context marks a new upload: a random UUID is reported as its context
            // so the caller can keep it, and the transfer goes ahead the same way in both cases.
            if (uploadContext == null || uploadContext.isEmpty()) {
                final String newContext = UUID.randomUUID().toString();
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadContextCreate(uploadContext, newContext);
                    }
                });
            }
            try {
                Response<ResponseBody> response = service()
                        .upload(bucket, objName, nosToken, new ProgressBody(file, callback))
                        .execute();
                final String body = bodyOf(response);
                JsonObject json = parseObject(body);
                // Unlike init, a JSON reply without a code field counts as success; a non-JSON or
                // unsuccessful reply fails.
                final boolean ok = response.isSuccessful() && json != null
                        && (!json.has("code") || json.get("code").getAsInt() == CODE_OK);
                // The CallRet carries the reply body, but a failure with an empty body gets "HTTP
                // " plus the status instead, e.g. "HTTP 502".
                final CallRet ret = new CallRet(ok || !body.isEmpty() ? body : "HTTP " + response.code());
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(ret);
                        } else {
                            callback.onFailure(ret);
                        }
                    }
                });
            } catch (final InterruptedIOException e) {
                // A read or write timeout still counts as a failure; any other
                // InterruptedIOException reports a cancel.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (e instanceof SocketTimeoutException) {
                            callback.onFailure(new CallRet(String.valueOf(e.getMessage())));
                        } else {
                            callback.onCanceled(new CallRet(String.valueOf(e.getMessage())));
                        }
                    }
                });
            } catch (final IOException | RuntimeException e) {
                // This clause must stay below the one above, because InterruptedIOException is
                // itself an IOException.
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(new CallRet(String.valueOf(e.getMessage())));
                    }
                });
            }
        }
    }

    /** The file as a request body that reports how much of it has been written. */
    private class ProgressBody extends RequestBody {
        private final File file;
        private final NOSUploadHandler.UploadCallback callback;

        ProgressBody(File file, NOSUploadHandler.UploadCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            // A known length lets OkHttp send a fixed Content-Length instead of chunked encoding.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The length is read once so every report uses the same total; with full reads, a 200
            // KiB file reports 65536, 131072, 196608 and 204800 of 204800.
            final long total = file.length();
            long written = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream is = new FileInputStream(file)) {
                int n;
                // The loop ends when read returns -1; an empty file writes nothing and reports no
                // progress.
                while ((n = is.read(buffer)) > 0) {
                    sink.write(buffer, 0, n);
                    written += n;
                    final long current = written;
                    // One post per chunk through the same handler that later carries the outcome,
                    // so progress reports arrive before onSuccess or onFailure.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProcess(current, total);
                        }
                    });
                }
            }
        }
    }

    /** The backend's upload endpoints, relative to the app's base URL. */
    interface NOSUploadService {
        /**
         * Form-encoded, so each map entry becomes one field; Retrofit rejects null values in a
         * FieldMap, which nonNull above prevents.
         */
        @FormUrlEncoded
        @POST("nos/init")
        Call<ResponseBody> init(@FieldMap Map<String, String> fields);

        /**
         * The token travels in the x-nos-token header and the file as the raw body, with bucket
         * and objName in the query string.
         */
        @POST("nos/upload")
        Call<ResponseBody> upload(@Query("bucket") String bucket, @Query("objName") String objName,
                                  @Header("x-nos-token") String nosToken, @Body RequestBody file);
    }
}
