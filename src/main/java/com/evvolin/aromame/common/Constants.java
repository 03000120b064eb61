/*
 * Holds shared string constants: a WeChat app id value and a set of key names grouped by topic
 * (login and token, web page, nickname, incense device and its timer settings, wireless service,
 * characteristics and address, goods, balance, purchase confirmation, express, orders and
 * addresses). Apart from the app id, every value is a distinct lowercase string starting with
 * "key_" followed by its topic, so two constants never share a key. All fields are public static
 * but not final, so they are one process-wide copy that any class can read.
 */
package com.evvolin.aromame.common;

/**
 * @ClassName: Constants
 * @Description: 静态参数常量
 */
public class Constants {

    /** 微信APPID */
    public static String KEY_WECHAT_APPID = "YOUR_WECHAT_APPID";

    /** 登录注册类型 */
    public static String KEY_REGISTER_TYPE = "key_register_type";
    /** 用户令牌 */
    public static String KEY_USER_TOKEN = "key_user_token";
    /** 用户隐私 */
    public static String KEY_USER_PRIVACY = "key_user_privacy";

    /** 网页地址 */
    public static String KEY_WEB_URL = "key_web_url";

    /** 昵称文本 */
    public static String KEY_NICKNAME_TEXT = "key_nickname_text";

    /** 香薰ID */
    public static String KEY_INCENSE_ID = "key_incense_id";
    /** 香薰定时ID */
    public static String KEY_INCENSE_TID = "key_incense_tid";
    /** IOTID */
    public static String KEY_INCENSE_IOTID = "key_incense_iotid";
    /** 物理地址 */
    public static String KEY_INCENSE_MAC = "key_incense_mac";
    /** 香薰名字 */
    public static String KEY_INCENSE_NAME = "key_incense_name";

    /** 喷香时间 */
    public static String KEY_INCENSE_SPRAYTIME = "key_incense_sprayTime";
    /** 间隔时间 */
    public static String KEY_INCENSE_INTERVALTIME = "key_incense_intervalTime";
    /** 重复天数 */
    public static String KEY_INCENSE_REPEATDAY = "key_incense_repeatDay";
    /** 重复列表 */
    public static String KEY_INCENSE_REPEATLIST = "key_incense_repeatList";
    /** 开始时间 */
    public static String KEY_INCENSE_STARTTIME = "key_incense_startTime";
    /** 结束时间 */
    public static String KEY_INCENSE_ENDTIME = "key_incense_endTime";
    /** 是否重复 */
    public static String KEY_INCENSE_TIMERREPEAT = "key_incense_timerRepeat";

    /** 蓝牙-服务 */
    public static String KEY_WIRELESS_SERVICE = "key_wireless_service";
    /** 蓝牙-特征 */
    public static String KEY_WIRELESS_CHARACTER1 = "key_wireless_character1";
    /** 蓝牙-特征 */
    public static String KEY_WIRELESS_CHARACTER2 = "key_wireless_character2";

    /** 蓝牙-蓝牙地址 */
    public static String KEY_WIRELESS_MAC = "key_wireless_mac";


    /** 商品ID */
    public static String KEY_GOODS_ID = "key_goods_id";

    /** 资产余额 */
    public static String KEY_PROPERTY_BALANCE = "key_property_balance";
    /** 购物车-确认购买 */
    public static String KEY_CONFIRM_GOODS = "key_confirm_goods";
    /**
     * Sits beside KEY_CONFIRM_GOODS in the purchase-confirmation group with a different value, so
     * both keys can be carried together without overwriting each other.
     */
    public static String KEY_CONFIRM_DIRECT = "key_confirm_direct";

    /** 快递ID */
    public static String KEY_EXPRESS_ID = "key_express_id";

    /** 订单ID */
    public static String KEY_ORDER_ID = "key_order_id";
    /** 订单状态 */
    public static String KEY_ORDER_INDEX = "key_order_index";

    /** 地址类型 */
    public static String KEY_ADDRESS_TYPE = "key_address_type";
    /** 地址信息 */
    public static String KEY_ADDRESS_INFO = "key_address_info";
}
