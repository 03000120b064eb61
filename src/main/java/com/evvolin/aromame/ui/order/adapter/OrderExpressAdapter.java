/*
 * Draws the tracking timeline for an order, one row per entry, with each row's text being the
 * entry's context and time. The row at layout position 0 gets the highlight colour and a "new"
 * tag, while later rows get the secondary colour and an "old" tag; the connector lines are chosen
 * from the row's position against the list size.
 */
package com.evvolin.aromame.ui.order.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.order.entity.OrderExpressEntity.DataEntity.ListEntity;

import java.util.List;

public class OrderExpressAdapter extends BaseQuickAdapter<ListEntity, BaseViewHolder> {
    private Activity mContext;
    /**
     * Same list handed to super, kept so convert can compare positions with its size; the row at
     * position data.size() - 1 is treated as the last one.
     */
    private List<ListEntity> data;

    public OrderExpressAdapter(Activity activity, int layoutResId, @Nullable List<ListEntity> data) {
        super(layoutResId, data);
        this.mContext = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ListEntity input) {
        // Only the row at position 0 uses the cherry colour, and it is applied to both the info
        // and date texts.
        int color = mContext.getResources().getColor(holder.getLayoutPosition() == 0 ? R.color.config_color_cherry : R.color.config_color_text_3);
        // setGone shows the view when true and removes it otherwise, while setVisible leaves the
        // space. With 3 entries, row 0 shows tv_new and the long line but no short line, and row 2
        // shows tv_old and the short line but no long line. With 1 entry, neither tag nor the long
        // line shows.
        holder.setGone(R.id.tv_new, holder.getLayoutPosition() == 0 && data.size() > 1)
                .setGone(R.id.tv_old, holder.getLayoutPosition() != 0 && data.size() > 1)
                .setVisible(R.id.v_short_line, holder.getLayoutPosition() != 0)
                .setGone(R.id.v_long_line, holder.getLayoutPosition() != data.size() - 1)
                .setTextColor(R.id.tv_info, color)
                .setTextColor(R.id.tv_date, color)
                .setText(R.id.tv_info, input.getContext())
                .setText(R.id.tv_date, input.getTime());
    }
}
