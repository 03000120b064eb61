/*
 * Binds one goods item of the order-detail screen into a row, loading the cover image with the
 * activity as context and setting the name, a "¥" price fixed to two decimals and an "x" quantity.
 * It keeps the same view ids and formatting as the order-list child rows.
 */
package com.evvolin.aromame.ui.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.order.entity.OrderDetailEntity.DataEntity.GoodsListEntity;
import com.evvolin.aromame.util.ImageLoaderUtils;

import java.util.List;

/**
 * 订单详情商品列表
 *
 */
public class OrderDetailAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    /**
     * Activity used only as the image-loading context in convert.
     */
    private Activity mContext;

    public OrderDetailAdapter(Activity context, int layoutResId, @Nullable List<GoodsListEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder holder, GoodsListEntity input) {
        ImageLoaderUtils.LoadImage(mContext, input.getCoverImg(), holder.getView(R.id.iv_goods_icon));
        // A concessional price of 9 shows as "¥9.00", a buy count of 2 as "x2".
        holder.setText(R.id.tv_goods_name, input.getName())
                .setText(R.id.tv_goods_price, "¥" + String.format("%.2f", input.getConcessionalPrice()))
                .setText(R.id.tv_goods_quantity, "x" + input.getBuyNum());
    }
}
