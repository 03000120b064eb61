/*
 * Implements HttpComponent by giving each screen a newly built presenter wired to the API manager
 * taken from an ApplicationComponent. A caller gets a Builder, passes the ApplicationComponent and
 * calls build, and the component keeps that one reference as its only state. Each public inject
 * overload forwards to a private helper that reads getIncenseApi() from the stored component,
 * rejects a null result, constructs the matching presenter and stores it on the target through
 * BaseActivity_MembersInjector or BaseFragment_MembersInjector. No field holds presenters, so
 * every inject call creates a new one.
 */
package com.evvolin.aromame.component;

import com.evvolin.aromame.ui.address.AddressActivity;
import com.evvolin.aromame.ui.address.AddressCompileActivity;
import com.evvolin.aromame.ui.address.presenter.AddressCompilePresenter;
import com.evvolin.aromame.ui.address.presenter.AddressPresenter;
import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.base.BaseFragment_MembersInjector;
import com.evvolin.aromame.ui.bluetooth.WirelessActivity;
import com.evvolin.aromame.ui.bluetooth.presenter.WirelessPresenter;
import com.evvolin.aromame.ui.collect.CollectActivity;
import com.evvolin.aromame.ui.collect.presenter.CollectPresenter;
import com.evvolin.aromame.ui.confirm.ConfirmActivity;
import com.evvolin.aromame.ui.confirm.presenter.ConfirmPresenter;
import com.evvolin.aromame.ui.feedback.FeedbackActivity;
import com.evvolin.aromame.ui.feedback.presenter.FeedbackPresenter;
import com.evvolin.aromame.ui.goods.GoodsActivity;
import com.evvolin.aromame.ui.goods.presenter.GoodsPresenter;
import com.evvolin.aromame.ui.home.HomeFragment;
import com.evvolin.aromame.ui.home.presenter.HomePresenter;
import com.evvolin.aromame.ui.incense.IncenseActivity;
import com.evvolin.aromame.ui.incense.presenter.IncensePresenter;
import com.evvolin.aromame.ui.invite.InviteActivity;
import com.evvolin.aromame.ui.invite.InviteTeamActivity;
import com.evvolin.aromame.ui.invite.presenter.InvitePresenter;
import com.evvolin.aromame.ui.invite.presenter.InviteTeamPresenter;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.login.RegisterActivity;
import com.evvolin.aromame.ui.login.presenter.LoginPresenter;
import com.evvolin.aromame.ui.login.presenter.RegisterPresenter;
import com.evvolin.aromame.ui.market.MarketFragment;
import com.evvolin.aromame.ui.market.presenter.MarketPresenter;
import com.evvolin.aromame.ui.mine.MineFragment;
import com.evvolin.aromame.ui.mine.presenter.MinePresenter;
import com.evvolin.aromame.ui.news.NewsActivity;
import com.evvolin.aromame.ui.news.presenter.NewsPresenter;
import com.evvolin.aromame.ui.order.OrderDetailActivity;
import com.evvolin.aromame.ui.order.OrderExpressActivity;
import com.evvolin.aromame.ui.order.OrderFragment;
import com.evvolin.aromame.ui.order.presenter.OrderDetailPresenter;
import com.evvolin.aromame.ui.order.presenter.OrderExpressPresenter;
import com.evvolin.aromame.ui.order.presenter.OrderPresenter;
import com.evvolin.aromame.ui.personal.NicknameActivity;
import com.evvolin.aromame.ui.personal.PersonalActivity;
import com.evvolin.aromame.ui.personal.presenter.NicknamePresenter;
import com.evvolin.aromame.ui.personal.presenter.PersonalPresenter;
import com.evvolin.aromame.ui.property.PropertyActivity;
import com.evvolin.aromame.ui.property.presenter.PropertyPresenter;
import com.evvolin.aromame.ui.setting.SettingActivity;
import com.evvolin.aromame.ui.setting.presenter.SettingPresenter;
import com.evvolin.aromame.ui.stock.StockFragment;
import com.evvolin.aromame.ui.stock.presenter.StockPresenter;
import com.evvolin.aromame.ui.timer.TimerActivity;
import com.evvolin.aromame.ui.timer.TimerOperateActivity;
import com.evvolin.aromame.ui.timer.presenter.TimerOperatePresenter;
import com.evvolin.aromame.ui.timer.presenter.TimerPresenter;

import dagger.internal.Preconditions;

/**
 * Final, and its constructor is private, so instances come only from Builder.build and every
 * instance has passed the builder's null check.
 */
public final class DaggerHttpComponent implements HttpComponent {
  /**
   * Set once in initialize and read by every injector helper, it is the single source of the API
   * manager, so the ApplicationComponent given to the builder decides which ApiManager all
   * presenters receive.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Reached only from Builder.build after the ApplicationComponent has been checked, so initialize
   * never receives a null dependency.
   */
  private DaggerHttpComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start of construction: chain applicationComponent(...) and then build(). Calling build without
   * that step throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's reference into this instance. No field keeps the builder, so later
   * changes to it do not reach this component.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each public overload has this shape. It delegates to the private helper for the same target
   * type, and overload resolution on the argument's declared type picks the helper and therefore
   * the presenter class.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  /**
   * Fragment targets follow the same path as activities but receive their presenter through the
   * fragment base class's injector.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(PersonalActivity personalActivity) {
    injectPersonalActivity(personalActivity);
  }

  @Override
  public void inject(NicknameActivity nicknameActivity) {
    injectNicknameActivity(nicknameActivity);
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    injectNewsActivity(newsActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    injectFeedbackActivity(feedbackActivity);
  }

  /**
   * IncenseActivity gets a freshly constructed IncensePresenter on every call, as every other
   * target does.
   */
  @Override
  public void inject(IncenseActivity incenseActivity) {
    injectIncenseActivity(incenseActivity);
  }

  @Override
  public void inject(TimerActivity timerActivity) {
    injectTimerActivity(timerActivity);
  }

  @Override
  public void inject(TimerOperateActivity timerOperateActivity) {
    injectTimerOperateActivity(timerOperateActivity);
  }

  @Override
  public void inject(MarketFragment marketFragment) {
    injectMarketFragment(marketFragment);
  }

  @Override
  public void inject(StockFragment stockFragment) {
    injectStockFragment(stockFragment);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    injectOrderFragment(orderFragment);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    injectAddressActivity(addressActivity);
  }

  @Override
  public void inject(GoodsActivity goodsActivity) {
    injectGoodsActivity(goodsActivity);
  }

  @Override
  public void inject(InviteActivity inviteActivity) {
    injectInviteActivity(inviteActivity);
  }

  @Override
  public void inject(InviteTeamActivity inviteTeamActivity) {
    injectInviteTeamActivity(inviteTeamActivity);
  }

  @Override
  public void inject(PropertyActivity propertyActivity) {
    injectPropertyActivity(propertyActivity);
  }

  @Override
  public void inject(CollectActivity collectActivity) {
    injectCollectActivity(collectActivity);
  }

  @Override
  public void inject(ConfirmActivity confirmActivity) {
    injectConfirmActivity(confirmActivity);
  }

  @Override
  public void inject(AddressCompileActivity addressCompileActivity) {
    injectAddressCompileActivity(addressCompileActivity);
  }

  @Override
  public void inject(OrderExpressActivity orderExpressActivity) {
    injectOrderExpressActivity(orderExpressActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @Override
  public void inject(WirelessActivity wirelessActivity) {
    injectWirelessActivity(wirelessActivity);
  }

  /**
   * Builds a LoginPresenter around the ApiManager returned by
   * applicationComponent.getIncenseApi(). If that accessor returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the given message before the
   * presenter constructor runs, so the activity gets no presenter. On success the presenter is
   * stored on the activity through BaseActivity_MembersInjector, and the same instance that was
   * passed in is returned.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The API lookup happens on each call rather than once in initialize, so each injection sees
    // whatever getIncenseApi() yields at that moment. Whether that is the same ApiManager every
    // time depends on ApplicationModule and HttpModule.
    BaseActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RegisterPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Same pattern as the activity helpers, but the presenter goes through
   * BaseFragment_MembersInjector. The fragment helpers here are Home, Mine, Market, Stock and
   * Order.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new HomePresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MinePresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PersonalPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private NicknameActivity injectNicknameActivity(NicknameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new NicknamePresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private NewsActivity injectNewsActivity(NewsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new NewsPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SettingPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new FeedbackPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private IncenseActivity injectIncenseActivity(IncenseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IncensePresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private TimerActivity injectTimerActivity(TimerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new TimerPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private TimerOperateActivity injectTimerOperateActivity(TimerOperateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new TimerOperatePresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private MarketFragment injectMarketFragment(MarketFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MarketPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private StockFragment injectStockFragment(StockFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new StockPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new OrderPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private AddressActivity injectAddressActivity(AddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AddressPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private GoodsActivity injectGoodsActivity(GoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new GoodsPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private InviteActivity injectInviteActivity(InviteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new InvitePresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private InviteTeamActivity injectInviteTeamActivity(InviteTeamActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new InviteTeamPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private PropertyActivity injectPropertyActivity(PropertyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PropertyPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private CollectActivity injectCollectActivity(CollectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CollectPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ConfirmActivity injectConfirmActivity(ConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ConfirmPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private AddressCompileActivity injectAddressCompileActivity(AddressCompileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AddressCompilePresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private OrderExpressActivity injectOrderExpressActivity(OrderExpressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OrderExpressPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OrderDetailPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Last helper. Like the others, it returns its argument with only the injected presenter added.
   */
  private WirelessActivity injectWirelessActivity(WirelessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new WirelessPresenter(Preconditions.checkNotNull(applicationComponent.getIncenseApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Collects the single required dependency before build. Its constructor is private, so a Builder
   * can only come from DaggerHttpComponent.builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks that applicationComponent(...) was called. For example, builder().build() with no
     * setter throws IllegalStateException with the message
     * "com.evvolin.aromame.component.ApplicationComponent must be set".
     */
    public HttpComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHttpComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build's own check fires only when this
     * setter was never called. Calling it twice keeps the last value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
