package com.evvolin.aromame.network;

import com.evvolin.aromame.ui.address.entity.AddressEntity;
import com.evvolin.aromame.ui.address.entity.AddressPickerEntity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.collect.entity.CollectEntity;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.ConfirmEntity;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;
import com.evvolin.aromame.ui.goods.entity.GoodsEntity;
import com.evvolin.aromame.ui.home.entity.BannersEntity;
import com.evvolin.aromame.ui.home.entity.IncensesEntity;
import com.evvolin.aromame.ui.incense.entity.IncenseEntity;
import com.evvolin.aromame.ui.invite.entity.InviteEntity;
import com.evvolin.aromame.ui.invite.entity.InviteTeamEntity;
import com.evvolin.aromame.ui.login.entity.LoginEntity;
import com.evvolin.aromame.ui.login.entity.RegisterEntity;
import com.evvolin.aromame.ui.market.entity.MarketEntity;
import com.evvolin.aromame.ui.mine.entity.UserInfoEntity;
import com.evvolin.aromame.ui.news.entity.NewsEntity;
import com.evvolin.aromame.ui.order.entity.OrderDetailEntity;
import com.evvolin.aromame.ui.order.entity.OrderEntity;
import com.evvolin.aromame.ui.order.entity.OrderExpressEntity;
import com.evvolin.aromame.ui.personal.entity.UploadEntity;
import com.evvolin.aromame.ui.property.entity.PropertyEntity;
import com.evvolin.aromame.ui.setting.entity.UpdateEntity;
import com.evvolin.aromame.ui.stock.entity.StockEntity;
import com.evvolin.aromame.ui.timer.entity.TimerEntity;
import com.evvolin.aromame.ui.timer.entity.TimersEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * @Package: com.evvolin.aromame.network
 * @Description: 请求管理类
 */
public class ApiManager {

    /**
     * Set by the first getInstance call and kept after that. The public constructor can still
     * create separate instances.
     */
    public static ApiManager mInstance = null;
    private ApiService mService = null;

    public static final String PULL_ACTION_DEFAULT = "pull_action_default";
    public static final String PULL_ACTION_DOWN = "pull_action_down";
    public static final String PULL_ACTION_UP = "pull_action_up";

    /**
     * Every method below forwards its arguments to this service unchanged, except the timer status
     * and repeat flag. Each returns the service's Observable without subscribing, so subscription
     * and threading are left to the caller.
     */
    public ApiManager(ApiService service) {
        mService = service;
    }

    /**
     * 获取单例
     * @param mService
     * @return
     */
    public static ApiManager getInstance(ApiService mService) {
        // Only the first call uses its argument. Later calls return the first instance even when a
        // different service is passed. A null service on the first call is stored as it is.
        if (mInstance == null) {
            mInstance = new ApiManager(mService);
        }
        return mInstance;
    }

    /**
     * 用户登录
     * @param mobile
     * @param password
     * @return
     */
    public Observable<LoginEntity> postLogin(
            String mobile,
            String password
    ) {
       return mService.postLogin(mobile, password);
    }

    /**
     * 注销用户
     * @return
     */
    public Observable<BaseEntity> postDelete() {
        return mService.postDelete();
    }

    /**
     * 用户注册
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    public Observable<RegisterEntity> postRegister(
            String mobile,
            String password,
            String code
    ) {
        return mService.postRegister(mobile, password, code);
    }

    /**
     * 忘记密码
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    public Observable<BaseEntity> postForget(
            String mobile,
            String password,
            String code
    ) {
        return mService.postForget(mobile, password, code);
    }

    /**
     * 发送验证码
     * @param mobile
     * @return
     */
    public Observable<BaseEntity> postCaptcha(String mobile) {
        return mService.postCaptcha(mobile);
    }

    /**
     * 退出登录
     * @return
     */
    public Observable<BaseEntity> postLogout() {
        return mService.postLogout();
    }

    /**
     * 获取首页banner
     * @param type
     * @return
     */
    public Observable<BannersEntity> getBanners(String type) {
        return mService.getBanners(type);
    }

    /**
     * 获取香氛列表
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<IncensesEntity> getIncenses(int page, int pageSize) {
        return mService.getIncenses(page, pageSize);
    }

    /**
     * 查询单个设备
     * @param api
     * @param id
     * @return
     */
    public Observable<IncenseEntity> getIncense(String api, String id) {
        return mService.getIncense(api, id);
    }

    /**
     * 删除香氛设备
     * @param id
     * @return
     */
    public Observable<BaseEntity> deleteIncense(String id) {
        return mService.deleteIncense(id);
    }

    /**
     * 启用设备
     * @param id
     * @return
     */
    public Observable<BaseEntity> enableIncense(String id) {
        return mService.enableIncense(id);
    }

    /**
     * 停用设备
     * @param id
     * @return
     */
    public Observable<BaseEntity> disableIncense(String id) {
        return mService.disableIncense(id);
    }

    /**
     * 设备注册
     * @param sn
     * @param name
     * @return
     */
    public Observable<BaseEntity> registerIncense(String sn, String name) {
        return mService.registerIncense(sn, name);
    }

    /**
     * 雾化孔注册
     * @param sn
     * @return
     */
    public Observable<BaseEntity> registerDevice(String sn) {
        // Logs the raw sn at error level before sending it.
        Logger.e(sn);
        return mService.registerDevice(sn);
    }

    /**
     * 上传喷射量
     * @param incenseId
     * @param size
     * @return
     */
    public Observable<BaseEntity> sprayAdjust(String incenseId, int size) {
        return mService.sprayAdjust(incenseId, size);
    }

    /**
     * 上传设备开关状态
     * @param incenseId
     * @param status
     * @return
     */
    public Observable<BaseEntity> openAndClose(String incenseId, int status) {
        return mService.openAndClose(incenseId, status);
    }

    /**
     * 修改香氛名称
     * @param id
     * @param name
     * @return
     */
    public Observable<BaseEntity> updateIncense(String id, String name) {
        return mService.updateIncense(id, name);
    }

    /**
     * 获取个人信息
     * @return
     */
    public Observable<UserInfoEntity> getUserInfo() {
        return mService.getUserInfo();
    }

    /**
     * 设置用户个人信息
     * @param gender
     * @param nickname
     * @return
     */
    public Observable<BaseEntity> postUserInfo(String gender, String nickname) {
        return mService.postUserInfo(gender, nickname);
    }

    /**
     * 首页新闻列表
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<NewsEntity> getNews(int page, int pageSize) {
        return mService.getNews(page, pageSize);
    }

    /**
     * 意见反馈
     * @param content
     * @return
     */
    public Observable<BaseEntity> postFeedback(String content) {
        return mService.postFeedback(content);
    }

    /**
     * 定时器列表
     * @param id
     * @return
     */
    public Observable<TimersEntity> getTimers(String id) {
        return mService.getTimers(id);
    }

    /**
     * 定时器详情
     * @param id
     * @return
     */
    public Observable<TimerEntity> getTimer(String id) {
        return mService.getTimer(id);
    }

    /**
     * 定时器删除
     * @param deviceId
     * @param timerId
     * @return
     */
    public Observable<BaseEntity> deleteTimer(String deviceId, String timerId) {
        return mService.deleteTimer(deviceId, timerId);
    }

    /**
     * 定时器开关
     * @param deviceId
     * @param id
     * @param status
     * @return
     */
    public Observable<BaseEntity> startTimer(String deviceId, String id, boolean status) {
        // Maps true to 1 and false to 0. Parsing a literal digit cannot fail, and a primitive
        // boolean cannot be null.
        Integer intStatus = Integer.parseInt(status ? "1" : "0");
        return mService.startTimer(deviceId, id, intStatus);
    }

    /**
     * 添加定时器
     * @param deviceId
     * @param name
     * @param time
     * @param duration
     * @param repeatList
     * @param status
     * @return
     */
    public Observable<BaseEntity<Void>> addTimer(String deviceId, String name, String time, Integer duration, String repeatList, Integer status) {
        // Concatenation prints a null repeatList as "null". The length() call below then throws
        // NullPointerException for it.
        Logger.e("timerRepeatList"+repeatList);
        // Only a repeatList of exactly 13 characters sends 1 as the last argument. Any other
        // length, empty included, sends 0. updateTimer uses the same rule, so keep the two in
        // step.
        if (repeatList.length() == 13) {
            return mService.addTimer(deviceId, name, time, duration, repeatList, status, 1);
        } else {
            return mService.addTimer(deviceId, name, time, duration, repeatList, status, 0);
        }
    }

    /**
     * 修改定时器
     * @param deviceId
     * @param id
     * @param name
     * @param time
     * @param duration
     * @param repeatList
     * @param status
     * @return
     */
    public Observable<BaseEntity<Void>> updateTimer(String deviceId, String id, String name, String time, Integer duration, String repeatList, Integer status) {
        Logger.e("timerRepeatList"+repeatList);
        // Same 13-character rule as addTimer; change both together.
        if (repeatList.length() == 13) {
            return mService.updateTimer(deviceId, id, name, time, duration, repeatList, status, 1);
        } else {
            return mService.updateTimer(deviceId, id, name, time, duration, repeatList, status, 0);
        }
    }

    /**
     * APP更新检查
     * @param vsersionId
     * @return
     */
    public Observable<UpdateEntity> postUpdate(String vsersionId) {
        return mService.postUpdate(vsersionId);
    }

    /**
     * 用户头像
     * @param file
     * @return
     */
    public Observable<UploadEntity> updateAvatar(MultipartBody.Part file) {
        return mService.updateAvatar(file);
    }

    /**
     * 搜索商品列表
     * @param categoryId
     * @param keyword
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<MarketEntity> getMarkets(String categoryId, String keyword, String page, String pageSize) {
        return mService.getMarkets(categoryId, keyword, page, pageSize);
    }

    /**
     * 商品详情
     * @param id
     * @return
     */
    public Observable<GoodsEntity> getGoods(String id) {
        return mService.getGoods(id);
    }

    /**
     * 购物车列表
     * @return
     */
    public Observable<StockEntity> getCarts() {
        return mService.getCarts();
    }

    /**
     * 新增购物车商品
     * @param goodsId
     * @param number
     * @return
     */
    public Observable<BaseEntity> addCart(String goodsId, String number) {
        return mService.addCart(goodsId, number);
    }

    /**
     * 修改购物车商品数量
     * @param api
     * @return
     */
    public Observable<BaseEntity> addCartNumber(String api) {
        return mService.addCartNumber(api);
    }

    /**
     * 修改购物车商品数量
     * @param api
     * @return
     */
    public Observable<BaseEntity> minCartNumber(String api) {
        return mService.minCartNumber(api);
    }

    /**
     * 删除购物车商品
     * @param api
     * @return
     */
    public Observable<BaseEntity> deleteCart(String api) {
        return mService.deleteCart(api);
    }

    /**
     * 订单列表
     * @param status
     * @return
     */
    public Observable<OrderEntity> getOrders(String status, String page, String pageSize) {
        // status, page and pageSize are strings and go out unchecked.
        return mService.getOrders(status, page, pageSize);
    }

    /**
     * 订单详情
     * @param api
     * @return
     */
    public Observable<OrderDetailEntity> getOrderDetail(String api) {
        return mService.getOrderDetail(api);
    }

    /**
     * 创建订单
     * @param addressId
     * @param goodsList
     * @param remark
     * @param moneyTotal
     * @param isImmediately
     * @param buyNum
     * @return
     */
    public Observable<ConfirmEntity> createOrder(String addressId, String goodsList, String remark, double moneyTotal, int isImmediately, int buyNum) {
        // moneyTotal is passed as a double with no rounding here.
        return mService.createOrder(goodsList, addressId, remark, moneyTotal, isImmediately, buyNum);
    }

    /**
     * 订单确认收货
     * @param api
     * @return
     */
    public Observable<BaseEntity> confirmOrder(String api) {
        return mService.confirmOrder(api);
    }

    /**
     * 订单取消
     * @param api
     * @return
     */
    public Observable<BaseEntity> cancelOrder(String api) {
        return mService.cancelOrder(api);
    }

    /**
     * 订单删除
     * @param api
     * @return
     */
    public Observable<BaseEntity> deleteOrder(String api) {
        return mService.deleteOrder(api);
    }

    /**
     * 订单退款
     * @param api
     * @return
     */
    public Observable<BaseEntity> refundOrder(String api) {
        return mService.refundOrder(api);
    }

    /**
     * 获取用户邀请码
     * @return
     */
    public Observable<InviteEntity> getInviteQrCode() {
        return mService.getInviteQrCode();
    }

    /**
     * 我的邀请
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<InviteTeamEntity> getInviteTeam(String page, String pageSize) {
        return mService.getInviteTeam(page, pageSize);
    }

    /**
     * 地址列表
     * @return
     */
    public Observable<AddressEntity> getAddresses() {
        return mService.getAddresses();
    }

    /**
     * 地址删除
     * @param api
     * @return
     */
    public Observable<BaseEntity> deleteAddress(String api) {
        return mService.deleteAddress(api);
    }

    /**
     * 添加地址
     * @param name
     * @param mobile
     * @param province
     * @param city
     * @param region
     * @param address
     * @param postcode
     * @param status
     * @return
     */
    public Observable<BaseEntity> addAddress(String name, String mobile, String province, String city, String region, String address, String postcode, boolean status) {
        return mService.addAddress(name, mobile, province, city, region, address, postcode, status);
    }

    /**
     * 修改地址
     * @param id
     * @param name
     * @param mobile
     * @param province
     * @param city
     * @param region
     * @param address
     * @param postcode
     * @param status
     * @return
     */
    public Observable<BaseEntity> compileAddress(String id, String name, String mobile, String province, String city, String region, String address, String postcode, boolean status) {
        return mService.compileAddress(id, name, mobile, province, city, region, address, postcode, status);
    }

    /**
     * 查询下级地址
     * @param parent
     * @return
     */
    public Observable<AddressPickerEntity> getAddressCity(String parent) {
        return mService.getAddressCity(parent);
    }

    /**
     * 财务明细列表
     * @param type
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<PropertyEntity> getProperty(String type, String page, boolean pageSize) {
        return mService.getProperty(type, page, pageSize);
    }

    /**
     * 商品收藏列表
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<CollectEntity> getCollect(String page, String pageSize) {
        return mService.getCollect(page, pageSize);
    }

    /**
     * 商品收藏增加
     * @param goodsId
     * @return
     */
    public Observable<BaseEntity> addCollect(String goodsId) {
        return mService.addCollect(goodsId);
    }

    /**
     * 微信支付
     * @param api
     * @return
     */
    public Observable<WxPayEntity> wxPay(String api) {
        return mService.wxPay(api);
    }

    /**
     * 支付宝支付
     * @param api
     * @return
     */
    public Observable<AliPayEntity> aliPay(String api) {
        return mService.aliPay(api);
    }

    /**
     * 余额支付
     * @param api
     * @return
     */
    public Observable<BaseEntity> balPay(String api) {
        return mService.balPay(api);
    }

    /**
     * 订单物流详情
     * @param api
     * @return
     */
    public Observable<OrderExpressEntity> getOrderExpress(String api) {
        return mService.getOrderExpress(api);
    }
}
