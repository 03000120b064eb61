/*
 * Drives the shop's screens under Robolectric the way a user taps through them, starting from the
 * main activity, and checks each result both on screen and through direct calls to the server API.
 * Each test logs in when it needs a user, seeds server state through api(), launches main and
 * walks one job: the market grid, goods detail, cart, confirm, the order list and detail,
 * logistics, addresses and the region picker. The helpers at the end build server state
 * (addresses, orders, statuses). They also find the list, popup or dialog on screen and read an
 * order row's actions back as a string.
 */
package com.evvolin.aromame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.ui.address.AddressActivity;
import com.evvolin.aromame.ui.address.AddressCompileActivity;
import com.evvolin.aromame.ui.collect.CollectActivity;
import com.evvolin.aromame.ui.confirm.ConfirmActivity;
import com.evvolin.aromame.ui.goods.GoodsActivity;
import com.evvolin.aromame.ui.main.MainActivity;
import com.evvolin.aromame.ui.order.OrderActivity;
import com.evvolin.aromame.ui.order.OrderDetailActivity;
import com.evvolin.aromame.ui.order.OrderExpressActivity;
import com.evvolin.aromame.ui.order.adapter.OrderGroupAdapter;
import com.evvolin.aromame.ui.order.entity.OrderEntity;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnevia.smartdialog.SmartDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The shop's jobs from the launcher, the way a user does them, against the stand-in server; then
 * the rules they rest on (status to row actions, totals, the region picker's steps, paging).
 */
public class ShopJobsTest extends AppTest {

    /**
     * Detail pages load this prefix plus the goods id, and the share link reuses the same string,
     * so both checks in the goods test compare against GOODS_URL + "1".
     */
    private static final String GOODS_URL = "http://app.shop.example/invite/goodsDetail.html?goodsId=";

    /**
     * Session token that api() sends with every request. It is set by loginSeedUser() in the tests
     * that need a user and left null in the market test. JUnit makes a new instance for each test
     * method, so it starts null each time.
     */
    private String token;

    @Test
    public void marketShowsBannersAndGoodsRefreshesAndLoadsMore() throws Exception {
        MainActivity main = launchMain();
        // Tab index 1 is the market; the cart is 2 and the mine tab is 3.
        selectTab(main, 1);
        Banner banner = main.findViewById(R.id.bn_market_incense);
        RecyclerView grid = main.findViewById(R.id.rv_market_incense);
        // The first page of the grid holds 10 goods.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // the two banners at position 2 of the seed
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);

        SmartRefreshLayout refresh = main.findViewById(R.id.rl_market);
        // A pull with -1 asks for the next page. With 12 goods seeded, that page adds the last
        // two.
        pull(refresh, -1);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals("扩香石套装", text(row(grid, 11), R.id.tv_goods_name));
        // all 12 are there: pulling up asks for nothing more
        pull(refresh, -1);
        // A pull with 1 refreshes, which drops the grid back to the first page of 10.
        pull(refresh, 1);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
    }

    @Test
    public void goodsDetailShowsItsPageCollectsAndShares() throws Exception {
        token = loginSeedUser();
        MainActivity main = launchMain();
        GoodsActivity goods = openGoods(main, 0);
        // The detail page is a WebView found somewhere under ll_goods. Grid position 0 is goods id
        // 1.
        WebView web = (WebView) find(goods.findViewById(R.id.ll_goods), v -> v instanceof WebView);
        assertEquals(GOODS_URL + "1", shadowOf(web).getLastLoadedUrl());

        // share: the popup opens once the goods are loaded
        TransToolBar bar = goods.findViewById(R.id.tb_goods);
        // The tap sits inside waitFor, so it is repeated until a popup is showing.
        waitFor(() -> right(bar).performClick() && popupShown());
        click(popup(R.id.rl_share_wechat));
        // Reads back the share that the WeChat tap built, so its platform, link and title can be
        // checked even though nothing is sent.
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals(GOODS_URL + "1", share.getMedia().getUrl());
        assertEquals("薰衣草精油", share.getMedia().getTitle());
        // The share ends at this toast because no WeChat client is installed in the test
        // environment.
        assertEquals("没有安装微信客户端", latestToast());

        TextView collect = goods.findViewById(R.id.tv_action_collect);
        click(collect);
        waitFor(() -> "收藏成功".equals(latestToast()));
        assertTrue(collect.isSelected());
        selectTab(main, 3);
        click(main, R.id.rl_mine_collect);
        // Built by hand from the intent that main started, so the test keeps the controller and
        // can later pause, stop and restart the list like a screen left and returned to.
        ActivityController<CollectActivity> list = Robolectric.buildActivity(CollectActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView collected = list.get().findViewById(R.id.rv_news);
        waitFor(() -> collected.getAdapter().getItemCount() == 1);
        assertEquals("薰衣草精油", text(row(collected, 0), R.id.tv_goods_name));

        // uncollected on the goods screen opened from the list: back there, the list follows
        click(row(collected, 0));
        GoodsActivity fromList = openNext(GoodsActivity.class);
        // The list goes to the background while the goods screen opened from it is in front.
        list.pause().stop();
        TextView again = fromList.findViewById(R.id.tv_action_collect);
        waitFor(again::isSelected);
        click(again);
        waitFor(() -> "已取消收藏".equals(latestToast()));
        assertFalse(again.isSelected());
        // The server's count shows the uncollect reached the server before the list is brought
        // back.
        assertEquals(0, api("api/xxyCollect/collectList?pageIndex=1&pageSize=10").getAsJsonObject("data").get("total").getAsInt());
        list.restart().start().resume();
        // On returning, the list reloads: the empty text shows under sv_base and the RecyclerView
        // is no longer shown.
        waitFor(() -> findText(list.get().findViewById(R.id.sv_base), "暂无数据") != null && !collected.isShown());
    }

    @Test
    public void addToCartThroughQuantityPopupShowsCountOnCartTab() throws Exception {
        token = loginSeedUser();
        MainActivity main = launchMain();
        GoodsActivity goods = openGoods(main, 1);
        // The tap is repeated until the quantity popup appears.
        waitFor(() -> goods.findViewById(R.id.tv_action_add).performClick() && popupShown());
        EditText quantity = (EditText) popup(R.id.et_popup_quantity);
        // never below 1
        click(popup(R.id.tv_popup_decrease));
        // Decreasing at 1 leaves 1.
        assertEquals("1", quantity.getText().toString());
        // A typed 0 is not blocked while typing. It is refused only when the action is tapped,
        // with a toast, and nothing is added.
        quantity.setText("0");
        click(popup(R.id.tv_popup_action));
        assertEquals("请至少选择一件商品", latestToast());
        // Typing 2 and then tapping increase gives 3. That is the buyNum the server stores and the
        // number on the cart tab's badge.
        quantity.setText("2");
        click(popup(R.id.tv_popup_increase));
        click(popup(R.id.tv_popup_action));
        waitFor(() -> "已加入购物车".equals(latestToast()));

        JsonObject line = cart().get(0).getAsJsonObject();
        assertEquals("2", line.get("goodsId").getAsString());
        assertEquals(3, line.get("buyNum").getAsInt());
        CommonTabLayout tabs = main.findViewById(R.id.tab_main);
        waitFor(() -> tabs.getMsgView(2).getVisibility() == View.VISIBLE);
        assertEquals("3", tabs.getMsgView(2).getText().toString());
    }

    @Test
    public void cartChangesQuantitySelectsTotalsDeletesAndSettles() throws Exception {
        token = loginSeedUser();
        // Quantities 1, 2 and 1 for goods 1, 2 and 5; rows 0 to 2 follow this order.
        api("api/xxyCart/addCart?goodsId=1&number=1");
        api("api/xxyCart/addCart?goodsId=2&number=2");
        api("api/xxyCart/addCart?goodsId=5&number=1");
        MainActivity main = launchMain();
        selectTab(main, 2);
        RecyclerView lines = main.findViewById(R.id.rv_stock);
        waitFor(() -> lines.getAdapter().getItemCount() == 3);
        TextView amount = main.findViewById(R.id.tv_amount_message);
        TextView settle = main.findViewById(R.id.tv_stock_settle);

        // Each step is sent to the server. The wait checks both the server's buyNum and the count
        // shown in the row.
        click(row(lines, 0).findViewById(R.id.tv_stock_increase));
        waitFor(() -> cart().get(0).getAsJsonObject().get("buyNum").getAsInt() == 2
                && "2".equals(text(row(lines, 0), R.id.tv_stock_count)));
        click(row(lines, 0).findViewById(R.id.tv_stock_decrease));
        waitFor(() -> cart().get(0).getAsJsonObject().get("buyNum").getAsInt() == 1
                && "1".equals(text(row(lines, 0), R.id.tv_stock_count)));
        // at 1 nothing is sent
        click(row(lines, 0).findViewById(R.id.tv_stock_decrease));
        assertEquals("1", text(row(lines, 0), R.id.tv_stock_count));

        // totals: Σ buyNum × concessionalPrice and Σ buyNum of the selected lines
        click(main, R.id.tv_stock_settle);
        // Settling with no line selected is refused with a toast.
        assertEquals("请选择您要结算的商品", latestToast());
        click(main, R.id.cb_stock_all);
        // Worked through: goods 1 at 58 × 1, goods 2 at 48 × 2 = 96 and goods 5 at 299 × 1 make
        // 453. The pieces are 1 + 2 + 1 = 4.
        assertEquals("¥453.00", amount.getText().toString());
        assertEquals("结算(4)", settle.getText().toString());
        // Unticking row 2 removes 299 and one piece, giving 154 and 3. Select-all clears because
        // not every line is ticked any more.
        click(row(lines, 2).findViewById(R.id.cb_stock_select));
        assertEquals("¥154.00", amount.getText().toString());
        assertEquals("结算(3)", settle.getText().toString());
        assertFalse(((CheckBox) main.findViewById(R.id.cb_stock_all)).isChecked());

        // Deleting row 1 (2 × 48) leaves only the ticked row 0: 58.
        click(row(lines, 1).findViewById(R.id.btn_stock_delete));
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals(2, cart().size());
        assertEquals("¥58.00", amount.getText().toString());

        click(main, R.id.tv_stock_settle);
        // Confirm receives only the ticked line, row 0.
        ConfirmActivity confirm = openNext(ConfirmActivity.class);
        RecyclerView ordered = confirm.findViewById(R.id.rv_confirm);
        assertEquals(1, ordered.getAdapter().getItemCount());
        assertEquals("薰衣草精油", text(row(ordered, 0), R.id.tv_stock_name));
        assertEquals("¥58.00", text(confirm, R.id.tv_confirm_amount));
    }

    @Test
    public void buyNowThroughQuantityPopupAndPayByBalanceOnConfirm() throws Exception {
        token = loginSeedUser();
        // The default address is the one the confirm screen fills in.
        addAddress("LiLei", true);
        MainActivity main = launchMain();
        GoodsActivity goods = openGoods(main, 0);
        waitFor(() -> goods.findViewById(R.id.tv_action_purchase).performClick() && popupShown());
        ((EditText) popup(R.id.et_popup_quantity)).setText("2");
        click(popup(R.id.tv_popup_action));
        ConfirmActivity confirm = openNext(ConfirmActivity.class);
        assertEquals("¥116.00", text(confirm, R.id.tv_confirm_amount));
        waitFor(() -> "LiLei".equals(text(confirm, R.id.tv_address_name)));

        click(confirm, R.id.tv_confirm_action);
        // Confirming without a payment method is refused.
        assertEquals("请先选择支付方式", latestToast());
        click(confirm, R.id.rl_payment_balance);
        click(confirm, R.id.tv_confirm_action);
        // Paying by balance closes the confirm screen.
        waitFor(confirm::isFinishing);
        assertEquals("支付成功", latestToast());
        // A paid order has status "2", the same status that toStatuses2To6 gives by paying alone.
        JsonObject order = orders("2").get(0).getAsJsonObject();
        assertEquals(2, order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("buyNum").getAsInt());
        // 884 + 116 = 1000. The payment test on the order list agrees: 942 + 58 = 1000.
        assertEquals("884.00", api("api/auth/info").getAsJsonObject("data").get("balanceMoney").getAsString());
        JsonObject record = api("api/xxyBuyRecord/buyRecordList?isBalance=true&pageIndex=1&pageSize=10")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("116.00", record.get("money").getAsString());
    }

    @Test
    public void confirmSendsEachValueUnderItsNameWithChosenAddressAndClearsCart() throws Exception {
        token = loginSeedUser();
        addAddress("LiLei", true);
        addAddress("HanMeimei", false);
        // 2 × 58 + 1 × 48 = 164, which is the orderPrice checked below. The pieces are 2 + 1 = 3.
        api("api/xxyCart/addCart?goodsId=1&number=2");
        api("api/xxyCart/addCart?goodsId=2&number=1");
        MainActivity main = launchMain();
        selectTab(main, 2);
        RecyclerView lines = main.findViewById(R.id.rv_stock);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        click(main, R.id.cb_stock_all);
        click(main, R.id.tv_stock_settle);
        ConfirmActivity confirm = openNext(ConfirmActivity.class);
        TextView name = confirm.findViewById(R.id.tv_address_name);
        waitFor(() -> "LiLei".equals(name.getText().toString()));

        // another address, chosen in the address list
        click(confirm, R.id.rl_confirm_address);
        AddressActivity addresses = openNext(AddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is HanMeimei, the second address added. Tapping a row picks it and finishes the
        // list.
        click(row(list, 1));
        assertTrue(addresses.isFinishing());
        // The result is handed to confirm by hand, as Robolectric does not deliver activity
        // results on its own.
        shadowOf(confirm).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        assertEquals("HanMeimei", name.getText().toString());

        click(confirm, R.id.rl_payment_wechat);
        click(confirm, R.id.tv_confirm_action);
        // WeChat sends nothing without its app: the order waits in its detail screen, unpaid
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderDetailActivity detail = openNext(OrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_detail_status);
        waitFor(() -> "等待买家付款".equals(status.getText().toString()));
        // An empty status lists orders of every status. Entry 0 is the order just placed.
        JsonObject order = orders("").get(0).getAsJsonObject();
        assertEquals("HanMeimei", order.get("consignee").getAsString());
        Map<String, String> sent = server.orderRequest(order.get("orderId").getAsString());
        assertEquals("1,2", sent.get("goodsIdList"));
        // addressId(1) is HanMeimei's id, the address picked in the list.
        assertEquals(addressId(1), sent.get("addressId"));
        assertEquals("", sent.get("message"));
        assertEquals(164.0, Double.parseDouble(sent.get("orderPrice")), 0);
        // "0" marks a cart order, unlike the "1" that order() sends for buy-now.
        assertEquals("0", sent.get("isImmediately"));
        assertEquals("3", sent.get("buyNum"));

        // the ordered lines left the cart, and the cart tab's count went with them
        assertEquals(0, cart().size());
        CommonTabLayout tabs = main.findViewById(R.id.tab_main);
        waitFor(() -> tabs.getMsgView(2).getVisibility() != View.VISIBLE);
        // With the cart empty, the settle bar is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.rl_stock_action).getVisibility());

        // cancelled in its detail screen, the order leaves nothing to confirm: the form closes too
        click(detail, R.id.tv_action_left);
        // The cancel asks for confirmation through a SmartDialog in the detail screen's fragment
        // manager.
        confirmDialog(detail.getSupportFragmentManager());
        waitFor(() -> detail.isFinishing() && confirm.isFinishing());
    }

    @Test
    public void payFromOrderListByWechatThenBalanceRefreshesListAndTooLittleBalanceIsRefused() throws Exception {
        token = loginSeedUser();
        addAddress("LiLei", true);
        // Goods 5 × 4 = 1196 is more than the balance of 1000. Goods 1 × 1 = 58 is not.
        String dear = order("5", 4);
        String cheap = order("1", 1);
        OrderActivity orders = openOrders(launchMain(), R.id.rl_order_payment);
        RecyclerView list = shownList(orders);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // newest first: row 0 is the cheap order
        payFromRow(list, 0, R.id.rl_payment_wechat);
        // A WeChat payment leaves the order unpaid at status 1.
        assertEquals("1", status(cheap));
        payFromRow(list, 1, R.id.rl_payment_balance);
        waitFor(() -> "余额不足，请选择其他支付方式".equals(latestToast()));
        assertEquals("1", status(dear));
        payFromRow(list, 0, R.id.rl_payment_balance);
        // Once paid, the cheap order leaves the awaiting-payment tab, and 1000 − 58 = 942 remains.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2", status(cheap));
        assertEquals("942.00", api("api/auth/info").getAsJsonObject("data").get("balanceMoney").getAsString());
    }

    @Test
    public void payFromOrderDetailByWechatThenBalance() throws Exception {
        token = loginSeedUser();
        addAddress("LiLei", true);
        String id = order("1", 1);
        OrderActivity orders = openOrders(launchMain(), R.id.rl_order_all);
        OrderDetailActivity detail = openDetail(orders, 0);

        click(detail, R.id.tv_action_right);
        click(popup(R.id.rl_payment_wechat));
        click(popup(R.id.tv_confirm_action));
        // WeChat leaves the order unpaid. Only the payment dialog closes and the detail screen
        // stays open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
        assertEquals("1", status(id));

        click(detail, R.id.tv_action_right);
        click(popup(R.id.rl_payment_balance));
        click(popup(R.id.tv_confirm_action));
        // A balance payment closes the detail screen. Back on the list, row 0 shows the to-ship
        // status.
        waitFor(detail::isFinishing);
        assertEquals("2", status(id));
        RecyclerView list = shownList(orders);
        waitFor(() -> "待发货".equals(text(row(list, 0), R.id.tv_order_status)));
    }

    @Test
    public void ordersListEachStatusUnderItsTabWithRefreshAndLoadMore() throws Exception {
        token = loginSeedUser();
        addAddress("LiLei", true);
        // Twelve orders, two more than a page of 10.
        String[] ids = new String[12];
        for (int i = 0; i < 12; i++) {
            ids[i] = order("1", 1);
        }
        // the first five in the statuses 2-6, the rest awaiting payment; the list shows the newest first
        toStatuses2To6(ids);
        OrderActivity orders = openOrders(launchMain(), R.id.rl_order_all);
        RecyclerView all = shownList(orders);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        // Row k shows ids[11 − k], so row 7 is ids[4], the cancelled order.
        assertEquals("已取消", text(row(all, 7), R.id.tv_order_status));
        loadMoreWithExpiredLogin((SmartRefreshLayout) all.getParent());
        pull((SmartRefreshLayout) all.getParent(), -1);
        // A pull with -1 loads the last two.
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        // cancelled in the list: the tabs load page 1 again, and load-more goes on from page 2
        click(row(all, 0).findViewById(R.id.tv_order_left));
        confirmDialog(orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.rv_order) == all)
                .findFirst().get().getChildFragmentManager());
        // The cancel reloads page 1: 10 rows, and the newest row is now cancelled.
        waitFor(() -> all.getAdapter().getItemCount() == 10 && "已取消".equals(text(row(all, 0), R.id.tv_order_status)));
        pull((SmartRefreshLayout) all.getParent(), -1);
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        // The delete goes straight to the server, so the list does not know about it until it is
        // refreshed.
        api("api/xxyOrder/delOrder?orderId=" + ids[4]);
        pull((SmartRefreshLayout) all.getParent(), 1);
        // After the refresh, 10 of the 11 orders are shown. Row 7 is now ids[3], the refunded
        // order.
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        assertEquals("退款/售后", text(row(all, 7), R.id.tv_order_status));

        // Entry 0 is empty so the labels line up with tab indexes 1 to 5; tab 0 lists every
        // status.
        String[] labels = {"", "待付款", "待发货", "待收货", "已收货", "退款/售后"};
        for (int tab = 1; tab <= 5; tab++) {
            // The tab views are the children of tab_order's first child.
            click(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_order)).getChildAt(0)).getChildAt(tab));
            RecyclerView list = shownList(orders);
            // Awaiting payment are ids[5] to ids[10], which makes 6 because ids[11] was cancelled.
            // Each other status has exactly one order.
            int expected = tab == 1 ? 6 : 1;
            waitFor(() -> list.getAdapter().getItemCount() == expected);
            for (int i = 0; i < expected; i++) {
                assertEquals(labels[tab], text(row(list, i), R.id.tv_order_status));
            }
        }
    }

    @Test
    public void orderRowActionsFitTheirStatusAlsoInARecycledRow() throws Exception {
        token = loginSeedUser();
        addAddress("LiLei", true);
        String[] ids = new String[6];
        // Counting down creates ids[0] last, which makes it the newest.
        for (int i = 5; i >= 0; i--) {
            ids[i] = order("1", 1);
        }
        // ids[s - 1] gets status s; the list shows them newest first, so row i has status i + 1
        toStatuses2To6(Arrays.copyOfRange(ids, 1, 6));
        OrderActivity orders = openOrders(launchMain(), R.id.rl_order_all);
        RecyclerView list = shownList(orders);
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        // One entry per status from 1 to 6, in the left|center|right form of actions(). An empty
        // field means the button is hidden.
        String[] actions = {"取消订单||立即付款", "||联系客服", "申请退货|查看物流|确认收货", "||再次购买", "||联系客服", "||删除订单"};
        for (int i = 0; i < 6; i++) {
            assertEquals(actions[i], actions(row(list, i)));
        }

        // a row without a status hides its action bar; the row that reuses it shows it again
        OrderGroupAdapter adapter = (OrderGroupAdapter) list.getAdapter();
        // The shown entities are copied so the same rows can be put back after the probe.
        List<OrderEntity.DataEntity.ListEntity> shown = new ArrayList<>(adapter.getData());
        // An entity with status 0 and no goods, bound into the view that row 0 used.
        adapter.replaceData(Collections.singletonList(new Gson().fromJson("{\"orderStatus\":0,\"goodsList\":[]}",
                OrderEntity.DataEntity.ListEntity.class)));
        idle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_order_action).getVisibility());
        // Putting the data back rebinds that view with status 1. The action bar must show again,
        // with the same buttons as before.
        adapter.replaceData(shown);
        idle();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_order_action).getVisibility());
        assertEquals(actions[0], actions(row(list, 0)));
    }

    @Test
    public void orderDetailCancelsDeletesRefundsConfirmsReceiptAndBuysAgain() throws Exception {
        token = loginSeedUser();
        addAddress("LiLei", true);
        String received = order("2", 1);
        String refunded = order("1", 1);
        // Created last, so it is row 0. Refunded is row 1 and received is row 2.
        String cancelled = order("1", 2);
        pay(received);
        pay(refunded);
        // Paid and shipped, the first two orders are at status 3.
        server.shipOrder(received);
        server.shipOrder(refunded);
        MainActivity main = launchMain();
        OrderActivity orders = openOrders(main, R.id.rl_order_all);
        RecyclerView list = shownList(orders);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Row 0 is unpaid, so its left action cancels: status 6.
        detailAction(orders, 0, R.id.tv_action_left);
        assertEquals("6", status(cancelled));
        waitFor(() -> "已取消".equals(text(row(list, 0), R.id.tv_order_status)));
        // The right action of a cancelled order deletes it. status() then returns null.
        detailAction(orders, 0, R.id.tv_action_right);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNull(status(cancelled));

        // After the delete, row 0 is the shipped order to refund. Its left action requests a
        // return: status 5.
        detailAction(orders, 0, R.id.tv_action_left);
        assertEquals("5", status(refunded));
        // Row 1 is the other shipped order. Its right action confirms receipt: status 4.
        detailAction(orders, 1, R.id.tv_action_right);
        assertEquals("4", status(received));

        waitFor(() -> "已收货".equals(text(row(list, 1), R.id.tv_order_status)));
        OrderDetailActivity detail = openDetail(orders, 1);
        // On a received order the right action buys again. It closes the detail and the list and
        // returns main to the market tab.
        click(detail, R.id.tv_action_right);
        assertTrue(detail.isFinishing());
        assertTrue(orders.isFinishing());
        assertEquals(1, ((CommonTabLayout) main.findViewById(R.id.tab_main)).getCurrentTab());
    }

    @Test
    public void orderDetailShowsLogisticsOfShippedOrder() throws Exception {
        token = loginSeedUser();
        addAddress("LiLei", true);
        String id = order("1", 1);
        pay(id);
        server.shipOrder(id);
        // The shipped order waits under the receipt entry.
        OrderDetailActivity detail = openDetail(openOrders(launchMain(), R.id.rl_order_receipt), 0);
        // The center action of a shipped order opens its logistics.
        click(detail, R.id.tv_action_center);
        OrderExpressActivity express = openNext(OrderExpressActivity.class);
        TextView company = express.findViewById(R.id.tv_header_title);
        waitFor(() -> "承运公司：顺丰速运".equals(company.getText().toString()));
        assertTrue(text(express, R.id.tv_header_message).matches("运单编号：SF\\d{10}"));
        RecyclerView events = express.findViewById(R.id.rv_order_express);
        // Two tracking events; row 1 holds the shipping event.
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals("商家已发货", text(row(events, 1), R.id.tv_info));

        // under an expired login, the screen opens login
        expireLogin();
        click(detail, R.id.tv_action_center);
        openNext(OrderExpressActivity.class);
        awaitLoginOpened();
    }

    @Test
    public void addressesAddEditAndDeleteWithRegionPickerAndDefaultFlag() throws Exception {
        token = loginSeedUser();
        MainActivity main = launchMain();
        selectTab(main, 3);
        click(main, R.id.rl_mine_address);
        AddressActivity addresses = openNext(AddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.rv_address);

        // The toolbar's right item adds a new address.
        click(right(addresses.findViewById(R.id.tb_address)));
        AddressCompileActivity compile = openNext(AddressCompileActivity.class);
        type(compile, R.id.et_compile_name, "LiLei");
        type(compile, R.id.et_compile_phone, "13900000000");
        type(compile, R.id.et_compile_detail, "科技园1号");
        // Rows 2, 1 and 1 pick the province, city and county. The county's id is 440305.
        pickRegion(compile, 2, 1, 1);
        assertEquals("广东省深圳市南山区", text(compile, R.id.et_compile_title));
        // Marks the address as default; isDefault is checked below.
        click(compile, R.id.tv_compile_default_yse);
        click(right(compile.findViewById(R.id.tb_address_compile)));
        waitFor(compile::isFinishing);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("广东省深圳市南山区科技园1号", text(row(list, 0), R.id.tv_address_detail));
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("440305", saved.get("countyId").getAsString());
        assertTrue(saved.get("isDefault").getAsBoolean());

        click(row(list, 0).findViewById(R.id.tv_address_edit));
        compile = openNext(AddressCompileActivity.class);
        assertEquals("LiLei", text(compile, R.id.et_compile_name));
        type(compile, R.id.et_compile_detail, "科技园2号");
        // Rows 0, 0 and 1 give 北京市北京市朝阳区.
        pickRegion(compile, 0, 0, 1);
        click(compile, R.id.tv_compile_default_no);
        click(right(compile.findViewById(R.id.tb_address_compile)));
        waitFor(() -> "北京市北京市朝阳区科技园2号".equals(text(row(list, 0), R.id.tv_address_detail)));
        assertFalse(addresses().get(0).getAsJsonObject().get("isDefault").getAsBoolean());

        click(row(list, 0).findViewById(R.id.tv_address_edit));
        compile = openNext(AddressCompileActivity.class);
        // In edit mode this button deletes the address.
        click(compile, R.id.tv_compile_action);
        waitFor(compile::isFinishing);
        assertEquals(0, addresses().size());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void regionPickerStepsProvinceCityCountyAndClosedEarlyKeepsTheRegion() throws Exception {
        token = loginSeedUser();
        // The address starts with the region ids 110000, 110100 and 110105, which the end of the
        // test expects unchanged.
        addAddress("LiLei", true);
        MainActivity main = launchMain();
        selectTab(main, 3);
        click(main, R.id.rl_mine_address);
        RecyclerView list = openNext(AddressActivity.class).findViewById(R.id.rv_address);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.tv_address_edit));
        AddressCompileActivity compile = openNext(AddressCompileActivity.class);

        openPicker(compile);
        RecyclerView regions = (RecyclerView) popup(R.id.rv_address);
        // Four provinces. The city tab stays hidden until a province is picked.
        assertEquals(4, regions.getAdapter().getItemCount());
        assertEquals(View.GONE, popup(R.id.tv_city).getVisibility());
        click(row(regions, 3));
        waitFor(() -> popup(R.id.tv_city).getVisibility() == View.VISIBLE);
        assertEquals("浙江省", ((TextView) popup(R.id.tv_province)).getText().toString());
        assertEquals("杭州市", text(row(regions, 0), R.id.tv_address_name));
        // back to the province step, and forward to the city list again
        click(popup(R.id.tv_province));
        assertEquals(4, regions.getAdapter().getItemCount());
        // The city tab brings back the city list of the province already picked.
        click(popup(R.id.tv_city));
        click(row(regions, 1));
        waitFor(() -> popup(R.id.tv_area).getVisibility() == View.VISIBLE);
        assertEquals("海曙区", text(row(regions, 0), R.id.tv_address_name));

        // closed before the county: the address keeps its whole region
        click(popup(R.id.fl_fork));
        click(right(compile.findViewById(R.id.tb_address_compile)));
        waitFor(compile::isFinishing);
        JsonObject saved = addresses().get(0).getAsJsonObject();
        // Closing at the county step leaves all three ids as they were.
        assertEquals("110000", saved.get("provinceId").getAsString());
        assertEquals("110100", saved.get("cityId").getAsString());
        assertEquals("110105", saved.get("countyId").getAsString());
    }

    /********************** helpers **********************/

    private JsonObject api(String pathAndQuery) {
        // Checked exceptions become AssertionError, so api() can run inside waitFor lambdas and
        // helpers without throws clauses, and any failed call fails the test.
        try {
            return post(pathAndQuery, token);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonArray cart() {
        return api("api/xxyCart/cartList").getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonArray addresses() {
        return api("api/xxyAddress/addressList").getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonArray orders(String status) {
        // A page size of 50 covers every order these tests create, 12 at most.
        return api("api/xxyOrder/selectOrderList?pageIndex=1&pageSize=50&status=" + status)
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    /** An address in 北京市北京市朝阳区 at the server. */
    private void addAddress(String name, boolean isDefault) {
        // The region ids are fixed, so every address added here gets the same 北京市北京市朝阳区 region.
        api("api/xxyAddress/addAddress?name=" + name + "&phone=13900000000&provinceId=110000&cityId=110100"
                + "&countyId=110105&addressDetail=1&postalCode=&isDefault=" + isDefault);
    }

    private String addressId(int index) {
        // The index follows the server's list, where 0 is the first address added.
        return addresses().get(index).getAsJsonObject().get("addressId").getAsString();
    }

    /** An unpaid order bought at once, to the first address; its id. */
    private String order(String goodsId, int buyNum) {
        // isImmediately=1 marks a buy-now order, with no message and orderPrice 0. addressId(0)
        // needs at least one address, so each caller adds one first.
        return api("api/xxyOrder/addOrder?goodsIdList=" + goodsId + "&addressId=" + addressId(0) + "&message="
                + "&orderPrice=0&isImmediately=1&buyNum=" + buyNum).getAsJsonObject("data").get("orderId").getAsString();
    }

    private void pay(String orderId) {
        // Checking code 200 makes a refused payment fail the test.
        assertEquals(200, api("api/pay/balancePay?orderId=" + orderId).get("code").getAsInt());
    }

    /** Moves five unpaid orders on to the statuses 2 to 6, as the shop and its user would. */
    private void toStatuses2To6(String... ids) {
        // ids[0] to ids[3] are paid (2). ids[1] to ids[3] are shipped (3). ids[2] is then received
        // (4), ids[3] refunded (5), and ids[4] is cancelled while unpaid (6). At least five ids
        // are needed.
        for (int i = 0; i < 4; i++) {
            pay(ids[i]);
        }
        for (int i = 1; i < 4; i++) {
            server.shipOrder(ids[i]);
        }
        api("api/xxyOrder/confirmReceiveGoods?orderId=" + ids[2]);
        api("api/xxyRefund/addRefund?orderId=" + ids[3]);
        api("api/xxyOrder/cancelOrder?orderId=" + ids[4]);
    }

    /** The order's status at the server, null when it is gone. */
    private String status(String orderId) {
        JsonObject reply = api("api/xxyOrder/selectOrderDetail?orderId=" + orderId);
        // A reply that is not 200, as after a delete, gives null.
        return reply.get("code").getAsInt() == 200 ? reply.getAsJsonObject("data").get("status").getAsString() : null;
    }

    /** The goods of that cell of the Market tab's grid. */
    private GoodsActivity openGoods(MainActivity main, int position) throws InterruptedException {
        selectTab(main, 1);
        RecyclerView grid = main.findViewById(R.id.rv_market_incense);
        // Waits until the grid holds the requested cell before tapping it.
        waitFor(() -> grid.getAdapter().getItemCount() > position);
        click(row(grid, position));
        return openNext(GoodsActivity.class);
    }

    private OrderActivity openOrders(MainActivity main, int entry) throws InterruptedException {
        selectTab(main, 3);
        // entry is one of the order rows on the mine tab, such as all orders or awaiting payment.
        click(main, entry);
        return openNext(OrderActivity.class);
    }

    /** The order list of the tab shown. */
    private static RecyclerView shownList(OrderActivity orders) throws InterruptedException {
        // Idling first lets the pager and its fragments settle after a tab change.
        idle();
        ViewPager pager = orders.findViewById(R.id.vp_order);
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            // Only fragments that have arguments and a created view are checked. The match is the
            // one whose KEY_ORDER_INDEX equals the pager's current page.
            if (fragment.getArguments() != null && fragment.getView() != null
                    && fragment.getArguments().getInt(Constants.KEY_ORDER_INDEX) == pager.getCurrentItem()) {
                return fragment.getView().findViewById(R.id.rv_order);
            }
        }
        throw new AssertionError("no list shown");
    }

    private OrderDetailActivity openDetail(OrderActivity orders, int position) throws InterruptedException {
        RecyclerView list = shownList(orders);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        click(row(list, position));
        OrderDetailActivity detail = openNext(OrderDetailActivity.class);
        // Waits until the order number is filled in, so the order has loaded before any action is
        // tapped.
        waitFor(() -> text(detail, R.id.tv_number_message).length() > 0);
        return detail;
    }

    /** Opens the row's order, taps the action, agrees to its dialog and waits until the detail closes. */
    private void detailAction(OrderActivity orders, int position, int action) throws InterruptedException {
        OrderDetailActivity detail = openDetail(orders, position);
        click(detail, action);
        confirmDialog(detail.getSupportFragmentManager());
        waitFor(detail::isFinishing);
    }

    private static void payFromRow(RecyclerView list, int position, int payment) throws InterruptedException {
        click(row(list, position).findViewById(R.id.tv_order_right));
        click(popup(payment));
        click(popup(R.id.tv_confirm_action));
        // Waits until the latest dialog has closed after the confirm tap.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps its way through the region picker: the province, city and county at these rows. */
    private static void pickRegion(AddressCompileActivity compile, int... rows) throws InterruptedException {
        openPicker(compile);
        RecyclerView regions = (RecyclerView) popup(R.id.rv_address);
        int[] tabs = {R.id.tv_province, R.id.tv_city, R.id.tv_area};
        for (int level = 0; level < 3; level++) {
            int tab = tabs[level];
            // For each level, waits until its tab shows 请选择 and the list has rows, so the tap hits
            // the new level's rows and not the previous one's.
            waitFor(() -> popup(tab).getVisibility() == View.VISIBLE && "请选择".contentEquals(((TextView) popup(tab)).getText())
                    && regions.getAdapter().getItemCount() > 0);
            click(row(regions, rows[level]));
        }
    }

    /** Taps the region field and waits for its new picker. */
    private static void openPicker(AddressCompileActivity compile) throws InterruptedException {
        // Remembers the earlier popup, so a picker left over from a previous edit is not taken for
        // the new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(compile, R.id.et_compile_title);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
    }

    /** The visible actions of an order row, left|center|right. */
    private static String actions(View row) {
        StringBuilder actions = new StringBuilder();
        for (int id : new int[]{R.id.tv_order_left, R.id.tv_order_center, R.id.tv_order_right}) {
            View button = row.findViewById(id);
            // The separator is left out only before the left button. A hidden left button still
            // adds "" and center then starts with "|", so there are always three fields, as in
            // "||再次购买".
            actions.append(actions.length() == 0 && id == R.id.tv_order_left ? "" : "|")
                    .append(button.getVisibility() == View.VISIBLE ? ((TextView) button).getText() : "");
        }
        return actions.toString();
    }

    private static boolean popupShown() {
        // The popup must exist and still be showing; a dismissed one does not count.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
    }

    private static View popup(int id) {
        // Looks the id up in the latest popup's content view, so it reads whichever popup opened
        // last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Taps 确定 in the SmartDialog that the screen shows. */
    private static void confirmDialog(FragmentManager manager) throws InterruptedException {
        idle();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SmartDialog) {
                // Taps 确定 in the first SmartDialog found and stops there.
                click(find(fragment.getView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
                return;
            }
        }
        // Without a SmartDialog in the manager, the test fails at once.
        throw new AssertionError("no dialog");
    }
}
