/*
 * Bottom sheet with four share targets and a cancel button. Tapping a target reports its type code
 * to the OnSelectedListener and closes the popup, while cancel only closes it. The listener has to
 * be set via setOnSelectedListener before a target is tapped, because onClick calls it directly.
 */
package com.evvolin.aromame.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvolin.aromame.R;

import razerdp.basepopup.BasePopupWindow;

public class GoodsSharePopup extends BasePopupWindow implements View.OnClickListener {

    public interface OnSelectedListener {
        /**
         * Receives a code from 0 to 3, fixed by which row was tapped in onClick.
         */
        void onSelected(int shareType);
    }

    /**
     * 分享类别（0：微信好友；1：朋友圈；2：QQ好友；3：QQ空间）
     */
    private OnSelectedListener onSelectedListener;
    private Activity mContext;

    private RelativeLayout mShareWechat;
    private RelativeLayout mShareCircle;
    private RelativeLayout mShareQQ;
    private RelativeLayout mShareZone;
    private TextView mPopupCancel;

    public GoodsSharePopup(final Activity context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);

        this.mContext = context;
        mShareWechat = findViewById(R.id.rl_share_wechat);
        mShareCircle = findViewById(R.id.rl_share_friend);
        mShareQQ = findViewById(R.id.rl_share_qq);
        mShareZone = findViewById(R.id.rl_share_zone);
        mPopupCancel = findViewById(R.id.tv_popup_cancel);

        // Registers this popup as click handler for all five views; onClick routes by view id.
        setViewClickListener(this, mShareWechat, mShareCircle, mShareQQ, mShareZone, mPopupCancel);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each target row reports its code first and dismisses afterwards, so the listener runs
        // while the popup is still showing.
        switch (view.getId()) {
            case R.id.rl_share_wechat:
                onSelectedListener.onSelected(0);
                dismiss();
                break;
            case R.id.rl_share_friend:
                onSelectedListener.onSelected(1);
                dismiss();
                break;
            case R.id.rl_share_qq:
                onSelectedListener.onSelected(2);
                dismiss();
                break;
            case R.id.rl_share_zone:
                onSelectedListener.onSelected(3);
                dismiss();
                break;
            case R.id.tv_popup_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Same vertical slide as the other bottom popups: in from 1f to 0f, out in reverse, both
        // over 500.
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View onCreateContentView() {
        // The layout must define the five ids looked up in the constructor.
        return createPopupById(R.layout.popup_goods_share);
    }

}
