/*
 * Shows the rows returned by the invite-team request in a list with pull-to-refresh and load-more.
 * bindData asks the presenter for page 0 with size 10. Pulling down repeats that request and
 * resets the load-more page. Pulling up asks for the page held in upPullNum. The presenter answers
 * through loadData for start-up and refresh requests and through loadMoreData for load-more
 * requests, with null meaning the request failed. A code of 200 fills or extends the adapter, 201
 * stores an empty token and opens login, and any other code shows the server message.
 */
package com.evvolin.aromame.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.invite.adapter.InviteTeamAdapter;
import com.evvolin.aromame.ui.invite.contract.InviteTeamContract;
import com.evvolin.aromame.ui.invite.entity.InviteTeamEntity;
import com.evvolin.aromame.ui.invite.presenter.InviteTeamPresenter;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class InviteTeamActivity extends BaseActivity<InviteTeamPresenter> implements InviteTeamContract.View {


    @BindView(R.id.tb_news)
    TransToolBar tbNews;
    @BindView(R.id.rv_news)
    SimpleRecyclerView rvNews;
    @BindView(R.id.rl_news)
    SmartRefreshLayout rlNews;

    /**
     * Holds every row shown so far. loadData replaces its contents and loadMoreData appends to
     * them, and its size is compared with the server total to decide whether more pages remain.
     */
    private InviteTeamAdapter mAdapter;

    /**
     * 上拉加载的页码，默认为2
     */
    private int upPullNum = 2;

    /**
     * Starts this screen with no extras; nothing here reads the intent, because all data comes
     * from the presenter.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, InviteTeamActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds a Dagger component on top of the application component and injects this activity,
     * which sets mPresenter through the members injector.
     */
    @Override
    public void bindInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_news;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so each register has a matching
        // unregister.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbNews.setTitleText("我的邀请");
        tbNews.setLeftIcon(R.drawable.ic_back_black);
        tbNews.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbNews.showBottomLine(true);

        rlNews.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        rlNews.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        rlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the load-more page to its starting value, because the request below
                // reloads from page 0 and loadData replaces the rows that earlier pull-ups
                // appended.
                upPullNum = 2;
                mPresenter.getData(0, 10, ApiManager.PULL_ACTION_DOWN);
            }
        });
        rlNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // upPullNum advances only in loadMoreData after a non-empty page arrives, so a
                // failed or empty load-more asks for the same page next time.
                mPresenter.getData(upPullNum, 10, ApiManager.PULL_ACTION_UP);
            }
        });
        // Starts empty; rows arrive only through replaceData and addData in the load callbacks.
        mAdapter = new InviteTeamAdapter(this, R.layout.item_invite_team, new ArrayList<>());


        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(mAdapter);
    }

    @Override
    public void bindData() {
        // PULL_ACTION_DEFAULT is not PULL_ACTION_UP, so the presenter routes this answer to
        // loadData, the same as a refresh.
        mPresenter.getData(0, 10, ApiManager.PULL_ACTION_DEFAULT);
    }

    /**
     * Shows the loading state, then repeats the first-page request made at start-up.
     */
    @Override
    public void onRetry() {
        showLoading();
        bindData();
    }

    @Override
    public void loadData(InviteTeamEntity entity) {
        // Null means the request failed, so the refresh is ended as unsuccessful and the failure
        // state is shown.
        if (null == entity) {
            rlNews.finishRefresh(false);
            showFailure();
        } else {
            rlNews.finishRefresh();
            switch (entity.getCode()) {
                case 200:
                    if (entity.getData().getList().size() == 0) {
                        showEmpty();
                    } else if (entity.getData().getList().size() == 0) {
                        showEmpty();
                    } else {
                        // The first page replaces anything from earlier loads, so a refresh does
                        // not duplicate rows.
                        mAdapter.replaceData(entity.getData().getList());
                        showSuccess();
                        // Load-more is switched off once the shown count reaches the server total.
                        if (mAdapter.getData().size() >= entity.getData().getTotal()) {
                            rlNews.finishLoadMoreWithNoMoreData();
                        } else {
                            // With 10 rows shown and a total of 25, load-more stays available; a
                            // total of 10 or less takes the branch above instead.
                            rlNews.finishLoadMore();
                        }
                    }
                    break;
                case 201:
                    // Code 201 stores an empty token and opens the login screen; showSuccess then
                    // takes this screen out of its loading state.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(InviteTeamActivity.this);
                    showSuccess();
                    break;
                default:
                    // Any other code shows the server message and leaves the list as it was.
                    ToastUtils.showShort(entity.getMsg());
                    showSuccess();
                    break;
            }

        }
    }

    @Override
    public void loadMoreData(InviteTeamEntity entity) {
        if (null == entity) {
            // A failed load-more keeps the rows and upPullNum unchanged, so the next pull-up asks
            // for the same page.
            rlNews.finishLoadMore(false);
        } else {
            switch (entity.getCode()) {
                case 200:
                    if (entity.getData().getList().size() == 0) {
                        // An empty page ends load-more without advancing the page number.
                        rlNews.finishLoadMoreWithNoMoreData();
                    } else {
                        // Advanced only on a non-empty page: after the first load and one
                        // successful pull-up for page 2, the next request asks for page 3.
                        upPullNum++;
                        mAdapter.addData(entity.getData().getList());
                        if (mAdapter.getData().size() >= entity.getData().getTotal()) {
                            rlNews.finishLoadMoreWithNoMoreData();
                        } else {
                            rlNews.finishLoadMore();
                        }
                    }
                    break;
                // Other codes end the load-more as failed, as a failed request does; 201 also
                // opens login, as on the first page.
                case 201:
                    rlNews.finishLoadMore(false);
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(InviteTeamActivity.this);
                    break;
                default:
                    rlNews.finishLoadMore(false);
                    ToastUtils.showShort(entity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
