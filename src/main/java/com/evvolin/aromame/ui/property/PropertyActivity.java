/*
 * Shows a paged list of records with pull-to-refresh and load-more, using a boolean launch flag
 * that picks the title and goes with every request. The first load and each refresh ask for page 0
 * with size 10. Load-more asks for the page held in upPullNum. loadData replaces the list with a
 * reply and loadMoreData appends to it. Both compare the adapter's row count with the reply's
 * total to decide whether more pages remain, and on code 201 both clear the stored token and open
 * login.
 */
package com.evvolin.aromame.ui.property;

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
import com.evvolin.aromame.ui.property.adapter.PropertyAdapter;
import com.evvolin.aromame.ui.property.contract.PropertyContract;
import com.evvolin.aromame.ui.property.entity.PropertyEntity;
import com.evvolin.aromame.ui.property.presenter.PropertyPresenter;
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

public class PropertyActivity extends BaseActivity<PropertyPresenter> implements PropertyContract.View {
    @BindView(R.id.tb_news)
    TransToolBar tbNews;
    @BindView(R.id.rv_news)
    SimpleRecyclerView rvNews;
    @BindView(R.id.rl_news)
    SmartRefreshLayout rlNews;

    private PropertyAdapter mAdapter;
    /**
     * Page index for the next load-more. It starts at 2, is reset to 2 on refresh, and rises by
     * one after each non-empty load-more reply. For example, two successful load-mores request
     * pages 2 and 3, and the next one asks for page 4.
     */
    private int upPullNum = 2;
    /**
     * Launch flag read from KEY_PROPERTY_BALANCE. It selects between the two toolbar titles and is
     * sent with every getData call.
     */
    private boolean mBalance;

    /**
     * Stores the flag under KEY_PROPERTY_BALANCE; bindView reads it back with a default of false,
     * so an intent without the extra behaves like balance = false.
     */
    public static void launch(Activity activity, boolean balance) {
        Intent intent = new Intent(activity, PropertyActivity.class);
        intent.putExtra(Constants.KEY_PROPERTY_BALANCE, balance);
        activity.startActivity(intent);
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        DaggerHttpComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_news;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; keep the two calls paired so the activity
        // is not left registered after it is destroyed.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        // Set before the listeners below or bindData can send a request, since every request
        // carries mBalance.
        mBalance = getIntent().getBooleanExtra(Constants.KEY_PROPERTY_BALANCE, false);
        if (!mBalance) {
            tbNews.setTitleText("资产明细");
        } else {
            tbNews.setTitleText("余额明细");
        }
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
                // Refresh reloads from page 0, so the next load-more must start again at page 2.
                upPullNum = 2;
                mPresenter.getData(0, 10, mBalance, ApiManager.PULL_ACTION_DOWN);
            }
        });
        rlNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getData(upPullNum, 10, mBalance, ApiManager.PULL_ACTION_UP);
            }
        });
        // The adapter starts empty; loadData fills it with replaceData and loadMoreData extends it
        // with addData.
        mAdapter = new PropertyAdapter(this, R.layout.item_property_order, new ArrayList<>());
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(mAdapter);
    }

    @Override
    public void bindData() {
        // The first load uses PULL_ACTION_DEFAULT rather than the refresh action, with the same
        // page 0 and size 10.
        mPresenter.getData(0, 10, mBalance, ApiManager.PULL_ACTION_DEFAULT);
    }

    @Override
    public void onRetry() {
        // Retrying from the failure state shows loading again and repeats the first-page request.
        showLoading();
        bindData();
    }

    @Override
    public void loadData(PropertyEntity entity) {
        // Null means the request failed: the refresh indicator stops as failed and the failure
        // state appears, from which onRetry can reload.
        if (entity == null) {
            rlNews.finishRefresh(false);
            showFailure();
        } else {
            rlNews.finishRefresh();
            switch (entity.getCode()) {
                // Code 201 clears the saved token and opens login; showSuccess is still called, as
                // for the other codes.
                case 201:
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "" );
                    LoginActivity.launch(PropertyActivity.this);
                    showSuccess();
                    break;
                case 200:
                    // An empty first page shows the empty state and leaves the adapter as it was.
                    if (entity.getData().getList().size() == 0) {
                        showEmpty();
                    } else {
                        mAdapter.replaceData(entity.getData().getList());
                        showSuccess();
                        // Load-more stays on until the rows cover the total. With total 25 and 10
                        // rows the footer can load again; with total 8 and 8 rows it shows that no
                        // more data exists.
                        if (mAdapter.getData().size() >= entity.getData().getTotal()) {
                            rlNews.finishLoadMoreWithNoMoreData();
                        } else {
                            rlNews.finishLoadMore();
                        }
                    }
                    break;
                default:
                    // Any other code shows the server message as a toast and keeps the current
                    // list.
                    ToastUtils.showShort(entity.getMsg());
                    showSuccess();
                    break;
            }
        }
    }

    @Override
    public void loadMoreData(PropertyEntity entity) {
        // A failed request ends load-more as failed without changing upPullNum, so the next
        // attempt asks for the same page again.
        if (entity == null) {
            rlNews.finishLoadMore(false);
        } else {
            switch (entity.getCode()) {
                case 200:
                    if (entity.getData().getList().size() == 0) {
                        rlNews.finishLoadMoreWithNoMoreData();
                    } else {
                        // Only a non-empty page advances the index; an empty page ends paging
                        // without moving it.
                        upPullNum++;
                        mAdapter.addData(entity.getData().getList());
                        // Example: with total 25 and 20 rows after page 2, a page of 5 brings the
                        // count to 25, and 25 >= 25 ends paging.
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
                    LoginActivity.launch(PropertyActivity.this);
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
        // Unregisters before super.onDestroy to match the register call in bindView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
