// Stand-in for the update library's HttpManager: the HTTP calls the update check makes, done by the app's own helper.
package com.obnevia.update;

import java.util.Map;

public interface HttpManager {

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /**
     * Saves the file at url as path/fileName.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    /**
     * Called on the main thread.
     */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /**
     * Called on the main thread; progress runs from 0 to 1.
     */
    interface FileCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onResponse(java.io.File file);

        void onError(String error);
    }
}
