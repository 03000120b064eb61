/*
 * Shows the user's orders split into six status tabs, each backed by an OrderFragment page. The
 * tab strip and the pager mirror each other: selecting a tab moves the pager, and a page change
 * selects the matching tab. launch passes the starting tab index as an intent extra. bindView
 * reads that extra once the views are bound and applies it after the adapter is set.
 */
package com.evvolin.aromame.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseFragment;
import com.evvolin.aromame.ui.order.entity.OrderTabEntity;
import com.evvolin.aromame.widget.CustomViewPager;
import com.evvolin.aromame.widget.trans.TransToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tb_order)
    TransToolBar tbOrder;
    @BindView(R.id.tab_order)
    CommonTabLayout tabOrder;
    @BindView(R.id.vp_order)
    CustomViewPager vpOrder;
    /**
     * A title's position here is the position passed to OrderFragment.newInstance and the index
     * expected in the launch extra.
     */
    private List<String> mTitles = Arrays.asList("全部", "待付款", "待发货", "待收货", "已完成", "退货/售后");
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    private int orderIndex;

    public static void launch(Activity activity, int index) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra(Constants.KEY_ORDER_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void bindInjector(ApplicationComponent appComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Defaults to 0, the first tab, when the extra is missing.
        orderIndex = getIntent().getIntExtra(Constants.KEY_ORDER_INDEX, 0);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbOrder.setTitleText("我的订单");
        tbOrder.setLeftIcon(R.drawable.ic_back_black);
        tbOrder.setOnLeftClickListener(v -> finish());
        // Adds one tab entity per title, so the tab count matches the adapter's getCount.
        for (int index = 0; index < mTitles.size(); index++) {
            mTabEntities.add(new OrderTabEntity(mTitles.get(index), 0, 0));
        }
        tabOrder.setTabData(mTabEntities);
        tabOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The adapter must be set before the setCurrentItem call below, or the initial selection
        // has no page to move to.
        vpOrder.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabOrder.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // For example, launch(activity, 2) opens the third tab, and the page listener above moves
        // the tab indicator to match.
        vpOrder.setCurrentItem(orderIndex);
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Creates a fresh OrderFragment for each position. Because this is a state adapter, pages off
     * screen may be destroyed and only their saved state kept.
     */
    public class OrderPagerAdapter extends FragmentStatePagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            return OrderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Returns 6 with the title list above.
            return mTitles != null ? mTitles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager recreate every page when notifyDataSetChanged is
            // called, instead of reusing the existing fragments.
            return POSITION_NONE;
        }
    }
}
