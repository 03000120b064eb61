/*
 * Binds each market list item into its row: cover image, name, brief introduction, and two prices,
 * with the original price struck through. The base quick adapter owns the view holders and row
 * recycling, and it calls convert for each position it binds.
 */
package com.evvolin.aromame.ui.market.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.market.entity.MarketEntity;
import com.evvolin.aromame.util.ImageLoaderUtils;

import java.util.List;

public class MarketAdapter extends BaseQuickAdapter<MarketEntity.DataEntity.ListEntity, BaseViewHolder> {

    /**
     * Activity passed to the image loader on every bind; the adapter keeps it for its whole
     * lifetime.
     */
    private Activity mContext;

    public MarketAdapter(Activity context, int layoutResId, List<MarketEntity.DataEntity.ListEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketEntity.DataEntity.ListEntity item) {
        ImageLoaderUtils.LoadImage(mContext, item.getCoverImg(), holder.getView(R.id.iv_goods_icon));
        // Both prices arrive as strings and go through Double.valueOf, so each must be numeric.
        holder.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_size, item.getBriefIntroduction())
                .setText(R.id.tv_goods_price, "¥ " + String.format("%.2f", Double.valueOf(item.getConcessionalPrice())))
                .setText(R.id.tv_goods_original, "¥ " + String.format("%.2f", Double.valueOf(item.getPrice())));

        TextView tvOriginal = holder.getView(R.id.tv_goods_original);
        // Adds the strike-through flag with OR rather than replacing the flags, so other paint
        // flags survive. Recycled rows get the flag set again on every bind, so it is always
        // present.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
