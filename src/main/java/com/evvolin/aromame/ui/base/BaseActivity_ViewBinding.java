/*
 * Binds and unbinds BaseActivity's optional multi-state view with ButterKnife. The one-argument
 * constructor looks the view up in the activity window's decor view. unbind clears both the field
 * and the stored target.
 */
package com.evvolin.aromame.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.widget.SimpleMultiStateView;

/**
 * @desc 基类ButterKnife解绑
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // Being optional, the field stays null when the layout has no sv_base view instead of
        // throwing. The string names the field in cast error messages.
        target.mSimpleMultiStateView = Utils.findOptionalViewAsType(source, R.id.sv_base, "field" +
                " 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleMultiStateView = null;
    }
}
