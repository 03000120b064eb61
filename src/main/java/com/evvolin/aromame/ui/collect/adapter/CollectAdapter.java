package com.evvolin.aromame.ui.collect.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.collect.entity.CollectEntity;
import com.evvolin.aromame.util.ImageLoaderUtils;

import java.util.List;

/**
 * One collected goods per row: cover, name, brief introduction, the price and the struck-through
 * original price.
 */
public class CollectAdapter extends BaseQuickAdapter<CollectEntity.DataEntity.ListEntity, BaseViewHolder> {

    public CollectAdapter(Activity mContext, int layoutResId, List<CollectEntity.DataEntity.ListEntity> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectEntity.DataEntity.ListEntity item) {
        ImageLoaderUtils.LoadImage(mContext, item.getCoverImg(), (ImageView) holder.getView(R.id.iv_goods_icon));
        holder.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_size, item.getBriefIntroduction())
                .setText(R.id.tv_goods_price, "¥ " + String.format("%.2f", Double.valueOf(item.getConcessionalPrice())))
                .setText(R.id.tv_goods_original, "¥ " + String.format("%.2f", Double.valueOf(item.getPrice())));
        ((TextView) holder.getView(R.id.tv_goods_original)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
