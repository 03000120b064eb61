/*
 * Product detail screen. A web view shows the product page for the goods id passed in, while
 * native buttons handle collecting, adding to the cart, buying now, calling support and sharing.
 * bindData asks the presenter for the product, and loadData stores the data in goodsEntity; the
 * share, dial, collect, cart and purchase actions check that field and do nothing while it is
 * null. Replies to collect and cart requests arrive in addCollect and addCart, which close the
 * loading dialog. The screen also listens on the default EventBus and ends itself on an order-type
 * ActivityFinishEvent.
 */
package com.evvolin.aromame.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.ActivityFinishEvent;
import com.evvolin.aromame.event.CartRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.confirm.ConfirmActivity;
import com.evvolin.aromame.ui.confirm.entity.ConfirmModel;
import com.evvolin.aromame.ui.goods.contract.GoodsContract;
import com.evvolin.aromame.ui.goods.entity.GoodsEntity;
import com.evvolin.aromame.ui.goods.presenter.GoodsPresenter;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ShareUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.popup.GoodsAppendPopup;
import com.evvolin.aromame.widget.popup.GoodsSharePopup;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obnevia.smartdialog.SmartDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 商品详情
 */
public class GoodsActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {
    /**
     * Its selected state shows whether the product is collected. It is set from loadData, flipped
     * at once on tap, and flipped back by addCollect when the request does not succeed.
     */
    @BindView(R.id.tb_goods)
    TransToolBar tbGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_action_collect)
    TextView tvActionCollect;
    /**
     * Stays null until loadData gets a 200 reply.
     */
    private GoodsEntity.DataEntity goodsEntity;
    /**
     * Id from the launch intent. It is used both for the page URL and for the product request.
     */
    private String goodsId;

    /**
     * Created in bindView; back, key, pause, resume and destroy handling all call into it.
     */
    private AgentWeb agentWeb;

    /**
     * The id travels under Constants.KEY_GOODS_ID, which bindView and bindData both read back.
     */
    public static void launch(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra(Constants.KEY_GOODS_ID, goodsId);
        activity.startActivity(intent);
    }

    @Override
    public void bindInjector(ApplicationComponent component) {
        DaggerHttpComponent.builder().applicationComponent(component).build().inject(this);

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Read here first because the page URL built at the end of this method needs it.
        goodsId = getIntent().getStringExtra(Constants.KEY_GOODS_ID);
        // Registered here and unregistered in onDestroy, so onActivityFinish receives events only
        // between these two points.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbGoods.setTitleText("商品详情");
        tbGoods.setLeftIcon(R.drawable.ic_back_black);
        tbGoods.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button first steps back through the web page history; the
                // screen closes only when there is no page to go back to.
                if (!agentWeb.back()) {
                    finish();
                }
            }
        });
        tbGoods.setRightIcon(R.drawable.ic_cart_share);
        tbGoods.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the product name, so the popup is not shown at all before loadData
                // has succeeded.
                if (goodsEntity == null) {
                    return;
                }
                GoodsSharePopup popup = new GoodsSharePopup(GoodsActivity.this);
                popup.setOnSelectedListener(new GoodsSharePopup.OnSelectedListener() {
                    @Override
                    public void onSelected(int type) {
                        // type is the index of the chosen share target, 0 to 3; any other value
                        // does nothing. Each case shares the same product page link, with the
                        // product name as title and the app icon as image, and the cases differ
                        // only in the SHARE_MEDIA target.
                        switch (type) {
                            case 0://分享微信
                                if (goodsEntity == null) {
                                    return;
                                }
                                ShareUtils.shareWeb(GoodsActivity.this,
                                        "http://app.shop.example/invite/goodsDetail.html?goodsId=" + goodsId,
                                        goodsEntity.getName(),
                                        "欢迎一起进入香薰睡眠好生活！",
                                        "",
                                        R.mipmap.ic_launcher,
                                        SHARE_MEDIA.WEIXIN, new ShareUtils.OnShareSuccessListener() {
                                            @Override
                                            public void onSuccess() {
                                                // Only the success callback is supplied, so this
                                                // toast is the only feedback the share gives here.
                                                ToastUtils.showShort("分享成功");
                                            }
                                        });
                                break;
                            case 1://分享朋友圈
                                if (goodsEntity == null) {
                                    return;
                                }
                                ShareUtils.shareWeb(GoodsActivity.this,
                                        "http://app.shop.example/invite/goodsDetail.html?goodsId=" + goodsId,
                                        goodsEntity.getName(),
                                        "欢迎一起进入香薰睡眠好生活！",
                                        "",
                                        R.mipmap.ic_launcher,
                                        SHARE_MEDIA.WEIXIN_CIRCLE, new ShareUtils.OnShareSuccessListener() {
                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.showShort("分享成功");
                                            }
                                        });
                                break;
                            case 2://分享QQ
                                if (goodsEntity == null) {
                                    return;
                                }
                                ShareUtils.shareWeb(GoodsActivity.this,
                                        "http://app.shop.example/invite/goodsDetail.html?goodsId=" + goodsId,
                                        goodsEntity.getName(),
                                        "欢迎一起进入香薰睡眠好生活！",
                                        "",
                                        R.mipmap.ic_launcher,
                                        SHARE_MEDIA.QQ, new ShareUtils.OnShareSuccessListener() {
                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.showShort("分享成功");
                                            }
                                        });
                                break;
                            case 3://分享空间
                                if (goodsEntity == null) {
                                    return;
                                }
                                ShareUtils.shareWeb(GoodsActivity.this,
                                        "http://app.shop.example/invite/goodsDetail.html?goodsId=" + goodsId,
                                        goodsEntity.getName(),
                                        "欢迎一起进入香薰睡眠好生活！",
                                        "",
                                        R.mipmap.ic_launcher,
                                        SHARE_MEDIA.QZONE, new ShareUtils.OnShareSuccessListener() {
                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.showShort("分享成功");
                                            }
                                        });
                                break;
                        }
                    }
                });
                popup.showPopupWindow();

            }
        });
        tbGoods.setColorBackground(R.color.config_color_white);
        // The page URL is the same link the share actions send. A null goodsId would be appended
        // as the text null.
        initAgentWebView("http://app.shop.example/invite/goodsDetail.html?goodsId=" + goodsId);
    }

    private void initAgentWebView(String url) {
        // The web view fills llGoods, and main-frame load errors show the agentweb_error_page
        // layout. Links that open other apps ask the user first, and unknown URL schemes are
        // intercepted. The two client fields below are already set here, because field
        // initializers run at construction, before bindView.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llGoods, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);


    }

    /**
     * Keeps the default URL handling and only logs when a page starts loading.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "WebViewActivity onPageStarted");
        }

    };

    /**
     * Progress is ignored and titles get only the default handling, so the toolbar keeps the fixed
     * title set in bindView.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void bindData() {
        // Reads the id again and requests the product; the reply arrives in loadData.
        goodsId = getIntent().getStringExtra(Constants.KEY_GOODS_ID);
        mPresenter.getGoods(goodsId);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_goods;
    }

    @Override
    public void loadData(GoodsEntity entity) {
        // Null means the request itself failed, as opposed to a reply that carries an error code.
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        // A 200 reply stores the product and sets the collect button from isIsCollect. A 201 reply
        // clears the saved user token and opens login. Any other code only shows the server
        // message. The default label comes first, but Java still matches 200 and 201 exactly.
        // Example: a reply with code 500 toasts its msg and leaves goodsEntity null, so the action
        // buttons stay inert.
        switch (entity.getCode()) {
            default:
                ToastUtils.showShort(entity.getMsg());
                break;
            case 200:
                this.goodsEntity = entity.getData();
                tvActionCollect.setSelected(entity.getData().isIsCollect());
                break;
            case 201:
                // The token is set to an empty string rather than removed, and this screen is not
                // finished, so it remains behind the login screen.
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(GoodsActivity.this);
                break;
        }
    }

    @Override
    public void addCart(BaseEntity entity) {
        // Closes the dialog opened by the cart popup callback, for every outcome including null.
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        if (entity.getCode() != 200) {
            ToastUtils.showShort(entity.getMsg());
            return;
        }
        // Only a 200 reply posts CartRefreshEvent(0) on the default bus before its message is
        // shown.
        EventBus.getDefault().post(new CartRefreshEvent(0));
        ToastUtils.showShort(entity.getMsg());
    }

    @Override
    public void addCollect(BaseEntity entity) {
        // Closes the dialog shown by the collect tap before the reply is handled.
        hideLoadingDialog();
        // The button flipped when tapped; a collect that did not happen flips it back.
        if (entity == null || entity.getCode() != 200) {
            tvActionCollect.setSelected(!tvActionCollect.isSelected());
        }
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        // Any non-null reply, whatever its code, shows its message.
        ToastUtils.showShort(entity.getMsg());
    }

    @OnClick({R.id.tv_action_service, R.id.tv_action_collect, R.id.tv_action_add, R.id.tv_action_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action_service:
                // Asks for confirmation first. The number is read from goodsEntity only when
                // Confirm is pressed, so if the product has not loaded yet, Confirm does nothing.
                new SmartDialog.Builder().setWidth(0.8f)
                        .setTitle("提示")
                        .setMessage("是否要拨打客服电话？")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (goodsEntity == null) {
                                    return;
                                }
                                dialPhone(goodsEntity.getPhone());
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_action_collect:
                if (goodsEntity == null) {
                    return;
                }
                // The selection flips before the request is sent, so the button reacts at once.
                // addCollect receives only the goods id, not the new state, and
                // addCollect(BaseEntity) flips the button back when the reply is missing or not
                // 200.
                tvActionCollect.setSelected(!tvActionCollect.isSelected());
                mPresenter.addCollect(goodsEntity.getGoodsId());
                showLoadingDialog("正在发送");
                break;
            case R.id.tv_action_add:
                if (goodsEntity == null) {
                    return;
                }
                // The popup picks a spec and a count. The pair goes straight to addCart, and the
                // loading dialog stays up until addCart(BaseEntity) runs.
                GoodsAppendPopup popup = new GoodsAppendPopup(GoodsActivity.this, goodsEntity);
                popup.setOnSelectedListener(new GoodsAppendPopup.OnSelectedListener() {
                    @Override
                    public void onSelected(String specId, int count) {
                        mPresenter.addCart(specId, count);
                        showLoadingDialog("正在发送");
                    }
                });
                popup.showPopupWindow();
                break;
            case R.id.tv_action_purchase:
                if (goodsEntity == null) {
                    return;
                }
                // Buying now skips the cart. A single-item ConfirmModel is built from goodsEntity
                // and the chosen count, then the confirm screen is opened with 1 as the third
                // argument.
                GoodsAppendPopup popupPurchase = new GoodsAppendPopup(GoodsActivity.this, goodsEntity);
                popupPurchase.setOnSelectedListener(new GoodsAppendPopup.OnSelectedListener() {
                    @Override
                    public void onSelected(String specId, int count) {
                        ConfirmModel model = new ConfirmModel();
                        ConfirmModel.ListEntity listEntity = new ConfirmModel.ListEntity();
                        listEntity.copyGoods(goodsEntity, count);
                        List<ConfirmModel.ListEntity> list = new ArrayList<>();
                        list.add(listEntity);
                        model.setList(list);
                        ConfirmActivity.launch(GoodsActivity.this, model, 1);
                    }
                });
                popupPurchase.showPopupWindow();
                break;
        }
    }

    /**
     * Only FINISH_ACTION_ORDER closes this screen; other types and null events are ignored.
     */
    @Subscriber
    private void onActivityFinish(ActivityFinishEvent event) {
        if (event == null) {
            return;
        }
        switch (event.type) {
            case ActivityFinishEvent.FINISH_ACTION_ORDER:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 打电话
     */
    public void dialPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first, so Back moves through page history before the
        // activity's own handling closes the screen.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity itself, and onResume below resumes it before
        // the activity, so it follows the screen's lifecycle.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }
    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the request and result codes; no result is acted on here.
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // The web view is torn down after the activity's own destroy. Unregistering here pairs
        // with the register call in bindView, so no finish events reach a destroyed screen.
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);

    }

}
