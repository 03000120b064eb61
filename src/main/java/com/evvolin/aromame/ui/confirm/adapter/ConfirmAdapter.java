/*
 * Fills one list row per order line item with its cover image, name, specification, discounted
 * price, original price and quantity, and draws the original price struck through.
 */
package com.evvolin.aromame.ui.confirm.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.confirm.entity.ConfirmModel;
import com.evvolin.aromame.util.ImageLoaderUtils;

import java.util.List;

public class ConfirmAdapter extends BaseQuickAdapter<ConfirmModel.ListEntity , BaseViewHolder> {

    public ConfirmAdapter(Activity mContext, int layoutResId, List<ConfirmModel.ListEntity> data){
        super(layoutResId , data);
        // mContext belongs to the base adapter; it is set here so the image loader below receives
        // the activity passed in.
        this.mContext  = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmModel.ListEntity item) {
        ImageLoaderUtils.LoadImage(mContext, item.getCoverImg(), helper.getView(R.id.iv_stock_icon));

        // Both prices are shown to two decimals after a yuan sign; for example 12.5 becomes "¥
        // 12.50", and a buy count of 3 becomes "x3".
        helper.setText(R.id.tv_stock_name, item.getName())
                .setText(R.id.tv_stock_size, item.getSpecifications())
                .setText(R.id.tv_stock_price, "¥ " + String.format("%.2f",item.getConcessionalPrice()))
                .setText(R.id.tv_stock_original, "¥ " + String.format("%.2f",item.getPrice()))
                .setText(R.id.tv_stock_count, "x" + item.getBuyNum());
        TextView original = helper.getView(R.id.tv_stock_original);
        // OR-ing in the strike flag keeps the paint's other flags, and setting it on every bind
        // leaves recycled rows unchanged.
        original.getPaint().setFlags(original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
