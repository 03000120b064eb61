/*
 * List adapter that fills each news row's title, message and time text views from one list entry.
 * BaseQuickAdapter holds the list, which NewsActivity replaces or appends to.
 */
package com.evvolin.aromame.ui.news.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.news.entity.NewsEntity;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsEntity.DataEntity.ListEntity, BaseViewHolder> {

    public NewsAdapter(Activity activity, int layoutResId, List<NewsEntity.DataEntity.ListEntity> data) {
        // Only the layout id and the starting list are passed to the base adapter.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity.DataEntity.ListEntity item) {
        // The row title shows the entry's type name, and the time shows its push date-time string
        // as given.
        helper.setText(R.id.tv_news_title,item.getTypeName())
                .setText(R.id.tv_news_message,item.getMsg())
                .setText(R.id.tv_news_time,item.getPushDatetime());
    }
}
