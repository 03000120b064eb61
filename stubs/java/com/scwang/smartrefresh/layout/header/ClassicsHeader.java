// Stand-in for SmartRefreshLayout 1.1's ClassicsHeader: a plain text view saying that the list refreshes, with the last refresh time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.util.Date;

public class ClassicsHeader extends TextView implements RefreshHeader {

    private boolean mEnableLastTime = true;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // The text stays fixed while pulling and releasing, unlike the library's header, which
        // changes it with each state.
        setText("正在刷新...");
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        return this;
    }

    @Override
    public void onFinish(boolean success) {
        if (success && mEnableLastTime) {
            setText("正在刷新...\n上次更新 " + DateFormat.format("MM-dd HH:mm", new Date()));
        }
    }
}
