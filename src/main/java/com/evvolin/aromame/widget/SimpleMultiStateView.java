/*
 * Switches one FrameLayout between a content child and a state panel that is built only when first
 * needed. The panel, holding a progress bar, a message and a retry button, is created on the first
 * call to any state method other than showContent and is then reused. Each state changes only the
 * message text and which parts of the panel are visible. Content is always taken as child index 0,
 * so it is expected to be the first child in the layout; the panel is appended after it. Retry
 * taps go to whichever Runnable was last given to setOnReloadListener, and do nothing when none is
 * set.
 */
package com.evvolin.aromame.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its first child (the content) or, in its place, a loading, empty, error or no-network
 * state. The three failure states offer a retry that runs the reload listener. It starts on the
 * content.
 */
public class SimpleMultiStateView extends FrameLayout {

    private LinearLayout mStateView;
    private ProgressBar mProgress;
    private TextView mMessage;
    private TextView mRetry;
    /**
     * Read at click time, so a listener set or replaced after the panel exists still takes effect.
     */
    private Runnable mOnReloadListener;

    public SimpleMultiStateView(Context context) {
        super(context);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(Runnable onReloadListener) {
        mOnReloadListener = onReloadListener;
    }

    public void showContent() {
        setContentVisible(true);
        // Before any other state has been shown, no panel exists yet, and only the content's
        // visibility changes.
        if (mStateView != null) {
            mStateView.setVisibility(GONE);
        }
    }

    public void showLoadingView() {
        // Loading is the only state that shows the progress bar, and the only one without the
        // retry button.
        showState(true, "加载中...", false);
    }

    public void showEmptyView() {
        showState(false, "暂无数据", true);
    }

    public void showErrorView() {
        showState(false, "加载失败", true);
    }

    public void showNoNetView() {
        showState(false, "网络连接失败，请检查网络", true);
    }

    private void showState(boolean loading, String message, boolean retry) {
        if (mStateView == null) {
            // Built on first use only; later calls reuse the same panel and change its parts.
            buildStateView();
        }
        setContentVisible(false);
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mMessage.setText(message);
        mRetry.setVisibility(retry ? VISIBLE : GONE);
        mStateView.setVisibility(VISIBLE);
    }

    private void setContentVisible(boolean visible) {
        View content = getChildAt(0);
        // Guards against a layout with no child of its own: after the panel is added it becomes
        // child 0 and must not be hidden as if it were the content.
        if (content != null && content != mStateView) {
            content.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void buildStateView() {
        Context context = getContext();
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        // Swallows touches so that nothing under the state view reacts.
        mStateView.setClickable(true);

        mProgress = new ProgressBar(context);
        // The spinner is a 40 dp square, converted to pixels by dp.
        mStateView.addView(mProgress, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mMessage = new TextView(context);
        mMessage.setTextColor(Color.parseColor("#666666"));
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessage.setPadding(0, dp(12), 0, dp(12));
        mStateView.addView(mMessage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRetry = new TextView(context);
        mRetry.setText("重新加载");
        mRetry.setTextColor(Color.parseColor("#333333"));
        mRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRetry.setPadding(dp(20), dp(8), dp(20), dp(8));
        mRetry.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The lambda reads mOnReloadListener when tapped, not when the panel is built.
        mRetry.setOnClickListener(v -> {
            if (mOnReloadListener != null) {
                mOnReloadListener.run();
            }
        });
        mStateView.addView(mRetry, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Added last, so it draws above the content and fills the whole frame.
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.625, 12 dp is 31.5 + 0.5 = 32.0, so 32 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
