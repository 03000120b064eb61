// Stand-in for BasePopup 2.x's BasePopupWindow: a full-screen android.widget.PopupWindow that dims the screen and places the content view by gravity, with show and dismiss animations.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    private final FrameLayout mRoot;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;
    private boolean mOutSideDismiss = true;
    private boolean mDismissing;

    /**
     * The content view is created here, so subclasses can look up its views right after.
     */
    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        // The content takes its clicks, so that only a tap on the dimmed rest reaches the root.
        mContentView.setClickable(true);
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x99000000);
        mRoot.addView(mContentView);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOutSideDismiss) {
                    dismiss();
                }
            }
        });
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Inflates the layout keeping the size its root asks for.
     */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void setPopupGravity(int gravity) {
        mGravity = gravity;
    }

    public void setClipToScreen(boolean clip) {
        mPopupWindow.setClippingEnabled(clip);
    }

    public void setClipChildren(boolean clip) {
        mRoot.setClipChildren(clip);
    }

    /**
     * False keeps the popup open on a tap outside its content.
     */
    public void setOutSideDismiss(boolean dismiss) {
        mOutSideDismiss = dismiss;
    }

    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    protected Animation getDefaultScaleAnimation(boolean in) {
        Animation animation = new ScaleAnimation(in ? 0 : 1, in ? 1 : 0, in ? 0 : 1, in ? 1 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Shows over the activity's window; before that window is attached, once it is.
     */
    public void showPopupWindow() {
        if (isShowing()) {
            return;
        }
        // The context is cast straight to Activity, so a popup built on any other Context, such as
        // an activity wrapped in a ContextWrapper, throws ClassCastException here; BasePopup
        // itself looks through context wrappers for the activity.
        final View decor = ((Activity) mContext).getWindow().getDecorView();
        if (!decor.isAttachedToWindow()) {
            decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    decor.removeOnAttachStateChangeListener(this);
                    showPopupWindow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = mGravity;
        mDismissing = false;
        mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Plays the dismiss animation, then closes.
     */
    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        mContentView.startAnimation(animation);
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, animation.getDuration());
    }
}
