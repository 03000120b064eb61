/*
 * Bottom-anchored sheet that shows one goods entry's image, name, brief text, stock and two
 * prices, and lets the user pick a quantity before handing the goods id and count to a listener.
 * goodsQuantity is the shared state. The minus and plus buttons change it and write it into the
 * EditText, and the TextWatcher re-parses whatever text the field holds. updateQuantityButtons
 * then swaps the button artwork so the active or inactive look follows the 1 and 999 limits. The
 * action button passes the id and quantity to the OnSelectedListener, which must be set with
 * setOnSelectedListener before it is tapped, and then closes the popup.
 */
package com.evvolin.aromame.widget.popup;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.goods.entity.GoodsEntity;
import com.evvolin.aromame.util.ImageLoaderUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.orhanobut.logger.Logger;

import razerdp.basepopup.BasePopupWindow;

public class GoodsAppendPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Called once per confirmation with the id from the goods entry and the chosen count.
     */
    public interface OnSelectedListener {
        void onSelected(String goodsId, int goodsQuantity);
    }

    private OnSelectedListener onSelectedListener;
    private Activity mContext;
    private GoodsEntity.DataEntity goodsEntity;

    private ImageView mGoodsIcon;
    private TextView mGoodsName;
    private TextView mGoodsSize;
    private TextView mGoodsPrice;
    private TextView mGoodsStock;
    private TextView mGoodsOriginal;
    private TextView mPopupDecrease;
    private TextView mPopupIncrease;
    private EditText mPopupQuantity;
    private TextView mPopupAction;

    /**
     * The buttons move this in steps of one within 1..999. The watcher sets it to whatever the
     * field parses to: empty text counts as 1, and more than three characters is capped at 999.
     */
    private int goodsQuantity = 1;

    public GoodsAppendPopup(final Activity context, final GoodsEntity.DataEntity goodsEntity) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setClipToScreen(true);

        this.goodsEntity = goodsEntity;
        this.mContext = context;

        mGoodsIcon = findViewById(R.id.iv_goods_icon);
        mGoodsName = findViewById(R.id.tv_goods_name);
        mGoodsSize = findViewById(R.id.tv_goods_size);
        mGoodsPrice = findViewById(R.id.tv_goods_price);
        mGoodsStock = findViewById(R.id.tv_goods_stock);
        mGoodsOriginal = findViewById(R.id.tv_goods_original);
        mPopupDecrease = findViewById(R.id.tv_popup_decrease);
        mPopupIncrease = findViewById(R.id.tv_popup_increase);
        mPopupQuantity = findViewById(R.id.et_popup_quantity);
        mPopupAction = findViewById(R.id.tv_popup_action);

        ImageLoaderUtils.LoadImage(context, goodsEntity.getCoverImg(), mGoodsIcon);
        mGoodsName.setText(goodsEntity.getName());
        mGoodsSize.setText(goodsEntity.getBriefIntroduction());
        mGoodsStock.setText("库存数量：" + goodsEntity.getStockNum() + "件");
        // Both prices show two decimals after the currency sign, e.g. a price of 12.5 shows as
        // ¥12.50.
        mGoodsPrice.setText("¥" + String.format("%.2f", goodsEntity.getConcessionalPrice()));
        mGoodsOriginal.setText("¥" + String.format("%.2f", goodsEntity.getPrice()));
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags and draws the
        // original price struck through.
        mGoodsOriginal.getPaint().setFlags(mGoodsOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mPopupQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field counts as 1 without writing a digit back, so the user can clear
                // and retype; minus shows its inactive art.
                if (s.length() == 0) {
                    goodsQuantity = 1;
                    mPopupDecrease.setBackgroundResource(R.drawable.ic_cart_minus_normal);
                    mPopupIncrease.setBackgroundResource(R.drawable.ic_cart_add_select);
                } else if (s.length() > 3) {
                    goodsQuantity = 999;
                    mPopupQuantity.setText(String.valueOf(goodsQuantity));
                    // Puts the cursor after the third digit, the end of the new text.
                    mPopupQuantity.setSelection(3);
                    mPopupDecrease.setBackgroundResource(R.drawable.ic_cart_minus_select);
                    mPopupIncrease.setBackgroundResource(R.drawable.ic_cart_add_normal);
                } else {
                    Logger.e(s.toString());
                    // Any one-to-three character entry is parsed as typed and both buttons turn
                    // active, even for 1 or 999; only the button path in onClick applies the
                    // end-of-range artwork.
                    goodsQuantity = Integer.parseInt(mPopupQuantity.getText().toString());
                    mPopupDecrease.setBackgroundResource(R.drawable.ic_cart_minus_select);
                    mPopupIncrease.setBackgroundResource(R.drawable.ic_cart_add_select);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // One click handler serves the three buttons; onClick tells them apart by view id.
        setViewClickListener(this, mPopupDecrease, mPopupIncrease, mPopupAction);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Minus and plus stop at 1 and 999. A tap at a limit still rewrites the field, e.g. plus
        // at 999 leaves 999 and keeps plus inactive.
        switch (view.getId()) {
            case R.id.tv_popup_decrease:
                if (goodsQuantity > 1) {
                    goodsQuantity--;
                }
                // setText runs the watcher, which re-parses the value and marks both buttons
                // active. updateQuantityButtons must come after it so the end-of-range artwork wins.
                mPopupQuantity.setText(String.valueOf(goodsQuantity));
                updateQuantityButtons();
                break;
            case R.id.tv_popup_increase:
                if (goodsQuantity < 999) {
                    goodsQuantity++;
                }
                mPopupQuantity.setText(String.valueOf(goodsQuantity));
                updateQuantityButtons();
                break;
            case R.id.tv_popup_action:
                if (goodsQuantity == 0) {
                    ToastUtils.showShort("请至少选择一件商品");
                } else {
                    // onSelectedListener must be set before this tap; the popup closes right after
                    // the listener returns.
                    onSelectedListener.onSelected(goodsEntity.getGoodsId(), goodsQuantity);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Vertical slide from 1f to 0f over 500; the dismiss animation runs the same values
        // reversed.
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View onCreateContentView() {
        // The findViewById calls in the constructor depend on the ids defined in this layout.
        return createPopupById(R.layout.popup_goods_append);
    }

    /**
     * At 1 minus is inactive, at 999 plus is inactive, and any other value shows both active.
     */
    private void updateQuantityButtons() {
        if (goodsQuantity == 1) {
            mPopupDecrease.setBackgroundResource(R.drawable.ic_cart_minus_normal);
            mPopupIncrease.setBackgroundResource(R.drawable.ic_cart_add_select);
        } else if (goodsQuantity == 999) {
            mPopupDecrease.setBackgroundResource(R.drawable.ic_cart_minus_select);
            mPopupIncrease.setBackgroundResource(R.drawable.ic_cart_add_normal);
        } else {
            mPopupDecrease.setBackgroundResource(R.drawable.ic_cart_minus_select);
            mPopupIncrease.setBackgroundResource(R.drawable.ic_cart_add_select);
        }
    }


}
