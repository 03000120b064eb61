/*
 * Lists the timers of one device, identified by an iotId taken from the launch intent. The
 * presenter loads them on start, on pull-to-refresh, on retry and whenever a type-0
 * TimerRefreshEvent arrives on the EventBus, and loadData routes each response to the failure,
 * empty, success or login state. Tapping a row opens TimerOperateActivity with that timer's
 * values, and the toolbar's right icon opens it with default values for a new timer. A row's
 * switch asks the presenter to turn that timer on or off, and the list reloads after a response
 * arrives. The EventBus registration in bindView is undone in onDestroy.
 */
package com.evvolin.aromame.ui.timer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.TimerRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.timer.adapter.TimerAdapter;
import com.evvolin.aromame.ui.timer.contract.TimerContract;
import com.evvolin.aromame.ui.timer.entity.TimersEntity;
import com.evvolin.aromame.ui.timer.presenter.TimerPresenter;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 定时器列表
 */
public class TimerActivity extends BaseActivity<TimerPresenter> implements TimerContract.View {

    @BindView(R.id.tb_timer)
    TransToolBar tbTimer;
    @BindView(R.id.rv_timer)
    SimpleRecyclerView rvTimer;
    @BindView(R.id.rl_timer)
    SmartRefreshLayout rlTimer;
    private TimerAdapter mAdapter;
    /**
     * Device id read from the intent extra, sent with every list request and passed on to the edit
     * screen.
     */
    private String iotId;

    /**
     * Callers must pass the device id, which travels under Constants.KEY_INCENSE_IOTID and is read
     * back in bindView.
     */
    public static void launch(Activity activity, String iotId) {
        Intent intent = new Intent(activity, TimerActivity.class);
        intent.putExtra(Constants.KEY_INCENSE_IOTID, iotId);
        activity.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_timer;
    }

    @Override
    public void bindInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // From this point onTimerRefresh can be called while the activity lives, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_brand);
        setStatusBarDark(false);
        iotId = getIntent().getStringExtra(Constants.KEY_INCENSE_IOTID);
        tbTimer.setTitleTextColor(R.color.config_color_white);
        tbTimer.setColorBackground(R.color.config_color_brand);
        tbTimer.setLeftIcon(R.drawable.ic_back_white);
        tbTimer.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbTimer.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new timer is opened with an empty id, a 12:00 start and end, zero spray and
                // interval values, and a repeat list of seven 1 entries paired with its repeat
                // text.
                TimerOperateActivity.launch(TimerActivity.this, "", iotId,
                        "12:00", "12:00", 0, "", "每天", new ArrayList<Integer>() {{
                            add(1);
                            add(1);
                            add(1);
                            add(1);
                            add(1);
                            add(1);
                            add(1);
                        }}, 0);
            }
        });
        tbTimer.setTitleText("定时设置");
        tbTimer.setRightIcon(R.drawable.ic_home_add);
        rlTimer.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        rlTimer.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        rlTimer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the same device's timers, and loadData ends the refresh
                // animation.
                mPresenter.getData(iotId);
            }
        });
        // Only refresh is used, because the whole list comes back in one request.
        rlTimer.setEnableLoadMore(false);
        mAdapter = new TimerAdapter(this, R.layout.item_incense_timer, new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped timer's id, times, spray time, repeat day text, repeat list and
                // interval go to the edit screen, and the empty string fills the same slot it
                // fills for a new timer.
                TimerOperateActivity.launch(TimerActivity.this, mAdapter.getItem(position).getId(), iotId,
                        mAdapter.getItem(position).getStartTime(),
                        mAdapter.getItem(position).getEndTime(),
                        mAdapter.getItem(position).getSprayTime(),
                        "",
                        mAdapter.getItem(position).getRepeatDay(),
                        mAdapter.getItem(position).getRepeatList(),
                        mAdapter.getItem(position).getIntervalTime());
            }
        });
        mAdapter.setOnSwitchChangeListener(new TimerAdapter.OnSwitchChangeListener() {
            @Override
            public void onChanged(int position, boolean isOpen) {
                // Uses the row's own iotId rather than the activity's field, and the result comes
                // back through startTimer.
                mPresenter.startTimer(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getIotId(), isOpen);
            }
        });
        rvTimer.setLayoutManager(new LinearLayoutManager(this));
        rvTimer.setAdapter(mAdapter);
    }

    @Override
    public void bindData() {
        mPresenter.getData(iotId);
    }

    /**
     * Switches to the loading state first, then reloads through bindData.
     */
    @Override
    public void onRetry() {
        showLoading();
        bindData();
    }

    @Override
    public void loadData(TimersEntity entity) {
        // A null entity is the failure case, so the refresh ends as unsuccessful and the failure
        // view is shown, from which onRetry can reload.
        if (entity == null) {
            rlTimer.finishRefresh(false);
            showFailure();
        } else {
            // Any non-null response ends the refresh as successful, even when its code is an
            // error.
            rlTimer.finishRefresh();
            int code = entity.getCode();
            // Code 200 with an empty list shows the empty state, while a non-empty list replaces
            // all adapter data, so rows removed on the server disappear.
            if (code == 200) {
                if (entity.getData().size() == 0) {
                    showEmpty();
                } else {
                    mAdapter.replaceData(entity.getData());
                    showSuccess();
                }
            } else if (code == 201) {
                // token expired: clear it and log in again
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(this);
                // The screen is still switched to its success state after the login screen is
                // started.
                showSuccess();
            } else {
                // Any other code shows the server's message and the success state, and keeps the
                // current list.
                ToastUtils.showShort(entity.getMsg());
                showSuccess();
            }
        }
    }

    /**
     * Result of a switch toggle: null shows a fixed error toast without reloading, and otherwise
     * the list reloads through onRetry and the server's message is shown, whatever the code.
     */
    @Override
    public void startTimer(BaseEntity entity) {
        if (entity == null) {
            ToastUtils.showShort("请求出错");
        }else {
            onRetry();
            ToastUtils.showShort(entity.getMsg());
        }
    }

    /**
     * Only events of type 0 trigger a reload, while null events and other types are ignored.
     */
    @Subscriber
    private void onTimerRefresh(TimerRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == 0) {
            onRetry();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
