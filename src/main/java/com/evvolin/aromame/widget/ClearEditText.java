/*
 * Adds a clear button to an EditText by placing a system close icon as its right compound
 * drawable. updateClearIcon decides from focus and text length whether the icon shows. It is
 * called from the constructor, on each text change and on each focus change, so the icon follows
 * both. onTouchEvent treats a finger lift within the icon's width at the right edge as a tap on it
 * and empties the field.
 */
package com.evvolin.aromame.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText that shows a clear icon at its end while it has focus and text; a tap on the icon
 * empties it.
 */
public class ClearEditText extends EditText {

    private final Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // The one-argument constructor reaches this one with null attrs, so both paths use the
        // platform's editTextStyle.
        super(context, attrs, android.R.attr.editTextStyle);
        mClearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Scales the icon to the text: a text size of 42 px gives 42 × 1.2 = 50.4, truncated to a
        // 50 px square.
        int size = (int) (getTextSize() * 1.2f);
        // Bounds are required because setCompoundDrawables draws each drawable at its own bounds
        // rather than at its intrinsic size.
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires for the setText("") made by a tap on the icon, which hides the icon
                // again.
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs once at construction, when the view normally has no focus yet, so the icon starts
        // hidden.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the x position of the lift is checked, against a strip at the right edge. With a
        // width of 600, paddingRight of 20 and a 50 px icon, any x ≥ 530 clears the field. The
        // event is consumed and not passed to EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Losing focus hides the icon even when text remains, so only the field being edited shows
        // it.
        boolean show = mClearDrawable != null && hasFocus() && length() > 0;
        // Only the right slot is replaced; any left, top or bottom drawables stay as they were.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }
}
