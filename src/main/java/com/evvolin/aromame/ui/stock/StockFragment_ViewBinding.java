/*
 * Connects StockFragment's layout to its fields. The constructor looks up each view by id, casts
 * it to the field's type, and stores it on the fragment. It also attaches debounced click
 * listeners to the settle text and the select-all checkbox, and both listeners call onViewClicked.
 * unbind reverses this: it nulls every field, detaches those two listeners, and then lets the base
 * binding unbind.
 */
package com.evvolin.aromame.ui.stock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseFragment_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockFragment_ViewBinding extends BaseFragment_ViewBinding {

    private StockFragment target;
    private View tvStockSettleView;
    private View cbStockAllView;

    public StockFragment_ViewBinding(final StockFragment target, View source) {
        // The base binding runs before any of this class's own lookups.
        super(target, source);

        this.target = target;
        View view;
        target.tbStock = Utils.findRequiredViewAsType(source, R.id.tb_stock, "field 'tbStock'", TransToolBar.class);
        target.rlStock = Utils.findRequiredViewAsType(source, R.id.rl_stock, "field 'rlStock'", SmartRefreshLayout.class);
        target.rvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'rvStock'", SimpleRecyclerView.class);
        target.tvAmountMessage = Utils.findRequiredViewAsType(source, R.id.tv_amount_message, "field 'tvAmountMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_stock_settle, "field 'tvStockSettle' and method 'onViewClicked'");
        target.tvStockSettle = Utils.castView(view, R.id.tv_stock_settle, "field 'tvStockSettle'", TextView.class);
        // The raw view is kept so that unbind can still remove its listener after the field has
        // been cleared.
        tvStockSettleView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, which keeps
        // a double tap from opening the confirm screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_stock_all, "field 'cbStockAll' and method 'onViewClicked'");
        // The select-all box is bound by click, not by checked-change, so onViewClicked reads the
        // state the box has just toggled to.
        target.cbStockAll = Utils.castView(view, R.id.cb_stock_all, "field 'cbStockAll'", CheckBox.class);
        cbStockAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlStockAction = Utils.findRequiredViewAsType(source, R.id.rl_stock_action, "field 'rlStockAction'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StockFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbStock = null;
        target.rlStock = null;
        target.rvStock = null;
        target.tvAmountMessage = null;
        target.tvStockSettle = null;
        target.cbStockAll = null;
        target.rlStockAction = null;

        // Listeners are removed through the cached views, because the fragment's fields are
        // already null at this point.
        tvStockSettleView.setOnClickListener(null);
        tvStockSettleView = null;
        cbStockAllView.setOnClickListener(null);
        cbStockAllView = null;

        super.unbind();
    }
}
