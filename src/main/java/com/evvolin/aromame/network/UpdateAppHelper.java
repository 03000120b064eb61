/*
 * Checks for a newer app build through an update library. updateApp configures an UpdateAppManager
 * to POST deviceType 1 to a fixed version URL and hands the JSON reply to the callback's
 * parseJson. parseJson fills an UpdateAppBean from the reply's data object and marks an update
 * when getVersionCode of the server version exceeds the installed version code. hasNewApp shows
 * the library's dialog, and noNewApp shows a toast only when isCheck is true.
 */
package com.evvolin.aromame.network;

import android.app.Activity;

import com.evvolin.aromame.util.AppUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.obnevia.update.UpdateAppBean;
import com.obnevia.update.UpdateAppManager;
import com.obnevia.update.UpdateCallback;
import com.obnevia.update.listener.ExceptionHandler;
import com.obnevia.update.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAppHelper {

    public static void updateApp(final Activity activity, final boolean isCheck) {

        Map<String, String> params = new HashMap<>();
        // The only request parameter; ApiService.postUpdate targets the same selectVersion path
        // with a deviceType query.
        params.put("deviceType", "1");

        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(activity)
                //实现httpManager接口的对象
                .setHttpManager(new UpdateHttpHelper())
                //更新地址
                .setUpdateUrl("https://update.example/api/xxyVersion/selectVersion")
                //是否使用post请求
                .setPost(true)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                //设置请求参数
                .setParams(params)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Logger.e(json);

                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString yields the text of data even when it is a nested object,
                            // so re-parsing gives a JSONObject either way; a missing data key
                            // throws JSONException.
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            String description = data.getString("description");
                            // Turns each literal backslash-n or backslash-r pair into a real line
                            // break, so text holding a backslash followed by n shows a new line
                            // there in the dialog.
                            String updateLog = description.replace("\\n", "\n").replace("\\r", "\r");
                            String versionNum = data.getString("versionNum");

                            // The setters run left to right, so if getString("appUrl") or
                            // getInt("id") throws, the earlier setters have already run before the
                            // catch returns the bean. The constraint flag is true only when
                            // data.id equals 1.
                            updateAppBean
                                    //是否更新Yes,No
                                    .setUpdate(UpdateAppHelper.getVersionCode(versionNum) > AppUtils.getAppVersionCode() ? "Yes" : "No")
                                    //新版本号
                                    .setNewVersion(data.getString("versionNum"))
                                    //下载地址
                                    .setApkFileUrl(data.getString("appUrl"))
                                    //更新内容标题
                                    .setUpdateDefDialogTitle("更新内容：")
                                    .setConstraint(data.getInt("id") == 1)
                                    .setUpdateLog(updateLog);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        //显示对话框
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void noNewApp(String error) {

                        // Without isCheck, noNewApp does nothing visible.
                        if (isCheck)
                            ToastUtils.showShort("已经是最新版本!");
                    }

                });
    }

    public static int getVersionCode(String versionNum) {
        // Strips every dot and parses the rest, so "2.0.1" becomes 201 for comparison with the
        // installed version code. Any non-digit makes parseInt throw NumberFormatException, which
        // parseJson does not catch.
        return Integer.parseInt(versionNum.replace(".", ""));
    }
}
