// Stand-in for the app's backend, which can't be had: accounts, devices, timers and the shop, in memory, on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The app's backend as a small in-memory server. Every API call is a request to /api/&lt;path&gt;
 * with query parameters (a form body is read too), answered with {"code", "msg", "data"}: 200
 * success, 201 no or unknown {@code token} header where a user is needed, 500 a readable refusal.
 * Files (images, avatars, the QR image, the APK) are served under /files/. The seed data is
 * seed.json beside this class.
 */
public class StubServer {

    public static final String SEED_PHONE = "13800000000";
    public static final String SEED_PASSWORD = "123456";

    /** Paths that answer without a user. */
    private static final Set<String> PUBLIC = Set.of("auth/regCaptcha", "auth/register", "auth/login",
            "auth/findPwd", "xxyVersion/selectVersion", "xxyAdvertisement/advertList", "xxyGoods/goodsList",
            "xxyGoods/goodsDetail", "xxyRegion/getRegionList");
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random mRandom = new Random();
    private final HttpServer mServer;
    private final Model.Seed mSeed;
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, String> mSmsOutbox = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final List<String> mFeedback = new ArrayList<>();
    private final List<String> mAccessLog = new ArrayList<>();
    private final Map<String, String> mRegionNames = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mRegionChildren = new HashMap<>();
    private int mNextId = 100;

    private interface Route {
        Map<String, Object> handle(Call call) throws IOException;
    }

    /** A refusal: its code and readable message become the reply. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: the user its token names (null on a public path without one) and its parameters. */
    private static class Call {
        final Model.User user;
        final String token;
        final Map<String, String> params;
        final String contentType;
        final byte[] body;

        Call(Model.User user, String token, Map<String, String> params, String contentType, byte[] body) {
            this.user = user;
            this.token = token;
            this.params = params;
            this.contentType = contentType;
            this.body = body;
        }

        String get(String name) {
            return params.getOrDefault(name, "");
        }

        int getInt(String name, int fallback) {
            String value = get(name).trim();
            try {
                return value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Refusal(500, "参数错误：" + name);
            }
        }
    }

    private StubServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        try (Reader reader = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)) {
            mSeed = mGson.fromJson(reader, Model.Seed.class);
        }
        for (Model.User user : mSeed.users) {
            user.avatar = absolute(user.avatar);
        }
        for (Model.Banner banner : mSeed.banners) {
            banner.picture = absolute(banner.picture);
        }
        for (Model.Goods goods : mSeed.goods) {
            goods.coverImg = absolute(goods.coverImg);
        }
        mSeed.version.appUrl = absolute(mSeed.version.appUrl);
        indexRegions("0", mSeed.regions);
        // an empty zip archive: enough for the update download
        mFiles.put("aromame.apk", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        accountRoutes();
        deviceRoutes();
        shopRoutes();
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url() + " (user " + SEED_PHONE + " / " + SEED_PASSWORD + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The last code the SMS outbox sent to that phone, or null. */
    public synchronized String smsCode(String phone) {
        return mSmsOutbox.get(phone);
    }

    /** Takes a user's device off line (status 0), as a diffuser that lost its Wi-Fi. */
    public synchronized void dropDevice(String deviceName) {
        for (Model.User user : mSeed.users) {
            for (Model.Device device : user.devices) {
                if (device.deviceName.equals(deviceName)) {
                    device.deviceStatus = 0;
                }
            }
        }
    }

    /** The parameters the app sent to create that order, or null when there is no such order. */
    public synchronized Map<String, String> orderRequest(String orderId) {
        return mSeed.users.stream().flatMap(u -> u.orders.stream()).filter(o -> o.orderId.equals(orderId))
                .map(o -> o.request).findFirst().orElse(null);
    }

    /** The request lines received, path and query each, as a server's access log keeps them. */
    public synchronized List<String> accessLog() {
        return new ArrayList<>(mAccessLog);
    }

    /** Publishes a newer version of the app, as the back office would: the update check then offers it. */
    public synchronized void publishVersion(String versionNum) {
        mSeed.version.versionNum = versionNum;
    }

    /** The feedback received, "phone: content" each. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(mFeedback);
    }

    /** Ships a paid order (2 → 3) with its logistics, as the shop's back office would. */
    public synchronized void shipOrder(String orderId) {
        for (Model.User user : mSeed.users) {
            for (Model.Order order : user.orders) {
                if (order.orderId.equals(orderId)) {
                    if (order.orderStatus != 2) {
                        throw new IllegalStateException("order " + orderId + " is not paid");
                    }
                    order.orderStatus = 3;
                    Model.Express express = new Model.Express();
                    express.com = "顺丰速运";
                    express.nu = "SF" + (1000000000L + mRandom.nextInt(1000000000));
                    express.data.add(event("快件已揽收，正在发往 " + order.address));
                    express.data.add(event("商家已发货"));
                    order.express = express;
                    message(user, "订单消息", "您的订单 " + order.orderNumber + " 已发货");
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] bytes = mFiles.containsKey(name) || !name.endsWith(".png") ? mFiles.get(name) : png(name);
                String type = URLConnection.guessContentTypeFromName(name);
                send(exchange, bytes == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        bytes == null ? "not found".getBytes(StandardCharsets.UTF_8) : bytes);
                return;
            }
            Map<String, Object> reply;
            synchronized (this) {
                mAccessLog.add(exchange.getRequestURI().toString());
                try {
                    reply = api(exchange, path);
                } catch (Refusal refusal) {
                    reply = reply(refusal.code, refusal.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = reply(500, "服务器错误：" + e, null);
                }
            }
            if (!reply.get("code").equals(200)) {
                System.out.println("[stub server] " + path + " -> " + reply.get("code") + " " + reply.get("msg"));
            }
            send(exchange, 200, "application/json;charset=utf-8", mGson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> api(HttpExchange exchange, String path) throws IOException {
        String name = path.startsWith("/api/") ? path.substring("/api/".length()) : path;
        Route route = mRoutes.get(name);
        if (route == null) {
            throw new Refusal(404, "接口不存在：" + path);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(params(new String(body, StandardCharsets.UTF_8)));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Model.User user = token == null ? null : find(mSeed.users, u -> u.id.equals(mTokens.get(token)));
        if (user == null && !PUBLIC.contains(name)) {
            throw new Refusal(201, "登录已过期，请重新登录");
        }
        return route.handle(new Call(user, token, params, contentType, body));
    }

    /********************** accounts, messages, invites, records, banners, versions **********************/

    private void accountRoutes() {
        mRoutes.put("auth/regCaptcha", c -> {
            if (c.get("phone").isEmpty()) {
                throw new Refusal(500, "请输入手机号");
            }
            String code = String.format(Locale.ROOT, "%06d", mRandom.nextInt(1000000));
            mSmsOutbox.put(c.get("phone"), code);
            System.out.println("[stub server sms] to " + c.get("phone") + ": 您的验证码是 " + code);
            return ok("验证码已发送");
        });
        mRoutes.put("auth/register", c -> {
            checkCode(c);
            if (byPhone(c.get("phone")) != null) {
                throw new Refusal(500, "该手机号已注册");
            }
            Model.User user = new Model.User();
            user.id = nextId();
            user.phone = c.get("phone");
            user.password = c.get("password");
            user.nickName = "用户" + user.phone.substring(Math.max(0, user.phone.length() - 4));
            user.createDatetime = now();
            // the invite page's link carries the inviter's id
            user.inviterId = c.params.get("inviteCode");
            message(user, "系统消息", "欢迎注册，祝您生活愉快！");
            mSeed.users.add(user);
            return ok("注册成功", map("token", login(user)));
        });
        mRoutes.put("auth/login", c -> {
            Model.User user = byPhone(c.get("phone"));
            if (user == null || !user.password.equals(c.get("password"))) {
                throw new Refusal(500, "账号或密码错误");
            }
            return ok("登录成功", map("token", login(user)));
        });
        mRoutes.put("auth/findPwd", c -> {
            checkCode(c);
            Model.User user = byPhone(c.get("phone"));
            if (user == null) {
                throw new Refusal(500, "该手机号未注册");
            }
            user.password = c.get("password");
            return ok("密码已重置");
        });
        mRoutes.put("auth/info", c -> ok("操作成功", userJson(c.user)));
        mRoutes.put("auth/updateInfo", c -> {
            if (!c.get("avatar").isEmpty()) {
                c.user.avatar = c.get("avatar");
            }
            if (!c.get("nickName").isEmpty()) {
                c.user.nickName = c.get("nickName");
            }
            return ok("修改成功");
        });
        mRoutes.put("auth/updateAvatar", c -> {
            // multipart/form-data, the file in the part "fileName"
            String body = new String(c.body, StandardCharsets.ISO_8859_1);
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(c.contentType);
            int part = body.indexOf("name=\"fileName\"");
            if (!boundary.find() || part < 0) {
                throw new Refusal(500, "请选择图片");
            }
            int start = body.indexOf("\r\n\r\n", part) + 4;
            int end = body.indexOf("\r\n--" + boundary.group(1), start);
            Matcher extension = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(body.substring(part, start));
            String name = "avatar-" + c.user.id + "-" + nextId()
                    + (extension.find() && extension.group(1) != null ? extension.group(1) : "");
            mFiles.put(name, Arrays.copyOfRange(c.body, start, end));
            c.user.avatar = url() + "files/" + name;
            return ok("上传成功", c.user.avatar);
        });
        mRoutes.put("auth/logout", c -> {
            mTokens.remove(c.token);
            return ok("已退出登录");
        });
        mRoutes.put("auth/del", c -> {
            mSeed.users.remove(c.user);
            mTokens.values().removeIf(c.user.id::equals);
            return ok("账户已注销");
        });
        mRoutes.put("userMessage/list", c -> ok("操作成功", page(c.user.messages, c)));
        mRoutes.put("feedback/add", c -> {
            mFeedback.add(c.user.phone + ": " + c.get("content"));
            System.out.println("[stub server feedback] " + c.user.phone + ": " + c.get("content"));
            return ok("感谢您的反馈");
        });
        mRoutes.put("auth/getInviteQrCodeLink", c -> ok("操作成功", map(
                "myInviteQrCode", url() + "files/qr-" + c.user.id + ".png",
                "myInviteLinkUrl", url() + "invite/register.html?inviteCode=" + c.user.id)));
        mRoutes.put("xxyUser/myTeam", c -> ok("操作成功", page(mSeed.users.stream()
                .filter(u -> c.user.id.equals(u.inviterId)).map(this::userJson).collect(Collectors.toList()), c)));
        mRoutes.put("xxyBuyRecord/buyRecordList", c -> ok("操作成功", page(c.user.records.stream()
                .filter(r -> r.isBalance == Boolean.parseBoolean(c.get("isBalance"))).collect(Collectors.toList()), c)));
        mRoutes.put("xxyAdvertisement/advertList", c -> ok("操作成功", mSeed.banners.stream()
                .filter(b -> b.position.equals(c.get("position"))).collect(Collectors.toList())));
        mRoutes.put("xxyVersion/selectVersion", c -> ok("操作成功", mSeed.version));
    }

    /********************** devices and their timers **********************/

    private void deviceRoutes() {
        mRoutes.put("device/registerDevice", c -> {
            if (c.get("deviceName").isEmpty()) {
                throw new Refusal(500, "设备名称不能为空");
            }
            Model.Device device = find(c.user.devices, d -> d.deviceName.equals(c.get("deviceName")));
            if (device == null) {
                device = new Model.Device();
                device.id = nextId();
                device.iotId = "iot" + device.id;
                device.deviceName = c.get("deviceName");
                device.nickName = device.deviceName;
                c.user.devices.add(device);
            }
            if (!c.get("macAddress").isEmpty()) {
                device.macAddress = c.get("macAddress");
            }
            // it has just taken the Wi-Fi: an offline device is online again
            device.deviceStatus = device.deviceStatus == 0 ? 1 : device.deviceStatus;
            device.gmtOnline = now();
            return ok("绑定成功");
        });
        mRoutes.put("device/deviceList", c -> ok("操作成功", page(c.user.devices, c)));
        mRoutes.put("device/selectById", c -> ok("操作成功", deviceById(c)));
        mRoutes.put("device/updateDevice", c -> {
            deviceById(c).nickName = c.get("nickName");
            return ok("修改成功");
        });
        mRoutes.put("device/openAndClose", c -> {
            device(c).powerSwitch = c.getInt("powerSwitch", 0);
            return ok(c.getInt("powerSwitch", 0) == 1 ? "已开启" : "已关闭");
        });
        mRoutes.put("device/sprayAdjust", c -> {
            device(c).sprayLevel = c.getInt("sprayLevel", 0);
            return ok("喷雾档位已调整");
        });
        mRoutes.put("device/enableThing", c -> {
            Model.Device device = device(c);
            device.deviceStatus = device.deviceStatus == 3 ? 1 : device.deviceStatus;
            return ok("设备已启用");
        });
        mRoutes.put("device/disableThing", c -> {
            device(c).deviceStatus = 3;
            return ok("设备已禁用");
        });
        mRoutes.put("device/deleteDevice", c -> {
            c.user.devices.remove(device(c));
            return ok("设备已删除");
        });
        mRoutes.put("xxyTimer/list", c -> ok("操作成功", device(c).timers));
        mRoutes.put("xxyTimer/addTimer", c -> {
            Model.Device device = device(c);
            Model.Timer timer = new Model.Timer();
            timer.id = nextId();
            timer.iotId = device.iotId;
            fillTimer(timer, c);
            device.timers.add(timer);
            return ok("添加成功");
        });
        mRoutes.put("xxyTimer/updateTimer", c -> {
            fillTimer(timer(c), c);
            return ok("修改成功");
        });
        mRoutes.put("xxyTimer/updateEnabled", c -> {
            Model.Timer timer = timer(c);
            timer.enabled = c.getInt("enabled", 0) == 1;
            return ok(timer.enabled ? "定时已开启" : "定时已关闭");
        });
        mRoutes.put("xxyTimer/del", c -> {
            device(c).timers.remove(timer(c));
            return ok("删除成功");
        });
    }

    /** Sets a timer from the request; the week days "1,3,7" (1 = Monday) give the 7 flags and the label. */
    private void fillTimer(Model.Timer timer, Call c) {
        int sprayTime = c.getInt("sprayTime", 0);
        int intervalTime = c.getInt("intervalTime", 0);
        timer.startTime = c.get("startTime");
        timer.endTime = c.get("endTime");
        timer.sprayTime = sprayTime;
        timer.intervalTime = intervalTime;
        timer.timerRepeatList = c.get("timerRepeatList");
        timer.isEveryday = c.getInt("isEveryday", 0);
        timer.repeatList = new ArrayList<>(Collections.nCopies(7, 0));
        for (String day : timer.timerRepeatList.split(",")) {
            if (day.trim().matches("[1-7]")) {
                timer.repeatList.set(Integer.parseInt(day.trim()) - 1, 1);
            }
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (timer.repeatList.get(i) == 1) {
                names.add(DAYS[i]);
            }
        }
        timer.repeatDay = names.size() == 7 ? "每天" : String.join(",", names);
    }

    /********************** goods, collections, cart, orders, payment, addresses, regions **********************/

    private void shopRoutes() {
        mRoutes.put("xxyGoods/goodsList", c -> ok("操作成功", page(mSeed.goods.stream()
                .filter(g -> g.name.contains(c.get("name")))
                .filter(g -> c.get("categoryId").isEmpty() || g.categoryId.equals(c.get("categoryId")))
                .collect(Collectors.toList()), c)));
        mRoutes.put("xxyGoods/goodsDetail", c -> {
            Model.Goods goods = goods(c.get("goodsId"));
            JsonObject data = mGson.toJsonTree(goods).getAsJsonObject();
            data.addProperty("phone", mSeed.servicePhone);
            data.addProperty("isCollect", c.user != null && c.user.collects.contains(goods.goodsId));
            return ok("操作成功", data);
        });
        mRoutes.put("xxyCollect/addOrDelCollect", c -> {
            String goodsId = goods(c.get("goodsId")).goodsId;
            if (c.user.collects.remove(goodsId)) {
                return ok("已取消收藏");
            }
            c.user.collects.add(0, goodsId);
            return ok("收藏成功");
        });
        mRoutes.put("xxyCollect/collectList", c -> ok("操作成功", page(c.user.collects.stream()
                .map(this::goods).collect(Collectors.toList()), c)));

        mRoutes.put("xxyCart/addCart", c -> {
            Model.Goods goods = goods(c.get("goodsId"));
            Model.CartLine line = find(c.user.cart, l -> l.goodsId.equals(goods.goodsId));
            if (line == null) {
                line = new Model.CartLine();
                line.cartId = nextId();
                line.goodsId = goods.goodsId;
                line.name = goods.name;
                line.coverImg = goods.coverImg;
                line.briefIntroduction = goods.briefIntroduction;
                line.concessionalPrice = goods.concessionalPrice;
                line.price = goods.price;
                c.user.cart.add(line);
            }
            line.buyNum += Math.max(1, c.getInt("number", 1));
            return ok("已加入购物车");
        });
        mRoutes.put("xxyCart/cartList", c -> ok("操作成功", map("list", c.user.cart)));
        mRoutes.put("xxyCart/addCartNumber", c -> {
            cartLine(c).buyNum++;
            return ok("修改成功");
        });
        mRoutes.put("xxyCart/subtractCartNumber", c -> {
            Model.CartLine line = cartLine(c);
            line.buyNum = Math.max(1, line.buyNum - 1);
            return ok("修改成功");
        });
        mRoutes.put("xxyCart/del", c -> {
            List<String> ids = Arrays.asList(c.get("cartIds").split(","));
            c.user.cart.removeIf(l -> ids.contains(l.cartId));
            return ok("删除成功");
        });

        mRoutes.put("xxyOrder/addOrder", this::addOrder);
        mRoutes.put("xxyOrder/selectOrderList", c -> ok("操作成功", page(c.user.orders.stream()
                .filter(o -> c.get("status").isEmpty() || o.orderStatus == c.getInt("status", 0))
                .collect(Collectors.toList()), c)));
        mRoutes.put("xxyOrder/selectOrderDetail", c -> {
            Model.Order order = order(c);
            JsonObject data = mGson.toJsonTree(order).getAsJsonObject();
            data.addProperty("status", String.valueOf(order.orderStatus));
            return ok("操作成功", data);
        });
        mRoutes.put("xxyOrder/cancelOrder", c -> {
            move(order(c), 1, 6);
            return ok("订单已取消");
        });
        mRoutes.put("xxyOrder/delOrder", c -> {
            c.user.orders.remove(order(c));
            return ok("订单已删除");
        });
        mRoutes.put("xxyOrder/confirmReceiveGoods", c -> {
            move(order(c), 3, 4);
            return ok("已确认收货");
        });
        mRoutes.put("xxyRefund/addRefund", c -> {
            move(order(c), 3, 5);
            return ok("退款申请已提交");
        });
        mRoutes.put("xxyExpress/selectLogisticsInfo", c -> {
            Model.Express express = order(c).express;
            return ok("操作成功", express != null ? express : new Model.Express());
        });

        mRoutes.put("pay/balancePay", c -> {
            Model.Order order = unpaidOrder(c);
            double amount = order.orderPrice + order.freightPrice;
            if (Math.round(c.user.balanceMoney * 100) < Math.round(amount * 100)) {
                throw new Refusal(500, "余额不足，请选择其他支付方式");
            }
            c.user.balanceMoney = Math.round((c.user.balanceMoney - amount) * 100) / 100.0;
            order.orderStatus = 2;
            order.payTypeName = "余额支付";
            Model.Record record = new Model.Record();
            record.name = order.goodsList.stream().map(l -> l.name).collect(Collectors.joining("、"));
            record.money = money(amount);
            record.isBalance = true;
            record.createDatetime = now();
            c.user.records.add(0, record);
            message(c.user, "订单消息", "您的订单 " + order.orderNumber + " 已支付 " + money(amount) + " 元");
            return ok("支付成功");
        });
        mRoutes.put("pay/wxPay", c -> {
            unpaidOrder(c);
            Map<String, Object> data = map("appid", mSeed.wechatAppId, "partnerid", "1900000109",
                    "prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""),
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay");
            // WeChat Pay signs the fields sorted by name as key=value pairs joined with & with the
            // merchant key appended, and it only knows prepay ids that its own unified-order call
            // issued. Here the prepay id is random and the MD5 covers the map's toString, so the
            // WeChat client cannot complete a payment with these fields.
            data.put("sign", md5(data.toString()));
            return ok("操作成功", data);
        });
        mRoutes.put("pay/alipay", c -> {
            Model.Order order = unpaidOrder(c);
            // Alipay's app payment expects the trade fields inside a biz_content JSON, together
            // with a sign_type and an RSA or RSA2 signature made with the merchant's private key.
            // This string puts the fields at top level and signs with an MD5 hex of the body, so
            // the Alipay SDK cannot pay with it.
            String body = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + order.orderNumber
                    + "&total_amount=" + money(order.orderPrice + order.freightPrice)
                    + "&subject=" + URLEncoder.encode(order.goodsList.get(0).name, StandardCharsets.UTF_8);
            return ok("操作成功", map("body", body + "&sign=" + md5(body)));
        });

        mRoutes.put("xxyAddress/addressList", c -> ok("操作成功", map("list", c.user.addresses)));
        mRoutes.put("xxyAddress/addAddress", c -> {
            Model.Address address = new Model.Address();
            address.addressId = nextId();
            fillAddress(address, c);
            c.user.addresses.add(address);
            return ok("添加成功");
        });
        mRoutes.put("xxyAddress/updateAddress", c -> {
            fillAddress(address(c), c);
            return ok("修改成功");
        });
        mRoutes.put("xxyAddress/del", c -> {
            c.user.addresses.remove(address(c));
            return ok("删除成功");
        });
        mRoutes.put("xxyRegion/getRegionList", c -> ok("操作成功", map("list",
                mRegionChildren.getOrDefault(c.get("id"), Collections.emptyList()))));
    }

    /**
     * A new order (status 1) with a snapshot of the address. Buy now (isImmediately 1): goodsIdList
     * is one goods id and buyNum its count. From the cart: the cart lines whose goods id or cart id
     * is in goodsIdList are ordered and leave the cart.
     */
    private Map<String, Object> addOrder(Call c) {
        Model.Address address = address(c);
        Model.Order order = new Model.Order();
        List<String> ids = Arrays.asList(c.get("goodsIdList").replaceAll("[\\[\\]\" ]", "").split(","));
        if (c.getInt("isImmediately", 0) == 1) {
            order.goodsList.add(orderLine(goods(ids.get(0)), Math.max(1, c.getInt("buyNum", 1))));
        } else {
            for (Iterator<Model.CartLine> it = c.user.cart.iterator(); it.hasNext(); ) {
                Model.CartLine line = it.next();
                if (ids.contains(line.goodsId) || ids.contains(line.cartId)) {
                    order.goodsList.add(orderLine(goods(line.goodsId), line.buyNum));
                    it.remove();
                }
            }
        }
        if (order.goodsList.isEmpty()) {
            throw new Refusal(500, "请选择商品");
        }
        order.orderId = nextId();
        order.createDatetime = now();
        order.orderNumber = order.createDatetime.replaceAll("\\D", "") + order.orderId;
        order.orderStatus = 1;
        order.orderPrice = Math.round(order.goodsList.stream()
                .mapToDouble(l -> l.concessionalPrice * l.buyNum).sum() * 100) / 100.0;
        order.customerPhone = mSeed.servicePhone;
        order.consignee = address.name;
        order.phone = address.phone;
        order.address = address.province + address.city + address.county + address.addressDetail;
        order.message = c.get("message");
        order.request = c.params;
        c.user.orders.add(0, order);
        return ok("下单成功", map("orderId", order.orderId));
    }

    /** Sets an address from the request, the region names from their ids; a default one clears the others. */
    private void fillAddress(Model.Address address, Call c) {
        String province = regionName(c.get("provinceId"));
        String city = regionName(c.get("cityId"));
        address.county = regionName(c.get("countyId"));
        address.province = province;
        address.city = city;
        address.name = c.get("name");
        address.phone = c.get("phone");
        address.provinceId = c.get("provinceId");
        address.cityId = c.get("cityId");
        address.countyId = c.get("countyId");
        address.addressDetail = c.get("addressDetail");
        address.postalCode = c.get("postalCode");
        address.isDefault = Boolean.parseBoolean(c.get("isDefault"));
        if (address.isDefault) {
            c.user.addresses.forEach(a -> a.isDefault = a == address);
        }
    }

    /********************** lookups and helpers **********************/

    private Model.User byPhone(String phone) {
        return find(mSeed.users, u -> u.phone.equals(phone));
    }

    private void checkCode(Call c) {
        if (c.get("code").isEmpty() || !c.get("code").equals(mSmsOutbox.get(c.get("phone")))) {
            throw new Refusal(500, "验证码错误");
        }
    }

    private String login(Model.User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, user.id);
        return token;
    }

    private Map<String, Object> userJson(Model.User user) {
        return map("avatar", user.avatar, "nickName", user.nickName, "phone", user.phone,
                "isDistributor", user.isDistributor, "totalAccount", money(user.totalAccount),
                "balanceMoney", money(user.balanceMoney), "createDatetime", user.createDatetime);
    }

    private void message(Model.User user, String typeName, String text) {
        Model.Message message = new Model.Message();
        message.typeName = typeName;
        message.msg = text;
        message.pushDatetime = now();
        user.messages.add(0, message);
    }

    private Model.Device deviceById(Call c) {
        return found(find(c.user.devices, d -> d.id.equals(c.get("id"))), "设备不存在");
    }

    private Model.Device device(Call c) {
        return found(find(c.user.devices, d -> d.iotId.equals(c.get("iotId"))), "设备不存在");
    }

    private Model.Timer timer(Call c) {
        return found(find(device(c).timers, t -> t.id.equals(c.get("id"))), "定时不存在");
    }

    private Model.Goods goods(String goodsId) {
        return found(find(mSeed.goods, g -> g.goodsId.equals(goodsId)), "商品不存在");
    }

    private Model.CartLine cartLine(Call c) {
        return found(find(c.user.cart, l -> l.cartId.equals(c.get("cartId"))), "购物车中没有该商品");
    }

    private Model.Order order(Call c) {
        return found(find(c.user.orders, o -> o.orderId.equals(c.get("orderId"))), "订单不存在");
    }

    private Model.Address address(Call c) {
        return found(find(c.user.addresses, a -> a.addressId.equals(c.get("addressId"))), "请选择收货地址");
    }

    private String regionName(String id) {
        return found(mRegionNames.get(id), "请选择所在地区");
    }

    private void indexRegions(String parentId, List<Model.Region> regions) {
        for (Model.Region region : regions) {
            mRegionNames.put(region.id, region.name);
            mRegionChildren.computeIfAbsent(parentId, k -> new ArrayList<>()).add(map("id", region.id, "name", region.name));
            indexRegions(region.id, region.children);
        }
    }

    private static Model.OrderLine orderLine(Model.Goods goods, int buyNum) {
        Model.OrderLine line = new Model.OrderLine();
        line.goodsId = goods.goodsId;
        line.name = goods.name;
        line.coverImg = goods.coverImg;
        line.concessionalPrice = goods.concessionalPrice;
        line.buyNum = buyNum;
        return line;
    }

    private Model.Order unpaidOrder(Call c) {
        Model.Order order = order(c);
        if (order.orderStatus != 1) {
            throw new Refusal(500, "该订单无需支付");
        }
        return order;
    }

    /** Refuses unless the order is in status from, then sets it to status to. */
    private static void move(Model.Order order, int from, int to) {
        if (order.orderStatus != from) {
            throw new Refusal(500, "订单状态已变更，请刷新后重试");
        }
        order.orderStatus = to;
    }

    private static Model.Event event(String context) {
        Model.Event event = new Model.Event();
        event.context = context;
        event.time = now();
        return event;
    }

    private static <T> T find(List<T> items, Predicate<T> test) {
        return items.stream().filter(test).findFirst().orElse(null);
    }

    private static <T> T found(T item, String refusal) {
        if (item == null) {
            throw new Refusal(500, refusal);
        }
        return item;
    }

    /** Page n >= 1 is items [(n-1)*size, n*size); pageIndex 0 is the first page too. */
    private static Map<String, Object> page(List<?> items, Call c) {
        int size = Math.max(1, c.getInt("pageSize", 10));
        int from = Math.min(items.size(), (Math.max(1, c.getInt("pageIndex", 1)) - 1) * size);
        return map("total", items.size(), "list", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
    }

    private static Map<String, Object> ok(String msg) {
        return reply(200, msg, null);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return reply(200, msg, data);
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private String nextId() {
        return String.valueOf(mNextId++);
    }

    private String absolute(String path) {
        return path != null && path.startsWith("files/") ? url() + path : path;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small solid-colour PNG, its colour taken from the name: the images the seed names. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
