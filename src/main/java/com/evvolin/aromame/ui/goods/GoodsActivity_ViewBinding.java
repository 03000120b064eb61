/*
 * Wires GoodsActivity to its layout. The constructor first lets the base binding bind the
 * inherited views. It then finds the toolbar, the goods container and the collect text view by id,
 * and attaches debounced click listeners to four action views, all routed to target.onViewClicked.
 * The four clicked views are kept in fields so that unbind can detach their listeners, null the
 * target's view fields and then hand over to the base unbind. Because unbind clears target, it can
 * run only once.
 */
package com.evvolin.aromame.ui.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class GoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GoodsActivity target;

    private View collectClickView;
    private View serviceClickView;
    private View addClickView;
    private View purchaseClickView;

    @UiThread
    public GoodsActivity_ViewBinding(GoodsActivity target) {
        // Binds against the window decor view, so the ids are searched across the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tbGoods = Utils.findRequiredViewAsType(source, R.id.tb_goods, "field 'tbGoods'", TransToolBar.class);
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
        View view;
        // The collect view is both a target field and a click source, so it is looked up once and
        // then cast; the other three are click-only and never stored on the target.
        view = Utils.findRequiredView(source, R.id.tv_action_collect, "field 'tvActionCollect' and method 'onViewClicked'");
        target.tvActionCollect = Utils.castView(view, R.id.tv_action_collect, "field 'tvActionCollect'", TextView.class);
        collectClickView = view;
        // ButterKnife's debouncing listener ignores clicks until the previous one has been handled
        // on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_service, "method 'onViewClicked'");
        serviceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_add, "method 'onViewClicked'");
        addClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_purchase, "method 'onViewClicked'");
        purchaseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsActivity target = this.target;
        // A second unbind fails here, before any listener or field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbGoods = null;
        target.llGoods = null;
        target.tvActionCollect = null;

        collectClickView.setOnClickListener(null);
        collectClickView = null;
        serviceClickView.setOnClickListener(null);
        serviceClickView = null;
        addClickView.setOnClickListener(null);
        addClickView = null;
        purchaseClickView.setOnClickListener(null);
        purchaseClickView = null;

        super.unbind();
    }
}
