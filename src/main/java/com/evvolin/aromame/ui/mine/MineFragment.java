/*
 * Shows the user's profile on the "mine" screen and routes its menu rows to other screens. The
 * presenter's getUserInfo call answers through loadUserInfo. On code 200 it fills the header and
 * the two money totals; on code 201 it clears the saved token and opens login. The same request
 * runs again whenever the fragment becomes visible and on login, register and setting refresh
 * events, so the header tracks account changes. The fragment registers with the event bus in
 * bindView and unregisters in onDestroy.
 */
package com.evvolin.aromame.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.LoginRefreshEvent;
import com.evvolin.aromame.event.RegisterRefreshEvent;
import com.evvolin.aromame.event.SettingRefreshEvent;
import com.evvolin.aromame.ui.address.AddressActivity;
import com.evvolin.aromame.ui.base.BaseFragment;
import com.evvolin.aromame.ui.collect.CollectActivity;
import com.evvolin.aromame.ui.feedback.FeedbackActivity;
import com.evvolin.aromame.ui.invite.InviteActivity;
import com.evvolin.aromame.ui.invite.InviteTeamActivity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.mine.contract.MineContract;
import com.evvolin.aromame.ui.mine.entity.UserInfoEntity;
import com.evvolin.aromame.ui.mine.presenter.MinePresenter;
import com.evvolin.aromame.ui.news.NewsActivity;
import com.evvolin.aromame.ui.order.OrderActivity;
import com.evvolin.aromame.ui.personal.PersonalActivity;
import com.evvolin.aromame.ui.property.PropertyActivity;
import com.evvolin.aromame.ui.setting.SettingActivity;
import com.evvolin.aromame.util.ImageLoaderUtils;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.TransToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页-我的-MineFragment
 * use as : MineFragment.newInstance()
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.tb_mine)
    TransToolBar tbMine;
    @BindView(R.id.iv_header_icon)
    CircleImageView ivHeaderIcon;
    @BindView(R.id.iv_header_vip)
    ImageView ivHeaderVip;
    @BindView(R.id.tv_header_name)
    TextView tvHeaderName;
    @BindView(R.id.tv_header_phone)
    TextView tvHeaderPhone;
    @BindView(R.id.tv_property_count)
    TextView tvPropertyCount;
    @BindView(R.id.tv_balance_count)
    TextView tvBalanceCount;

    /**
     * Attaches an empty argument bundle; none of the fragment's methods read arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void bindInjector(ApplicationComponent appComponent) {
        // Injects this fragment's dependencies through an HTTP component built on top of the
        // application component.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // This registration pairs with the unregister in onDestroy; without it, none of the
        // @Subscriber methods below would receive events.
        EventBus.getDefault().register(this);

        // Translucent toolbar on the brand colour, with a right-hand icon that opens the news
        // screen.
        tbMine.setNeedTranslucent();
        tbMine.setColorBackground(R.color.config_color_brand);
        tbMine.setRightIcon(R.drawable.ic_mine_news);
        tbMine.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.launch(getActivity());
            }
        });
        tbMine.setTitleText("我的");
        tbMine.setTitleTextColor(R.color.config_color_white);
    }

    @Override
    public void bindData() {
        // Each call starts a new user-info request, and the answer comes back through
        // loadUserInfo.
        mPresenter.getUserInfo();
    }

    @Override
    public void loadUserInfo(UserInfoEntity result) {
        // A null result gets a generic error toast and leaves the header as it was.
        if (result == null) {
            ToastUtils.showShort("请求出错");
        } else {
            switch (result.getCode()) {
                case 200:
                    // Code 200 fills the avatar, name, masked phone, distributor badge and both
                    // amounts. getData and getPhone must be non-null here.
                    ImageLoaderUtils.LoadCircleImage(mContext, result.getData().getAvatar(), ivHeaderIcon);
                    tvHeaderName.setText(result.getData().getNickName());
                    // mask digits 4 to 7 of the phone number
                    StringBuilder sb = new StringBuilder();
                    // Keeps every character outside indices 3 to 6, so for example 12345678901
                    // becomes 123****8901. A phone shorter than 4 characters is shown unmasked.
                    for (int i = 0; i < result.getData().getPhone().length(); i++) {
                        char c = result.getData().getPhone().charAt(i);
                        if (i >= 3 && i <= 6) {
                            sb.append('*');
                        } else {
                            sb.append(c);
                        }
                    }
                    // The VIP badge appears only for distributors and is hidden with GONE, so it
                    // takes no space.
                    ivHeaderVip.setVisibility(result.getData().isIsDistributor() ? View.VISIBLE : View.GONE);
                    tvHeaderPhone.setText(sb.toString());
                    // Both amounts arrive as strings and must parse as doubles; for example "12.5"
                    // is shown as 12.50(元).
                    tvPropertyCount.setText(String.format("%.2f", Double.valueOf(result.getData().getTotalAccount())) + "(元)");
                    tvBalanceCount.setText(String.format("%.2f", Double.valueOf(result.getData().getBalanceMoney())) + "(元)");
                    break;
                case 201:
                    // Code 201 overwrites the saved token with an empty string and then opens the
                    // login screen.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(getActivity());
                    break;
                default:
                    // Any other code shows the message carried in the result.
                    ToastUtils.showShort(result.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again; hiding it does nothing.
        if (!hidden) {
            bindData();
        }
    }

    /**
     * @Subscriber 订阅事件 键入必须与发布一致
     */
    @Subscriber
    private void onLoginRefresh(LoginRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Only type 0 triggers a reload; other login event types are ignored here.
        if (event.type == 0) {
            bindData();
        }
    }

    @Subscriber
    private void onRegisterRefresh(RegisterRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Register events follow the same rule: only type 0 reloads.
        if (event.type == 0) {
            bindData();
        }
    }

    @Subscriber
    private void onSettingRefresh(SettingRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Settings events reload whatever their contents.
        bindData();
    }

    @OnClick({R.id.rl_header_info, R.id.rl_mine_address, R.id.rl_mine_collect, R.id.rl_mine_friend, R.id.rl_mine_feedback, R.id.rl_mine_setting,
            R.id.rl_order_all, R.id.rl_order_payment, R.id.rl_order_receipt, R.id.rl_order_return, R.id.rl_order_deliver, R.id.rl_order_perform,
            R.id.rl_team_property, R.id.rl_team_balance, R.id.rl_mine_invite})
    public void onViewClicked(View view) {
        // The order rows map to OrderActivity indices 0 to 5 in this order: all, payment, deliver,
        // receipt, perform, return. The property and balance rows open the same screen, with false
        // and true respectively.
        switch (view.getId()) {
            case R.id.rl_header_info:
                PersonalActivity.launch(getActivity());
                break;

            case R.id.rl_order_all:
                OrderActivity.launch(getActivity(), 0);
                break;

            case R.id.rl_order_payment:
                OrderActivity.launch(getActivity(), 1);
                break;

            case R.id.rl_order_deliver:
                OrderActivity.launch(getActivity(), 2);
                break;

            case R.id.rl_order_receipt:
                OrderActivity.launch(getActivity(), 3);
                break;

            case R.id.rl_order_perform:
                OrderActivity.launch(getActivity(), 4);
                break;

            case R.id.rl_order_return:
                OrderActivity.launch(getActivity(), 5);
                break;

            case R.id.rl_team_property:
                PropertyActivity.launch(getActivity(), false);
                break;

            case R.id.rl_team_balance:
                PropertyActivity.launch(getActivity(), true);
                break;

            case R.id.rl_mine_address:
                AddressActivity.launch(getActivity(), 0);
                break;

            case R.id.rl_mine_collect:
                CollectActivity.launch(getActivity());
                break;

            case R.id.rl_mine_friend:
                InviteActivity.launch(getActivity());
                break;

            case R.id.rl_mine_invite:
                InviteTeamActivity.launch(getActivity());
                break;

            case R.id.rl_mine_feedback:
                FeedbackActivity.launch(getActivity());
                break;

            case R.id.rl_mine_setting:
                SettingActivity.launch(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
