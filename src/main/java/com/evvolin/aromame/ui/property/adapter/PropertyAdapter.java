/*
 * Binds each property record to a row layout, showing its name, creation time and a signed amount
 * in yuan.
 */
package com.evvolin.aromame.ui.property.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.property.entity.PropertyEntity;

import java.util.List;

public class PropertyAdapter extends BaseQuickAdapter<PropertyEntity.DataEntity.ListEntity,
        BaseViewHolder> {

    public PropertyAdapter(Activity activity,
                           int layoutResId,
                           List<PropertyEntity.DataEntity.ListEntity> data) {
        super(layoutResId, data);
        // Stores the activity in the adapter's inherited context field, because the two-argument
        // super constructor receives no context.
        this.mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyEntity.DataEntity.ListEntity entity) {
        // Income records get a plus sign and all others a minus, so money 12.5 shows as +12.5元 or
        // -12.5元.
        helper.setText(R.id.tv_stock_name, entity.getName())
                .setText(R.id.tv_stock_time, entity.getCreateDatetime())
                .setText(R.id.tv_stock_price, entity.isIsIncome() ? "+" + entity.getMoney() + "元" : "-" + entity.getMoney() + "元");
    }

}
