/*
 * Builds a title bar entirely in code: a vertical LinearLayout holding a 48 dp RelativeLayout row
 * and a 1 px divider under it. The row pins a left group (icon, then text) and a right group
 * (text, then icon) to the sides and centres a bold single-line title across its full width. The
 * constructor hides the side parts and the divider, so a new bar shows only its title until
 * setters fill it in. From then on, setIcon and setText show or hide each part along with its
 * content. Taps are caught by the whole left or right group, not by its icon or text alone.
 */
package com.evvolin.aromame.widget.trans;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * The screens' title bar: a left icon and text, a centred title, a right text and icon, and a line
 * under it. An icon of 0 or a text of null hides that part. It is white with dark text unless the
 * layout or a setter says otherwise.
 */
public class TransToolBar extends LinearLayout {

    private final LinearLayout mLeft;
    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mTitle;
    private final LinearLayout mRight;
    private final TextView mRightText;
    private final ImageView mRightIcon;
    private final View mBottomLine;

    public TransToolBar(Context context) {
        this(context, null);
    }

    public TransToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A background set in the layout has already been applied by the super constructor; white
        // is used only when there is none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        RelativeLayout bar = new RelativeLayout(context);
        // The row is always 48 dp high, whatever height the layout asks for.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        mLeft = new LinearLayout(context);
        mLeft.setGravity(Gravity.CENTER_VERTICAL);
        mLeft.setPadding(dp(12), 0, dp(12), 0);
        mLeftIcon = new ImageView(context);
        // Side icons are fixed 24 dp squares, whatever size the image is.
        mLeft.addView(mLeftIcon, new LayoutParams(dp(24), dp(24)));
        mLeftText = newText(15);
        mLeft.addView(mLeftText);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(mLeft, leftParams);

        // The title is centred in the whole row rather than in the space between the side groups,
        // so it stays centred when only one side is filled.
        mTitle = newText(18);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setSingleLine();
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(mTitle, titleParams);

        mRight = new LinearLayout(context);
        mRight.setGravity(Gravity.CENTER_VERTICAL);
        mRight.setPadding(dp(12), 0, dp(12), 0);
        mRightText = newText(15);
        mRight.addView(mRightText);
        mRightIcon = new ImageView(context);
        mRight.addView(mRightIcon, new LayoutParams(dp(24), dp(24)));
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(mRight, rightParams);

        mBottomLine = new View(context);
        mBottomLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is exactly 1 px, not 1 dp, so it looks thinner on denser screens.
        addView(mBottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        // Starting state: both icons and both side texts are gone and the divider is hidden;
        // showBottomLine(true) brings the line back.
        setLeftIcon(0);
        setLeftText(null);
        setRightText(null);
        setRightIcon(0);
        showBottomLine(false);
    }

    /**
     * Always as high as its parts, whatever height the layout gives, so that the status-bar
     * padding of setNeedTranslucent adds to the bar instead of squeezing it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified height, the bar measures to its parts plus padding. Example at
        // density 3 with a 72 px status-bar padding and the divider hidden: 144 + 72 = 216 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * leftText and rightText of null and icons of 0 hide those parts. The listener must not be
     * null, because both lambdas call it without a check when a side is tapped.
     */
    public void setAllData(String title, @DrawableRes int leftIcon, String leftText, @DrawableRes int rightIcon,
                           String rightText, final OnTransClickListener listener) {
        setTitleText(title);
        setLeftIcon(leftIcon);
        setLeftText(leftText);
        setRightIcon(rightIcon);
        setRightText(rightText);
        // Replaces any click listener set earlier on either side.
        setOnLeftClickListener(v -> listener.onLeftClick());
        setOnRightClickListener(v -> listener.onRightClick());
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through ContextCompat against
     * the current theme.
     */
    public void setTitleTextColor(@ColorRes int colorRes) {
        mTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setColorBackground(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLeftIcon(@DrawableRes int iconRes) {
        setIcon(mLeftIcon, iconRes);
    }

    /**
     * Private, so left text can be set only through setAllData.
     */
    private void setLeftText(String text) {
        setText(mLeftText, text);
    }

    public void setRightIcon(@DrawableRes int iconRes) {
        setIcon(mRightIcon, iconRes);
    }

    public void setRightText(String text) {
        setText(mRightText, text);
    }

    public void setRightTextColor(@ColorRes int colorRes) {
        mRightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Set on the whole left group, so a tap on its padding around the icon also counts.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }

    /**
     * For a screen drawn under a see-through status bar: pads the top by the status bar's height.
     */
    public void setNeedTranslucent() {
        // Looks up the platform's status_bar_height dimension by name. When the lookup returns 0,
        // no such resource exists and the padding falls back to 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Replaces only the top padding and keeps the other three sides, so calling it twice does
        // not add the height twice.
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
    }

    public void showBottomLine(boolean show) {
        mBottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    private void setIcon(ImageView view, int iconRes) {
        // 0 is never a valid resource id, so it means "no icon"; the drawable is cleared as well
        // as hidden.
        if (iconRes == 0) {
            view.setImageDrawable(null);
            view.setVisibility(GONE);
        } else {
            view.setImageResource(iconRes);
            view.setVisibility(VISIBLE);
        }
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        // Only null hides the view; an empty string keeps it visible.
        view.setVisibility(text == null ? GONE : VISIBLE);
    }

    private TextView newText(int sp) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.parseColor("#333333"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return text;
    }

    /**
     * Same rounding to the nearest pixel as in the state view: at density 2.625, 48 dp is 126 +
     * 0.5, so 126 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
