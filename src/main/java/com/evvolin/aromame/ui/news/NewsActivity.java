/*
 * Shows a paged list of news messages under a toolbar, with pull-to-refresh and load-more handled
 * by a SmartRefreshLayout. bindData asks the presenter for the first page. Refresh asks for it
 * again and resets the load-more counter, while load-more asks for the page held in upPullNum.
 * loadData replaces the list and sets the screen state, and loadMoreData appends to it. Both stop
 * further loading once the adapter holds at least the reported total, and both answer code 201 by
 * overwriting the stored token and opening login.
 */
package com.evvolin.aromame.ui.news;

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
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.news.adapter.NewsAdapter;
import com.evvolin.aromame.ui.news.contract.NewsContract;
import com.evvolin.aromame.ui.news.entity.NewsEntity;
import com.evvolin.aromame.ui.news.presenter.NewsPresenter;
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

public class NewsActivity extends BaseActivity<NewsPresenter> implements NewsContract.View {
    @BindView(R.id.tb_news)
    TransToolBar tbNews;
    @BindView(R.id.rv_news)
    SimpleRecyclerView rvNews;
    @BindView(R.id.rl_news)
    SmartRefreshLayout rlNews;


    private NewsAdapter mAdapter;
    /**
     * First argument of the next load-more request. It starts at 2 while the initial and refresh
     * requests pass 0. It grows by one only after a non-empty load-more page and goes back to 2 on
     * refresh.
     */
    private int upPullNum = 2;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, NewsActivity.class));
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        // Injects this activity through the HTTP component, which sets mPresenter via
        // NewsActivity_MembersInjector.
        DaggerHttpComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so the default bus drops this activity when it
        // ends.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbNews.setTitleText("消息");
        tbNews.setLeftIcon(R.drawable.ic_back_black);
        tbNews.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbNews.showBottomLine( true);
        rlNews.setRefreshHeader(new ClassicsHeader(NewsActivity.this).setEnableLastTime(true));
        rlNews.setRefreshFooter(new ClassicsFooter(NewsActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        rlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request because the refreshed list replaces every appended
                // page, so counting starts over.
                upPullNum = 2;
                mPresenter.getData(0, 10, ApiManager.PULL_ACTION_DOWN);
            }
        });
        rlNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With 10 items shown and a total of 25, the first load-more asks for 2. A page of
                // 10 raises the counter to 3, and a final page of 5 brings the list to 25, which
                // ends loading.
                mPresenter.getData(upPullNum, 10, ApiManager.PULL_ACTION_UP);
            }
        });
        // Starts empty. loadData replaces its list and loadMoreData appends to it, and its size is
        // what both compare with the total.
        mAdapter = new NewsAdapter(NewsActivity.this, R.layout.item_main_news, new ArrayList<NewsEntity.DataEntity.ListEntity>());
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(mAdapter);
    }

    @Override
    public void bindData() {
        // First request uses the default pull action. onRetry calls this again after showing the
        // loading state.
        mPresenter.getData(0, 10, ApiManager.PULL_ACTION_DEFAULT);
    }

    @Override
    public void onRetry() {
        showLoading();
        bindData();
    }

    @Override
    public void loadData(NewsEntity data) {
        // A null result stands for a failed request, so the refresh ends as failed and the failure
        // view is shown.
        if (data == null) {
            rlNews.finishRefresh(false);
            showFailure();
        } else {
            rlNews.finishRefresh();
            switch (data.getCode()) {
                case 200:
                    // An empty first page shows the empty state in place of the list.
                    if (data.getData().getList().size() == 0) {
                        showEmpty();
                    } else {
                        // Replacing, rather than appending, drops any pages added by earlier
                        // load-mores.
                        mAdapter.replaceData(data.getData().getList());
                        showSuccess();
                        // For example, 10 items with a total of 10 disables load-more. With a
                        // total of 25, load-more stays open.
                        if (mAdapter.getData().size() >= data.getData().getTotal()) {
                            rlNews.finishLoadMoreWithNoMoreData();
                        } else {
                            rlNews.finishLoadMore();
                        }
                    }
                    break;
                case 201:
                    // The token is overwritten before login opens. showSuccess then leaves the
                    // current content visible behind it.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(this);
                    showSuccess();
                    break;
                default:
                    // Any other code shows the server's message as a toast and keeps the current
                    // content.
                    ToastUtils.showShort(data.getMsg());
                    showSuccess();
                    break;
            }
        }
    }

    @Override
    public void loadMoreData(NewsEntity data) {
        if (data == null) {
            // upPullNum is not advanced, so the next load-more asks for the same page again.
            rlNews.finishLoadMore(false);
        } else {
            // Other codes end the load-more as failed, as a failed request does; 201 also opens
            // login, as on the first page.
            if (data.getCode() == 201) {
                rlNews.finishLoadMore(false);
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(this);
            } else if (data.getCode() != 200) {
                rlNews.finishLoadMore(false);
                ToastUtils.showShort(data.getMsg());
            } else {
                if (data.getData().getList().size() == 0) {
                    // An empty page ends loading without advancing the counter.
                    rlNews.finishLoadMoreWithNoMoreData();
                } else {
                    // The counter advances only here, after a page that actually added items.
                    upPullNum += 1;
                    mAdapter.addData(data.getData().getList());
                    if (mAdapter.getData().size() >= data.getData().getTotal()) {
                        rlNews.finishLoadMoreWithNoMoreData();
                    } else {
                        rlNews.finishLoadMore();
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, matching the register in bindView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_news;
    }
}
