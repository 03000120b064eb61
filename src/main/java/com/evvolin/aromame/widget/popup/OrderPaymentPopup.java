/*
 * Bottom sheet that asks for a payment method for one order and reports the choice along with the
 * amount due. It can be built from either an order-detail entity or an order-list entry, and both
 * constructors show the same sum of order price and freight. mType holds the chosen method: each
 * option row sets it and moves the selected state between the two check images. Confirm refuses to
 * proceed while mType is still 0. On confirm the amount is recomputed from whichever entity was
 * stored and passed to the OnSelectedListener, which must be set beforehand.
 */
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

public class OrderPaymentPopup extends BasePopupWindow implements View.OnClickListener {

    public interface OnSelectedListener {
        /**
         * payType is 2 or 3 as set in onClick; orderAmount is order price plus freight.
         */
        void onSelected(int payType, double orderAmount);
    }

    /**
     * 0 until a payment row is tapped; the rows set it to 2 or 3.
     */
    private int mType = 0;
    private Activity mContext;
    private OnSelectedListener onSelectedListener;

    // 订单实体类
    private OrderDetailEntity.DataEntity mDetailOrder;
    /**
     * Exactly one of mListOrder and mDetailOrder is set, depending on which constructor ran.
     */
    private OrderEntity.DataEntity.ListEntity mListOrder;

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
        this.mDetailOrder = order;

        mPaymentWechat = findViewById(R.id.rl_payment_wechat);
        mPaymentBalance = findViewById(R.id.rl_payment_balance);
        mSelectWechat = findViewById(R.id.iv_wechat_select);
        mSelectBalance = findViewById(R.id.iv_balance_select);
        mPopupAmount = findViewById(R.id.tv_confirm_amount);
        mPopupConfirm = findViewById(R.id.tv_confirm_action);

        // Shows order price plus freight to two decimals, e.g. 100 + 8.5 as ¥108.50; onClick
        // recomputes the same sum for the listener.
        mPopupAmount.setText("¥" + String.format("%.2f", order.getOrderPrice() + order.getFreightPrice()));
        setViewClickListener(this, mPaymentWechat, mPaymentBalance, mPopupConfirm);
    }

    /**
     * Same setup as the detail constructor, but stores the list entry instead; onClick checks
     * mListOrder first to tell which constructor ran.
     */
    public OrderPaymentPopup(final Activity context, final OrderEntity.DataEntity.ListEntity order) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);

        // 页面赋值
        this.mContext = context;
        this.mListOrder = order;

        mPaymentWechat = findViewById(R.id.rl_payment_wechat);
        mPaymentBalance = findViewById(R.id.rl_payment_balance);
        mSelectWechat = findViewById(R.id.iv_wechat_select);
        mSelectBalance = findViewById(R.id.iv_balance_select);
        mPopupAmount = findViewById(R.id.tv_confirm_amount);
        mPopupConfirm = findViewById(R.id.tv_confirm_action);

        mPopupAmount.setText("¥" + String.format("%.2f", order.getOrderPrice() + order.getFreightPrice()));
        setViewClickListener(this, mPaymentWechat, mPaymentBalance, mPopupConfirm);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Selecting a row flips both check images so only one shows as selected; tapping the same
        // row again keeps it chosen.
        switch (view.getId()) {
            case R.id.rl_payment_wechat:
                mType = 2;
                mSelectWechat.setSelected(true);
                mSelectBalance.setSelected(false);
                break;
            case R.id.rl_payment_balance:
                mType = 3;
                mSelectWechat.setSelected(false);
                mSelectBalance.setSelected(true);
                break;
            case R.id.tv_confirm_action:
                // With no method chosen, a toast asks for one and the popup stays open.
                if (mType == 0) {
                    ToastUtils.showShort("请先选择支付方式");
                } else {
                    // A non-null mListOrder means the list constructor ran; otherwise the amount
                    // comes from mDetailOrder.
                    if (mListOrder != null) {
                        onSelectedListener.onSelected(mType, mListOrder.getOrderPrice() + mListOrder.getFreightPrice());
                    } else {
                        onSelectedListener.onSelected(mType, mDetailOrder.getOrderPrice() + mDetailOrder.getFreightPrice());
                    }
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in vertically from 1f to 0f over 500; dismiss reverses it.
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View onCreateContentView() {
        // The layout must define the six ids looked up in both constructors.
        return createPopupById(R.layout.popup_order_payment);
    }

}
