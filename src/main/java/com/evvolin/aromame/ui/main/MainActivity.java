/*
 * Hosts the four bottom tabs and reacts to app-wide events. bindView registers on the EventBus.
 * bindData builds the tabs at once when the stored privacy flag is true. Otherwise it first shows
 * the privacy popup, whose confirm stores the flag and then builds the tabs. Three subscribers
 * drive the tab bar: one selects a tab, one shows or hides the cart badge, and one, for a logout
 * event of type 0, returns to the home tab and opens login. The activity unregisters from the bus
 * in onDestroy.
 */
package com.evvolin.aromame.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.event.FragmentSelectEvent;
import com.evvolin.aromame.event.LogoutRefreshEvent;
import com.evvolin.aromame.event.StockRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.home.HomeFragment;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.market.MarketFragment;
import com.evvolin.aromame.ui.mine.MineFragment;
import com.evvolin.aromame.ui.order.entity.OrderTabEntity;
import com.evvolin.aromame.ui.stock.StockFragment;
import com.evvolin.aromame.ui.webview.WebViewActivity;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.widget.popup.UserPrivacyPopup;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.Arrays;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页: the launcher. Home, Market, Stock (the cart) and Mine are tabs 0-3; each is added once and
 * then only hidden and shown. The tabs come up after the user has agreed to the privacy policy.
 */
public class MainActivity extends BaseActivity {

    /**
     * Filled by MainActivity_ViewBinding. It is null before binding and after unbind.
     */
    @BindView(R.id.tab_main)
    CommonTabLayout tabMain;

    @Override
    public int setContentLayout() {
        return R.layout.activity_main;
    }

    /**
     * Left empty, so this screen takes nothing from the dependency graph.
     */
    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Colors the status bar with the brand color.
        setStatusBarColor(R.color.config_color_brand);
        setStatusBarDark(false);
    }

    @Override
    public void bindData() {
        // Unless the flag is true, the popup path runs, and no tabs exist until the user confirms.
        if (SPUtils.getInstance().getBoolean(Constants.KEY_USER_PRIVACY)) {
            initTabs();
            return;
        }
        new UserPrivacyPopup(this, new UserPrivacyPopup.OnOperateListener() {
            @Override
            public void onConfirm() {
                // Stored before initTabs, so later launches skip the popup.
                SPUtils.getInstance().put(Constants.KEY_USER_PRIVACY, true);
                initTabs();
            }

            @Override
            public void onPrivacy() {
                // Opens the policy page in WebViewActivity. Nothing is stored here, so the user
                // must still confirm or cancel.
                WebViewActivity.launch(MainActivity.this, "http://app.example/invite/privacyPolicy.html");
            }

            @Override
            public void onCancel() {
                // Declining closes the activity. The flag stays unset, so the popup appears again
                // on the next launch.
                finish();
            }
        }).showPopupWindow();
    }

    private void initTabs() {
        // The list index is the tab index used by setCurrentTab and by the badge at index 2, so
        // this order must match the fragment order passed below.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // OrderTabEntity is reused here as a plain title-and-icons tab.
        tabs.add(new OrderTabEntity("首页", R.drawable.ic_tab_home_select, R.drawable.ic_tab_home_normal));
        tabs.add(new OrderTabEntity("商城", R.drawable.ic_tab_market_select, R.drawable.ic_tab_market_normal));
        tabs.add(new OrderTabEntity("购物袋", R.drawable.ic_tab_stock_select, R.drawable.ic_tab_stock_normal));
        tabs.add(new OrderTabEntity("我的", R.drawable.ic_tab_mine_select, R.drawable.ic_tab_mine_normal));
        // The tab layout adds the four fragments hidden and shows the selected one.
        tabMain.setTabData(tabs, this, R.id.fl_main, new ArrayList<Fragment>(Arrays.asList(HomeFragment.newInstance(),
                MarketFragment.newInstance(), StockFragment.newInstance(), MineFragment.newInstance())));
    }

    /**
     * 0 after login or register, 1 from "再次购买".
     */
    @Subscriber
    private void onFragmentSelect(FragmentSelectEvent event) {
        // event.index must be 0-3 to match a tab built in initTabs.
        if (event == null) return;
        tabMain.setCurrentTab(event.index);
    }

    /**
     * The number of goods in the cart, as a badge on the cart tab.
     */
    @Subscriber
    private void onStockRefresh(StockRefreshEvent event) {
        if (event == null) return;
        // A count of 0 or less hides the badge rather than showing a zero. For example, number 3
        // shows 3 on tab 2, and number 0 hides the badge.
        if (event.number > 0) {
            // 2 is the index of the cart tab in initTabs.
            tabMain.showMsg(2, event.number);
        } else {
            tabMain.hideMsg(2);
        }
    }

    @Subscriber
    private void onLogoutRefresh(LogoutRefreshEvent event) {
        if (event == null) return;
        // Other types are ignored here. Selecting tab 0 before launching login means the home tab
        // is showing when the user comes back.
        if (event.type == 0) {
            tabMain.setCurrentTab(0);
            LoginActivity.launch(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
