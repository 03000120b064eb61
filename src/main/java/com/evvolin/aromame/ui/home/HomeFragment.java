/*
 * Shows the home screen: a banner of pictures and a two-column grid of the user's incense devices,
 * with pull-to-refresh and load-more paging through HomePresenter. bindData requests the banner
 * and a first page of 10. The presenter's answers come back through loadBanner, loadData,
 * loadMoreData, addIncense and deleteIncense, where null means the request failed. After each
 * successful load the grid ends with one empty ListEntity placeholder that acts as the add-device
 * tile, so paging and click handling treat the last position specially. EventBus events re-run the
 * load, and the fragment is registered for them from bindView until onDestroy.
 */
package com.evvolin.aromame.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.IncenseConnectEvent;
import com.evvolin.aromame.event.IncenseRefreshEvent;
import com.evvolin.aromame.event.LoginRefreshEvent;
import com.evvolin.aromame.event.RegisterRefreshEvent;
import com.evvolin.aromame.event.WirelessRefreshEvent;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.UpdateAppHelper;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BaseFragment;
import com.evvolin.aromame.ui.bluetooth.WirelessActivity;
import com.evvolin.aromame.ui.home.adapter.HomeAdapter;
import com.evvolin.aromame.ui.home.contract.HomeContract;
import com.evvolin.aromame.ui.home.entity.BannersEntity;
import com.evvolin.aromame.ui.home.entity.IncensesEntity;
import com.evvolin.aromame.ui.home.presenter.HomePresenter;
import com.evvolin.aromame.ui.incense.IncenseActivity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.webview.WebViewActivity;
import com.evvolin.aromame.util.GpsUtil;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.util.Utils;
import com.evvolin.aromame.widget.ScrollRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obnevia.smartdialog.SmartDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.tb_home)
    TransToolBar tbHome;
    @BindView(R.id.bn_home_incense)
    Banner bnHomeIncense;
    @BindView(R.id.rv_home_incense)
    ScrollRecyclerView rvHomeIncense;
    @BindView(R.id.rl_home)
    SmartRefreshLayout rlHome;
    /**
     * Handed to HomeAdapter at construction; after that, the code reads and changes rows only
     * through the adapter.
     */
    private List<IncensesEntity.DataEntity.ListEntity> mList;
    private HomeAdapter mAdapter;
    /**
     * Page number for the next load-more request. The first page is always fetched with 0 and this
     * is reset to 2 at the same time, so successive load-mores ask for 2, 3, 4 and so on, rising
     * by one only after a page that returned rows.
     */
    private int upPullNum = 2;

    @Override
    public int setContentLayout() {
        return R.layout.fragment_home;
    }

    public HomeFragment() {

    }

    /**
     * The arguments bundle is empty; nothing in this fragment reads it.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        // Fills mPresenter, which the listeners and bindData use, so this injection must have
        // happened before they run.
        DaggerHttpComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the @Subscriber methods below receive
        // events only in between.
        EventBus.getDefault().register(this);
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        tbHome.setTitleText("首页");
        tbHome.setTitleTextColor(R.color.config_color_white);
        tbHome.setRightIcon(R.drawable.ic_home_add);
        tbHome.setColorBackground(R.color.config_color_brand);
        tbHome.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's add icon opens the device setup flow with no existing device.
                launchBluetooth(null, null, null);
            }
        });

        rlHome.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(true));
        rlHome.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        rlHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads from the first page, so the next load-more starts again at
                // page 2.
                upPullNum = 2;
                mPresenter.getIncense(0, 10, ApiManager.PULL_ACTION_DOWN);
            }
        });
        rlHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.e("onLoadMoreRequested: " + upPullNum);
                mPresenter.getIncense(upPullNum, 10, ApiManager.PULL_ACTION_UP);
            }
        });

        mList = new ArrayList<>();
        // Rows use the item_home_incense layout, and the adapter receives the activity as its
        // context.
        mAdapter = new HomeAdapter(getActivity(), R.layout.item_home_incense, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last row is the placeholder added after each load, so tapping it starts
                // adding a device instead of opening one.
                if (position == mAdapter.getData().size() - 1) {
                    launchBluetooth(null, null, null);
                } else {
                    // A device status of 0 asks the user to reset the device before setup is
                    // reopened for it; any other status opens the device screen with its id and
                    // iotId.
                    if (mAdapter.getItem(position).getDeviceStatus() == 0) {
                        showWirelessDialog(position);
                    } else {
                        IncenseActivity.launch(getActivity(), mAdapter.getItem(position).getId(), mAdapter.getItem(position).getIotId(), null, null, null);
                    }
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves a long press on the placeholder unconsumed, and no delete
                // dialog is offered for it.
                if (position == mAdapter.getData().size() - 1) {
                    return false;
                } else {
                    showDeleteDialog(position);
                    return true;
                }
            }
        });
        // A two-column grid, so the placeholder tile sits after the last device.
        rvHomeIncense.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        rvHomeIncense.setNestedScrollingEnabled(false);
        rvHomeIncense.setAdapter(mAdapter);
    }

    /**
     * position is looked up in the adapter again when the user confirms, so the row at that
     * position then supplies the device's details.
     */
    private void showWirelessDialog(final int position) {
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("请先长按设备按钮3秒进行重置再操作")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchBluetooth(mAdapter.getItem(position).getIotId(), mAdapter.getItem(position).getDeviceName(),
                                mAdapter.getItem(position).getId());
                    }
                })
                .show(getChildFragmentManager());
    }

    private void showDeleteDialog(final int pos) {
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("是否要删除该设备？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the iotId identifies the device to delete; the outcome arrives in
                        // deleteIncense.
                        mPresenter.deleteIncense(mAdapter.getItem(pos).getIotId());
                    }
                })
                .show(getChildFragmentManager());
    }

    private void launchBluetooth(String iotId, String deviceName, String incenseId) {
        // From API 23 the location service must be on before the setup screen opens; otherwise the
        // user sees a toast and is sent to the system location settings instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断Android版本是否不低于23
            if (GpsUtil.isGpsOpen(Utils.getApp())==true) {
                WirelessActivity.launch(getActivity(), deviceName, null, null, null);
            } else {
                //提示用户
                ToastUtils.showShort("需要打开位置权限才可以获取wifi名称");
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            // Below API 23 no location check is made.
            WirelessActivity.launch(getActivity(), deviceName, null, null, null);
        }
    }

    @Override
    public void bindData() {
        // The banner, the first device page and the update check are requested one after another
        // without waiting, so their results arrive independently.
        mPresenter.getBanner();
        upPullNum = 2;
        mPresenter.getIncense(0, 10, ApiManager.PULL_ACTION_DOWN);
        //检查更新
        UpdateAppHelper.updateApp(getActivity(), false);
    }

    @Override
    public void onRetry() {
        // Every event handler goes through here: it shows the loading state and then repeats the
        // full initial load.
        showLoading();
        bindData();
    }

    @Override
    public void loadBanner(final BannersEntity data) {
        // With null data the banner is left as it was.
        if (data != null) {
            List<String> url = new ArrayList<>();
            // Picture URLs are collected in server order, so banner position i maps back to data
            // item i in the click handler.
            for (int i = 0; i < data.getData().size(); i++) {
                url.add(data.getData().get(i).getPicture());
            }
            bnHomeIncense.setImages(url)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Tapping a banner with no link does nothing.
                            if (!TextUtils.isEmpty(data.getData().get(position).getLinkUrl())) {
                                WebViewActivity.launch(getActivity(), data.getData().get(position).getLinkUrl());
                            }

                        }
                    })
                    .start();
        }
    }

    @Override
    public void loadData(IncensesEntity data) {
        if (data == null) {
            // finishRefresh(false) ends the pull-down animation as failed before the failure view
            // is shown.
            rlHome.finishRefresh(false);
            showFailure();
        } else {
            rlHome.finishRefresh();
            switch (data.getCode()) {
                case 200:
                    // The first page replaces the whole grid, and then the placeholder tile is
                    // appended after the devices.
                    mAdapter.replaceData(data.getData().getList());
                    mAdapter.addData(new IncensesEntity.DataEntity.ListEntity());
                    showSuccess();
                    // The size includes the placeholder, so the devices end once it passes total.
                    if (mAdapter.getData().size() > data.getData().getTotal()) {
                        rlHome.finishLoadMoreWithNoMoreData();
                    } else {
                        rlHome.finishLoadMore();
                    }
                    break;
                case 201:
                    // Code 201 overwrites the stored user token and opens the login screen.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(getActivity());
                    showSuccess();
                    break;
                default:
                    // Any other code shows the server's message as a toast.
                    ToastUtils.showShort(data.getMsg());
                    showSuccess();
                    break;
            }
        }

    }

    @Override
    public void loadMoreData(IncensesEntity data) {
        if (data == null) {
            // A failed load-more leaves the grid and upPullNum unchanged.
            rlHome.finishLoadMore(false);
        } else {
            switch (data.getCode()) {
                case 200:
                    // An empty page ends paging without touching the grid or upPullNum.
                    if (data.getData().getList().size() == 0) {
                        rlHome.finishLoadMoreWithNoMoreData();
                    } else {
                        upPullNum++;
                        // The placeholder is taken off, the new rows are appended and a new
                        // placeholder is added, keeping it last. Example: with a total of 15 and a
                        // grid of 10 devices plus the placeholder (11 rows), a page of 5 gives 10
                        // + 5 + 1 = 16, which exceeds 15, so no more data is signalled.
                        mAdapter.remove(mAdapter.getData().size() - 1);
                        mAdapter.addData(data.getData().getList());
                        mAdapter.addData(new IncensesEntity.DataEntity.ListEntity());
                        if (mAdapter.getData().size() > data.getData().getTotal()) {
                            rlHome.finishLoadMoreWithNoMoreData();
                        } else {
                            rlHome.finishLoadMore();
                        }
                    }
                    break;
                // Other codes end the load-more as failed, as a failed request does; 201 also
                // opens login, as on the first page.
                case 201:
                    rlHome.finishLoadMore(false);
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(getActivity());
                    break;
                default:
                    rlHome.finishLoadMore(false);
                    ToastUtils.showShort(data.getMsg());
                    break;
            }
        }
    }

    @Override
    public void addIncense(BaseEntity data) {
        if (data == null) {
            // A failed add request only shows a toast; the grid is not reloaded.
            ToastUtils.showShort("请求出错");
        } else {
            switch (data.getCode()) {
                case 200:
                    // On success the whole screen reloads, without the loading state that onRetry
                    // shows.
                    bindData();
                    break;
                default:
                    ToastUtils.showShort(data.getMsg());
                    break;
            }
        }
    }

    @Override
    public void deleteIncense(BaseEntity data) {
        if (data == null) {
            ToastUtils.showShort("请求出错");
        } else {
            switch (data.getCode()) {
                case 200:
                    // This fragment also receives this event in onIncenseRefresh, which reloads the
                    // list.
                    EventBus.getDefault().post(new IncenseRefreshEvent(0));
                    break;
                default:
                    ToastUtils.showShort(data.getMsg());
                    break;
            }
        }
    }

    @Subscriber
    private void onIncenseRefresh(IncenseRefreshEvent event) {
        if (event == null) return;
        // Types 0, 1 and 2 all reload the screen; any other type is ignored.
        if (event.type == 0) {
            onRetry();
        } else if (event.type == 1) {
            onRetry();
        } else if (event.type == 2) {
            onRetry();
        }
    }

    @Subscriber
    private void onLoginRefresh(LoginRefreshEvent event) {
        if (event == null) return;
        // Only a type 0 login event triggers a reload.
        if (event.type == 0) {
            onRetry();
        }
    }

    @Subscriber
    private void onRegisterRefresh(RegisterRefreshEvent event) {
        if (event == null) return;
        // Only a type 0 register event triggers a reload.
        if (event.type == 0) {
            onRetry();
        }
    }

    @Subscriber
    private void onBluetoothConnect(IncenseConnectEvent event) {
        if (event == null) return;
        // A type 0 connect event registers the named device by its mac through the presenter,
        // whose answer returns in addIncense.
        if (event.type == 0) {
            mPresenter.addIncense(event.name, event.mac);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscriber
    private void onWirelessRefresh(WirelessRefreshEvent event) {
        if (event == null) return;
        // autoRefresh plays the pull-down animation and fires the OnRefreshListener set in
        // bindView, which resets paging and reloads the first page.
        if (event.type == 2) {
            rlHome.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lets the banner load each entry of the URL list built in loadBanner through Glide, using the
     * context the banner passes in.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
