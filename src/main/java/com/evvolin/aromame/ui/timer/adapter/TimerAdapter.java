/*
 * Binds each timer entry to one list row: a time-range title, the spray interval, the spray
 * duration, the repeat setting and a switch showing whether the timer is enabled. When the user
 * toggles that switch, the row position and the new state go to the one listener set through
 * setOnSwitchChangeListener. If no listener is set, toggles are dropped.
 */
package com.evvolin.aromame.ui.timer.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.timer.entity.TimersEntity;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

import java.util.List;

public class TimerAdapter extends BaseQuickAdapter<TimersEntity.DataEntity, BaseViewHolder> {


    /**
     * Read when a toggle happens, not when the row is bound, so a listener set after rows are
     * shown still gets their toggles.
     */
    private OnSwitchChangeListener onSwitchChangeListener;

    public TimerAdapter(Activity context, int layoutResId, List<TimersEntity.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TimersEntity.DataEntity item) {
        Logger.e("111 " + item.getIntervalTime()+" "+item.getSprayTime());
        helper.setText(R.id.tv_timer_message, "喷雾间隔时间(秒/s): " + item.getIntervalTime());
        // The title joins start and end with a dash; a start of 08:00 and an end of 09:00 reads
        // 08:00-09:00.
        helper.setText(R.id.tv_timer_title, item.getStartTime() + "-" + item.getEndTime())
                .setText(R.id.tv_timer_status, "持续时间(秒/s): " + item.getSprayTime())
                .setText(R.id.tv_timer_repeat, "时间设定: " + item.getRepeatDay());

        SwitchButton sbTimerStatus = helper.getView(R.id.sb_timer_status);
        // Replaced on every bind, so a recycled row carries only the listener from its latest
        // bind. setChecked below reports its change too, at once or when its animation ends: only
        // a state other than the item's is the user's.
        sbTimerStatus.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (onSwitchChangeListener != null && isChecked != item.isEnabled()) {
                    // The position is looked up when the switch is toggled, so it follows the row
                    // after inserts or removals since its bind.
                    onSwitchChangeListener.onChanged(helper.getAdapterPosition(), isChecked);
                }
            }
        });
        sbTimerStatus.setChecked(item.isEnabled());
        sbTimerStatus.isChecked();
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        onSwitchChangeListener = listener;
    }

    /**
     * The position is the row's adapter position at toggle time, and isChecked is the state the
     * user asked for.
     */
    public interface OnSwitchChangeListener {
        void onChanged(int position, boolean isChecked);
    }

}
