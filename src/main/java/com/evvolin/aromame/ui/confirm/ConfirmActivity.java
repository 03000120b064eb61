/*
 * Drives order confirmation. bindView reads the goods and the type from the intent, lists the
 * goods and shows their total. bindData asks for the addresses, and loadAddress picks one of them.
 * Confirming needs an address and a payment method; it sends the order, and confirmOrder then
 * starts the WeChat or balance payment with the returned id. The payment callbacks either close
 * this screen or open the order's detail. Registered with EventBus from bindView until onDestroy,
 * the screen reloads the addresses after an address edit and closes on an order refresh or on its
 * finish event.
 */
package com.evvolin.aromame.ui.confirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.ActivityFinishEvent;
import com.evvolin.aromame.event.AddressCompileEvent;
import com.evvolin.aromame.event.CartRefreshEvent;
import com.evvolin.aromame.event.OrderRefreshEvent;
import com.evvolin.aromame.ui.address.AddressActivity;
import com.evvolin.aromame.ui.address.entity.AddressEntity;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.confirm.adapter.ConfirmAdapter;
import com.evvolin.aromame.ui.confirm.contract.ConfirmContract;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.ConfirmEntity;
import com.evvolin.aromame.ui.confirm.entity.ConfirmModel;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;
import com.evvolin.aromame.ui.confirm.presenter.ConfirmPresenter;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.order.OrderDetailActivity;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 确认订单: the goods from the cart (type 0) or bought at once (type 1), the address, the amount
 * and the payment. Confirming creates the order and pays it; an order that is not paid here opens
 * in its detail screen, where it can be paid later.
 */
public class ConfirmActivity extends BaseActivity<ConfirmPresenter> implements ConfirmContract.View {

    @BindView(R.id.tb_confirm)
    TransToolBar tbConfirm;
    @BindView(R.id.iv_address_detail)
    ImageView ivAddressDetail;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.iv_address_select)
    ImageView ivAddressSelect;
    @BindView(R.id.rv_confirm)
    SimpleRecyclerView rvConfirm;
    @BindView(R.id.rl_confirm_freight)
    RelativeLayout rlConfirmFreight;
    @BindView(R.id.tv_freight_title)
    TextView tvFreightTitle;
    @BindView(R.id.tv_freight_message)
    TextView tvFreightMessage;
    @BindView(R.id.ll_confirm_payment)
    LinearLayout llConfirmPayment;
    @BindView(R.id.rl_payment_wechat)
    RelativeLayout rlPaymentWechat;
    @BindView(R.id.tv_wechat_title)
    TextView tvWechatTitle;
    @BindView(R.id.iv_wechat_select)
    ImageView ivWechatSelect;
    @BindView(R.id.rl_payment_balance)
    RelativeLayout rlPaymentBalance;
    @BindView(R.id.tv_balance_title)
    TextView tvBalanceTitle;
    @BindView(R.id.iv_balance_select)
    ImageView ivBalanceSelect;
    @BindView(R.id.rl_confirm_action)
    RelativeLayout rlConfirmAction;
    @BindView(R.id.tv_confirm_title)
    TextView tvConfirmTitle;
    @BindView(R.id.tv_confirm_amount)
    TextView tvConfirmAmount;
    @BindView(R.id.tv_confirm_action)
    TextView tvConfirmAction;

    /**
     * Read in bindView and again each time the total or the ids are built, so it must carry a
     * non-null list.
     */
    private ConfirmModel mModel;
    /** 0 结算购物车, 1 立即购买 */
    private int mType;
    /**
     * Id of the shown address. Null or empty blocks confirming.
     */
    private String addressId;
    /** 2 微信, 3 余额, as in OrderPaymentPopup; 0 while none is chosen */
    private int payType;
    /**
     * Set by confirmOrder, then used by the payment requests and by the detail screen.
     */
    private String orderId;

    /**
     * The goods travel under KEY_CONFIRM_GOODS, the type under KEY_CONFIRM_DIRECT.
     */
    public static void launch(Activity activity, ConfirmModel model, int type) {
        Intent intent = new Intent(activity, ConfirmActivity.class);
        intent.putExtra(Constants.KEY_CONFIRM_GOODS, model);
        intent.putExtra(Constants.KEY_CONFIRM_DIRECT, type);
        activity.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_confirm;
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
        // Registered before anything else, so events posted while this screen is open reach the
        // subscribers below.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbConfirm.setTitleText("确认订单");
        tbConfirm.setLeftIcon(R.drawable.ic_back_black);
        tbConfirm.setOnLeftClickListener(v -> finish());

        mModel = (ConfirmModel) getIntent().getSerializableExtra(Constants.KEY_CONFIRM_GOODS);
        // A missing type reads as 0, the cart case, which later decides whether the cart is
        // refreshed.
        mType = getIntent().getIntExtra(Constants.KEY_CONFIRM_DIRECT, 0);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setNestedScrollingEnabled(false);
        rvConfirm.setAdapter(new ConfirmAdapter(this, R.layout.item_confirm_goods, mModel.getList()));

        // Only 包邮 is shown, and getAmount adds no freight.
        tvFreightMessage.setText("包邮");
        // Formatted with the default locale, to two decimals.
        tvConfirmAmount.setText(String.format("¥%.2f", getAmount()));
    }

    @Override
    public void bindData() {
        mPresenter.getAddress();
    }

    /**
     * Σ buyNum × concessionalPrice of the goods listed.
     */
    private double getAmount() {
        double amount = 0;
        for (ConfirmModel.ListEntity item : mModel.getList()) {
            // Example: 2 × 39.90 and 1 × 15.00 give 94.80, shown as ¥94.80. The sum is a double,
            // so the display does the rounding.
            amount += item.getBuyNum() * item.getConcessionalPrice();
        }
        return amount;
    }

    @OnClick({R.id.rl_confirm_address, R.id.rl_payment_wechat, R.id.rl_payment_balance, R.id.tv_confirm_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_confirm_address:
                AddressActivity.launch(this, 1);
                break;
            case R.id.rl_payment_wechat:
                // 2 and 3 are the codes kept in payType and checked again in confirmOrder.
                selectPayment(2);
                break;
            case R.id.rl_payment_balance:
                selectPayment(3);
                break;
            case R.id.tv_confirm_action:
                // Each failed check only shows a toast; nothing is sent.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.showShort("请先添加收货地址");
                    break;
                }
                if (payType == 0) {
                    ToastUtils.showShort("请先选择支付方式");
                    break;
                }
                // Goods ids, comma-separated; the count is the sum of the lines.
                StringBuilder goodsIds = new StringBuilder();
                int buyNum = 0;
                for (ConfirmModel.ListEntity item : mModel.getList()) {
                    // Example: goods 11 ×2 and 12 ×1 give "11,12" and buyNum 3.
                    goodsIds.append(goodsIds.length() == 0 ? "" : ",").append(item.getGoodsId());
                    buyNum += item.getBuyNum();
                }
                showLoadingDialog("正在提交");
                // The third argument is sent empty. The amount is computed again from the model,
                // not read from the shown text.
                mPresenter.confirmOrder(addressId, goodsIds.toString(), "", getAmount(), mType, buyNum);
                break;
        }
    }

    private void selectPayment(int type) {
        payType = type;
        // Only the tapped method shows as selected.
        ivWechatSelect.setSelected(type == 2);
        ivBalanceSelect.setSelected(type == 3);
    }

    /**
     * Keeps the chosen address while it still exists; otherwise the default one, else the first.
     */
    @Override
    public void loadAddress(AddressEntity entity) {
        // null means the request itself failed.
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                AddressEntity.DataEntity.ListEntity address = null;
                // The first loop starts with the first entry and moves to each default one; with
                // several defaults the last one wins.
                for (AddressEntity.DataEntity.ListEntity item : entity.getData().getList()) {
                    if (address == null || item.isIsDefault()) {
                        address = item;
                    }
                }
                // Example: with A, B (default) and C listed and C chosen, the first loop gives B
                // and this one gives C; if C was deleted, B stays.
                for (AddressEntity.DataEntity.ListEntity item : entity.getData().getList()) {
                    if (TextUtils.equals(item.getAddressId(), addressId)) {
                        address = item;
                    }
                }
                // An empty list leaves address null, which clears addressId and shows the
                // add-address prompt.
                showAddress(address);
                break;
            case 201:
                // The saved token is cleared and login opens on top; this screen stays below.
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(this);
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
                break;
        }
    }

    private void showAddress(AddressEntity.DataEntity.ListEntity address) {
        if (address == null) {
            addressId = null;
            tvAddressName.setText("");
            tvAddressPhone.setText("");
            tvAddressDetail.setText("请添加收货地址");
        } else {
            addressId = address.getAddressId();
            tvAddressName.setText(address.getName());
            tvAddressPhone.setText(address.getPhone());
            // The parts are joined with no separator.
            tvAddressDetail.setText(address.getProvince() + address.getCity() + address.getCounty()
                    + address.getAddressDetail());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data keeps the current address.
        if (resultCode == RESULT_OK && data != null) {
            // A missing extra gives null, which clears the address as an empty list does.
            showAddress((AddressEntity.DataEntity.ListEntity) data.getSerializableExtra(Constants.KEY_ADDRESS_INFO));
        }
    }

    @Override
    public void confirmOrder(ConfirmEntity entity) {
        // The submit dialog closes on every outcome.
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        switch (entity.getCode()) {
            case 200:
                orderId = entity.getData().getOrderId();
                // Only the cart flow refreshes the cart.
                if (mType == 0) {
                    // The ordered lines have left the cart.
                    EventBus.getDefault().post(new CartRefreshEvent(0));
                }
                showLoadingDialog("正在请求");
                // payType is 2 or 3 here, because confirming needs one of them; anything but 2
                // goes to the balance.
                if (payType == 2) {
                    mPresenter.wxPayOrder(orderId);
                } else {
                    mPresenter.balPayOrder(orderId);
                }
                break;
            case 201:
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(this);
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
                break;
        }
    }

    /**
     * Hands the payment to WeChat; its answer comes back through WXPayEntryActivity as
     * OrderRefreshEvent. Meanwhile the order waits in its detail screen.
     */
    @Override
    public void wxPayOrder(WxPayEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
        } else if (entity.getCode() != 200) {
            ToastUtils.showShort(entity.getMsg());
        } else {
            // The reply's fields are copied one by one into the WeChat SDK request.
            PayReq request = new PayReq();
            request.appId = entity.getData().getAppid();
            request.partnerId = entity.getData().getPartnerid();
            request.prepayId = entity.getData().getPrepayid();
            request.nonceStr = entity.getData().getNoncestr();
            request.timeStamp = entity.getData().getTimestamp();
            request.packageValue = entity.getData().getPackageX();
            request.sign = entity.getData().getSign();
            WXAPIFactory.createWXAPI(this, Constants.KEY_WECHAT_APPID).sendReq(request);
        }
        // Runs whether or not the request reached WeChat, so the unpaid order stays reachable.
        OrderDetailActivity.launch(this, orderId);
    }

    @Override
    public void balPayOrder(BaseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            OrderDetailActivity.launch(this, orderId);
            return;
        }
        // The server's message is shown on success and failure alike.
        ToastUtils.showShort(entity.getMsg());
        if (entity.getCode() == 200) {
            // On success, the order lists are told to refresh and this screen closes. On failure,
            // the order stays unpaid and opens in its detail screen.
            EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_PAYMENT));
            finish();
        } else {
            OrderDetailActivity.launch(this, orderId);
        }
    }

    /**
     * This screen offers no Alipay, so nothing asks for it.
     */
    @Override
    public void aliPayOrder(AliPayEntity entity) {
        hideLoadingDialog();
    }

    @Subscriber
    private void onAddressCompile(AddressCompileEvent event) {
        if (event == null) return;
        // loadAddress keeps the chosen address if it is still in the reloaded list.
        mPresenter.getAddress();
    }

    /**
     * The order's detail screen, closed, closes this one too.
     */
    @Subscriber
    private void onActivityFinish(ActivityFinishEvent event) {
        if (event == null) return;
        // Other finish types belong to other screens.
        if (ActivityFinishEvent.FINISH_ACTION_CONFIRM.equals(event.type)) {
            finish();
        }
    }

    /**
     * The order made here was paid, cancelled or otherwise dealt with on a screen above: this form
     * is done.
     */
    @Subscriber
    private void onOrderRefresh(OrderRefreshEvent event) {
        if (event == null) return;
        // Any order event closes this screen, whatever its action.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
