package com.evvolin.aromame.ui.collect.adapter;

import android.app.Activity;

import com.evvolin.aromame.ui.market.adapter.MarketAdapter;
import com.evvolin.aromame.ui.market.entity.MarketEntity;

import java.util.List;

/**
 * One collected goods per row, shown as the market shows its goods: cover, name, brief
 * introduction, the price and the struck-through original price.
 */
public class CollectAdapter extends MarketAdapter {

    public CollectAdapter(Activity mContext, int layoutResId, List<MarketEntity.DataEntity.ListEntity> data) {
        super(mContext, layoutResId, data);
    }
}
