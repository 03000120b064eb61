/*
 * Screen for adding, changing or deleting a timer on one device. It reads the timer's fields from
 * the launching Intent, lets the user set start and end times on three wheels, takes the duration
 * and interval as typed integers, and passes them to the presenter. A non-empty tid switches it
 * from add mode to edit mode and adds a delete action. The chosen weekdays are kept twice:
 * repeatList holds one 0/1 flag per day, and repeat is a comma list of day digits. Picker results
 * arrive as a RepeatResultEvent on the EventBus. Each presenter result posts TimerRefreshEvent and
 * closes the screen when the code is 200.
 */
package com.evvolin.aromame.ui.timer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.RepeatResultEvent;
import com.evvolin.aromame.event.TimerRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.timer.contract.TimerOperateContract;
import com.evvolin.aromame.ui.timer.presenter.TimerOperatePresenter;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.evvolin.aromame.widget.wheel.OnItemSelectedListener;
import com.evvolin.aromame.widget.wheel.SimpleWheelView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TimerOperateActivity extends BaseActivity<TimerOperatePresenter>
        implements TimerOperateContract.View
{

    @BindView(R.id.tb_operate)
    TransToolBar tbOperate;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_repeat_message)
    TextView tvRepeatMessage;
    @BindView(R.id.wv_time_1)
    SimpleWheelView wvTime1;
    @BindView(R.id.wv_time_2)
    SimpleWheelView wvTime2;
    @BindView(R.id.wv_time_3)
    SimpleWheelView wvTime3;
    /**
     * Holds the duration as typed; on save this text is validated and sent, not sprayTime.
     */
    @BindView(R.id.sb_spray)
    EditText sbSpray;
    /**
     * Holds the interval as typed; it must be 1..60 to save.
     */
    @BindView(R.id.sb_spray1)
    EditText sbSpray1;
    /**
     * Empty or null means a new timer; it picks the title, whether delete is offered, and add
     * versus update.
     */
    private String tid;//定时ID
    private String iotId;//设备ID
    /**
     * startTime and endTime are "HH:mm" strings sent as-is; they keep the launch values until a
     * wheel moves.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Used only to prefill sbSpray, and only when positive.
     */
    private Integer sprayTime;//喷香时长
    /**
     * Comma list of day digits 1..7 sent on save; bindView derives it from repeatList and
     * onRepeatResult replaces it; an empty value blocks saving.
     */
    private String repeat;//重复周期
    /**
     * Label text shown until onRepeatResult replaces it; it is never sent to the presenter.
     */
    private String repeatDay;//重复周期
    /**
     * One 0/1 flag per day, index 0 standing for day "1"; getTimerWeek reads it and onRepeatResult
     * rewrites its entries in place.
     */
    private ArrayList<Integer> repeatList;
    /**
     * Like sprayTime, used only to prefill its field, and only when positive.
     */
    private Integer intervalTime;//间隔时间


    /**
     * sprayTime and intervalTime are sent as strings and parsed back in bindView. repeatList must
     * be non-null because getTimerWeek iterates it.
     */
    public static void launch(Activity activity, String tid, String iotId, String startTime, String endTime,
            Integer sprayTime, String repeat, String repeatDay, ArrayList<Integer> repeatList, Integer intervalTime)
    {
        Intent intent = new Intent(activity, TimerOperateActivity.class);
        Logger.e(tid + " " + iotId + " " + startTime + " " + endTime + " " + sprayTime + " " + repeat + " " + repeatDay
                + " " + repeatList + " " + intervalTime);
        intent.putExtra(Constants.KEY_INCENSE_TID, tid);
        intent.putExtra(Constants.KEY_INCENSE_IOTID, iotId);
        intent.putExtra(Constants.KEY_INCENSE_STARTTIME, startTime);
        intent.putExtra(Constants.KEY_INCENSE_ENDTIME, endTime);
        intent.putExtra(Constants.KEY_INCENSE_SPRAYTIME, sprayTime + "");
        intent.putExtra(Constants.KEY_INCENSE_TIMERREPEAT, repeat);
        intent.putExtra(Constants.KEY_INCENSE_REPEATDAY, repeatDay);
        intent.putIntegerArrayListExtra(Constants.KEY_INCENSE_REPEATLIST, repeatList);
        intent.putExtra(Constants.KEY_INCENSE_INTERVALTIME, intervalTime + "");
        activity.startActivity(intent);
    }

    /**
     * 返回一个布局
     */
    @Override
    public int setContentLayout()
    {
        return R.layout.activity_timer_operate;
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent)
    {
        // Fills mPresenter through the Dagger component built on the application component.
        DaggerHttpComponent.builder().applicationComponent(
                applicationComponent).build().inject(this);
    }

    /**
     * 控件声明初始化等操作
     */
    @Override
    public void bindView(View contentView, Bundle savedInstanceState)
    {
        // Registered here and unregistered in onDestroy, so onRepeatResult gets picker results
        // only while the screen exists.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_brand);
        setStatusBarDark(false);
        tid = getIntent().getStringExtra(Constants.KEY_INCENSE_TID);
        iotId = getIntent().getStringExtra(Constants.KEY_INCENSE_IOTID);
        startTime = getIntent().getStringExtra(Constants.KEY_INCENSE_STARTTIME);
        endTime = getIntent().getStringExtra(Constants.KEY_INCENSE_ENDTIME);
        // Parsed back from the string that launch wrote.
        sprayTime = Integer.parseInt(getIntent().getStringExtra(Constants.KEY_INCENSE_SPRAYTIME));
        repeatDay = getIntent().getStringExtra(Constants.KEY_INCENSE_REPEATDAY);
        repeatList = getIntent().getIntegerArrayListExtra(Constants.KEY_INCENSE_REPEATLIST);
        intervalTime = Integer.parseInt(getIntent().getStringExtra(Constants.KEY_INCENSE_INTERVALTIME));
        tbOperate.setTitleTextColor(R.color.config_color_white);
        tbOperate.setColorBackground(R.color.config_color_brand);
        tbOperate.setLeftIcon(R.drawable.ic_back_white);
        tbOperate.setOnLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Only an existing timer gets the delete action; its result returns through deleteTimer.
        if (!TextUtils.isEmpty(tid))
        {
            tbOperate.setRightText("删除");
            tbOperate.setRightTextColor(R.color.config_color_white);
            tbOperate.setOnRightClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mPresenter.deleteTimer(tid, iotId);
                }
            });
        }
        Logger.e(repeatList + "");
        if (TextUtils.isEmpty(tid))
        {
            tbOperate.setTitleText("添加定时");
        } else
        {
            tbOperate.setTitleText("修改定时");
        }
        tvRepeatMessage.setText(repeatDay);
        // repeat starts from the incoming flags, while the label shows repeatDay as it was passed.
        repeat = getTimerWeek(repeatList);
        // Start is the wheel target at first; the wheel listeners write to whichever of the two
        // labels is selected.
        tvTimeStart.setSelected(true);
        tvTimeEnd.setSelected(false);
        // Empty times leave the labels as they are.
        if (!TextUtils.isEmpty(startTime))
            tvTimeStart.setText(startTime);
        if (!TextUtils.isEmpty(endTime))
            tvTimeEnd.setText(endTime);
        wvTime1.setNotLoop();
        // Two entries, morning then afternoon; the listeners compare the selected text with the
        // first.
        wvTime1.setItems(Arrays.asList("上午", "下午"));

        // Hour labels 01..12, zero-padded: i = 8 gives "09", i = 9 gives "10".
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 12; i++)
        {
            if (i < 9)
                hours.add("0" + (i + 1));
            else
                hours.add((i + 1) + "");
        }
        wvTime2.setItems(hours);


        // Minute labels 00..59, padded so they join straight into "HH:mm".
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++)
        {
            if (i < 10)
                minutes.add("0" + i);
            else
                minutes.add(i + "");
        }
        wvTime3.setItems(minutes);

        // Each of the three listeners rebuilds the whole time from the current item of every wheel
        // and ignores position, so turning any wheel updates the same field.
        wvTime1.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int position)
            {
                // The selected label decides whether the result goes to startTime or endTime.
                if (tvTimeStart.isSelected())
                {
                    Logger.e(wvTime1.getSelectedItemData());
                    // Morning keeps the padded hour ("03" and "30" give "03:30"), 12 being 00.
                    // Afternoon adds 12 ("03" and "30" give "15:30"), 12 staying 12.
                    if (wvTime1.getSelectedItemData().equals("上午"))
                    {
                        startTime = String.format("%02d", Integer.parseInt(wvTime2.getSelectedItemData()) % 12) + ":" + wvTime3
                                .getSelectedItemData();
                    } else
                    {
                        int hour = Integer.parseInt(wvTime2.getSelectedItemData()) % 12 + 12;
                        startTime = hour + ":" + wvTime3.getSelectedItemData();
                    }
                    tvTimeStart.setText(startTime);
                } else
                {
                    if (wvTime1.getSelectedItemData().equals("上午"))
                    {
                        endTime = String.format("%02d", Integer.parseInt(wvTime2.getSelectedItemData()) % 12) + ":" + wvTime3.getSelectedItemData();
                    } else
                    {
                        int hour = Integer.parseInt(wvTime2.getSelectedItemData()) % 12 + 12;
                        endTime = hour + ":" + wvTime3.getSelectedItemData();
                    }
                    tvTimeEnd.setText(endTime);
                }
            }
        });
        // Same body as the period listener, so moving only the hour also rebuilds the selected
        // time.
        wvTime2.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int position)
            {
                if (tvTimeStart.isSelected())
                {
                    if (wvTime1.getSelectedItemData().equals("上午"))
                    {
                        startTime = String.format("%02d", Integer.parseInt(wvTime2.getSelectedItemData()) % 12) + ":" + wvTime3
                                .getSelectedItemData();
                    } else
                    {
                        int hour = Integer.parseInt(wvTime2.getSelectedItemData()) % 12 + 12;
                        startTime = hour + ":" + wvTime3.getSelectedItemData();
                    }
                    tvTimeStart.setText(startTime);
                } else
                {
                    if (wvTime1.getSelectedItemData().equals("上午"))
                    {
                        endTime = String.format("%02d", Integer.parseInt(wvTime2.getSelectedItemData()) % 12) + ":" + wvTime3.getSelectedItemData();
                    } else
                    {
                        int hour = Integer.parseInt(wvTime2.getSelectedItemData()) % 12 + 12;
                        endTime = hour + ":" + wvTime3.getSelectedItemData();
                    }
                    tvTimeEnd.setText(endTime);
                }
            }
        });
        // Same body again, for the minute wheel.
        wvTime3.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int position)
            {
                if (tvTimeStart.isSelected())
                {
                    if (wvTime1.getSelectedItemData().equals("上午"))
                    {
                        startTime = String.format("%02d", Integer.parseInt(wvTime2.getSelectedItemData()) % 12) + ":" + wvTime3
                                .getSelectedItemData();
                    } else
                    {
                        int hour = Integer.parseInt(wvTime2.getSelectedItemData()) % 12 + 12;
                        startTime = hour + ":" + wvTime3.getSelectedItemData();
                    }
                    tvTimeStart.setText(startTime);
                } else
                {
                    if (wvTime1.getSelectedItemData().equals("上午"))
                    {
                        endTime = String.format("%02d", Integer.parseInt(wvTime2.getSelectedItemData()) % 12) + ":" + wvTime3.getSelectedItemData();
                    } else
                    {
                        int hour = Integer.parseInt(wvTime2.getSelectedItemData()) % 12 + 12;
                        endTime = hour + ":" + wvTime3.getSelectedItemData();
                    }
                    tvTimeEnd.setText(endTime);
                }
            }
        });
        // Values of zero or less leave the field empty, so the user has to type one before the
        // save check passes.
        if (sprayTime > 0)
        {
            sbSpray.setText(sprayTime + "");
        } else
        {
            sbSpray.setText("");
        }
        if (intervalTime > 0)
        {
            sbSpray1.setText(intervalTime + "");
        } else
        {
            sbSpray1.setText("");
        }
    }

    /**
     * 业务逻辑代码
     */
    @Override
    public void bindData()
    {
        if (TextUtils.isEmpty(tid))
        {
            wvTime1.setInitPosition(0);
            wvTime2.setInitPosition(12);
            wvTime3.setInitPosition(0);
        } else
        {
            wvTime1.setInitPosition(0);
            wvTime2.setInitPosition(12);
            wvTime3.setInitPosition(0);
        }
    }

    /**
     * Routes all four clickable views; the binding class gives each one a debounced listener.
     */
    @OnClick({R.id.tv_time_start, R.id.tv_time_end, R.id.rl_repeat, R.id.tv_Operate_action})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_time_start:
                // Choosing a label only changes which field the wheels write to; the wheel
                // positions do not move.
                tvTimeStart.setSelected(true);
                tvTimeEnd.setSelected(false);
                break;
            case R.id.tv_time_end:
                tvTimeStart.setSelected(false);
                tvTimeEnd.setSelected(true);
                break;
            case R.id.rl_repeat:
                // Opens the weekday picker with the current flags; the choice comes back through
                // onRepeatResult.
                TimerRepeatActivity.launch(this, repeatList);
                break;
            case R.id.tv_Operate_action:
                String sprayText = sbSpray.getText().toString();
                String intervalText = sbSpray1.getText().toString();
                // One to nine digits only, so parseInt below never sees signs, spaces, an empty
                // string or a number past an int.
                Pattern pattern = Pattern.compile("[0-9]{1,9}");
                Boolean sprayMatches = pattern.matcher(sprayText).matches();
                Boolean intervalMatches = pattern.matcher(intervalText).matches();
                // Checks run in order: repeat days, duration, interval; the first failure shows a
                // toast and no request is sent.
                if (TextUtils.isEmpty(repeat))
                {
                    ToastUtils.showShort("重复时间不能为空");
                    return;
                }
                // The duration must be 1..3600.
                if (!(sprayMatches && Integer.parseInt(sprayText) > 0 && Integer.parseInt(sprayText) < 3601))
                {
                    ToastUtils.showShort("持继时间X(0 < X < 3601，且只能输入整数)");
                    return;
                }
                // Interval must be 1..60: "60" passes, while "0" and "61" fail.
                if (!(intervalMatches && Integer.parseInt(intervalText) > 0 && Integer.parseInt(intervalText) < 61))
                {
                    ToastUtils.showShort("间隔时间X(0 < X < 61，且只能输入整数)");
                    return;
                }
                // tid decides add or update; both send the parsed text fields together with
                // startTime, endTime and repeat.
                if (TextUtils.isEmpty(tid))
                    mPresenter.addTimer(iotId, startTime, endTime, Integer.parseInt(sprayText), repeat,
                            Integer.parseInt(intervalText));
                else
                    mPresenter.updateTimer(tid, iotId, startTime, endTime, Integer.parseInt(sprayText), repeat,
                            Integer.parseInt(intervalText));
                break;
        }
    }

    /**
     * Handling shared by the three presenter results: null shows a generic error toast, a code
     * other than 200 shows the server message, and success posts TimerRefreshEvent(0) and closes
     * the screen.
     */
    @Override
    public void addTimer(BaseEntity entity)
    {
        if (entity == null)
        {
            ToastUtils.showShort("请求出错");
            return;
        }
        if (entity.getCode() != 200)
        {
            ToastUtils.showShort(entity.getMsg());
            return;
        }
        EventBus.getDefault().post(new TimerRefreshEvent(0));
        finish();
    }

    /**
     * Same handling as addTimer.
     */
    @Override
    public void updateTimer(BaseEntity entity)
    {
        if (entity == null)
        {
            ToastUtils.showShort("请求出错");
            return;
        }
        if (entity.getCode() != 200)
        {
            ToastUtils.showShort(entity.getMsg());
            return;
        }
        EventBus.getDefault().post(new TimerRefreshEvent(0));
        finish();
    }

    /**
     * Same handling as addTimer.
     */
    @Override
    public void deleteTimer(BaseEntity entity)
    {
        if (entity == null)
        {
            ToastUtils.showShort("请求出错");
            return;
        }
        if (entity.getCode() != 200)
        {
            ToastUtils.showShort(entity.getMsg());
            return;
        }
        EventBus.getDefault().post(new TimerRefreshEvent(0));
        finish();
    }

    /**
     * Result of the weekday picker. It replaces repeat, the days the picker opens with and the
     * label text.
     */
    @Subscriber
    private void onRepeatResult(RepeatResultEvent event)
    {
        if (event == null)
            return;
        repeat = event.repeat;
        // Drops zero entries: "0,2,0,4" becomes "2,4". The loop below then sets flag i to 1 when
        // this string contains digit i + 1.
        repeat = repeat.replace("0,", "").replace("0", "");
        // The picker opens again with these days.
        for (int i = 0; i < repeatList.size(); i++)
            repeatList.set(i, repeat.contains(String.valueOf(i + 1)) ? 1 : 0);
        Logger.e(repeat);
        String week = repeat;
        // Digits become day names one by one: "2,4" becomes "周二,周四".
        if (week.contains("1"))
            week = week.replace("1", "周一");
        if (week.contains("2"))
            week = week.replace("2", "周二");
        if (week.contains("3"))
            week = week.replace("3", "周三");
        if (week.contains("4"))
            week = week.replace("4", "周四");
        if (week.contains("5"))
            week = week.replace("5", "周五");
        if (week.contains("6"))
            week = week.replace("6", "周六");
        if (week.contains("7"))
            week = week.replace("7", "周日");
        tvRepeatMessage.setText(week);
    }

    //0-没选，1-选了
    private String getTimerWeek(List<Integer> list)
    {
        // Returns "1,2,3,4,5,6,7" when every flag is 1, otherwise only the digits of the set
        // flags. An empty list counts as all set (count 0 equals size 0), so it gives all seven
        // days.
        int count = 0;
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) == 1)
            {
                count++;
            }
        }
        if (count == list.size())
        {

            return "1,2,3,4,5,6,7";
        } else
        {
            return list2String(list);
        }
    }

    private String list2String(List<Integer> list)
    {
        // Joins the day digits of set flags with commas, putting a comma only before a later
        // digit: flags [0,1,0,1,0,0,0] give "2,4".
        StringBuffer temp = new StringBuffer("");
        int i = 0;
        for (i = 0; i < list.size(); i++)
        {
            if (list.get(i) == 1)
            {
                if (temp.length() > 0)
                {
                    temp.append(",");
                }
                temp.append(getStringWeek(i));

            }
        }
        return temp.toString();
    }

    /**
     * Maps index 0..6 to "1".."7"; any other index gives an empty string.
     */
    private String getStringWeek(int index)
    {
        String day = "";
        switch (index)
        {
            case 0:
                day = "1";
                break;
            case 1:
                day = "2";
                break;
            case 2:
                day = "3";
                break;
            case 3:
                day = "4";
                break;
            case 4:
                day = "5";
                break;
            case 5:
                day = "6";
                break;
            case 6:
                day = "7";
                break;
        }
        return day;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
