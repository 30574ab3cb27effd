/*
 * Sends one file to the storage service as a JSON POST. uploadEncryptFile reads the whole file,
 * Base64-encodes it into a JSON body with the token and storage options, and queues the call on a
 * shared OkHttp client. ProgressBody reports the bytes written as the body goes out, and the
 * answer is parsed into GenericResponse<UploadResult>. Every callback, whether progress, success
 * or failure, is posted to the main thread through one Handler.
 */
package com.brivitro.filestorage.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadRequest;
import com.brivitro.filestorage.model.UploadResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lannelia.base.net.BaseNet;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.io.DataInputStream;
import java.io.FileInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * The file storage service's client: uploads a file, with the token that the backend issued for
 * it, to the storage service of the bound environment, and tells the callback (on the main thread)
 * the progress and then the name that the service keeps the file under.
 */
public final class HttpRepository {

    /** The storage service to talk to. */
    public enum Environment {
        /** The service that the app's backend setting points at. */
        PRODUCTION
    }

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final HttpRepository INSTANCE = new HttpRepository();

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * A TypeToken keeps the generic argument, which a plain class literal would lose, so Gson
     * fills result as an UploadResult.
     */
    private static final Type UPLOAD_RESPONSE = new TypeToken<GenericResponse<UploadResult>>() {
    }.getType();

    private final OkHttpClient client = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());

    private final Gson gson = new Gson();

    private HttpRepository() {
    }

    public static HttpRepository getInstance() {
        return INSTANCE;
    }

    /**
     * There is one storage service, the one at the app's backend setting, so it stays bound.
     */
    public static void bindEnvironment(Environment env) {
    }

    private static String baseUrl() {
        String base = BaseNet.getBaseUrl();
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * Uploads request.file into the given bucket ("" for the app's own) for the app appId.
     */
    public void uploadEncryptFile(String bucket, String appId, UploadRequest request,
                                  FileUploadCallback<GenericResponse<UploadResult>> callback) {
        // If the file can't be read, the callback gets the failure and the method returns before
        // any request is built.
        byte[] content;
        try {
            content = read(request.file);
        } catch (IOException e) {
            main.post(() -> callback.onFailure(e));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("bucket", bucket);
        body.addProperty("appId", appId);
        body.addProperty("uploadToken", request.uploadToken);
        // A null filename or ext falls back to the file's own name or to extension(file); an empty
        // string is sent as it is.
        body.addProperty("filename", request.filename != null ? request.filename : request.file.getName());
        body.addProperty("ext", request.ext != null ? request.ext : extension(request.file));
        body.addProperty("isPrivate", request.isPrivate);
        body.addProperty("expires", request.expires);
        // NO_WRAP keeps line breaks out of the encoded string placed in the JSON.
        body.addProperty("content", Base64.encodeToString(content, Base64.NO_WRAP));
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);

        Request http = new Request.Builder()
                .url(baseUrl() + "file/upload")
                .post(new ProgressBody(json, callback))
                .build();
        // Runs asynchronously; OkHttp calls back on its own threads, which is why each result is
        // posted to main.
        client.newCall(http).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the response on every path.
                try (Response r = response) {
                    GenericResponse<UploadResult> answer;
                    try {
                        answer = r.body() == null ? null
                                : gson.fromJson(r.body().string(), UPLOAD_RESPONSE);
                    } catch (JsonParseException e) {
                        // A body that can't be parsed becomes a failure carrying the HTTP status
                        // code.
                        main.post(() -> callback.onFailure(new IOException("HTTP " + r.code(), e)));
                        return;
                    }
                    // Success needs a 2xx status, a parsed answer and status true. Otherwise the
                    // failure uses the service's message when there is an answer, and "HTTP " plus
                    // the code when there isn't.
                    if (!r.isSuccessful() || answer == null || !answer.status) {
                        String message = answer != null ? answer.message : "HTTP " + r.code();
                        main.post(() -> callback.onFailure(new IOException(message)));
                    } else {
                        main.post(() -> callback.onSuccess(answer));
                    }
                }
            }
        });
    }

    private static byte[] read(File file) throws IOException {
        // Sizes the buffer from file.length and fills it completely; readFully throws EOFException
        // if fewer bytes arrive.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return bytes;
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot: "a.tar.gz" gives "gz", and "README" gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The request body, telling the callback how much of it is written. */
    private final class ProgressBody extends RequestBody {

        private static final int CHUNK = 8192;

        private final byte[] bytes;

        private final FileUploadCallback<?> callback;

        ProgressBody(byte[] bytes, FileUploadCallback<?> callback) {
            this.bytes = bytes;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return JSON;
        }

        @Override
        public long contentLength() {
            return bytes.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Progress counts bytes of the JSON body, not of the file, so total is larger than the
            // file because of Base64 growth and the other fields.
            long total = bytes.length;
            for (int offset = 0; offset < bytes.length; offset += CHUNK) {
                int count = Math.min(CHUNK, bytes.length - offset);
                sink.write(bytes, offset, count);
                // With 20000 bytes, progress is reported at 8192, 16384 and 20000, each out of
                // 20000.
                long written = offset + count;
                main.post(() -> callback.onProgressChange(written, total));
            }
        }
    }
}
