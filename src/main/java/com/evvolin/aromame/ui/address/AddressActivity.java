/*
 * Shows the user's addresses from the presenter's reply and switches the multi-state view by the
 * reply code. The toolbar's add button and each row's child view open AddressCompileActivity in
 * mode 1 with no address or in mode 2 with that row. Any change made there comes back as an event
 * bus post, and that reloads the whole list.
 */
package com.evvolin.aromame.ui.address;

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
import com.evvolin.aromame.event.AddressCompileEvent;
import com.evvolin.aromame.ui.address.adapter.AddressAdapter;
import com.evvolin.aromame.ui.address.contract.AddressContract;
import com.evvolin.aromame.ui.address.entity.AddressEntity;
import com.evvolin.aromame.ui.address.presenter.AddressPresenter;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 收货地址: the user's addresses, with add and edit. Opened to choose (type 1), a tapped address
 * goes back to the caller under KEY_ADDRESS_INFO.
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.tb_address)
    TransToolBar tbAddress;
    @BindView(R.id.rv_address)
    SimpleRecyclerView rvAddress;

    /**
     * Holds the rows of the last code-200 reply; each load replaces them all.
     */
    private AddressAdapter mAdapter;
    /** 0 管理 (from Mine), 1 选择 (from the order being confirmed) */
    private int addressType;

    /**
     * Started for a result with the type as request code; only the choose mode sets one.
     */
    public static void launch(Activity activity, int addressType) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra(Constants.KEY_ADDRESS_TYPE, addressType);
        // The type doubles as the request code that the caller's onActivityResult receives.
        activity.startActivityForResult(intent, addressType);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void bindInjector(ApplicationComponent appComponent) {
        // Injects mPresenter; BaseActivity attaches it as soon as this returns, before bindView
        // and bindData.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Added, edited and deleted addresses come back as AddressCompileEvent.
        EventBus.getDefault().register(this);
        // A missing extra falls back to 0, the manage mode.
        addressType = getIntent().getIntExtra(Constants.KEY_ADDRESS_TYPE, 0);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbAddress.setTitleText(addressType == 0 ? "收货地址" : "选择收货地址");
        tbAddress.setLeftIcon(R.drawable.ic_back_black);
        tbAddress.setOnLeftClickListener(v -> finish());
        tbAddress.setRightText("添加");
        // Mode 1 with a null address opens an empty editor.
        tbAddress.setOnRightClickListener(v -> AddressCompileActivity.launch(this, 1, null));
        tbAddress.showBottomLine(true);

        mAdapter = new AddressAdapter(this, R.layout.item_address, new ArrayList<>());
        // A click on any child view of a row opens the editor in mode 2 with that row's
        // ListEntity, passed as a Serializable extra.
        mAdapter.setOnItemChildClickListener((adapter, v, position) ->
                AddressCompileActivity.launch(this, 2, mAdapter.getItem(position)));
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            // In manage mode a tap on a row does nothing.
            if (addressType != 0) {
                setResult(RESULT_OK, new Intent().putExtra(Constants.KEY_ADDRESS_INFO, mAdapter.getItem(position)));
                finish();
            }
        });
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(mAdapter);
    }

    @Override
    public void bindData() {
        // The presenter answers through loadData.
        mPresenter.getData();
    }

    @Override
    public void onRetry() {
        // Shows the loading state, then asks again. BaseActivity also hooks this method to the
        // state view's reload button.
        showLoading();
        bindData();
    }

    @Override
    public void loadData(AddressEntity entity) {
        // A null entity shows the error view, whose reload button calls onRetry.
        if (entity == null) {
            showFailure();
            return;
        }
        switch (entity.getCode()) {
            case 200:
                mAdapter.replaceData(entity.getData().getList());
                // The check runs on the adapter's data after replacing it, so an empty list shows
                // the empty view.
                if (mAdapter.getData().isEmpty()) {
                    showEmpty();
                } else {
                    showSuccess();
                }
                break;
            case 201:
                // Code 201 clears the stored token, so HttpModule's interceptor stops sending it,
                // then opens login. The list stays as it was.
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(this);
                showSuccess();
                break;
            default:
                // Any other code shows the server's msg as a toast and leaves whatever rows the
                // adapter already held.
                ToastUtils.showShort(entity.getMsg());
                showSuccess();
                break;
        }
    }

    @Subscriber
    private void onAddressCompile(AddressCompileEvent event) {
        if (event == null) return;
        onRetry();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event arrives while BaseActivity releases the views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
