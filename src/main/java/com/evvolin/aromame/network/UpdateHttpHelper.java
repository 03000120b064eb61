/*
 * Serves the update library's two kinds of call, a plain request and a file download, through one
 * shared OkHttp client. Both queue the call on OkHttp's threads and first pass the URL through
 * map, which moves URLs under the update host onto ApiConstants.apiBase(). Every result, success
 * or error, is handed to the library through mMainHandler.
 */
package com.evvolin.aromame.network;

import android.os.Handler;
import android.os.Looper;

import com.obnevia.update.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update library's HTTP side, on OkHttp. Parameters go in the query string, as every call of
 * the app's API does. Answers are handed back on the main thread. The update host
 * https://update.example/ stands for the app's own API host, ApiConstants.apiBase().
 */
public class UpdateHttpHelper implements HttpManager {

    private static final String UPDATE_HOST = "https://update.example/";
    /**
     * One client for all instances. It has no token interceptor, unlike the client that HttpModule
     * builds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Handler on the main looper; posting to it moves each callback off OkHttp's worker thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // RequestBody.create(null, new byte[0]) gives an empty body with no content type, because
        // a POST needs a body but the parameters travel in the URL.
        request(new Request.Builder().url(withParams(url, params)).post(RequestBody.create(null, new byte[0])).build(),
                callBack);
    }

    /**
     * Saves the file as path/fileName, reporting the part done (0 to 1) and the total size.
     */
    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        // onBefore runs on the caller's thread before the call is queued; all later callbacks come
        // through mMainHandler.
        callback.onBefore();
        CLIENT.newCall(new Request.Builder().url(map(url)).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply becomes an IOException, so the catch below reports, for
                    // example, "HTTP 404" through onError and no file is written.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(path);
                    dir.mkdirs();
                    final File file = new File(dir, fileName);
                    // contentLength() is -1 when the server sends no length; progress then stays 0
                    // and total is reported as -1.
                    final long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Example: with total 20000, the first 8192-byte read gives progress
                            // 0.4096. One onProgress is posted for each buffer read.
                            final float progress = total > 0 ? (float) done / total : 0;
                            mMainHandler.post(() -> callback.onProgress(progress, total));
                        }
                    }
                    // Posted only after the try has closed both streams, so the file is complete
                    // when the callback receives it.
                    mMainHandler.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    mMainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private void request(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMainHandler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // The body is read before the status check, so an error reply is consumed as
                    // well; only its code is passed on.
                    final String result = body.string();
                    if (response.isSuccessful()) {
                        mMainHandler.post(() -> callBack.onResponse(result));
                    } else {
                        mMainHandler.post(() -> callBack.onError("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    mMainHandler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    /**
     * A null map leaves the mapped URL as it is. addQueryParameter encodes each key and value, and
     * HttpUrl.get throws IllegalArgumentException for a URL it cannot parse.
     */
    private static HttpUrl withParams(String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(map(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build();
    }

    private static String map(String url) {
        // Only the leading host is swapped: a URL under the update host with path app/check
        // becomes apiBase() followed by app/check. Any other URL passes through unchanged.
        return url.startsWith(UPDATE_HOST) ? ApiConstants.apiBase() + url.substring(UPDATE_HOST.length()) : url;
    }
}
