package com.evvolin.aromame.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.order.entity.OrderDetailEntity;
import com.evvolin.aromame.ui.order.entity.OrderEntity;
import com.evvolin.aromame.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Payment method picker for one order, built from either a list entry or a detail entity. Confirm
 * reports the pay type and the order total.
 */
public class OrderPaymentPopup extends BasePopupWindow implements View.OnClickListener {

    public interface OnSelectedListener {
        void onSelected(int payType, double orderAmount);
    }

    /**
     * 0 means no method chosen yet. The WeChat row sets 2 and the balance row sets 3, and that
     * value is passed on as payType.
     */
    private int mType = 0;
    private Activity mContext;
    private OnSelectedListener onSelectedListener;

    // 订单实体类
    private OrderDetailEntity.DataEntity mOrder2;
    /**
     * Exactly one of mOrder1 and mOrder2 is set, depending on which constructor ran.
     */
    private OrderEntity.DataEntity.ListEntity mOrder1;

    private RelativeLayout mPaymentWechat;
    private RelativeLayout mPaymentBalance;
    private ImageView mSelectWechat;
    private ImageView mSelectBalance;
    private TextView mPopupAmount;
    private TextView mPopupConfirm;

    public OrderPaymentPopup(final Activity context, final OrderDetailEntity.DataEntity order) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);

        // 页面赋值
        this.mContext = context;
        this.mOrder2 = order;

        mPaymentWechat = (RelativeLayout) findViewById(R.id.rl_payment_wechat);
        mPaymentBalance = (RelativeLayout) findViewById(R.id.rl_payment_balance);
        mSelectWechat = (ImageView) findViewById(R.id.iv_wechat_select);
        mSelectBalance = (ImageView) findViewById(R.id.iv_balance_select);
        mPopupAmount = (TextView) findViewById(R.id.tv_confirm_amount);
        mPopupConfirm = (TextView) findViewById(R.id.tv_confirm_action);

        // Total shown is order price plus freight, e.g. 58.0 + 10.0 gives "¥68.00". %.2f rounds
        // away double-sum noise in the display only.
        mPopupAmount.setText("¥" + String.format("%.2f", order.getOrderPrice() + order.getFreightPrice()));
        setViewClickListener(this, mPaymentWechat, mPaymentBalance, mPopupConfirm);
    }

    public OrderPaymentPopup(final Activity context, final OrderEntity.DataEntity.ListEntity order) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);

        // 页面赋值
        this.mContext = context;
        this.mOrder1 = order;

        mPaymentWechat = (RelativeLayout) findViewById(R.id.rl_payment_wechat);
        mPaymentBalance = (RelativeLayout) findViewById(R.id.rl_payment_balance);
        mSelectWechat = (ImageView) findViewById(R.id.iv_wechat_select);
        mSelectBalance = (ImageView) findViewById(R.id.iv_balance_select);
        mPopupAmount = (TextView) findViewById(R.id.tv_confirm_amount);
        mPopupConfirm = (TextView) findViewById(R.id.tv_confirm_action);

        mPopupAmount.setText("¥" + String.format("%.2f", order.getOrderPrice() + order.getFreightPrice()));
        setViewClickListener(this, mPaymentWechat, mPaymentBalance, mPopupConfirm);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_payment_wechat:
                mType = 2;
                // The two check icons are kept mutually exclusive, so only the last tapped row
                // shows as selected.
                mSelectWechat.setSelected(true);
                mSelectBalance.setSelected(false);
                break;
            case R.id.rl_payment_balance:
                mType = 3;
                mSelectWechat.setSelected(false);
                mSelectBalance.setSelected(true);
                break;
            case R.id.tv_confirm_action:
                // Confirm is refused until a payment row has been tapped.
                if (mType == 0) {
                    ToastUtils.showShort("请先选择支付方式");
                } else {
                    // The list-entry constructor leaves mOrder2 null, and the detail constructor
                    // leaves mOrder1 null. The amount sent is recomputed with the same sum that is
                    // displayed.
                    if (mOrder1 != null) {
                        // setOnSelectedListener must have been called before confirming.
                        onSelectedListener.onSelected(mType, mOrder1.getOrderPrice() + mOrder1.getFreightPrice());
                    } else {
                        onSelectedListener.onSelected(mType, mOrder2.getOrderPrice() + mOrder2.getFreightPrice());
                    }
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_order_payment);
    }

}
