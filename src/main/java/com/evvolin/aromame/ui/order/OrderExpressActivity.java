/*
 * Displays the carrier, waybill number and tracking trace for one order's shipment. launch stores
 * the order id in the intent, and bindData reads it back and asks the presenter for the trace. The
 * result comes back through loadTakeExpress, which chooses between the failure, empty, re-login,
 * message and list states. onRetry repeats the same request after showing the loading state.
 */
package com.evvolin.aromame.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.order.adapter.OrderExpressAdapter;
import com.evvolin.aromame.ui.order.contract.OrderExpressContract;
import com.evvolin.aromame.ui.order.entity.OrderExpressEntity;
import com.evvolin.aromame.ui.order.presenter.OrderExpressPresenter;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;

/**
 * Shows the tracking trace for one shipment, identified by the order id passed to launch.
 */
public class OrderExpressActivity extends BaseActivity<OrderExpressPresenter> implements OrderExpressContract.View {

    @BindView(R.id.tb_order_express)
    TransToolBar tbOrderExpress;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_message)
    TextView tvHeaderMessage;
    @BindView(R.id.rv_order_express)
    SimpleRecyclerView rvOrderExpress;

    private String orderId;
    /**
     * A new adapter is created on every successful load rather than updating the old one.
     */
    private OrderExpressAdapter mAdapter;

    /**
     * Puts the order id into the intent; bindData reads it back from there.
     */
    public static void launch(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderExpressActivity.class);
        intent.putExtra(Constants.KEY_EXPRESS_ID, orderId);
        activity.startActivity(intent);
    }

    @Override
    public void bindInjector(ApplicationComponent appComponent) {
        // mPresenter stays null until this inject call has run, so bindData works only after
        // injection.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);

        // The title is fixed text, and the back icon's click only finishes the activity.
        tbOrderExpress.setTitleText("物流详情");
        tbOrderExpress.setLeftIcon(R.drawable.ic_back_black);
        tbOrderExpress.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_order_express;
    }

    @Override
    public void bindData() {
        // This is null if the activity was started without launch, and it goes to the presenter
        // unchecked.
        orderId = getIntent().getStringExtra(Constants.KEY_EXPRESS_ID);
        mPresenter.getTakeExpress(orderId);
    }

    @Override
    public void onRetry() {
        // Loading is shown here because bindData itself changes no view state.
        showLoading();
        bindData();
    }

    @Override
    public void loadTakeExpress(OrderExpressEntity oExpressEntity) {
        // A null result counts as a failed request.
        if (oExpressEntity == null) {
            showFailure();
        } else if (oExpressEntity.getCode() != 200 || oExpressEntity.getData() != null && oExpressEntity.getData().getData() != null && oExpressEntity.getData().getData().size() != 0) {
            // A 200 without trace data is the empty view below; other codes carry no data.
            switch (oExpressEntity.getCode()) {
                // This case is reached only with non-empty trace data, because && binds tighter
                // than || in the condition above. For example, code 200 with an empty list goes to
                // showEmpty, while code 200 with three entries lands here.
                case 200:
                    tvHeaderTitle.setText("承运公司：" + oExpressEntity.getData().getCom());
                    tvHeaderMessage.setText("运单编号：" + oExpressEntity.getData().getNu());

                    // The inner trace list goes straight into the adapter, one item_order_express
                    // row per entry.
                    mAdapter = new OrderExpressAdapter(this, R.layout.item_order_express, oExpressEntity.getData().getData());
                    rvOrderExpress.setLayoutManager(new LinearLayoutManager(this));
                    rvOrderExpress.setNestedScrollingEnabled(false);
                    rvOrderExpress.setHasFixedSize(true);
                    rvOrderExpress.setAdapter(mAdapter);

                    showSuccess();
                    break;
                case 201:
                    // The saved token is overwritten with an empty string before login opens, and
                    // this page is still switched to its success state.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(this);
                    showSuccess();
                    break;
                default:
                    // Any other code only toasts the server's message and leaves the views with
                    // whatever they already show.
                    ToastUtils.showShort(oExpressEntity.getMsg());
                    showSuccess();
                    break;
            }
        } else {
            // This branch is reached only for code 200 with a null or empty trace list.
            showEmpty();
        }
    }

}
