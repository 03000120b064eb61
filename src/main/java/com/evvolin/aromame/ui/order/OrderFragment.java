/*
 * Shows one type of the user's orders in a pull-to-refresh list and runs the actions on each
 * order. The presenter fetches pages and calls back into loadOrders for page 1, which replaces the
 * rows, or loadOrdersMore for later pages, which appends them, while upPullNum tracks the next
 * page to ask for. The row buttons are chosen by order status and open confirm dialogs or a
 * payment popup that call the presenter. A successful action reply posts an OrderRefreshEvent on
 * the default EventBus, and updateOrderData answers it by reloading page 1. Bus events reach this
 * fragment only between the register call in bindView and the unregister call in onDestroy.
 */
package com.evvolin.aromame.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.ActivityFinishEvent;
import com.evvolin.aromame.event.FragmentSelectEvent;
import com.evvolin.aromame.event.OrderRefreshEvent;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BaseFragment;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.order.adapter.OrderGroupAdapter;
import com.evvolin.aromame.ui.order.contract.OrderContract;
import com.evvolin.aromame.ui.order.entity.OrderEntity;
import com.evvolin.aromame.ui.order.presenter.OrderPresenter;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.popup.OrderPaymentPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnevia.smartdialog.SmartDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the view side of OrderContract; mPresenter must be set by bindInjector before any of
 * the listeners or bindData below call it.
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    //----------------------------------------------功能分割线----------------------------------------------
    @BindView(R.id.rv_order) SimpleRecyclerView rvOrder;
    @BindView(R.id.rl_order) SmartRefreshLayout  rlOrder;
    //----------------------------------------------功能分割线----------------------------------------------
    private static final int          RESULT_CODE_ALIPAY = 17;//支付宝支付
    //----------------------------------------------功能分割线----------------------------------------------
    private int                       orderIndex;//订单类型
    /**
     * Holds the rows on screen; page 1 replaces its data and later pages append to it, and the
     * click and dialog handlers look rows up in it by adapter position.
     */
    private OrderGroupAdapter         mAdapter;
    /** Next page to ask for on load-more; page 1 comes from the first load or a refresh. */
    private int                       upPullNum = 2;

    /**
     * Stores the order type in the arguments under KEY_ORDER_INDEX; bindView reads it back into
     * orderIndex, and every list request sends it to the presenter.
     */
    public static OrderFragment newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.KEY_ORDER_INDEX, orderType);
        OrderFragment fragmentOrder = new OrderFragment();
        fragmentOrder.setArguments(bundle);
        return fragmentOrder;
    }

    //----------------------------------------------功能分割线----------------------------------------------

    /**
     * 注入依赖
     */
    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        // Builds the HTTP component on top of the application component and injects this fragment,
        // which is what sets mPresenter.
        DaggerHttpComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    /**
     * 设置布局
     *
     * @return 布局资源
     */
    @Override
    public int setContentLayout() {
        return R.layout.fragment_order;
    }

    /**
     * 初始化视图
     *
     * @param rootView
     * @param savedInstanceState
     */
    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        // Registration comes before the argument check, so the bus subscription exists even if the
        // method returns early; onDestroy removes it.
        EventBus.getDefault().register(this);
        // Without arguments there is no order type to request, so the list and refresh setup below
        // is skipped.
        if (getArguments() == null) {
            return;
        }
        orderIndex = getArguments().getInt(Constants.KEY_ORDER_INDEX);

        rlOrder.setRefreshHeader(new ClassicsHeader(getContext()).setEnableLastTime(true));
        rlOrder.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        rlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts paging: page 1 is fetched again with 10 rows, and the next
                // load-more asks for page 2.
                upPullNum = 2;
                mPresenter.getOrders(1, 10, orderIndex, ApiManager.PULL_ACTION_DOWN);
            }
        });
        rlOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Logger.e("onLoadMoreRequested: " + upPullNum);
                // Asks for page upPullNum. The counter only moves forward in loadOrdersMore after
                // a non-empty page, so after a failed or empty load-more the same page is
                // requested again.
                mPresenter.getOrders(upPullNum, 10, orderIndex, ApiManager.PULL_ACTION_UP);
            }
        });

        // Starts empty; rows arrive through loadOrders.
        mAdapter = new OrderGroupAdapter(getActivity(), R.layout.item_order_group, new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row outside its buttons opens the detail screen for that order id.
                OrderDetailActivity.launch(getActivity(), mAdapter.getItem(position).getOrderId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderEntity.DataEntity.ListEntity orderEntity = mAdapter.getData().get(position);
                // The action depends on the status as well as the button. For example,
                // tv_order_right opens the payment popup for status 1, dials for 2 and 5, deletes
                // for 6, confirms receipt for 3 and posts a FragmentSelectEvent for 4. A status or
                // view id not listed here does nothing.
                switch (orderEntity.getOrderStatus()) {
                    case 1://待付款
                        switch (view.getId()) {
                            case R.id.tv_order_left:
                                showCancelDialog(position);
                                break;
                            case R.id.tv_order_right:
                                showPaymentPopup(position);
                                break;
                        }
                        break;
                    case 2:
                    case 5:
                        switch (view.getId()) {
                            case R.id.tv_order_right:
                                showPhoneDialog(position);
                                break;
                        }
                        break;
                    case 6:
                        switch (view.getId()) {
                            case R.id.tv_order_right:
                                showDeleteDialog(position);
                                break;
                        }
                        break;
                    case 3: //待收货
                        switch (view.getId()) {
                            // Status 3 is the only status where the center button is handled; it
                            // opens OrderExpressActivity for this order.
                            case R.id.tv_order_center:
                                OrderExpressActivity.launch(getActivity(), mAdapter.getItem(position).getOrderId());
                                break;
                            case R.id.tv_order_left:
                                showRefundDialog(position);
                                break;
                            case R.id.tv_order_right:
                                showConfirmDialog(position);
                                break;
                        }
                        break;
                    case 4:
                        switch (view.getId()) {
                            case R.id.tv_order_right:
                                EventBus.getDefault().post(new FragmentSelectEvent(1));
                                getActivity().finish();
                                break;
                        }
                        break;
                }
            }
        });

        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrder.setAdapter(mAdapter);
    }

    /**
     * 初始化数据
     */
    @Override
    public void bindData() {
        // Resets the load-more page to 2 before requesting page 1 with PULL_ACTION_DEFAULT;
        // onRetry, and through it the refresh events and the Alipay success path, reload through
        // this method.
        upPullNum = 2;
        mPresenter.getOrders(1, 10, orderIndex, ApiManager.PULL_ACTION_DEFAULT);
    }

    //----------------------------------------------功能分割线----------------------------------------------
    @Override
    public void onRetry() {
        // Reloads page 1.
        showLoading();
        // Runs after showLoading, so the loading state stays until loadOrders picks success, empty
        // or failure.
        bindData();
    }

    /**
     * Handles replies to page-1 requests. A null entity counts as a failed request: the refresh is
     * stopped as failed and the failure page is shown. Otherwise the refresh indicator is stopped
     * before the reply code is checked, and code 200 is the only branch that fills the list.
     */
    @Override
    public void loadOrders(OrderEntity orderEntity) {
        if (orderEntity == null) {
            rlOrder.finishRefresh(false);
            showFailure();
            return;
        }
        rlOrder.finishRefresh();
        switch (orderEntity.getCode()) {
            case 200:
                List<OrderEntity.DataEntity.ListEntity> list = orderEntity.getData().getList();
                // An empty first page shows the empty state and leaves the adapter's previous rows
                // as they were, since replaceData is not called.
                if (list.size() == 0) {
                    showEmpty();
                } else {
                    mAdapter.replaceData(orderEntity.getData().getList());
                    showSuccess();
                    // Rows held are compared with the server total: with a total of 25 and 10 rows
                    // after page 1, load-more stays open; with a total of 8 and 8 rows, it closes.
                    if (mAdapter.getData().size() >= orderEntity.getData().getTotal()) {
                        rlOrder.finishLoadMoreWithNoMoreData();
                    } else {
                        rlOrder.finishLoadMore();
                    }
                }
                break;
            case 201:
                //登录过期
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");//清除保存的Token
                // The stored token is cleared before the login screen opens; showSuccess then
                // takes the page out of its loading or failure state.
                LoginActivity.launch(getActivity());
                showSuccess();
                break;
            default:
                // Any other code shows the server message and still switches the page to its
                // content view.
                ToastUtils.showShort(orderEntity.getMsg());
                showSuccess();
                break;
        }
    }

    /**
     * Handles replies to load-more requests for page upPullNum. A null entity only stops the
     * footer as failed and, unlike loadOrders, never changes the page state.
     */
    @Override
    public void loadOrdersMore(OrderEntity orderEntity) {
        if (orderEntity == null) {
            rlOrder.finishLoadMore(false);
            return;
        }
        switch (orderEntity.getCode()) {
            case 200:
                List<OrderEntity.DataEntity.ListEntity> list = orderEntity.getData().getList();
                if (list.size() == 0) {
                    // An empty page closes load-more and does not touch upPullNum.
                    rlOrder.finishLoadMoreWithNoMoreData();
                } else {
                    // Only a non-empty page moves the counter forward. Example with a total of 25:
                    // page 2 brings the list to 20 rows and upPullNum to 3, then page 3 brings it
                    // to 25, which reaches the total and closes load-more.
                    upPullNum++;
                    mAdapter.addData(orderEntity.getData().getList());
                    if (mAdapter.getData().size() >= orderEntity.getData().getTotal()) {
                        rlOrder.finishLoadMoreWithNoMoreData();
                    } else {
                        rlOrder.finishLoadMore();
                    }
                }
                break;
            case 201:
                // The expired-login handling matches loadOrders, except that the footer is stopped
                // as failed first and the page state is left alone.
                rlOrder.finishLoadMore(false);
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(getActivity());
                break;
            default:
                rlOrder.finishLoadMore(false);
                ToastUtils.showShort(orderEntity.getMsg());
                break;
        }
    }

    /**
     * Reply to a cancel request. It hides the waiting dialog first; on code 200 it posts
     * ORDER_ACTION_CANCEL, so every OrderFragment on the bus reloads page 1, and the server
     * message is shown in either case.
     */
    @Override
    public void cancelOrder(BaseEntity baseEntity) {
        hideLoadingDialog();
        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (baseEntity.getCode()) {
            case 200:
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_CANCEL));
                ToastUtils.showShort(baseEntity.getMsg());
                break;
            default:
                ToastUtils.showShort(baseEntity.getMsg());
                break;
        }
    }

    /**
     * Same flow as cancelOrder, but it posts ORDER_ACTION_CONFIRM.
     */
    @Override
    public void confirmOrder(BaseEntity baseEntity) {
        hideLoadingDialog();
        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (baseEntity.getCode()) {
            case 200:
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_CONFIRM));
                ToastUtils.showShort(baseEntity.getMsg());
                break;
            default:
                ToastUtils.showShort(baseEntity.getMsg());
                break;
        }
    }

    /**
     * Same flow as cancelOrder, but it posts ORDER_ACTION_DELETE.
     */
    @Override
    public void deleteOrder(BaseEntity baseEntity) {
        hideLoadingDialog();
        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (baseEntity.getCode()) {
            case 200:
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_DELETE));
                ToastUtils.showShort(baseEntity.getMsg());
                break;
            default:
                ToastUtils.showShort(baseEntity.getMsg());
                break;
        }
    }

    /**
     * Same flow as cancelOrder, but it posts ORDER_ACTION_REFUND.
     */
    @Override
    public void refundOrder(BaseEntity baseEntity) {
        hideLoadingDialog();
        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (baseEntity.getCode()) {
            case 200:
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_REFUND));
                ToastUtils.showShort(baseEntity.getMsg());
                break;
            default:
                ToastUtils.showShort(baseEntity.getMsg());
                break;
        }
    }

    /**
     * On code 200 the body string of the reply goes to alipayPayment; the list is reloaded only
     * later, when mHandler receives a successful Alipay result.
     */
    @Override
    public void aliPayOrder(AliPayEntity aliPayEntity) {
        hideLoadingDialog();
        if (aliPayEntity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (aliPayEntity.getCode()) {
            case 200:
                alipayPayment(aliPayEntity.getData().getBody());
                break;
            default:
                ToastUtils.showShort(aliPayEntity.getMsg());
                break;
        }
    }

    /**
     * On code 200 the whole reply goes to wechatPayment; no refresh event is posted on this path.
     */
    @Override
    public void wxPayOrder(WxPayEntity wxPayEntity) {
        hideLoadingDialog();
        if (wxPayEntity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (wxPayEntity.getCode()) {
            case 200:
                wechatPayment(wxPayEntity);
                break;
            default:
                ToastUtils.showShort(wxPayEntity.getMsg());
                break;
        }
    }

    /**
     * Unlike the Alipay and WeChat replies, a balance reply needs no SDK step afterwards, so it
     * posts the refresh event itself.
     */
    @Override
    public void balPayOrder(BaseEntity baseEntity) {
        hideLoadingDialog();
        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (baseEntity.getCode()) {
            case 200:
                // Success shows a fixed text instead of the server message; the lists reload.
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_PAYMENT));
                ToastUtils.showShort("请求成功");
                break;
            default:
                ToastUtils.showShort(baseEntity.getMsg());
                break;
        }
    }
    //----------------------------------------------功能分割线----------------------------------------------

    /**
     * 取消弹窗
     *
     * @param pos 下标
     */
    private void showCancelDialog(int pos) {
        // The negative button has no listener, so only confirming reaches the presenter. The order
        // id is read from the adapter at click time, at the position captured when the dialog
        // opened.
        new SmartDialog.Builder()
                .setWidth(0.8F)
                .setTitle("提示")
                .setMessage("是否要取消订单？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.cancelOrder(mAdapter.getItem(pos).getOrderId());
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * 拨号弹窗
     *
     * @param pos 下标
     */
    private void showPhoneDialog(int pos) {
        new SmartDialog.Builder()
                .setWidth(0.8F)
                .setTitle("提示")
                .setMessage("是否要拨打客服电话？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the customer phone of the row when the user confirms, then opens
                        // the dialer with it.
                        dialPhone(mAdapter.getData().get(pos).getCustomerPhone());
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * 申请退款弹窗
     *
     * @param pos 下标
     */
    private void showRefundDialog(int pos) {
        new SmartDialog.Builder()
                .setWidth(0.8F)
                .setTitle("提示")
                .setMessage("是否要申请退款？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply arrives in refundOrder, which hides the loading dialog and
                        // posts the refresh event.
                        mPresenter.refundOrder(mAdapter.getItem(pos).getOrderId());
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * 确认收货弹窗
     *
     * @param pos 下标
     */
    private void showConfirmDialog(int pos) {
        new SmartDialog.Builder()
                .setWidth(0.8F)
                .setTitle("提示")
                .setMessage("是否要确认收货？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply arrives in confirmOrder.
                        mPresenter.confirmOrder(mAdapter.getItem(pos).getOrderId());
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * 删除订单弹窗
     *
     * @param pos 下标
     */
    private void showDeleteDialog(int pos) {
        new SmartDialog.Builder()
                .setWidth(0.8F)
                .setTitle("提示")
                .setMessage("是否要删除订单？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply arrives in deleteOrder.
                        mPresenter.deleteOrder(mAdapter.getItem(pos).getOrderId());
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * 支付方式选择弹窗
     *
     * @param pos 下标
     */
    private void showPaymentPopup(int pos) {
        // The popup gets the whole row and reports the chosen payment through the listener set
        // below.
        OrderPaymentPopup orderPaymentPopup = new OrderPaymentPopup(getActivity(), mAdapter.getItem(pos));
        orderPaymentPopup.setOnSelectedListener(new OrderPaymentPopup.OnSelectedListener() {
            @Override
            public void onSelected(int payment, double money) {
                // Each choice asks the presenter for payment data for the row's order id, then
                // shows a loading dialog that the matching reply method (aliPayOrder, wxPayOrder
                // or balPayOrder) hides. Any other value does nothing.
                switch (payment) {
                    case 1://支付宝
                        mPresenter.aliPayOrder(mAdapter.getItem(pos).getOrderId());
                        showLoadingDialog("正在请求");
                        break;
                    case 2://微信
                        mPresenter.wxPayOrder(mAdapter.getItem(pos).getOrderId());
                        showLoadingDialog("正在请求");
                        break;
                    case 3://余额
                        mPresenter.balPayOrder(mAdapter.getItem(pos).getOrderId());
                        showLoadingDialog("正在请求");
                        break;
                }
            }
        });
        orderPaymentPopup.showPopupWindow();
    }

    //----------------------------------------------功能分割线----------------------------------------------

    /**
     * 支付宝支付
     */
    public void alipayPayment(String orderInfo) {
        // 在子线程中调用，结果经由 mHandler 回到主线程
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns a result map. The map is wrapped in a
                // Message tagged RESULT_CODE_ALIPAY so that mHandler can pick it out.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = RESULT_CODE_ALIPAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
        payThread.start();
    }

    /**
     * Copies the signed fields of the server reply one by one into a PayReq and sends it through
     * an IWXAPI created with the app id from Constants. Unlike the Alipay path, no result comes
     * back into this class, and nothing here reloads the list.
     */
    public void wechatPayment(WxPayEntity wxPayEntity) {
        IWXAPI iWXAPI = WXAPIFactory.createWXAPI(getActivity(), Constants.KEY_WECHAT_APPID);
        PayReq request = new PayReq();
        request.appId = wxPayEntity.getData().getAppid();
        request.partnerId = wxPayEntity.getData().getPartnerid();
        request.prepayId = wxPayEntity.getData().getPrepayid();
        request.nonceStr = wxPayEntity.getData().getNoncestr();
        request.timeStamp = wxPayEntity.getData().getTimestamp();
        request.packageValue = wxPayEntity.getData().getPackageX();
        request.sign = wxPayEntity.getData().getSign();
        iWXAPI.sendReq(request);
    }

    /**
     * The Handler is built without a looper argument, so it uses the looper of the thread that
     * creates the fragment, and handleMessage may touch views and call onRetry. Only
     * RESULT_CODE_ALIPAY messages are acted on; any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESULT_CODE_ALIPAY:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        onRetry();
                        ToastUtils.showShort("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果为确认中
                        ToastUtils.showShort("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 判断resultStatus 为"6001"则代表支付取消
                        ToastUtils.showShort("取消支付");
                    } else {
                        // 其他值判断为支付失败
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //----------------------------------------------功能分割线----------------------------------------------

    /**
     * 跳转拨打电话
     *
     * @param phone 电话
     */
    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    //----------------------------------------------功能分割线----------------------------------------------

    @Subscriber
    private void onActivityFinish(ActivityFinishEvent event) {
        // Finishes the host activity when FINISH_ACTION_ORDER is posted; any other type is
        // ignored.
        if (event == null) {
            return;
        }
        switch (event.type) {
            case ActivityFinishEvent.FINISH_ACTION_ORDER:
                getActivity().finish();
                break;
        }
    }

    @Subscriber
    private void updateOrderData(OrderRefreshEvent event) {
        if (event == null) {
            return;
        }
        // All five order actions lead to the same full reload of page 1. Every registered
        // OrderFragment receives the event, so each of their lists fetches its data again.
        switch (event.type) {
            case OrderRefreshEvent.ORDER_ACTION_CANCEL:
            case OrderRefreshEvent.ORDER_ACTION_DELETE:
            case OrderRefreshEvent.ORDER_ACTION_CONFIRM:
            case OrderRefreshEvent.ORDER_ACTION_REFUND:
            case OrderRefreshEvent.ORDER_ACTION_PAYMENT:
                onRetry();
                break;
        }
    }

    //----------------------------------------------功能分割线----------------------------------------------

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);//解除订阅
        super.onDestroy();
    }
}
