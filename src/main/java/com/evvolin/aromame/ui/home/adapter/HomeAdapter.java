/*
 * Turns a list of incense device entries into rows. Every position but the last shows the device's
 * name, power state and status text and colour, taken from the entry. The last position always
 * shows the placeholder block instead, whatever its entry holds. For example, with three entries,
 * positions 0 and 1 show devices and position 2 shows the placeholder.
 */
package com.evvolin.aromame.ui.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.home.entity.IncensesEntity;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<IncensesEntity.DataEntity.ListEntity, BaseViewHolder> {

    /**
     * Used only to look up colour resources while binding rows.
     */
    private Activity mContext;

    public HomeAdapter(Activity context, int layoutResId, List<IncensesEntity.DataEntity.ListEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncensesEntity.DataEntity.ListEntity item) {

        // Compares against the last index of the data, so a list of one entry shows only the
        // placeholder.
        if (helper.getAdapterPosition() != getData().size() - 1) {
            // setGone's flag means visible, so this shows the content block and hides the
            // placeholder. Both are set on every bind because a recycled row may carry the other
            // state. A power switch of 1 gives the on label; any other value gives the off label.
            helper.setGone(R.id.rl_incense_content, true)
                    .setGone(R.id.rl_incense_none, false)
                    // 香薰名称
                    .setText(R.id.tv_incense_title, item.getNickName())
                    .setTextColor(R.id.tv_incense_online, item.getDeviceStatus() ==
                            1 ? mContext.getResources().getColor(R.color.config_color_cherry)
                            : mContext.getResources().getColor(R.color.config_color_text_3))
                    .setText(R.id.tv_incense_status, item.getPowerSwitch() == 1 ? "开启" : "未开启");

            // These two views are marked selected only for status 1, and unselected for statuses
            // 0, 2 and 3.
            ImageView ivIncenseHint = helper.getView(R.id.iv_incense_hint);
            ImageView imageView = helper.getView(R.id.iv_incense_image);
            // 状态 0：离线  1：在线  2：未激活 3：禁用
            switch (item.getDeviceStatus()) {
                case 0:
                    helper.setText(R.id.tv_incense_online, "离线")
                            // 香薰状态
                            .setTextColor(R.id.tv_incense_online, mContext.getResources().getColor(R.color.config_color_text_3));
                    ivIncenseHint.setSelected(false);
                    imageView.setSelected(false);
                    break;
                case 1:
                    helper.setText(R.id.tv_incense_online, "在线")
                            // 香薰状态
                            .setTextColor(R.id.tv_incense_online, mContext.getResources().getColor(R.color.config_color_cherry));
                    ivIncenseHint.setSelected(true);
                    imageView.setSelected(true);
                    break;
                case 2:
                    helper.setText(R.id.tv_incense_online, "未激活")
                            // 香薰状态
                            .setTextColor(R.id.tv_incense_online, mContext.getResources().getColor(R.color.config_color_text_3));
                    ivIncenseHint.setSelected(false);
                    imageView.setSelected(false);
                    break;
                case 3:
                    helper.setText(R.id.tv_incense_online, "已禁用")
                            // 香薰状态
                            .setTextColor(R.id.tv_incense_online, mContext.getResources().getColor(R.color.config_color_text_3));
                    ivIncenseHint.setSelected(false);
                    imageView.setSelected(false);
                    break;
            }
        } else {
            // The last row hides the device block and shows only the placeholder.
            helper.setGone(R.id.rl_incense_content, false)
                    .setGone(R.id.rl_incense_none, true);
        }
    }
}
