/*
 * Wires TimerRepeatActivity's toolbar, seven icons and eight clickable views, and later undoes
 * that wiring. The constructor lets the base binding run first, then looks each view up by ID into
 * the activity's fields. It attaches a debounced listener to the confirm action and each row, all
 * calling onViewClicked. unbind clears the activity's view fields, detaches every listener and
 * drops the kept views, then lets the base binding unbind. The binding is single-use, since a
 * second unbind throws.
 */
package com.evvolin.aromame.ui.timer;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class TimerRepeatActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private TimerRepeatActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. Each listener captures
     * target, so an attached listener keeps the activity reachable from its view.
     */
    private View viewRepeatAction;
    private View viewRepeat1;
    private View viewRepeat2;
    private View viewRepeat3;
    private View viewRepeat4;
    private View viewRepeat5;
    private View viewRepeat6;
    private View viewRepeat7;

    /**
     * Uses the window's decor view as the lookup root, so every bound ID must exist somewhere in
     * the activity's view tree.
     */
    public TimerRepeatActivity_ViewBinding(TimerRepeatActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public TimerRepeatActivity_ViewBinding(final TimerRepeatActivity target, View source) {
        // Base fields are bound before this class's own. In unbind the base cleanup runs after
        // this class's cleanup, in reverse order.
        super(target, source);

        this.target=target;

        // findRequiredViewAsType throws an exception naming the field when the ID is absent or the
        // view is not of the given class. A layout mismatch therefore fails at bind time instead
        // of leaving a null field.
        target.tbRepeat = Utils.findRequiredViewAsType(source,R.id.tb_repeat,"field 'tbRepeat'",TransToolBar.class);
        target.ivRepeat1 = Utils.findRequiredViewAsType(source,R.id.iv_repeat_1,"field 'ivRepeat1'",ImageView.class);
        target.ivRepeat2 = Utils.findRequiredViewAsType(source,R.id.iv_repeat_2,"field 'ivRepeat2'",ImageView.class);
        target.ivRepeat3 = Utils.findRequiredViewAsType(source,R.id.iv_repeat_3,"field 'ivRepeat3'",ImageView.class);
        target.ivRepeat4 = Utils.findRequiredViewAsType(source,R.id.iv_repeat_4,"field 'ivRepeat4'",ImageView.class);
        target.ivRepeat5 = Utils.findRequiredViewAsType(source,R.id.iv_repeat_5,"field 'ivRepeat5'",ImageView.class);
        target.ivRepeat6 = Utils.findRequiredViewAsType(source,R.id.iv_repeat_6,"field 'ivRepeat6'",ImageView.class);
        target.ivRepeat7 = Utils.findRequiredViewAsType(source,R.id.iv_repeat_7,"field 'ivRepeat7'",ImageView.class);

        viewRepeatAction = Utils.findRequiredView(source,R.id.tv_repeat_action,"method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished dispatching, so two quick taps do not both reach onViewClicked.
        viewRepeatAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Each row passes the clicked view itself, so onViewClicked tells rows apart only by
        // view.getId().
        viewRepeat1 = Utils.findRequiredView(source,R.id.rl_repeat_1,"method 'onViewClicked'");
        viewRepeat1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewRepeat2 = Utils.findRequiredView(source,R.id.rl_repeat_2,"method 'onViewClicked'");
        viewRepeat2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewRepeat3 = Utils.findRequiredView(source,R.id.rl_repeat_3,"method 'onViewClicked'");
        viewRepeat3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewRepeat4 = Utils.findRequiredView(source,R.id.rl_repeat_4,"method 'onViewClicked'");
        viewRepeat4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewRepeat5 = Utils.findRequiredView(source,R.id.rl_repeat_5,"method 'onViewClicked'");
        viewRepeat5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewRepeat6 = Utils.findRequiredView(source,R.id.rl_repeat_6,"method 'onViewClicked'");
        viewRepeat6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewRepeat7 = Utils.findRequiredView(source,R.id.rl_repeat_7,"method 'onViewClicked'");
        viewRepeat7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TimerRepeatActivity target=this.target;
        // The first unbind nulled this.target, so reaching here means the bindings were already
        // cleared.
        if(target==null){
            throw  new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.tbRepeat=null;
        target.ivRepeat1=null;
        target.ivRepeat2=null;
        target.ivRepeat3=null;
        target.ivRepeat4=null;
        target.ivRepeat5=null;
        target.ivRepeat6=null;
        target.ivRepeat7=null;

        // Removing each listener before dropping the view releases that view's hold on the
        // activity through the captured target.
        viewRepeatAction.setOnClickListener(null);
        viewRepeatAction=null;
        viewRepeat1.setOnClickListener(null);
        viewRepeat1=null;
        viewRepeat2.setOnClickListener(null);
        viewRepeat2=null;
        viewRepeat3.setOnClickListener(null);
        viewRepeat3=null;
        viewRepeat4.setOnClickListener(null);
        viewRepeat4=null;
        viewRepeat5.setOnClickListener(null);
        viewRepeat5=null;
        viewRepeat6.setOnClickListener(null);
        viewRepeat6=null;
        viewRepeat7.setOnClickListener(null);
        viewRepeat7=null;

        // Base cleanup runs last, after this class has released its own references.
        super.unbind();
    }
}
