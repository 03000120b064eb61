/*
 * Shows the user's collected goods in a pull-to-refresh list, asking the presenter for pages of
 * ten. First loads and pull-downs arrive in loadData, which replaces the list, and pull-ups arrive
 * in loadMoreData, which appends to it; both compare the list size with the server total to decide
 * whether loading more stays enabled. A 201 code blanks the stored user token and opens login.
 * Coming back to the screen reloads from the start, and the event bus registration made in
 * bindView is undone in onDestroy.
 */
package com.evvolin.aromame.ui.collect;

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
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.collect.adapter.CollectAdapter;
import com.evvolin.aromame.ui.collect.contract.CollectContract;
import com.evvolin.aromame.ui.collect.entity.CollectEntity;
import com.evvolin.aromame.ui.collect.presenter.CollectPresenter;
import com.evvolin.aromame.ui.goods.GoodsActivity;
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

/**
 *
 * 收藏
 */
public class CollectActivity extends BaseActivity<CollectPresenter> implements CollectContract.View {

    @BindView(R.id.tb_news)
    TransToolBar tbNews;
    @BindView(R.id.rv_news)
    SimpleRecyclerView rvNews;
    @BindView(R.id.rl_news)
    SmartRefreshLayout rlNews;

    private CollectAdapter mAdapter;
    /**
     * Index sent with the next load-more request; it is reset to 2 whenever the list starts over
     * and goes up by one after each non-empty appended page, so after two such pages the next
     * request uses 4.
     */
    private int upPullNum = 2;

    public static void launch(Activity fromActivity) {
        fromActivity.startActivity(new Intent(fromActivity, CollectActivity.class));
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_news;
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
        // Registered here and unregistered in onDestroy, so each bind is paired with one release.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);

        tbNews.setTitleText("我的收藏");

        tbNews.setLeftIcon(R.drawable.ic_back_black);
        tbNews.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tbNews.showBottomLine(true);

        rlNews.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        rlNews.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        rlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down starts paging over, so the next pull-up asks for index 2 again.
                upPullNum = 2;
                mPresenter.getData(0, 10, ApiManager.PULL_ACTION_DOWN);
            }
        });
        rlNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getData(upPullNum, 10, ApiManager.PULL_ACTION_UP);
            }
        });

        mAdapter = new CollectAdapter(this, R.layout.item_collect_goods, new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's goods id selects the goods screen to open.
                GoodsActivity.launch(CollectActivity.this, mAdapter.getItem(position).getGoodsId());
            }
        });
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(mAdapter);
    }

    @Override
    public void bindData() {
        // Reset before the first load so that paging after a retry or restart also starts over.
        upPullNum = 2;
        mPresenter.getData(0, 10, ApiManager.PULL_ACTION_DEFAULT);
    }

    @Override
    public void onRetry() {
        // onRestart also comes through here, so returning to the screen shows loading and reloads.
        showLoading();
        bindData();
    }

    /**
     * Back from a goods screen, where the goods may have been uncollected: the list is loaded again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onRetry();
    }

    @Override
    public void loadData(CollectEntity result) {
        // Null means the request failed: the refresh is closed as failed and the failure state is
        // shown.
        if (result == null) {
            rlNews.finishRefresh(false);
            showFailure();
        } else {
            rlNews.finishRefresh();
            switch (result.getCode()) {
                case 200:
                    // An empty first page shows the empty state without clearing the adapter,
                    // which keeps any rows it held.
                    if (result.getData().getList().size() == 0) {
                        showEmpty();
                    } else {
                        mAdapter.replaceData(result.getData().getList());
                        showSuccess();
                        // Example: 10 rows shown with a total of 10 turns load-more off; with a
                        // total of 25 it stays on.
                        if (mAdapter.getData().size() >= result.getData().getTotal()) {
                            rlNews.finishLoadMoreWithNoMoreData();
                        } else {
                            rlNews.finishLoadMore();
                        }
                    }
                    break;
                // The content state is still set to success, so the screen is not left on loading
                // while login opens.
                case 201:
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(this);
                    showSuccess();
                    break;
                default:
                    // Any other code only shows the server message.
                    ToastUtils.showShort(result.getMsg());
                    showSuccess();
            }
        }
    }

    @Override
    public void loadMoreData(CollectEntity result) {
        // On failure the list and the page index stay as they were, so the next pull-up asks for
        // the same index.
        if (result == null) {
            rlNews.finishLoadMore(false);
        } else {
            if (result.getCode() == 201) {
                rlNews.finishLoadMore(false);
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(this);
            } else if (result.getCode() != 200) {
                rlNews.finishLoadMore(false);
                ToastUtils.showShort(result.getMsg());
            } else {
                // An empty page ends loading without changing the index.
                if (result.getData().getList().size() == 0) {
                    rlNews.finishLoadMoreWithNoMoreData();
                } else {
                    // The index moves only when a page brought rows.
                    upPullNum++;
                    mAdapter.addData(result.getData().getList());
                    // Example: 15 rows after appending with a total of 25 keeps load-more on; 25
                    // rows turns it off.
                    if (mAdapter.getData().size() >= result.getData().getTotal()) {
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
        // Unregistered before the base teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
