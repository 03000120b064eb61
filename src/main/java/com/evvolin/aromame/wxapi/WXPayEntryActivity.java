/*
 * Receives the outcome of a WeChat payment. onCreate and onNewIntent pass the incoming intent to
 * the IWXAPI, which calls back onResp. onResp posts an order-refresh event on the default EventBus
 * for every response, then shows a short toast for success, general error or user cancel. It
 * finishes the activity in every case and logs the response fields. The activity registers on the
 * bus in onCreate and unregisters in onDestroy.
 */
package com.evvolin.aromame.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.event.OrderRefreshEvent;
import com.evvolin.aromame.util.LogUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        EventBus.getDefault().register(this);

        // The api must be created here before handleIntent, and onNewIntent later reuses this same
        // instance.
        api = WXAPIFactory.createWXAPI(this, Constants.KEY_WECHAT_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        // Balances the register in onCreate, so the finished screen does not stay on the bus.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the new intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored; only payment responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        String result = "";
        int errCode = baseResp.errCode;
        // Posted before the switch, so order lists are refreshed whatever the errCode is, unknown
        // codes included.
        EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.ORDER_ACTION_PAYMENT));


        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "支付成功";
                ToastUtils.showShort(result);
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                result = "支付失败";
                ToastUtils.showShort(result);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消支付";
                ToastUtils.showShort(result);
                finish();
                break;
            // Any other code closes the screen without a toast.
            default:
                finish();
        }
        LogUtils.e("onPayFinish, errCode = " + baseResp.errCode + ", errStr = " + baseResp.errStr
                + ", openId = " + baseResp.openId + ",transaction = " + baseResp.transaction);
    }

}
