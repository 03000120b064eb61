/*
 * Binds each invite entry to a row: the avatar is loaded as a circular image, and the nickname,
 * phone and creation time are written into the row's text views.
 */
package com.evvolin.aromame.ui.invite.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.invite.entity.InviteTeamEntity;
import com.evvolin.aromame.util.ImageLoaderUtils;

import java.util.List;

public class InviteTeamAdapter extends BaseQuickAdapter<InviteTeamEntity.DataEntity.ListEntity, BaseViewHolder> {
    public InviteTeamAdapter(Activity mContext, int layoutResId, List<InviteTeamEntity.DataEntity.ListEntity> data) {
        super(layoutResId, data);
        // Keeps the activity as the context that convert passes to ImageLoaderUtils.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteTeamEntity.DataEntity.ListEntity item) {
        ImageLoaderUtils.LoadCircleImage(mContext, item.getAvatar(), helper.getView(R.id.iv_stock_icon));
        helper.setText(R.id.tv_stock_name, item.getNickName())
                .setText(R.id.tv_stock_phone, item.getPhone())
                .setText(R.id.tv_stock_time, item.getCreateDatetime());
    }
}
