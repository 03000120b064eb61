/*
 * Subclasses RecyclerView with only the two constructors that code and layout inflation need, and
 * adds no behaviour of its own.
 */
package com.evvolin.aromame.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the list screens declare in their layouts.
 */
public class SimpleRecyclerView extends RecyclerView {

    public SimpleRecyclerView(Context context) {
        super(context);
    }

    /**
     * XML inflation comes through this constructor with the layout's attributes.
     */
    public SimpleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
