// Stand-in for the update library's UpdateAppManager: asks the update URL through the app's HttpManager, lets the callback judge the reply, and shows a plain update dialog whose confirm downloads the APK.
package com.obnevia.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import com.obnevia.update.listener.ExceptionHandler;
import com.obnevia.update.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final Map<String, String> mParams;
    private final ExceptionHandler mExceptionHandler;
    private final IUpdateDialogFragmentListener mDialogListener;
    /**
     * The newer version found by the last check.
     */
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.mActivity;
        mHttpManager = builder.mHttpManager;
        mUpdateUrl = builder.mUpdateUrl;
        mParams = builder.mParams;
        mExceptionHandler = builder.mExceptionHandler;
        mDialogListener = builder.mDialogListener;
    }

    /**
     * Sends the params to the update URL; a reply that parses to a newer version goes to
     * hasNewApp, anything else (a failed request too) to noNewApp.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean updateApp;
                try {
                    updateApp = callback.parseJson(result);
                } catch (Exception e) {
                    if (mExceptionHandler != null) {
                        mExceptionHandler.onException(e);
                    }
                    callback.noNewApp("解析出错");
                    return;
                }
                if (updateApp != null && updateApp.isUpdate()) {
                    mUpdateApp = updateApp;
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        mHttpManager.asyncPost(mUpdateUrl, mParams, reply);
    }

    /**
     * The update dialog for the version found; a forced update has no way to turn it down.
     */
    public void showDialogFragment() {
        if (mUpdateApp == null || mActivity.isFinishing()) {
            return;
        }
        DialogInterface.OnCancelListener cancel = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mDialogListener != null) {
                    mDialogListener.onUpdateNotifyDialogCancel(mUpdateApp);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("是否升级到" + mUpdateApp.getNewVersion() + "版本？")
                .setMessage(mUpdateApp.getUpdateDefDialogTitle() + "\n" + mUpdateApp.getUpdateLog())
                .setCancelable(!mUpdateApp.isConstraint())
                .setOnCancelListener(cancel)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!mUpdateApp.isConstraint()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        builder.show();
    }

    /**
     * Downloads the APK into the app's cache folder, showing the progress.
     */
    private void download() {
        String fileName = Uri.parse(mUpdateApp.getApkFileUrl()).getLastPathSegment();
        File folder = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载");
        progressDialog.setCancelable(false);
        mHttpManager.download(mUpdateApp.getApkFileUrl(), folder.getPath(), fileName == null ? "update.apk" : fileName,
                new HttpManager.FileCallback() {
                    @Override
                    public void onBefore() {
                        progressDialog.show();
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        progressDialog.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onResponse(File file) {
                        progressDialog.dismiss();
                        Toast.makeText(mActivity, "下载完成：" + file.getPath(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(String error) {
                        progressDialog.dismiss();
                        Toast.makeText(mActivity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static class Builder {

        private Activity mActivity;
        private HttpManager mHttpManager;
        private String mUpdateUrl;
        private Map<String, String> mParams;
        private ExceptionHandler mExceptionHandler;
        private IUpdateDialogFragmentListener mDialogListener;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        /**
         * The check always posts, as the app asks.
         */
        public Builder setPost(boolean post) {
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            mExceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            mDialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
