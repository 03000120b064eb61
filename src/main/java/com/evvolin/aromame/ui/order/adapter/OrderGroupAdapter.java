/*
 * Renders each order in the order list: a header with the order number, goods count, postage and
 * total, a status label with up to three action buttons chosen by order status, and a nested
 * RecyclerView of the order's goods through OrderChildAdapter. The action buttons are registered
 * as child clicks of this adapter, so the screen that owns it must tell them apart by view id, and
 * the meaning of each id depends on the status. Tapping any goods row opens OrderDetailActivity
 * for the whole order.
 */
package com.evvolin.aromame.ui.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.order.OrderDetailActivity;
import com.evvolin.aromame.ui.order.entity.OrderEntity.DataEntity.ListEntity;

import java.util.List;

/**
 * 订单列表
 *
 */
public class OrderGroupAdapter extends BaseQuickAdapter<ListEntity, BaseViewHolder> {
    private Activity mContext;
    /**
     * Overwritten on every bind, so after scrolling it refers only to the child adapter of the
     * most recently bound row.
     */
    private OrderChildAdapter mAdapter;
    /**
     * Likewise holds only the nested list of the last bound row.
     */
    private RecyclerView mRecycler;

    public OrderGroupAdapter(Activity context, int layoutResId, @Nullable List<ListEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder holder, ListEntity data) {
        // The count is the number of goods entries, not the summed quantities. A freight price of
        // exactly 0 reads "包邮", and 8 reads "邮费：8.00".
        holder.setText(R.id.tv_order_number, "订单号：" + data.getOrderNumber())
                .setText(R.id.tv_order_count, "共" + data.getGoodsList().size() + "种商品")
                .setText(R.id.tv_order_postage, data.getFreightPrice() == 0 ? "邮费：包邮" : "邮费：" + String
                        .format("%.2f", data.getFreightPrice()))
                .setText(R.id.tv_order_amount, "¥" + String.format("%.2f", data.getOrderPrice()));

        // Shown again first, as a recycled row may come from one whose action bar was hidden.
        holder.setGone(R.id.v_order_action, true).setGone(R.id.rl_order_action, true);
        // 订单状态(1待付款 2待发货 3待收货 4已收货 5退款/售后 6已取消)
        switch (data.getOrderStatus()) {
        // Pending payment shows the left and right buttons, with the centre one removed.
        case 1:
            holder.setText(R.id.tv_order_status, "待付款")
                    .setGone(R.id.tv_order_left, true)
                    .setGone(R.id.tv_order_center, false)
                    .setGone(R.id.tv_order_right, true)
                    .setText(R.id.tv_order_left, "取消订单")
                    .setText(R.id.tv_order_right, "立即付款")
                    .addOnClickListener(R.id.tv_order_left)
                    .addOnClickListener(R.id.tv_order_right);
            break;
        // Only the right button stays, and its text matches the one in case 5, so a click handler
        // must check the order status to tell these two cases apart.
        case 2:
            holder.setText(R.id.tv_order_status, "待发货")
                    .setGone(R.id.tv_order_left, false)
                    .setGone(R.id.tv_order_center, false)
                    .setGone(R.id.tv_order_right, true)
                    .setText(R.id.tv_order_right, "联系客服")
                    .addOnClickListener(R.id.tv_order_right);
            break;
        // This is the only status that shows all three buttons, and each one is registered for
        // clicks.
        case 3:
            holder.setText(R.id.tv_order_status, "待收货")
                    .setGone(R.id.tv_order_left, true)
                    .setGone(R.id.tv_order_center, true)
                    .setGone(R.id.tv_order_right, true)
                    .setText(R.id.tv_order_left, "申请退货")
                    .setText(R.id.tv_order_center, "查看物流")
                    .setText(R.id.tv_order_right, "确认收货")
                    .addOnClickListener(R.id.tv_order_left)
                    .addOnClickListener(R.id.tv_order_center)
                    .addOnClickListener(R.id.tv_order_right);
            break;
        // In cases 4 to 6 only the right button is visible, with a different label in each, and
        // the left and centre texts are left as a recycled row had them, hidden.
        case 4:
            holder.setText(R.id.tv_order_status, "已收货")
                    .setGone(R.id.tv_order_left, false)
                    .setGone(R.id.tv_order_center, false)
                    .setGone(R.id.tv_order_right, true)
                    .setText(R.id.tv_order_right, "再次购买")
                    .addOnClickListener(R.id.tv_order_right);
            break;
        case 5:
            holder.setText(R.id.tv_order_status, "退款/售后")
                    .setGone(R.id.tv_order_left, false)
                    .setGone(R.id.tv_order_center, false)
                    .setGone(R.id.tv_order_right, true)
                    .setText(R.id.tv_order_right, "联系客服")
                    .addOnClickListener(R.id.tv_order_right);
            break;
        case 6:
            holder.setText(R.id.tv_order_status, "已取消")
                    .setGone(R.id.tv_order_left, false)
                    .setGone(R.id.tv_order_center, false)
                    .setGone(R.id.tv_order_right, true)
                    .setText(R.id.tv_order_right, "删除订单")
                    .addOnClickListener(R.id.tv_order_right);
            break;
            // Status 0 and any value outside 1 to 6 blank the label and hide the whole action bar,
            // and none of the buttons are registered for clicks.
            case 0:
            default:
                holder.setText(R.id.tv_order_status, "")
                        .setGone(R.id.v_order_action, false)
                        .setGone(R.id.rl_order_action, false);
                break;
        }

        // A new child adapter and layout manager are built on each bind, because a recycled row's
        // nested list must be rebound to this order's goods.
        mAdapter = new OrderChildAdapter(mContext, R.layout.item_order_child, data.getGoodsList());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The captured order id is used whichever goods position was tapped.
                OrderDetailActivity.launch(mContext, data.getOrderId());
            }
        });
        mRecycler = holder.getView(R.id.rv_order_list);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(mAdapter);

    }

}
