// Stand-in for SmartRefreshLayout 1.1: wraps one content view; pulling it down at its top refreshes, pulling it up at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private View mContent;
    private View mHeader;
    private View mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = STATE_NONE;
    private float mDownY;
    private final int mTouchSlop;
    /**
     * How far the content must be pulled (after damping) before a release refreshes or loads.
     */
    private final float mTriggerDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
    }

    public void setRefreshHeader(RefreshHeader header) {
        mHeader = replaceView(mHeader, (View) header, Gravity.TOP);
    }

    public void setRefreshFooter(RefreshFooter footer) {
        mFooter = replaceView(mFooter, (View) footer, Gravity.BOTTOM);
    }

    private View replaceView(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Shows the header and calls the refresh listener, as a pull-down would.
     */
    public boolean autoRefresh() {
        if (mState != STATE_NONE || mRefreshListener == null) {
            return false;
        }
        refresh();
        return true;
    }

    private void refresh() {
        mState = STATE_REFRESHING;
        show(mHeader, mTriggerDistance);
        mRefreshListener.onRefresh(this);
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * A successful refresh also allows loading more again.
     */
    public void finishRefresh(boolean success) {
        if (success) {
            mNoMoreData = false;
        }
        if (mHeader != null) {
            ((RefreshHeader) mHeader).onFinish(success);
        }
        finish(STATE_REFRESHING);
    }

    public void finishLoadMore() {
        finish(STATE_LOADING);
    }

    public void finishLoadMore(boolean success) {
        finish(STATE_LOADING);
    }

    /**
     * Ends loading; pulling up loads nothing more until the next successful refresh.
     */
    public void finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finish(STATE_LOADING);
    }

    private void finish(int state) {
        if (mState == state) {
            mState = STATE_NONE;
            show(null, 0);
        }
    }

    private boolean canRefresh() {
        return mRefreshListener != null && mContent != null && !canScroll(mContent, -1);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null && mContent != null
                && !canScroll(mContent, 1);
    }

    /**
     * Whether the view, or a shown view group inside it (the list in a state view), can still
     * scroll that way (negative: up). A text that scrolls within itself (a row's button) does not count.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE || !(view instanceof ViewGroup)) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (canScroll(((ViewGroup) view).getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the content by offset (down for a positive one) and shows only the given view.
     */
    private void show(View view, float offset) {
        if (mHeader != null) {
            mHeader.setVisibility(view == mHeader ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            mFooter.setVisibility(view == mFooter ? VISIBLE : INVISIBLE);
        }
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == STATE_NONE) {
            float dy = ev.getY() - mDownY;
            return dy > mTouchSlop && canRefresh() || dy < -mTouchSlop && canLoadMore();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != STATE_NONE) {
            return false;
        }
        // Half the finger's travel, and only in a direction that is allowed now.
        float dy = (ev.getY() - mDownY) / 2;
        float offset = dy > 0 && canRefresh() || dy < 0 && canLoadMore() ? dy : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                show(offset > 0 ? mHeader : offset < 0 ? mFooter : null, offset);
                return true;
            case MotionEvent.ACTION_UP:
                if (offset >= mTriggerDistance) {
                    refresh();
                } else if (offset <= -mTriggerDistance) {
                    mState = STATE_LOADING;
                    show(mFooter, -mTriggerDistance);
                    mLoadMoreListener.onLoadMore(this);
                } else {
                    show(null, 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                show(null, 0);
                return true;
            default:
                return true;
        }
    }
}
