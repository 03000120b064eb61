/*
 * Shows the shopping cart. It loads items through StockPresenter, lets the user select rows,
 * change quantities or delete rows, keeps the total and settle count up to date, and sends the
 * selected rows to the confirm screen. Each row action calls the presenter and opens a loading
 * dialog. Results come back through loadCart, decreaseCart, increaseCart and deleteCart, which
 * close the dialog and edit the adapter's data in place. After each change, setGoodsAmount
 * recomputes the footer and a StockRefreshEvent carrying the total unit count is posted.
 */
package com.evvolin.aromame.ui.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.CartRefreshEvent;
import com.evvolin.aromame.event.LoginRefreshEvent;
import com.evvolin.aromame.event.RegisterRefreshEvent;
import com.evvolin.aromame.event.StockRefreshEvent;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BaseFragment;
import com.evvolin.aromame.ui.confirm.ConfirmActivity;
import com.evvolin.aromame.ui.confirm.entity.ConfirmModel;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.stock.adapter.StockAdapter;
import com.evvolin.aromame.ui.stock.contract.StockContract;
import com.evvolin.aromame.ui.stock.entity.StockEntity;
import com.evvolin.aromame.ui.stock.presenter.StockPresenter;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StockFragment extends BaseFragment<StockPresenter> implements StockContract.View {

    @BindView(R.id.tb_stock)
    TransToolBar tbStock;
    @BindView(R.id.rl_stock)
    SmartRefreshLayout rlStock;
    @BindView(R.id.rv_stock)
    SimpleRecyclerView rvStock;
    @BindView(R.id.tv_amount_message)
    TextView tvAmountMessage;
    @BindView(R.id.tv_stock_settle)
    TextView tvStockSettle;
    @BindView(R.id.cb_stock_all)
    CheckBox cbStockAll;
    @BindView(R.id.rl_stock_action)
    RelativeLayout rlStockAction;

    /**
     * The list handed to the adapter at construction; later code reads and edits rows only through
     * mAdapter.getData().
     */
    private List<StockEntity.DataEntity.ListEntity> mList;
    private StockAdapter mAdapter;

    public static StockFragment newInstance() {

        Bundle args = new Bundle();
        StockFragment fragment = new StockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        DaggerHttpComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy keeps the @Subscriber reload handlers
        // active for the fragment's whole life, including while it is hidden.
        EventBus.getDefault().register(this);
        tbStock.setColorBackground(R.color.config_color_brand);
        tbStock.setTitleText("购物袋");
        tbStock.setTitleTextColor(R.color.config_color_white);
        // Pull-to-refresh reloads through bindData; loadCart ends the refresh with finishRefresh,
        // passing false when the request failed.
        rlStock.setRefreshHeader(new ClassicsHeader(getContext()).setEnableLastTime(true));
        rlStock.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                bindData();
            }
        });

        mList = new ArrayList<>();
        mAdapter = new StockAdapter(getActivity(), R.layout.item_stock_goods, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_stock_select:
                        // Selection is toggled locally with no request, then setGoodsAmount
                        // recomputes the footer, which also re-evaluates the select-all box.
                        if (mAdapter.getItem(position).isSelected()) {
                            mAdapter.getItem(position).setSelected(false);
                        } else {
                            mAdapter.getItem(position).setSelected(true);
                        }
                        mAdapter.notifyItemChanged(position);

                        setGoodsAmount();
                        break;
                    case R.id.tv_stock_decrease:
                        // The quantity is kept within 1 to 999 on the client: a decrease at 1 or
                        // an increase at 999 returns with no request and no dialog. The count
                        // itself changes only when the server replies with code 200.
                        if (mAdapter.getItem(position).getBuyNum() == 1) {
                            return;
                        } else {
                            // The row position goes with the request so that the reply can update
                            // the same row.
                            mPresenter.decreaseCart(mAdapter.getData().get(position).getCartId(), position);
                            showLoadingDialog("正在修改");
                        }
                        break;
                    case R.id.tv_stock_increase:
                        if (mAdapter.getItem(position).getBuyNum() == 999) {
                            return;
                        } else {
                            mPresenter.increaseCart(mAdapter.getData().get(position).getCartId(), position);
                            showLoadingDialog("正在修改");
                        }
                        break;
                    case R.id.btn_stock_delete:
                        // Delete has no bound check, so any row can be removed.
                        mPresenter.deleteCart(mAdapter.getData().get(position).getCartId(), position);
                        showLoadingDialog("正在删除");
                        break;
                }
            }
        });

        rvStock.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStock.setAdapter(mAdapter);
    }

    @Override
    public void bindData() {
        mPresenter.getCart();
    }

    @Override
    public int setContentLayout() {
        return R.layout.fragment_stock;
    }

    /**
     * 重试
     */
    @Override
    public void onRetry() {
        // Reload path shared by the retry action and the three refresh-event handlers below.
        showLoading();
        bindData();
    }

    @OnClick({R.id.cb_stock_all, R.id.tv_stock_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_stock_all:
                // When this click arrives the box has already toggled, so isChecked is the new
                // state: checked selects every row, unchecked clears every row. With no rows,
                // setGoodsAmount sets the box back to checked, because 0 selected equals 0 rows.
                if (cbStockAll.isChecked()) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelected(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    setGoodsAmount();
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelected(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    setGoodsAmount();
                }
                break;
            case R.id.tv_stock_settle:
                // Settling needs at least one selected row; otherwise a toast is shown and the
                // confirm screen is not opened.
                if (getGoodsNumber() == 0) {
                    ToastUtils.showShort("请选择您要结算的商品");
                    break;
                }
                ConfirmModel model = new ConfirmModel();
                List<ConfirmModel.ListEntity> list = new ArrayList<>();
                // Copies each selected row, with its current buy count, into a ConfirmModel entry
                // in list order. Example: rows A (selected, 2), B (not selected) and C (selected,
                // 1) give the entries A×2 and C×1.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).isSelected()) {
                        ConfirmModel.ListEntity entity = new ConfirmModel.ListEntity();
                        entity.copyCarts(mAdapter.getItem(i), mAdapter.getItem(i).getBuyNum());
                        list.add(entity);
                    }
                }
                model.setList(list);
                ConfirmActivity.launch(getActivity(), model, 0);
                break;
        }
    }

    /**
     * 获取购物车商品数量
     */
    private int getStockNumber() {
        // Sums buyNum over every row, selected or not. Example: rows with 2, 1 and 3 give 6. This
        // is the count posted in StockRefreshEvent.
        int number = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            number += mAdapter.getData().get(i).getBuyNum();
        }
        return number;
    }

    /**
     * 获取购物车 勾选商品数量
     */
    private int getGoodsNumber() {
        // Counts selected rows, not units. Example: two selected rows with buyNum 3 each give 2.
        int number = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getItem(i).isSelected()) {
                number++;
            }
        }
        return number;
    }

    /**
     * 加载购物车
     */
    @Override
    public void loadCart(StockEntity stockEntity) {
        // Null means the request failed: the refresh ends in its failed state and the failure view
        // is shown.
        if (stockEntity == null) {
            rlStock.finishRefresh(false);
            showFailure();
        } else {
            rlStock.finishRefresh();
            // Code 200 loads the list, 201 sends the user to login, and any other code shows the
            // server's message.
            switch (stockEntity.getCode()) {
                case 200:
                    // Rows are replaced wholesale. The footer is recomputed only when rows exist,
                    // and the action bar is hidden for an empty cart.
                    mAdapter.replaceData(stockEntity.getData().getList());
                    if (mAdapter.getData().isEmpty()) {
                        showEmpty();
                        rlStockAction.setVisibility(View.GONE);
                    } else {
                        setGoodsAmount();
                        showSuccess();
                        rlStockAction.setVisibility(View.VISIBLE);
                    }
                    // Posted on every 200 reply, including for an empty cart, where the count is
                    // 0.
                    EventBus.getDefault().post(new StockRefreshEvent(getStockNumber()));
                    break;
                case 201:
                    // The stored user token is overwritten before login opens.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(getActivity());
                    showSuccess();
                    break;
                default:
                    ToastUtils.showShort(stockEntity.getMsg());
                    showSuccess();
                    break;
            }

        }
    }

    /**
     * 减少购物车商品数量
     */
    @Override
    public void decreaseCart(BaseEntity baseEntity, int position) {
        // The dialog opened by the row handler is closed first, whatever the outcome.
        hideLoadingDialog();
        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
        } else {
            switch (baseEntity.getCode()) {
                case 200:
                    // The local count drops by one instead of the list being reloaded, based on
                    // the 200 reply; for example 3 becomes 2, and the footer and the posted total
                    // follow.
                    mAdapter.getData().get(position).setBuyNum(mAdapter.getData().get(position).getBuyNum() - 1);
                    mAdapter.notifyItemChanged(position);
                    setGoodsAmount();
                    //购物车商品数量改变通知刷新界面
                    EventBus.getDefault().post(new StockRefreshEvent(getStockNumber()));
                    break;
                case 201:
                    // Same 201 handling as in loadCart, but without the showSuccess call.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(getActivity());
                    break;
                default:
                    ToastUtils.showShort(baseEntity.getMsg());
                    break;
            }
        }
    }

    /**
     * 增加购物车商品数量
     */
    @Override
    public void increaseCart(BaseEntity baseEntity, int position) {
        hideLoadingDialog();
        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
        } else {
            switch (baseEntity.getCode()) {
                case 200:
                    // Mirror of decreaseCart: on a 200 reply, buyNum 3 becomes 4.
                    mAdapter.getData().get(position).setBuyNum(mAdapter.getData().get(position).getBuyNum() + 1);
                    mAdapter.notifyItemChanged(position);
                    setGoodsAmount();
                    //购物车商品数量改变通知刷新界面
                    EventBus.getDefault().post(new StockRefreshEvent(getStockNumber()));
                    break;
                case 201:
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(getActivity());
                    break;
                default:
                    ToastUtils.showShort(baseEntity.getMsg());
                    break;
            }
        }
    }

    /**
     * 删除购物车商品
     */
    @Override
    public void deleteCart(BaseEntity baseEntity, int position) {
        hideLoadingDialog();
        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
        } else {
            switch (baseEntity.getCode()) {
                case 200:
                    // On success the server's message is shown before the row is removed.
                    ToastUtils.showShort(baseEntity.getMsg());
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                    setGoodsAmount();
                    //购物车商品数量改变通知刷新界面
                    EventBus.getDefault().post(new StockRefreshEvent(getStockNumber()));
                    // Removing the last row hides the action bar and shows the empty view, the
                    // same as loadCart's empty case.
                    if (mAdapter.getData().size() == 0) {
                        rlStockAction.setVisibility(View.GONE);
                        showEmpty();
                    }
                    break;
                case 201:
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(getActivity());
                    break;
                default:
                    ToastUtils.showShort(baseEntity.getMsg());
                    break;
            }
        }
    }

    /**
     * 显示计算结果
     */
    private void setGoodsAmount() {
        // Sums over selected rows only: size counts rows, goodsNum counts units, and amount adds
        // buyNum × concessional price. Example: selected rows 2 × 9.90 and 1 × 5.00 give amount
        // 24.80 and goodsNum 3.
        int size = 0;
        int goodsNum = 0;
        double amount = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isSelected()) {
                size++;
                goodsNum += mAdapter.getData().get(i).getBuyNum();
                amount += mAdapter.getData().get(i).getBuyNum() * mAdapter.getData().get(i).getConcessionalPrice();
            }
        }
        // String.format without a locale uses the default locale, so the decimal separator follows
        // the device settings.
        tvAmountMessage.setText("¥" + String.format("%.2f", amount));
        tvStockSettle.setText("结算(" + goodsNum + ")");
        // Select-all is checked only when every row is selected; an empty list counts as all
        // selected.
        cbStockAll.setChecked(size == mAdapter.getData().size() ? true : false);
    }

    /**
     * 登录后 刷新购物车界面
     */
    @Subscriber
    private void onLoginRefresh(LoginRefreshEvent event) {
        // Only type 0 events trigger a reload; null events and other types are ignored.
        if (event == null) {
            return;
        }
        if (event.type == 0) {
            onRetry();
        }
    }

    /**
     * 注册完 刷新购物车界面
     */
    @Subscriber
    private void onRegisterRefresh(RegisterRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == 0) {
            onRetry();
        }
    }

    /**
     * 加入购物车后 刷新购物车界面
     */
    @Subscriber
    private void updateCartData(CartRefreshEvent event) {
        // Reloads the whole cart rather than merging the added item into the list.
        if (event == null) {
            return;
        }
        if (event.type == 0) {
            onRetry();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the parent's onDestroy stops further events from reaching the
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
