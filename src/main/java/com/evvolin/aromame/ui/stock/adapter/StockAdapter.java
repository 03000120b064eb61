/*
 * Binds each stock cart line item to a row by loading its cover image and filling in the name,
 * brief intro, discounted and struck-through original prices, quantity and selection checkbox. It
 * also registers child click ids for the select box, the decrease and increase buttons and the
 * delete button, so the hosting screen's child-click listener receives those taps. The minus and
 * plus button backgrounds show whether the quantity sits at the lower bound 1 or the upper bound
 * 999.
 */
package com.evvolin.aromame.ui.stock.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.stock.entity.StockEntity;
import com.evvolin.aromame.util.ImageLoaderUtils;

import java.util.List;

public class StockAdapter extends BaseQuickAdapter<StockEntity.DataEntity.ListEntity, BaseViewHolder> {
    /**
     * Kept only for the image loader call, which takes the Activity.
     */
    private Activity mContext;

    public StockAdapter(Activity context, int layoutResId, List<StockEntity.DataEntity.ListEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockEntity.DataEntity.ListEntity item) {
        ImageLoaderUtils.LoadImage(mContext, item.getCoverImg(), helper.getView(R.id.iv_stock_icon));
        helper.setText(R.id.tv_stock_name, item.getName())
                .setText(R.id.tv_stock_size, item.getBriefIntroduction())
                .setText(R.id.tv_stock_price, "¥ " + String.format("%.2f", item.getConcessionalPrice()))
                .setText(R.id.tv_stock_original, "¥ " + String.format("%.2f", item.getPrice()))
                .setText(R.id.tv_stock_count, item.getBuyNum() + "")
                .addOnClickListener(R.id.cb_stock_select)
                .addOnClickListener(R.id.tv_stock_decrease)
                .addOnClickListener(R.id.tv_stock_increase)
                .addOnClickListener(R.id.btn_stock_delete)
                .setChecked(R.id.cb_stock_select, item.isSelected());
        TextView tv_price = helper.getView(R.id.tv_stock_original);
        // OR-ing the strike-through flag into the current flags keeps the paint's other flags, and
        // it is set on every bind because rows are recycled.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tv_decrease = helper.getView(R.id.tv_stock_decrease);
        TextView tv_increase = helper.getView(R.id.tv_stock_increase);
        // At 1 the minus button gets its normal drawable and plus its select drawable, at 999 it
        // is the reverse, and any other count gives both the select drawable. Every branch sets
        // both backgrounds, so a recycled row never keeps the previous item's state.
        if (item.getBuyNum() == 1) {
            tv_decrease.setBackgroundResource(R.drawable.ic_cart_minus_normal);
            tv_increase.setBackgroundResource(R.drawable.ic_cart_add_select);
        } else if (item.getBuyNum() == 999) {
            tv_decrease.setBackgroundResource(R.drawable.ic_cart_minus_select);
            tv_increase.setBackgroundResource(R.drawable.ic_cart_add_normal);
        } else {
            tv_decrease.setBackgroundResource(R.drawable.ic_cart_minus_select);
            tv_increase.setBackgroundResource(R.drawable.ic_cart_add_select);
        }
    }
}
