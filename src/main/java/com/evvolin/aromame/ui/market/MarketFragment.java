/*
 * Shows a market page with an image banner and a two-column grid of goods that supports
 * pull-to-refresh and load-more. bindView wires the refresh layout, adapter and event bus, and
 * bindData requests the banner and the first 10 items. loadBanner, loadData and loadMoreData are
 * the view callbacks that receive the banner, first-batch and next-page responses. upPullNum is
 * the paging state shared by the load-more listener and loadMoreData. Login and register events of
 * type 0 rerun the whole load through onRetry.
 */
package com.evvolin.aromame.ui.market;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.LoginRefreshEvent;
import com.evvolin.aromame.event.RegisterRefreshEvent;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.ui.base.BaseFragment;
import com.evvolin.aromame.ui.goods.GoodsActivity;
import com.evvolin.aromame.ui.home.entity.BannersEntity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.market.adapter.MarketAdapter;
import com.evvolin.aromame.ui.market.contract.MarketContract;
import com.evvolin.aromame.ui.market.entity.MarketEntity;
import com.evvolin.aromame.ui.market.presenter.MarketPresenter;
import com.evvolin.aromame.ui.webview.WebViewActivity;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.ScrollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MarketFragment extends BaseFragment<MarketPresenter> implements MarketContract.View {


    @BindView(R.id.rl_market)
    SmartRefreshLayout rlMarket;

    @BindView(R.id.rv_market_incense)
    ScrollRecyclerView rvMarketIncense;

    @BindView(R.id.bn_market_incense)
    Banner bnMarketIncense;

    private MarketAdapter mAdapter;
    /**
     * Page number the next load-more requests. It is reset to 2 whenever the first batch is
     * fetched again and is advanced only after a successful, non-empty load-more page.
     */
    private int upPullNum = 2;


    /**
     * 实例化Fragment
     */
    public static MarketFragment newInstance() {
        Bundle args = new Bundle();
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        // Builds the HTTP component from the application component and injects mPresenter, which
        // every request in this class goes through.
        DaggerHttpComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; the @Subscriber methods below only receive
        // events while the fragment is registered.
        EventBus.getDefault().register(this);

        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        rlMarket.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(true));
        rlMarket.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        rlMarket.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down reloads from the start, so the load-more counter goes back to 2
                // before the request is sent.
                upPullNum = 2;
                mPresenter.getMarket(0, 10, ApiManager.PULL_ACTION_DOWN);
            }
        });
        rlMarket.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A failed or non-200 load-more leaves upPullNum unchanged, so the next attempt
                // asks for the same page again.
                mPresenter.getMarket(upPullNum, 10, ApiManager.PULL_ACTION_UP);
            }
        });

        // Starts empty; loadData replaces the whole list and loadMoreData appends to it.
        mAdapter = new MarketAdapter(getActivity(), R.layout.item_market_goods, new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's current list, which gives the goods
                // id to open.
                GoodsActivity.launch(getActivity(), mAdapter.getItem(position).getGoodsId());
            }
        });
        rvMarketIncense.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvMarketIncense.setNestedScrollingEnabled(false);
        rvMarketIncense.setAdapter(mAdapter);

    }

    @Override
    public void bindData() {
        mPresenter.getBanner();
        upPullNum = 2;
        // The first batch is page 0 with 10 items. The counter is reset here as well, so a retry
        // pages the same way as a pull-down refresh.
        mPresenter.getMarket(0, 10, ApiManager.PULL_ACTION_DEFAULT);

    }

    @Override
    public void onRetry() {
        // Also the path taken by the login and register events, which reload both the banner and
        // the list.
        showLoading();
        bindData();
    }


    @Override
    public void loadBanner(BannersEntity data) {
        // A null banner response is ignored, and the banner keeps whatever it showed before.
        if (data != null) {
            List<String> images = new ArrayList<>();
            // Pictures are collected in list order, so banner position i matches
            // data.getData().get(i) in the click handler below.
            for (int i = 0; i < data.getData().size(); i++) {
                images.add(data.getData().get(i).getPicture());
            }
            bnMarketIncense.setImages(images)
                    //设置图片加载器，图片加载器在下方
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Banners with an empty or missing link URL do nothing when clicked.
                            if (!TextUtils.isEmpty(data.getData().get(position).getLinkUrl())) {
                                WebViewActivity.launch(getActivity(), data.getData().get(position).getLinkUrl());
                            }
                        }
                    })
                    .start();
        }

    }

    @Override
    public void loadData(MarketEntity data) {

        // Null means the request failed: the refresh ends as failed and the failure state is shown
        // instead of the list.
        if (data == null) {
            rlMarket.finishRefresh(false);
            showFailure();
        } else {
            rlMarket.finishRefresh();
            // The spinner is stopped for every non-null response. Code 200 replaces the list, 201
            // clears the token and opens login, and any other code toasts the server message; each
            // branch then shows the content state.
            switch (data.getCode()) {
                case 200:
                    mAdapter.replaceData(data.getData().getList());
                    showSuccess();
                    // Example: a first batch of 10 with a total of 25 gives 10 < 25, so load-more
                    // stays enabled. A total of 8 with 8 items received stops paging at once.
                    if (mAdapter.getData().size() >= data.getData().getTotal()) {
                        rlMarket.finishLoadMoreWithNoMoreData();
                    } else {
                        rlMarket.finishLoadMore();
                    }
                    break;
                case 201:
                    // For 201 the stored user token is set to an empty string before the login
                    // screen is launched.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(getActivity());
                    showSuccess();
                    break;
                default:
                    ToastUtils.showShort(data.getMsg());
                    showSuccess();
                    break;
            }
        }
    }

    @Override
    public void loadMoreData(MarketEntity data) {
        if (data == null) {
            rlMarket.finishLoadMore(false);
        } else {
            // Here every code other than 200, including 201, shows the server message and ends
            // the load-more as failed, leaving upPullNum unchanged.
            if (data.getCode() != 200) {
                ToastUtils.showShort(data.getMsg());
                rlMarket.finishLoadMore(false);
            } else {
                // An empty page ends paging without advancing upPullNum or touching the list.
                if (data.getData().getList().size() == 0) {
                    rlMarket.finishLoadMoreWithNoMoreData();
                } else {
                    // Example: after a refresh upPullNum is 2. A non-empty page here raises it to
                    // 3, so the next load-more asks for page 3.
                    upPullNum++;
                    mAdapter.addData(data.getData().getList());

                    // Compares the accumulated count with the server total. For example, 10 + 10 =
                    // 20 items against a total of 20 marks no more data.
                    if (mAdapter.getData().size() >= data.getData().getTotal()) {
                        rlMarket.finishLoadMoreWithNoMoreData();
                    } else {
                        rlMarket.finishLoadMore();
                    }
                }
            }
        }
    }

    @Subscriber
    private void onLoginRefresh(LoginRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Only type 0 triggers a full reload; events of other types are ignored.
        if (event.type == 0) {
            onRetry();
        }
    }

    @Subscriber
    private void onRegisterRefresh(RegisterRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Same handling as for the login event: type 0 reruns the full load through onRetry.
        if (event.type == 0) {
            onRetry();
        }
    }


    /**
     * Banner image loader that passes each image path straight to Glide for loading into the
     * banner's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }

    }

    @Override
    public int setContentLayout() {
        return R.layout.fragment_market;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so events posted later are no longer delivered to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
