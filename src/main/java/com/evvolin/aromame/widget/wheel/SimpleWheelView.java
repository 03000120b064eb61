package com.evvolin.aromame.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items, on the platform's scrolling NumberPicker. It loops from the last item to
 * the first unless setNotLoop is called; a start position past the end wraps round when it loops.
 */
public class SimpleWheelView extends NumberPicker {

    private final List<String> mItems = new ArrayList<>();

    public SimpleWheelView(Context context) {
        this(context, null);
    }

    public SimpleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Picks by scrolling only, never through the soft keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setNotLoop() {
        setWrapSelectorWheel(false);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mItems.size() - 1));
        setDisplayedValues(mItems.isEmpty() ? null : mItems.toArray(new String[0]));
    }

    public void setInitPosition(int position) {
        setValue(position);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldValue, newValue) -> listener.onItemSelected(newValue));
    }

    public String getSelectedItemData() {
        return mItems.isEmpty() ? null : mItems.get(getValue());
    }
}
