package com.evvolin.aromame.widget.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one view of an activity (the button or field the user needs next) above the soft keyboard
 * by moving the activity's content up while the keyboard covers it. One helper per activity.
 */
public class KeyboardBlockHelper implements KeyboardHeightObserver {

    private static final Map<Activity, KeyboardBlockHelper> HELPERS = new WeakHashMap<>();

    private final Activity mActivity;
    private View mBtnView;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = this::measureKeyboard;
    private int mKeyboardHeight;

    private KeyboardBlockHelper(Activity activity) {
        mActivity = activity;
    }

    public static KeyboardBlockHelper getInstance(Activity activity) {
        KeyboardBlockHelper helper = HELPERS.get(activity);
        if (helper == null) {
            helper = new KeyboardBlockHelper(activity);
            HELPERS.put(activity, helper);
        }
        return helper;
    }

    public KeyboardBlockHelper setBtnView(View btnView) {
        mBtnView = btnView;
        return this;
    }

    public void register() {
        getContent().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void unRegister() {
        getContent().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mKeyboardHeight = 0;
        getContent().setTranslationY(0);
    }

    /**
     * The keyboard height is what the window's visible frame lost at the bottom of the screen; a
     * small loss is the navigation bar.
     */
    private void measureKeyboard() {
        View root = mActivity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight() - visible.bottom;
        if (height < root.getHeight() / 5) {
            height = 0;
        }
        if (height != mKeyboardHeight) {
            mKeyboardHeight = height;
            onKeyboardHeightChanged(height, mActivity.getResources().getConfiguration().orientation);
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        View content = getContent();
        if (height <= 0 || mBtnView == null) {
            content.setTranslationY(0);
            return;
        }
        int[] location = new int[2];
        mBtnView.getLocationOnScreen(location);
        // The view's bottom where it would be without the current shift.
        int bottom = location[1] + mBtnView.getHeight() - (int) content.getTranslationY();
        int keyboardTop = mActivity.getWindow().getDecorView().getHeight() - height;
        content.setTranslationY(-Math.max(0, bottom - keyboardTop));
    }

    private View getContent() {
        return mActivity.findViewById(android.R.id.content);
    }
}
