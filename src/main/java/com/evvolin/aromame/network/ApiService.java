/*
 * Declares the app's server endpoints as a Retrofit interface: each method maps to one POST on a
 * path relative to the base URL and returns an RxJava Observable that emits the parsed response
 * entity. Nearly every argument travels as a URL query parameter via @Query, even though the verb
 * is POST. The register, login and forgotten-password calls instead put the password in a
 * form-encoded body with @Field, while the phone and code stay in the URL. The avatar upload is
 * the only multipart request. Banner comments group the methods into application, login, user,
 * market, pay, device and timer calls.
 */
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /***********************APPLICATION***************************/

    /**
     * 上传头像
     *
     * @param avatar
     * @return
     */
    @Multipart
    @POST("api/auth/updateAvatar")
    Observable<UploadEntity> updateAvatar(@Part MultipartBody.Part avatar);

    /**
     * 获取轮播图
     *
     * @param position
     * @return
     */
    @POST("api/xxyAdvertisement/advertList")
    Observable<BannersEntity> getBanners(@Query("position") String position);

    /**
     * 获取消息列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @POST("api/userMessage/list")
    Observable<NewsEntity> getNews(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取设备列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @POST("api/device/deviceList")
    Observable<IncensesEntity> getIncenses(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取设备信息
     *
     * @param id
     * @param iotId
     * @return
     */
    @POST("api/device/selectById")
    Observable<IncenseEntity> getIncense(@Query("id") String id, @Query("iotId") String iotId);

    /**
     * 获取最新版本
     *
     * @param deviceType 设备类型
     * @return
     */
    @POST("api/xxyVersion/selectVersion")
    Observable<UpdateEntity> postUpdate(@Query("deviceType") String deviceType);

    /***********************LOGIN***************************/

    /**
     * 注册. The password goes in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/auth/register")
    Observable<RegisterEntity> postRegister(@Query("phone") String phone,
                                            @Field("password") String password,
                                            @Query("code") String code);

    /**
     * 登录/请求. The password goes in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/auth/login")
    Observable<LoginEntity> postLogin(@Query("phone") String phone,
                                      @Field("password") String password);

    /**
     * 忘记密码. The password goes in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/auth/findPwd")
    Observable<BaseEntity> postForget(@Query("phone") String phone,
                                      @Field("password") String password,
                                      @Query("code") String code);

    /**
     * 获取验证码
     * 参数：手机号码
     */
    @POST("api/auth/regCaptcha")
    Observable<BaseEntity> postCaptcha(@Query("phone") String phone);

    /**
     * 反馈/请求
     */
    @POST("api/feedback/add")
    Observable<BaseEntity> postFeedback(@Query("content") String content);

    /**
     * 登出/请求
     */
    @POST("api/auth/logout")
    Observable<BaseEntity> postLogout();

    /**
     * 删除账户/请求
     */
    @POST("api/auth/del")
    Observable<BaseEntity> postDelete();

    /***********************USER***************************/

    /**
     * 获取用户/请求
     * 单独获取会员信息
     */
    @POST("api/auth/info")
    Observable<UserInfoEntity> getUserInfo();

    /**
     * 设置用户/请求
     * 修改用户信息
     */
    @POST("api/auth/updateInfo")
    Observable<BaseEntity> postUserInfo(@Query("avatar") String avatar,
                                        @Query("nickName") String nickName);

    /**
     * 获取购买记录
     */
    @POST("api/xxyBuyRecord/buyRecordList")
    Observable<PropertyEntity> getProperty(@Query("pageIndex") String pageIndex,
                                           @Query("pageSize") String pageSize,
                                           @Query("isBalance") boolean isBalance);

    /**
     * 我的团队
     */
    @POST("api/xxyUser/myTeam")
    Observable<InviteTeamEntity> getInviteTeam(@Query("pageIndex") String pageIndex,
                                               @Query("pageSize") String pageSize);

    /**
     * 获取邀请二维码
     */
    @POST("api/auth/getInviteQrCodeLink")
    Observable<InviteEntity> getInviteQrCode();

    /***********************MARKET***************************/

    /**
     * 加入购物车
     *
     * @param goodsId
     * @param number
     * @return
     */
    @POST("api/xxyCart/addCart")
    Observable<BaseEntity> addCart(@Query("goodsId") String goodsId, @Query("number") String number);

    /**
     * 获取购物车列表
     *
     * @return
     */
    @POST("api/xxyCart/cartList")
    Observable<StockEntity> getCarts();

    /**
     * 增加购物车数量
     *
     * @param cartId
     * @return
     */
    @POST("api/xxyCart/addCartNumber")
    Observable<BaseEntity> addCartNumber(@Query("cartId") String cartId);

    /**
     * 减少购物车数量
     *
     * @param cartId
     * @return
     */
    @POST("api/xxyCart/subtractCartNumber")
    Observable<BaseEntity> minCartNumber(@Query("cartId") String cartId);

    /**
     * 删除购物车
     *
     * @param cartIds
     * @return
     */
    @POST("api/xxyCart/del")
    Observable<BaseEntity> deleteCart(@Query("cartIds") String cartIds);

    /**
     * 获取商品列表
     *
     * @param pageIndex
     * @param pageSize
     * @param name
     * @param categoryId
     * @return
     */
    @POST("api/xxyGoods/goodsList")
    Observable<MarketEntity> getMarkets(@Query("pageIndex") String pageIndex,
                                        @Query("pageSize") String pageSize,
                                        @Query("name") String name,
                                        @Query("categoryId") String categoryId);

    /**
     * 获取收藏列表
     */
    @POST("api/xxyCollect/collectList")
    Observable<CollectEntity> getCollect(@Query("pageIndex") String pageIndex,
                                         @Query("pageSize") String pageSize);

    /**
     * 添加或取消收藏
     *
     * @param goodsId
     * @return
     */
    @POST("api/xxyCollect/addOrDelCollect")
    Observable<BaseEntity> addCollect(@Query("goodsId") String goodsId);

    /**
     * 获取商品
     *
     * @param goodsId
     * @return
     */
    @POST("api/xxyGoods/goodsDetail")
    Observable<GoodsEntity> getGoods(@Query("goodsId") String goodsId);

    /***********************PAY***************************/

    /**
     * 创建订单
     *
     * @param goodsIdList
     * @param addressId
     * @param message
     * @param orderPrice
     * @param isImmediately
     * @param buyNum
     * @return
     */
    @POST("api/xxyOrder/addOrder")
    Observable<ConfirmEntity> createOrder(@Query("goodsIdList") String goodsIdList,
                                          @Query("addressId") String addressId,
                                          @Query("message") String message,
                                          @Query("orderPrice") double orderPrice,
                                          @Query("isImmediately") int isImmediately,
                                          @Query("buyNum") int buyNum);

    /**
     * 余额支付
     *
     * @param orderId
     * @return
     */
    @POST("api/pay/balancePay")
    Observable<BaseEntity> balPay(@Query("orderId") String orderId);

    /**
     * 微信支付
     *
     * @param orderId
     * @return
     */
    @POST("api/pay/wxPay")
    Observable<WxPayEntity> wxPay(@Query("orderId") String orderId);

    /**
     * 支付宝支付
     *
     * @param orderId
     * @return
     */
    @POST("api/pay/alipay")
    Observable<AliPayEntity> aliPay(@Query("orderId") String orderId);

    /**
     * 获取订单列表
     *
     * @param pageIndex
     * @param pageSize
     * @param status
     * @return
     */
    @POST("api/xxyOrder/selectOrderList")
    Observable<OrderEntity> getOrders(@Query("pageIndex") String pageIndex,
                                      @Query("pageSize") String pageSize,
                                      @Query("status") String status);

    /**
     * 获取订单详情
     *
     * @param orderId
     * @return
     */
    @POST("api/xxyOrder/selectOrderDetail")
    Observable<OrderDetailEntity> getOrderDetail(@Query("orderId") String orderId);

    /**
     * 取消订单
     *
     * @param orderId
     * @return
     */
    @POST("api/xxyOrder/cancelOrder")
    Observable<BaseEntity> cancelOrder(@Query("orderId") String orderId);

    /**
     * 删除订单
     *
     * @param orderId
     * @return
     */
    @POST("api/xxyOrder/delOrder")
    Observable<BaseEntity> deleteOrder(@Query("orderId") String orderId);

    /**
     * 确认收货
     *
     * @param orderId
     * @return
     */
    @POST("api/xxyOrder/confirmReceiveGoods")
    Observable<BaseEntity> confirmOrder(@Query("orderId") String orderId);

    /**
     * 退款售后
     *
     * @param orderId
     * @return
     */
    @POST("api/xxyRefund/addRefund")
    Observable<BaseEntity> refundOrder(@Query("orderId") String orderId);

    /**
     * 获取物流
     *
     * @param orderId
     * @return
     */
    @POST("api/xxyExpress/selectLogisticsInfo")
    Observable<OrderExpressEntity> getOrderExpress(@Query("orderId") String orderId);

    /**
     * 获取地址
     *
     * @return
     */
    @POST("api/xxyAddress/addressList")
    Observable<AddressEntity> getAddresses();

    /**
     * 添加地址
     *
     * @param name
     * @param phone
     * @param provinceId
     * @param cityId
     * @param countyId
     * @param addressDetail
     * @param postalCode
     * @param isDefault
     * @return
     */
    @POST("api/xxyAddress/addAddress")
    Observable<BaseEntity> addAddress(@Query("name") String name,
                                      @Query("phone") String phone,
                                      @Query("provinceId") String provinceId,
                                      @Query("cityId") String cityId,
                                      @Query("countyId") String countyId,
                                      @Query("addressDetail") String addressDetail,
                                      @Query("postalCode") String postalCode,
                                      @Query("isDefault") boolean isDefault);

    /**
     * 编辑地址
     */
    @POST("api/xxyAddress/updateAddress")
    Observable<BaseEntity> compileAddress(@Query("addressId") String addressId,
                                          @Query("name") String name,
                                          @Query("phone") String phone,
                                          @Query("provinceId") String provinceId,
                                          @Query("cityId") String cityId,
                                          @Query("countyId") String countyId,
                                          @Query("addressDetail") String addressDetail,
                                          @Query("postalCode") String postalCode,
                                          @Query("isDefault") boolean isDefault);

    /**
     * 删除地址
     *
     * @param addressId
     * @return
     */
    @POST("api/xxyAddress/del")
    Observable<BaseEntity> deleteAddress(@Query("addressId") String addressId);

    /**
     * 获取地区列表
     *
     * @param parentId
     * @return
     */
    @POST("api/xxyRegion/getRegionList")
    Observable<AddressPickerEntity> getAddressCity(@Query("id") String parentId);

    /***********************DEVICE***************************/

    @POST("api/device/registerDevice")
    Observable<BaseEntity> registerIncense(@Query("deviceName") String deviceName, @Query("macAddress") String macAddress);

    /**
     * Renames a device by sending nickName together with the server-side id. The switch, enable,
     * disable, delete and spray calls below identify the device by iotId instead, so a caller
     * needs both identifiers, as getIncense also takes both. The result is a raw BaseEntity, so no
     * payload type is declared for this call.
     */
    @POST("api/device/updateDevice")
    Observable<BaseEntity> updateIncense(@Query("id") String id, @Query("nickName") String nickName);

    /**
     * Posts to the same registerDevice path as registerIncense but sends only deviceName. Because
     * Retrofit builds the URL only from this method's own parameters, no macAddress query
     * parameter appears at all, not even an empty one. Which of the two variants a caller uses
     * therefore decides whether the server receives a MAC address.
     */
    @POST("api/device/registerDevice")
    Observable<BaseEntity> registerDevice(@Query("deviceName") String deviceName);

    /**
     * Switches a device by iotId. powerSwitch is a primitive int, so it is always present in the
     * query string, even when zero. No accepted values are checked here; whatever int the caller
     * passes reaches the server unchanged, so iotId abc with powerSwitch 1 produces a request
     * ending in api/device/openAndClose?iotId=abc&powerSwitch=1.
     */
    @POST("api/device/openAndClose")
    Observable<BaseEntity> openAndClose(@Query("iotId") String iotId, @Query("powerSwitch") int powerSwitch);

    /**
     * Enables a device by iotId on the enableThing path. It takes the same single parameter as
     * disableIncense and differs only in path, so calling the other method reverses the effect.
     * Because iotId is a String, passing null drops the parameter from the URL and the request is
     * still sent.
     */
    @POST("api/device/enableThing")
    Observable<BaseEntity> enableIncense(@Query("iotId") String iotId);

    /**
     * Counterpart of enableIncense on the disableThing path, with the same iotId parameter and the
     * same raw BaseEntity result. The interface enforces no order between enabling and disabling,
     * so any sequencing must come from the caller or the server.
     */
    @POST("api/device/disableThing")
    Observable<BaseEntity> disableIncense(@Query("iotId") String iotId);

    /**
     * Deletes a device by iotId rather than by the server id that updateIncense uses. A caller
     * must therefore already hold the iotId before it can delete.
     */
    @POST("api/device/deleteDevice")
    Observable<BaseEntity> deleteIncense(@Query("iotId") String iotId);

    /**
     * Sets the spray level of a device. sprayLevel is a primitive int sent as given; this
     * interface enforces no range, so any bounds check belongs to the caller or the server. For
     * iotId abc and sprayLevel 3, the request ends in
     * api/device/sprayAdjust?iotId=abc&sprayLevel=3.
     */
    @POST("api/device/sprayAdjust")
    Observable<BaseEntity> sprayAdjust(@Query("iotId") String iotId, @Query("sprayLevel") int sprayLevel);

    /***********************TIMER***************************/

    /**
     * 获取定时器
     *
     * @param iotId
     * @return
     */
    @POST("api/xxyTimer/list")
    Observable<TimersEntity> getTimers(@Query("iotId") String iotId);

    /**
     * 新增定时器
     *
     * @return
     */
    @POST("api/xxyTimer/addTimer")
    Observable<BaseEntity<Void>> addTimer(@Query("iotId") String iotId,
                                          @Query("startTime") String startTime,
                                          @Query("endTime") String endTime,
                                          @Query("sprayTime") Integer sprayTime,
                                          @Query("timerRepeatList") String timerRepeatList,
                                          @Query("intervalTime") Integer intervalTime,
                                          @Query("isEveryday") Integer isEveryday);

    /**
     * 获取定时器
     *
     * @param id
     * @return
     */
    @POST("api/xxyTimer/list")
    Observable<TimerEntity> getTimer(@Query("id") String id);


    /**
     * 编辑定时器
     *
     * @return
     */
    @POST("api/xxyTimer/updateTimer")
    Observable<BaseEntity<Void>> updateTimer(@Query("id") String id,
                                             @Query("iotId") String iotId,
                                             @Query("startTime") String startTime,
                                             @Query("endTime") String endTime,
                                             @Query("sprayTime") Integer sprayTime,
                                             @Query("timerRepeatList") String timerRepeatList,
                                             @Query("intervalTime") Integer intervalTime,
                                             @Query("isEveryday") Integer isEveryday);

    /**
     * 激活定时器
     *
     * @param id
     * @param iotId
     * @param enabled
     * @return
     */
    @POST("api/xxyTimer/updateEnabled")
    Observable<BaseEntity> startTimer(@Query("id") String id,
                                      @Query("iotId") String iotId,
                                      @Query("enabled") Integer enabled);

    /**
     * 删除定时器
     *
     * @param id
     * @param iotId
     * @return
     */
    @POST("api/xxyTimer/del")
    Observable<BaseEntity> deleteTimer(@Query("id") String id,
                                       @Query("iotId") String iotId);
}
