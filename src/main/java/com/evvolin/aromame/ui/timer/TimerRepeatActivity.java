/*
 * Lets the user pick which of seven days repeat and returns the pick as a comma-separated string
 * of day numbers. launch passes per-day flags through the intent, and bindView reads them once,
 * marks each row's icon and builds days, the seven-slot state the rest of the page edits. Each row
 * click flips its icon and then rewrites the matching slot through updateRepeat. The confirm
 * action squeezes out the unchosen slots, joins the rest, posts a RepeatResultEvent on the default
 * EventBus and closes.
 */
package com.evvolin.aromame.ui.timer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.event.RepeatResultEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.widget.trans.TransToolBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 定时单重复页
 **/
public class TimerRepeatActivity extends BaseActivity {

    @BindView(R.id.tb_repeat)
    TransToolBar tbRepeat;
    @BindView(R.id.iv_repeat_1)
    ImageView ivRepeat1;
    @BindView(R.id.iv_repeat_2)
    ImageView ivRepeat2;
    @BindView(R.id.iv_repeat_3)
    ImageView ivRepeat3;
    @BindView(R.id.iv_repeat_4)
    ImageView ivRepeat4;
    @BindView(R.id.iv_repeat_5)
    ImageView ivRepeat5;
    @BindView(R.id.iv_repeat_6)
    ImageView ivRepeat6;
    @BindView(R.id.iv_repeat_7)
    ImageView ivRepeat7;

    /**
     * Per-day flags from the launching intent, index 0 for the first row. Only a value of 1 counts
     * as chosen, and null or empty means every day.
     */
    private ArrayList<Integer> repeatList;

    /**
     * Once bindView has run, this holds seven strings in row order: slot i is String.valueOf(i+1)
     * when row i+1 is selected, else "0". The confirm action strips its "0" entries in place.
     */
    private ArrayList<String> days;

    /**
     * Starts the page without asking for an activity result, so the choice comes back only as a
     * RepeatResultEvent on the default EventBus. A null repeatList is read as every day.
     */
    public static void launch(Activity activity, ArrayList<Integer> repeatList) {
        Intent intent = new Intent(activity, TimerRepeatActivity.class);
        intent.putIntegerArrayListExtra(Constants.KEY_INCENSE_REPEATLIST, repeatList);
        activity.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_timer_repeat;
    }

    @Override
    public void bindInjector(ApplicationComponent appComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.config_color_brand);
        setStatusBarDark(false);
        // When launch was given null, getIntegerArrayListExtra returns null here, which falls into
        // the all-days branch below.
        repeatList = getIntent().getIntegerArrayListExtra(Constants.KEY_INCENSE_REPEATLIST);
        tbRepeat.setTitleTextColor(R.color.config_color_white);
        tbRepeat.setColorBackground(R.color.config_color_brand);
        tbRepeat.setLeftIcon(R.drawable.ic_back_white);
        tbRepeat.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbRepeat.setTitleText("重复");

        // Nothing passed in means every day repeats, so all icons are selected and days holds
        // "1" through "7".
        if (repeatList == null || repeatList.size() == 0) {
            ivRepeat1.setSelected(true);
            ivRepeat2.setSelected(true);
            ivRepeat3.setSelected(true);
            ivRepeat4.setSelected(true);
            ivRepeat5.setSelected(true);
            ivRepeat6.setSelected(true);
            ivRepeat7.setSelected(true);
            days = new ArrayList<>();
            for (int i = 1; i < 8; i++) {
                days.add(String.valueOf(i));
            }
        } else {
            // Turns each flag into a day number. For example, [1,0,1,0,0,0,1] gives
            // ["1","0","3","0","0","0","7"]. A list shorter than seven leaves the days after it
            // unchosen.
            days = new ArrayList<>();
            // Only indexes 0 to 6 match a case, so entries past the seventh are ignored. Any flag
            // other than 1, such as 2, leaves that day unchosen.
            for (int i = 0; i < repeatList.size(); i++) {
                switch (i) {
                    case 0:
                        ivRepeat1.setSelected(repeatList.get(i) == 1);
                        days.add(repeatList.get(i) == 1 ? "1" : "0");
                        break;
                    case 1:
                        ivRepeat2.setSelected(repeatList.get(i) == 1);
                        days.add(repeatList.get(i) == 1 ? "2" : "0");
                        break;
                    case 2:
                        ivRepeat3.setSelected(repeatList.get(i) == 1);
                        days.add(repeatList.get(i) == 1 ? "3" : "0");
                        break;
                    case 3:
                        ivRepeat4.setSelected(repeatList.get(i) == 1);
                        days.add(repeatList.get(i) == 1 ? "4" : "0");
                        break;
                    case 4:
                        ivRepeat5.setSelected(repeatList.get(i) == 1);
                        days.add(repeatList.get(i) == 1 ? "5" : "0");
                        break;
                    case 5:
                        ivRepeat6.setSelected(repeatList.get(i) == 1);
                        days.add(repeatList.get(i) == 1 ? "6" : "0");
                        break;
                    case 6:
                        ivRepeat7.setSelected(repeatList.get(i) == 1);
                        days.add(repeatList.get(i) == 1 ? "7" : "0");
                        break;
                }
            }
            // Pads a short list so updateRepeat can always write slot day-1 without going out of
            // range. For example, [1,1] gives ["1","2","0","0","0","0","0"].
            while (days.size() < 7) {
                days.add("0");
            }
        }

    }

    @Override
    public void bindData() {

    }

    @OnClick({R.id.tv_repeat_action, R.id.rl_repeat_1, R.id.rl_repeat_2, R.id.rl_repeat_3, R.id.rl_repeat_4, R.id.rl_repeat_5, R.id.rl_repeat_6, R.id.rl_repeat_7})
    public void onViewClicked(View view) {
        // Each row toggles its icon first, then copies the new state into days, keeping the
        // two in step.
        switch (view.getId()) {
            case R.id.tv_repeat_action:
                // replaceRepeat strips the "0" entries from days itself, so this runs only
                // right before finish().
                EventBus.getDefault().post(new RepeatResultEvent(repeat2String(replaceRepeat(days))));
                finish();
                break;

            case R.id.rl_repeat_1:
                // The icon is toggled first, so isSelected() afterward reads the new state, which
                // is what updateRepeat stores.
                ivRepeat1.setSelected(!ivRepeat1.isSelected());
                updateRepeat(1,ivRepeat1.isSelected());
                break;
            case R.id.rl_repeat_2:
                ivRepeat2.setSelected(!ivRepeat2.isSelected());
                updateRepeat(2,ivRepeat2.isSelected());
                break;
            case R.id.rl_repeat_3:
                ivRepeat3.setSelected(!ivRepeat3.isSelected());
                updateRepeat(3,ivRepeat3.isSelected());
                break;
            case R.id.rl_repeat_4:
                ivRepeat4.setSelected(!ivRepeat4.isSelected());
                updateRepeat(4,ivRepeat4.isSelected());
                break;
            case R.id.rl_repeat_5:
                ivRepeat5.setSelected(!ivRepeat5.isSelected());
                updateRepeat(5,ivRepeat5.isSelected());
                break;
            case R.id.rl_repeat_6:
                ivRepeat6.setSelected(!ivRepeat6.isSelected());
                updateRepeat(6,ivRepeat6.isSelected());
                break;
            case R.id.rl_repeat_7:
                ivRepeat7.setSelected(!ivRepeat7.isSelected());
                updateRepeat(7,ivRepeat7.isSelected());
                break;
        }
    }
    /**
     * day is 1-based and writes slot day-1; days holds all seven slots.
     */
    private void updateRepeat(int day,boolean isChecked){
        // Every pass writes the same value to index day-1, so the outcome is that single write.
        // For example, day 3 checked sets slot 2 to "3", and unchecked sets it to "0".
        for (int i = 0;i<days.size();i++){
            if(isChecked){
                days.set(day-1,String.valueOf(day));
            }else{
                days.set(day-1,String.valueOf(0));
            }
        }
    }
    /**
     * Mutates and returns the same list. List.remove(Object) drops one "0" per call and returns
     * false once none remain, which ends the empty loop. For example,
     * ["1","0","3","0","0","0","7"] becomes ["1","3","7"].
     */
    private List<String> replaceRepeat(List<String> list) {
        // drop every unselected day
        while (list.remove("0")) {
        }
        return list;
    }

    /**
     * Joins entries with commas and no trailing comma. ["1","3","7"] gives "1,3,7", a single entry
     * gives just that entry, and an empty list gives an empty string.
     */
    private String repeat2String(List<String> list) {
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                sb.append(list.get(i));
                sb.append(",");
            } else {
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
