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
     * @param service
     * @return
     */
    public static ApiManager getInstance(ApiService service) {
        if (mInstance == null) {
            mInstance = new ApiManager(service);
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
     * @param id
     * @param iotId
     * @return
     */
    public Observable<IncenseEntity> getIncense(String id, String iotId) {
        return mService.getIncense(id, iotId);
    }

    /**
     * 删除香氛设备
     * @param iotId
     * @return
     */
    public Observable<BaseEntity> deleteIncense(String iotId) {
        return mService.deleteIncense(iotId);
    }

    /**
     * 启用设备
     * @param iotId
     * @return
     */
    public Observable<BaseEntity> enableIncense(String iotId) {
        return mService.enableIncense(iotId);
    }

    /**
     * 停用设备
     * @param iotId
     * @return
     */
    public Observable<BaseEntity> disableIncense(String iotId) {
        return mService.disableIncense(iotId);
    }

    /**
     * 设备注册
     * @param deviceName
     * @param macAddress
     * @return
     */
    public Observable<BaseEntity> registerIncense(String deviceName, String macAddress) {
        return mService.registerIncense(deviceName, macAddress);
    }

    /**
     * 雾化孔注册
     * @param deviceName
     * @return
     */
    public Observable<BaseEntity> registerDevice(String deviceName) {
        Logger.e(deviceName);
        return mService.registerDevice(deviceName);
    }

    /**
     * 上传喷射量
     * @param iotId
     * @param sprayLevel
     * @return
     */
    public Observable<BaseEntity> sprayAdjust(String iotId, int sprayLevel) {
        return mService.sprayAdjust(iotId, sprayLevel);
    }

    /**
     * 上传设备开关状态
     * @param iotId
     * @param status
     * @return
     */
    public Observable<BaseEntity> openAndClose(String iotId, int status) {
        return mService.openAndClose(iotId, status);
    }

    /**
     * 修改香氛名称
     * @param id
     * @param nickName
     * @return
     */
    public Observable<BaseEntity> updateIncense(String id, String nickName) {
        return mService.updateIncense(id, nickName);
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
     * @param avatar
     * @param nickname
     * @return
     */
    public Observable<BaseEntity> postUserInfo(String avatar, String nickname) {
        return mService.postUserInfo(avatar, nickname);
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
     * @param iotId
     * @return
     */
    public Observable<TimersEntity> getTimers(String iotId) {
        return mService.getTimers(iotId);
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
     * @param timerId
     * @param iotId
     * @return
     */
    public Observable<BaseEntity> deleteTimer(String timerId, String iotId) {
        return mService.deleteTimer(timerId, iotId);
    }

    /**
     * 定时器开关
     * @param timerId
     * @param iotId
     * @param status
     * @return
     */
    public Observable<BaseEntity> startTimer(String timerId, String iotId, boolean status) {
        return mService.startTimer(timerId, iotId, Integer.parseInt(status ? "1" : "0"));
    }

    /**
     * 添加定时器
     * @param iotId
     * @param startTime
     * @param endTime
     * @param sprayTime
     * @param repeatList
     * @param intervalTime
     * @return
     */
    public Observable<BaseEntity<Void>> addTimer(String iotId, String startTime, String endTime, Integer sprayTime, String repeatList, Integer intervalTime) {
        Logger.e("timerRepeatList"+repeatList);
        // "1,2,3,4,5,6,7" (every day) is the only 13-character list; the last argument is isEveryday.
        if (repeatList.length() == 13) {
            return mService.addTimer(iotId, startTime, endTime, sprayTime, repeatList, intervalTime, 1);
        } else {
            return mService.addTimer(iotId, startTime, endTime, sprayTime, repeatList, intervalTime, 0);
        }
    }

    /**
     * 修改定时器
     * @param timerId
     * @param iotId
     * @param startTime
     * @param endTime
     * @param sprayTime
     * @param repeatList
     * @param intervalTime
     * @return
     */
    public Observable<BaseEntity<Void>> updateTimer(String timerId, String iotId, String startTime, String endTime, Integer sprayTime, String repeatList, Integer intervalTime) {
        Logger.e("timerRepeatList"+repeatList);
        // Same 13-character rule as addTimer.
        if (repeatList.length() == 13) {
            return mService.updateTimer(timerId, iotId, startTime, endTime, sprayTime, repeatList, intervalTime, 1);
        } else {
            return mService.updateTimer(timerId, iotId, startTime, endTime, sprayTime, repeatList, intervalTime, 0);
        }
    }

    /**
     * APP更新检查
     * @param deviceType
     * @return
     */
    public Observable<UpdateEntity> postUpdate(String deviceType) {
        return mService.postUpdate(deviceType);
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
     * @param page
     * @param pageSize
     * @param keyword
     * @param categoryId
     * @return
     */
    public Observable<MarketEntity> getMarkets(String page, String pageSize, String keyword, String categoryId) {
        return mService.getMarkets(page, pageSize, keyword, categoryId);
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
     * @param cartId
     * @return
     */
    public Observable<BaseEntity> addCartNumber(String cartId) {
        return mService.addCartNumber(cartId);
    }

    /**
     * 修改购物车商品数量
     * @param cartId
     * @return
     */
    public Observable<BaseEntity> minCartNumber(String cartId) {
        return mService.minCartNumber(cartId);
    }

    /**
     * 删除购物车商品
     * @param cartIds
     * @return
     */
    public Observable<BaseEntity> deleteCart(String cartIds) {
        return mService.deleteCart(cartIds);
    }

    /**
     * 订单列表
     * @param page
     * @param pageSize
     * @param status
     * @return
     */
    public Observable<OrderEntity> getOrders(String page, String pageSize, String status) {
        return mService.getOrders(page, pageSize, status);
    }

    /**
     * 订单详情
     * @param orderId
     * @return
     */
    public Observable<OrderDetailEntity> getOrderDetail(String orderId) {
        return mService.getOrderDetail(orderId);
    }

    /**
     * 创建订单
     * @param addressId
     * @param goodsIds
     * @param remark
     * @param moneyTotal
     * @param isImmediately
     * @param buyNum
     * @return
     */
    public Observable<ConfirmEntity> createOrder(String addressId, String goodsIds, String remark, double moneyTotal, int isImmediately, int buyNum) {
        return mService.createOrder(goodsIds, addressId, remark, moneyTotal, isImmediately, buyNum);
    }

    /**
     * 订单确认收货
     * @param orderId
     * @return
     */
    public Observable<BaseEntity> confirmOrder(String orderId) {
        return mService.confirmOrder(orderId);
    }

    /**
     * 订单取消
     * @param orderId
     * @return
     */
    public Observable<BaseEntity> cancelOrder(String orderId) {
        return mService.cancelOrder(orderId);
    }

    /**
     * 订单删除
     * @param orderId
     * @return
     */
    public Observable<BaseEntity> deleteOrder(String orderId) {
        return mService.deleteOrder(orderId);
    }

    /**
     * 订单退款
     * @param orderId
     * @return
     */
    public Observable<BaseEntity> refundOrder(String orderId) {
        return mService.refundOrder(orderId);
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
     * @param addressId
     * @return
     */
    public Observable<BaseEntity> deleteAddress(String addressId) {
        return mService.deleteAddress(addressId);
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
     * @param isDefault
     * @return
     */
    public Observable<BaseEntity> addAddress(String name, String mobile, String province, String city, String region, String address, String postcode, boolean isDefault) {
        return mService.addAddress(name, mobile, province, city, region, address, postcode, isDefault);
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
     * @param isDefault
     * @return
     */
    public Observable<BaseEntity> compileAddress(String id, String name, String mobile, String province, String city, String region, String address, String postcode, boolean isDefault) {
        return mService.compileAddress(id, name, mobile, province, city, region, address, postcode, isDefault);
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
     * @param page
     * @param pageSize
     * @param isBalance
     * @return
     */
    public Observable<PropertyEntity> getProperty(String page, String pageSize, boolean isBalance) {
        return mService.getProperty(page, pageSize, isBalance);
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
     * @param orderId
     * @return
     */
    public Observable<WxPayEntity> wxPay(String orderId) {
        return mService.wxPay(orderId);
    }

    /**
     * 支付宝支付
     * @param orderId
     * @return
     */
    public Observable<AliPayEntity> aliPay(String orderId) {
        return mService.aliPay(orderId);
    }

    /**
     * 余额支付
     * @param orderId
     * @return
     */
    public Observable<BaseEntity> balPay(String orderId) {
        return mService.balPay(orderId);
    }

    /**
     * 订单物流详情
     * @param orderId
     * @return
     */
    public Observable<OrderExpressEntity> getOrderExpress(String orderId) {
        return mService.getOrderExpress(orderId);
    }
}
