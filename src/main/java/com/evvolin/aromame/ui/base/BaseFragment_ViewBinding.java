/*
 * ButterKnife binding for BaseFragment. The constructor looks up the multi-state view sv_base in
 * the given root. unbind clears that field and may run only once.
 */
package com.evvolin.aromame.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.widget.SimpleMultiStateView;

/**
 * @desc 基类Fragment ButterKnife解绑
 */
public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        // Optional lookup: a layout without sv_base leaves the field null instead of throwing.
        target.mSimpleMultiStateView = Utils.findOptionalViewAsType(source, R.id.sv_base, "field" +
                " 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes a second unbind throw rather than run twice.
        this.target = null;

        target.mSimpleMultiStateView = null;
    }
}
