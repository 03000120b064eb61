/*
 * Declares the screens that receive a presenter, with one inject overload per login, home,
 * profile, message, setting, feedback, incense, timer, market, stock, order, address, goods,
 * invite, property, collect, confirm and wireless screen. As a Dagger component that depends on
 * ApplicationComponent and lists no modules, it gets the API manager only through that dependency.
 * DaggerHttpComponent implements each overload by building the matching presenter.
 */
package com.evvolin.aromame.component;

import com.evvolin.aromame.ui.address.AddressActivity;
import com.evvolin.aromame.ui.address.AddressCompileActivity;
import com.evvolin.aromame.ui.bluetooth.WirelessActivity;
import com.evvolin.aromame.ui.collect.CollectActivity;
import com.evvolin.aromame.ui.confirm.ConfirmActivity;
import com.evvolin.aromame.ui.feedback.FeedbackActivity;
import com.evvolin.aromame.ui.goods.GoodsActivity;
import com.evvolin.aromame.ui.home.HomeFragment;
import com.evvolin.aromame.ui.incense.IncenseActivity;
import com.evvolin.aromame.ui.invite.InviteActivity;
import com.evvolin.aromame.ui.invite.InviteTeamActivity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.login.RegisterActivity;
import com.evvolin.aromame.ui.market.MarketFragment;
import com.evvolin.aromame.ui.mine.MineFragment;
import com.evvolin.aromame.ui.news.NewsActivity;
import com.evvolin.aromame.ui.order.OrderDetailActivity;
import com.evvolin.aromame.ui.order.OrderExpressActivity;
import com.evvolin.aromame.ui.order.OrderFragment;
import com.evvolin.aromame.ui.personal.NicknameActivity;
import com.evvolin.aromame.ui.personal.PersonalActivity;
import com.evvolin.aromame.ui.property.PropertyActivity;
import com.evvolin.aromame.ui.setting.SettingActivity;
import com.evvolin.aromame.ui.stock.StockFragment;
import com.evvolin.aromame.ui.timer.TimerActivity;
import com.evvolin.aromame.ui.timer.TimerOperateActivity;

import dagger.Component;

/**
 * @ClassName: HttpComponent
 * @Description: 应用网络Component
 */
@Component(dependencies = ApplicationComponent.class)
public interface HttpComponent {

    //登录
    void inject(LoginActivity loginActivity);
    /**
     * Each overload takes a concrete screen type, so a new screen needs its own method here and a
     * matching helper in DaggerHttpComponent.
     */
    void inject(RegisterActivity registerActivity);

    //首页
    void inject(HomeFragment homeFragment);
    /**
     * A fragment target, injected through the fragment base class rather than the activity one.
     */
    void inject(MineFragment mineFragment);

    //个人
    void inject(PersonalActivity personalActivity);
    void inject(NicknameActivity nicknameActivity);
    //消息
    void inject(NewsActivity newsActivity);
    //设置
    void inject(SettingActivity settingActivity);
    //反馈
    void inject(FeedbackActivity feedbackActivity);

    //香薰
    void inject(IncenseActivity incenseActivity);
    //定时
    void inject(TimerActivity timerActivity);
    /**
     * Kept separate from TimerActivity because each one receives its own presenter type.
     */
    void inject(TimerOperateActivity timerOperateActivity);

    //商城
    void inject(MarketFragment marketFragment);
    //库存
    void inject(StockFragment stockFragment);

    //订单
    void inject(OrderFragment orderFragment);
    /**
     * The order detail and express screens sit in the order group but get different presenters.
     */
    void inject(OrderDetailActivity orderDetailActivity);
    void inject(OrderExpressActivity orderExpressActivity);

    //地址
    void inject(AddressActivity addressActivity);
    void inject(AddressCompileActivity addressCompileActivity);
    //商品
    void inject(GoodsActivity goodsActivity);
    //推荐
    void inject(InviteActivity inviteActivity);
    void inject(InviteTeamActivity inviteTeamActivity);
    //明细
    void inject(PropertyActivity propertyActivity);
    //收藏
    void inject(CollectActivity collectActivity);

    /**
     * The confirm and wireless screens sit outside the commented groups but are injected the same
     * way.
     */
    void inject(ConfirmActivity confirmActivity);
    void inject(WirelessActivity wirelessActivity);

}
