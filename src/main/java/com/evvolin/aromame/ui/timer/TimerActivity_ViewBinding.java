/*
 * Looks up the toolbar, list and refresh layout by id and assigns them to TimerActivity's bound
 * fields after the parent binding has set its own. unbind clears these fields and then lets the
 * parent clear its own.
 */
package com.evvolin.aromame.ui.timer;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TimerActivity target;

    public TimerActivity_ViewBinding(TimerActivity target) {
        // With no explicit root, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TimerActivity_ViewBinding(TimerActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type,
        // instead of leaving the field null.
        target.tbTimer = Utils.findRequiredViewAsType(source, R.id.tb_timer, "field 'tbTimer'", TransToolBar.class);
        target.rvTimer = Utils.findRequiredViewAsType(source, R.id.rv_timer, "field 'rvTimer'", SimpleRecyclerView.class);
        target.rlTimer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rlTimer'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TimerActivity target = this.target;
        // Because target is nulled on the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTimer = null;
        target.rvTimer = null;
        target.rlTimer = null;

        super.unbind();
    }
}
