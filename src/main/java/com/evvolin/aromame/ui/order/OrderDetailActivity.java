/*
 * Shows one order's details, fetched by its ID, and runs whichever actions that order's status
 * allows. launch puts the ID in the intent, bindView reads it and sets up the screen, and bindData
 * asks the presenter for the order. The presenter answers through loadData, which keeps the
 * response in mDetail and fills every view. The three action buttons branch on mDetail's status
 * into confirmation dialogs or a payment popup; those call the presenter, whose results come back
 * through the matching callbacks below, and a success usually posts an OrderRefreshEvent and
 * closes the screen. EventBus registration in bindView is paired with unregistration in onDestroy.
 */
package com.evvolin.aromame.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.ActivityFinishEvent;
import com.evvolin.aromame.event.FragmentSelectEvent;
import com.evvolin.aromame.event.OrderRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.order.adapter.OrderDetailAdapter;
import com.evvolin.aromame.ui.order.contract.OrderDetailContract;
import com.evvolin.aromame.ui.order.entity.OrderDetailEntity;
import com.evvolin.aromame.ui.order.presenter.OrderDetailPresenter;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.popup.OrderPaymentPopup;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnevia.smartdialog.SmartDialog;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Tags the Alipay result message that the payment thread sends to mHandler; it only has to
     * match between alipayPayment and handleMessage.
     */
    private static final int RESULT_CODE_ALIPAY = 17;

    @BindView(R.id.tb_order_detail)
    TransToolBar tbOrderDetail;
    @BindView(R.id.tv_detail_status)
    TextView tvDetailStatus;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.rv_detail)
    SimpleRecyclerView rvDetail;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    /**
     * Holds the three action buttons; only the unknown-status branch of loadData hides the whole
     * bar.
     */
    @BindView(R.id.rl_detail_action)
    RelativeLayout rlDetailAction;
    /**
     * The left, center and right buttons change label and meaning with the order status, so their
     * text is always set together with the visibility in loadData.
     */
    @BindView(R.id.tv_action_left)
    TextView tvActionLeft;
    @BindView(R.id.tv_action_center)
    TextView tvActionCenter;
    @BindView(R.id.tv_action_right)
    TextView tvActionRight;
    @BindView(R.id.tv_number_message)
    TextView tvNumberMessage;
    @BindView(R.id.tv_payment_message)
    TextView tvPaymentMessage;
    @BindView(R.id.tv_create_message)
    TextView tvCreateMessage;

    /**
     * The last response that came back with code 200, or null until one arrives; every click
     * branch checks it before reading the status, and the dialogs and popup read it without a
     * check because they open only after that check.
     */
    private OrderDetailEntity mDetail;
    private OrderDetailAdapter mAdapter;
    /**
     * Read once from the launch intent and used only for the first detail request; later actions
     * use the order ID inside mDetail instead.
     */
    private String orderId;

    /**
     * Entry point for other screens: the order ID travels as an intent extra under
     * Constants.KEY_ORDER_ID and is read back in bindView.
     */
    public static void launch(Activity from, String orderId) {
        Intent intent = new Intent(from, OrderDetailActivity.class);
        intent.putExtra(Constants.KEY_ORDER_ID, orderId);
        from.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * Builds the HTTP Dagger component on top of the application component and injects this
     * activity, which is how mPresenter becomes available before bindData uses it.
     */
    @Override
    public void bindInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registering here lets updateOrderData receive OrderRefreshEvent, including the ones this
        // screen posts itself; onDestroy must undo it.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra(Constants.KEY_ORDER_ID);

        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);

        tbOrderDetail.setColorBackground(R.color.config_color_white);
        tbOrderDetail.setTitleText("订单详情");
        tbOrderDetail.setLeftIcon(R.drawable.ic_back_black);
        // The toolbar back arrow posts the same confirm-type ActivityFinishEvent as the hardware
        // back key in onKeyDown, so both ways out notify subscribers the same way.
        tbOrderDetail.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ActivityFinishEvent(ActivityFinishEvent.FINISH_ACTION_CONFIRM));
                finish();
            }
        });

        // Starts with an empty list so the RecyclerView can be attached now; loadData swaps in the
        // real goods list once the order arrives.
        mAdapter = new OrderDetailAdapter(this, R.layout.item_order_child, new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling keeps the goods list from scrolling on its own, so it moves
        // with the rest of the page.
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setAdapter(mAdapter);
    }

    @Override
    public void bindData() {
        // Asks for the order only after bindView has read orderId; the response arrives later in
        // loadData.
        mPresenter.getData(orderId);
    }


    @Override
    public void loadData(OrderDetailEntity entity) {
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                mDetail = entity;

                // The status string chooses the icon, the headline and which buttons appear with
                // what labels, and onViewClicked branches on the same strings. For example, "3"
                // shows all three buttons as return request, view logistics and confirm receipt,
                // which onViewClicked maps to the refund dialog, the express screen and the
                // confirm dialog.
                switch (mDetail.getData().getStatus()) {
                    case "1":
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_order_wait);
                        // setCompoundDrawables draws using the drawable's own bounds, so bounds
                        // are set to its minimum size first; without them the icon would not show.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDetailStatus.setCompoundDrawables(drawable, null, null, null);
                        tvDetailStatus.setText("等待买家付款");

                        tvActionLeft.setVisibility(View.VISIBLE);
                        tvActionCenter.setVisibility(View.GONE);
                        tvActionRight.setVisibility(View.VISIBLE);

                        tvActionLeft.setText("取消订单");
                        tvActionRight.setText("立即付款");
                        break;
                    case "2":
                        Drawable drawable2 = getResources().getDrawable(R.drawable.ic_order_wait);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        tvDetailStatus.setCompoundDrawables(drawable2, null, null, null);
                        tvDetailStatus.setText("等待卖家发货");

                        tvActionLeft.setVisibility(View.GONE);
                        tvActionCenter.setVisibility(View.GONE);
                        tvActionRight.setVisibility(View.VISIBLE);

                        tvActionRight.setText("联系客服");
                        break;
                    case "3":
                        Drawable drawable3 = getResources().getDrawable(R.drawable.ic_order_delivery);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        tvDetailStatus.setCompoundDrawables(drawable3, null, null, null);
                        tvDetailStatus.setText("卖家已发货");

                        tvActionLeft.setVisibility(View.VISIBLE);
                        tvActionCenter.setVisibility(View.VISIBLE);
                        tvActionRight.setVisibility(View.VISIBLE);

                        tvActionLeft.setText("申请退货");
                        tvActionCenter.setText("查看物流");
                        tvActionRight.setText("确认收货");
                        break;
                    case "4":
                        Drawable drawable4 = getResources().getDrawable(R.drawable.ic_order_confirm);
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        tvDetailStatus.setCompoundDrawables(drawable4, null, null, null);
                        tvDetailStatus.setText("交易已完成");

                        tvActionLeft.setVisibility(View.GONE);
                        tvActionCenter.setVisibility(View.GONE);
                        tvActionRight.setVisibility(View.VISIBLE);

                        tvActionRight.setText("再次购买");
                        break;
                    case "5":
                        Drawable drawable5 = getResources().getDrawable(R.drawable.ic_order_refund);
                        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                        tvDetailStatus.setCompoundDrawables(drawable5, null, null, null);
                        tvDetailStatus.setText("已提交退货申请");

                        tvActionLeft.setVisibility(View.GONE);
                        tvActionCenter.setVisibility(View.GONE);
                        tvActionRight.setVisibility(View.VISIBLE);

                        tvActionRight.setText("联系客服");
                        break;
                    case "6":
                        Drawable drawable6 = getResources().getDrawable(R.drawable.ic_order_cancel);
                        drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                        tvDetailStatus.setCompoundDrawables(drawable6, null, null, null);
                        tvDetailStatus.setText("订单已取消");

                        tvActionLeft.setVisibility(View.GONE);
                        tvActionCenter.setVisibility(View.GONE);
                        tvActionRight.setVisibility(View.VISIBLE);

                        tvActionRight.setText("删除订单");
                        break;
                    // Any status outside "1" to "6" clears the headline and hides the whole action
                    // bar, so no button is left with a label that onViewClicked does not handle.
                    default:
                        tvDetailStatus.setText("");
                        rlDetailAction.setVisibility(View.GONE);
                        break;
                }

                tvAddressDetail.setText(entity.getData().getAddress());
                tvAddressName.setText(entity.getData().getConsignee());
                tvAddressPhone.setText(entity.getData().getPhone());

                // Counts goods entries, not units: a list with 3 entries shows "共3种商品" whatever
                // the quantities are.
                tvOrderCount.setText("共" + entity.getData().getGoodsList().size() + "种商品");
                // Always two decimals, for example 12.5 becomes "¥12.50"; String.format uses the
                // default locale here.
                tvOrderAmount.setText("¥" + String.format("%.2f", entity.getData().getOrderPrice()));
                // Replaces the adapter's empty starting list with this order's goods.
                mAdapter.replaceData(entity.getData().getGoodsList());

                tvNumberMessage.setText(entity.getData().getOrderNumber());
                tvPaymentMessage.setText(entity.getData().getPayTypeName());
                tvCreateMessage.setText(entity.getData().getCreateDatetime());
                break;
            case 201:
                // Code 201 clears the stored token by writing an empty string and opens login;
                // this screen is not finished, so it is still there on return.
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(this);
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
        }
    }

    @Override
    public void cancelOrder(BaseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                // The event type tells subscribers which action happened; this activity's own
                // subscriber reacts only to the payment type, so this post just informs other
                // screens.
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_CANCEL));
                finish();
                ToastUtils.showShort(entity.getMsg());
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
        }
    }

    @Override
    public void confirmOrder(BaseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_CONFIRM));
                finish();
                ToastUtils.showShort(entity.getMsg());
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
        }
    }

    @Override
    public void deleteOrder(BaseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_DELETE));
                finish();
                ToastUtils.showShort(entity.getMsg());
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
        }
    }

    @Override
    public void refundOrder(BaseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_REFUND));
                finish();
                ToastUtils.showShort(entity.getMsg());
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
        }
    }

    @Override
    public void aliPayOrder(AliPayEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                alipayPayment(entity.getData().getBody());
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
        }
    }

    @Override
    public void wxPayOrder(WxPayEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                wechatPayment(entity);
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
        }
    }

    @Override
    public void balPayOrder(BaseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                // This payment-type event also reaches updateOrderData in this same activity,
                // which calls finish as well.
                EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_PAYMENT));
                finish();
                ToastUtils.showShort("请求成功");
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
        }
    }


    @OnClick({R.id.tv_action_left, R.id.tv_action_center, R.id.tv_action_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action_center:
                if (mDetail == null) return;
                switch (mDetail.getData().getStatus()) {
                    case "3":
                        OrderExpressActivity.launch(this, mDetail.getData().getOrderId());
                        break;
                }
                break;
            case R.id.tv_action_left:
                if (mDetail == null) return;
                switch (mDetail.getData().getStatus()) {
                    case "1":
                        showCancelDialog();
                        break;
                    case "3":
                        showRefundDialog();
                        break;
                }
                break;
            case R.id.tv_action_right:
                if (mDetail == null) return;
                switch (mDetail.getData().getStatus()) {
                    case "1":
                        showPaymentPopup();
                        break;
                    case "2":
                        showPhoneDialog();
                        break;
                    case "3":
                        showConfirmDialog();
                        break;
                    case "4":
                        // For a finished order, "buy again" posts a fragment-select event with
                        // index 1 and an order-kind finish event for subscribers elsewhere, then
                        // closes this screen.
                        EventBus.getDefault().post(new FragmentSelectEvent(1));
                        EventBus.getDefault().post(new ActivityFinishEvent(ActivityFinishEvent.FINISH_ACTION_ORDER));
                        finish();
                        break;
                    case "5":
                        showPhoneDialog();
                        break;
                    case "6":
                        showDeleteDialog();
                        break;
                }
                break;
        }
    }


    private void showCancelDialog() {
        // Each confirmation dialog has a cancel button with no listener, which just closes it;
        // only the confirm button calls the presenter, and the answer arrives in the callback of
        // the same name.
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("是否要取消订单？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.cancelOrder(mDetail.getData().getOrderId());
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void showPhoneDialog() {
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("是否要拨打客服电话？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the customer service number that came with the loaded order
                        // details.
                        dialPhone(mDetail.getData().getCustomerPhone());
                    }
                }).show(getSupportFragmentManager());
    }

    private void showRefundDialog() {
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("是否要申请退款？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.refundOrder(mDetail.getData().getOrderId());
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void showConfirmDialog() {
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("是否要确认收货？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.confirmOrder(mDetail.getData().getOrderId());
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void showDeleteDialog() {
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("是否要删除订单？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.deleteOrder(mDetail.getData().getOrderId());
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void showPaymentPopup() {
        // The popup gets the order data and reports the chosen pay type: 1 is Alipay, 2 is WeChat
        // and 3 is balance; any other value sends no request.
        OrderPaymentPopup popup = new OrderPaymentPopup(this, mDetail.getData());
        popup.setOnSelectedListener(new OrderPaymentPopup.OnSelectedListener() {
            @Override
            public void onSelected(int payType, double orderAmount) {
                switch (payType) {
                    case 1:
                        mPresenter.aliPayOrder(mDetail.getData().getOrderId());
                        // The loading dialog opens right after the request starts, and every pay
                        // callback hides it first, whatever the outcome.
                        showLoadingDialog("正在请求");
                        break;
                    case 2:
                        mPresenter.wxPayOrder(mDetail.getData().getOrderId());
                        showLoadingDialog("正在请求");
                        break;
                    case 3:
                        mPresenter.balPayOrder(mDetail.getData().getOrderId());
                        showLoadingDialog("正在请求");
                        break;
                }
            }
        });
        popup.showPopupWindow();
    }


    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread; its result
     * map is then sent to mHandler so the toast and finish happen on the main thread.
     */
    public void alipayPayment(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask对象
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                // The map travels as msg.obj and RESULT_CODE_ALIPAY lets handleMessage recognise
                // it.
                Message msg = new Message();
                msg.what = RESULT_CODE_ALIPAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Made with the no-argument constructor during field setup, so it uses the looper of the
     * thread that builds the activity, the main thread, and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESULT_CODE_ALIPAY:
                    Map<String, String> payResult = (Map<String, String>) msg.obj;

                    // Maps the Alipay result status: "9000" posts a payment refresh, closes the
                    // screen and shows success; "8000" and "6001" each show their own toast and
                    // keep the screen open; any other value, or a missing one, counts as failure.
                    // TextUtils.equals copes with a null status.
                    String resultStatus = payResult.get("resultStatus");

                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_PAYMENT));
                        finish();
                        ToastUtils.showShort("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("取消支付");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    public void wechatPayment(WxPayEntity entity) {
        // Copies the server's signed prepay fields one for one into a PayReq and passes it to the
        // WeChat SDK; this method reads no result, and the screen stays open.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.KEY_WECHAT_APPID);

        PayReq request = new PayReq();

        request.appId = entity.getData().getAppid();
        request.partnerId = entity.getData().getPartnerid();
        request.prepayId = entity.getData().getPrepayid();
        request.nonceStr = entity.getData().getNoncestr();
        request.timeStamp = entity.getData().getTimestamp();
        request.packageValue = entity.getData().getPackageX();
        request.sign = entity.getData().getSign();

        api.sendReq(request);
    }

    /**
     * 拨打电话
     */
    public void dialPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }


    /**
     * Only a payment-type refresh closes this screen, whether another screen posted it or this one
     * did after a balance or Alipay payment; other event types are ignored.
     */
    @Subscriber
    private void updateOrderData(OrderRefreshEvent event) {
        if (event == null) return;
        switch (event.type) {
            case OrderRefreshEvent.ORDER_ACTION_PAYMENT:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new ActivityFinishEvent(ActivityFinishEvent.FINISH_ACTION_CONFIRM));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so the bus stops delivering refresh events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
