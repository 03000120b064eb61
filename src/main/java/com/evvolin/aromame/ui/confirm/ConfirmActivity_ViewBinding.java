/*
 * Binds ConfirmActivity's view fields to views found under a root view, and routes clicks on four
 * of those views to the activity's onViewClicked through debouncing listeners. The superclass
 * binding runs first in the constructor, and its unbind runs last, so the base bindings exist
 * before this class's and outlive them. unbind nulls every bound field and detaches the four
 * listeners. Because unbind also clears the target reference, it can succeed only once per
 * binding.
 */
package com.evvolin.aromame.ui.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class ConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so that unbind can reach the activity's fields, and set to null there, which is how a
     * second unbind call is detected.
     */
    private ConfirmActivity target;

    /**
     * These four fields hold the clickable views only so that unbind can remove their listeners;
     * their names are used as they stand.
     */
    private View view2131296477;
    private View view2131296441;
    private View view2131296463;
    private View view2131296465;

    /**
     * Uses the window's decor view as the root, so every lookup below searches the whole activity
     * window.
     */
    public ConfirmActivity_ViewBinding(ConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
        // The base binding goes first so that anything it binds is in place before this class's
        // fields are assigned.
        super(target, source);

        this.target = target;

        // Each required lookup fails with an error that includes the given description if the view
        // is absent or of the wrong type, so a layout without these ids cannot bind.
        target.tvConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_title, "field 'tvConfirmTitle'", TextView.class);
        target.tvConfirmAmount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_amount, "field 'tvConfirmAmount'", TextView.class);
        // One local is reused for each clickable view, because the view is needed both for the
        // field cast and for attaching the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm_action, "field 'tvConfirmAction' and method 'onViewClicked'");
        target.tvConfirmAction = Utils.castView(view, R.id.tv_confirm_action, "field 'tvConfirmAction'", TextView.class);
        view2131296477 = view;
        // ButterKnife's debouncing listener drops a click that arrives before its reset has run,
        // so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners pass the clicked view to the same method, so the activity
                // must tell the clicks apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.rlConfirmAction = Utils.findRequiredViewAsType(source, R.id.rl_confirm_action, "field 'rlConfirmAction'", RelativeLayout.class);
        target.ivAddressDetail = Utils.findRequiredViewAsType(source, R.id.iv_address_detail, "field 'ivAddressDetail'", ImageView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.ivAddressSelect = Utils.findRequiredViewAsType(source, R.id.iv_address_select, "field 'ivAddressSelect'", ImageView.class);
        target.rvConfirm = Utils.findRequiredViewAsType(source, R.id.rv_confirm, "field 'rvConfirm'", SimpleRecyclerView.class);
        target.tvFreightTitle = Utils.findRequiredViewAsType(source, R.id.tv_freight_title, "field 'tvFreightTitle'", TextView.class);
        target.tvFreightMessage = Utils.findRequiredViewAsType(source, R.id.tv_freight_message, "field 'tvFreightMessage'", TextView.class);
        target.rlConfirmFreight = Utils.findRequiredViewAsType(source, R.id.rl_confirm_freight, "field 'rlConfirmFreight'", RelativeLayout.class);
        target.tvWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_title, "field 'tvWechatTitle'", TextView.class);
        target.ivWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'ivWechatSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_payment_wechat, "field 'rlPaymentWechat' and method 'onViewClicked'");
        target.rlPaymentWechat = Utils.castView(view, R.id.rl_payment_wechat, "field 'rlPaymentWechat'", RelativeLayout.class);
        view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tvBalanceTitle'", TextView.class);
        target.ivBalanceSelect = Utils.findRequiredViewAsType(source, R.id.iv_balance_select, "field 'ivBalanceSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_payment_balance, "field 'rlPaymentBalance' and method 'onViewClicked'");
        target.rlPaymentBalance = Utils.castView(view, R.id.rl_payment_balance, "field 'rlPaymentBalance'", RelativeLayout.class);
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llConfirmPayment = Utils.findRequiredViewAsType(source, R.id.ll_confirm_payment, "field 'llConfirmPayment'", LinearLayout.class);
        target.tbConfirm = Utils.findRequiredViewAsType(source, R.id.tb_confirm, "field 'tbConfirm'", TransToolBar.class);
        // This view gets no activity field, only a click handler, so view2131296441 is the only
        // reference through which its listener can later be removed.
        view = Utils.findRequiredView(source, R.id.rl_confirm_address, "method 'onViewClicked'");
        view2131296441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the nulling below still
        // has the activity to work on.
        ConfirmActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields stops the activity from keeping references to views after unbind.
        target.tvConfirmTitle = null;
        target.tvConfirmAmount = null;
        target.tvConfirmAction = null;
        target.rlConfirmAction = null;
        target.ivAddressDetail = null;
        target.tvAddressDetail = null;
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.ivAddressSelect = null;
        target.rvConfirm = null;
        target.tvFreightTitle = null;
        target.tvFreightMessage = null;
        target.rlConfirmFreight = null;
        target.tvWechatTitle = null;
        target.ivWechatSelect = null;
        target.rlPaymentWechat = null;
        target.tvBalanceTitle = null;
        target.ivBalanceSelect = null;
        target.rlPaymentBalance = null;
        target.llConfirmPayment = null;
        target.tbConfirm = null;

        // The listeners capture the target, so detaching them removes those references from the
        // views before the stored view fields are dropped.
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
        view2131296441.setOnClickListener(null);
        view2131296441 = null;

        super.unbind();
    }
}
