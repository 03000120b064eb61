// Stand-in for the app's backend: the in-memory state of StubServer; field names are the JSON names the app reads.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The state the stand-in server keeps. Seed holds what seed.json gives; every other object is made
 * by a request. Fields marked transient never go out in a reply.
 */
final class Model {

    private Model() {
    }

    static class Seed {
        String servicePhone;
        String wechatAppId;
        List<User> users = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Region> regions = new ArrayList<>();
        Version version;
    }

    /** A user and all that belongs to the user, so that deleting the user drops it all. */
    static class User {
        String id;
        String phone;
        String password;
        String nickName;
        String avatar = "";
        String inviterId;
        String createDatetime;
        boolean isDistributor;
        double totalAccount;
        double balanceMoney;
        List<Record> records = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Device> devices = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>();
        List<String> collects = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    static class Record {
        String name;
        String money;
        boolean isIncome;
        boolean isBalance;
        String createDatetime;
    }

    static class Message {
        String typeName;
        String msg;
        String pushDatetime;
    }

    static class Banner {
        String position;
        String picture;
        String linkUrl;
    }

    static class Goods {
        String goodsId;
        String categoryId;
        String name;
        String coverImg;
        String briefIntroduction;
        double concessionalPrice;
        double price;
        int stockNum;
    }

    static class Region {
        String id;
        String name;
        List<Region> children = new ArrayList<>();
    }

    static class Version {
        int id;
        String versionNum;
        String appUrl;
        String description;
    }

    static class Device {
        String id;
        String iotId;
        String deviceName;
        String nickName;
        String productName = "香薰机";
        String macAddress = "";
        String gmtOnline;
        int deviceStatus = 1;
        int powerSwitch;
        int batpt = 100;
        int sprayLevel = 1;
        int targetHumidity = 60;
        int waterShortage;
        transient List<Timer> timers = new ArrayList<>();
    }

    static class Timer {
        String id;
        String iotId;
        String startTime;
        String endTime;
        int sprayTime;
        int intervalTime;
        String timerRepeatList;
        int isEveryday;
        String repeatDay;
        List<Integer> repeatList;
        boolean enabled = true;
    }

    static class CartLine {
        String cartId;
        String goodsId;
        String name;
        String coverImg;
        String briefIntroduction;
        double concessionalPrice;
        double price;
        int buyNum;
    }

    static class Address {
        String addressId;
        String name;
        String phone;
        String provinceId;
        String cityId;
        String countyId;
        String province;
        String city;
        String county;
        String addressDetail;
        String postalCode;
        boolean isDefault;
    }

    static class Order {
        String orderId;
        String orderNumber;
        int orderStatus;
        double orderPrice;
        double freightPrice;
        String customerPhone;
        String consignee;
        String phone;
        String address;
        String message;
        String payTypeName = "";
        String createDatetime;
        List<OrderLine> goodsList = new ArrayList<>();
        transient Express express;
        /** What the app sent to create the order, under each name. */
        transient Map<String, String> request;
    }

    static class OrderLine {
        String goodsId;
        String name;
        String coverImg;
        double concessionalPrice;
        int buyNum;
    }

    /** A shipment as a logistics query answers it: carrier, waybill number, events newest first. */
    static class Express {
        String com = "";
        String nu = "";
        List<Event> data = new ArrayList<>();
    }

    static class Event {
        String context;
        String time;
    }
}
