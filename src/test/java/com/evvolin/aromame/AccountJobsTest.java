package com.evvolin.aromame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.ui.address.AddressActivity;
import com.evvolin.aromame.ui.collect.CollectActivity;
import com.evvolin.aromame.ui.feedback.FeedbackActivity;
import com.evvolin.aromame.ui.goods.GoodsActivity;
import com.evvolin.aromame.ui.invite.InviteActivity;
import com.evvolin.aromame.ui.invite.InviteTeamActivity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.login.RegisterActivity;
import com.evvolin.aromame.ui.main.MainActivity;
import com.evvolin.aromame.ui.news.NewsActivity;
import com.evvolin.aromame.ui.order.OrderActivity;
import com.evvolin.aromame.ui.personal.NicknameActivity;
import com.evvolin.aromame.ui.personal.PersonalActivity;
import com.evvolin.aromame.ui.property.PropertyActivity;
import com.evvolin.aromame.ui.setting.SettingActivity;
import com.evvolin.aromame.ui.webview.WebViewActivity;
import com.evvolin.aromame.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.obnevia.smartdialog.SmartDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The account jobs from the launcher, the way a user does them, against the stand-in server; then
 * the rules they rest on: the order of the field checks, 201 handling and paging.
 */
public class AccountJobsTest extends AppTest {

    private static final String PHONE = StubServer.SEED_PHONE;

    /**
     * Home, the cart and Mine each get 201 for a stale token: each clears it and asks for the
     * login screen, which the manifest keeps to one. Logging in there selects Home, and the
     * requests then carry the token: Mine shows the user.
     */
    @Test
    public void loginGate() throws Exception {
        SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "stale");
        MainActivity main = launchMain();
        List<Intent> started = awaitLogins();
        assertEquals("", token());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(
                new ComponentName(main, LoginActivity.class), 0).launchMode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.get(0)).setup().get();
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, StubServer.SEED_PASSWORD);
        tick(login, R.id.cb_login_tips);
        click(login, R.id.tv_login_action);
        waitFor(login::isFinishing);
        assertFalse(token().isEmpty());
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.tab_main)).getCurrentTab());
        View mine = main.getSupportFragmentManager().getFragments().get(3).getView();
        waitFor(() -> "香薰用户".equals(text(mine, R.id.tv_header_name)));
    }

    /** A wrong password shows the server's refusal; the first back press only warns. */
    @Test
    public void logIn() throws Exception {
        launchMain();
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, "000000");
        tick(login, R.id.cb_login_tips);
        click(login, R.id.tv_login_action);
        waitFor(() -> "账号或密码错误".equals(latestToast()));
        assertEquals("", token());
        assertPasswordOutOfUrls("auth/login");

        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(login.isFinishing());
    }

    /** Login and register check the box, then the phone, then the password length, and send nothing before. */
    @Test
    public void loginAndRegisterCheckTheirFieldsInOrder() throws Exception {
        launchMain();
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_bind);
        RegisterActivity register = openNext(RegisterActivity.class);
        int[][] screens = {
                {R.id.cb_login_tips, R.id.et_login_phone, R.id.et_login_password, R.id.tv_login_action},
                {R.id.cb_register_tips, R.id.et_register_phone, R.id.et_register_password, R.id.tv_register_action}};
        for (int i = 0; i < 2; i++) {
            Activity screen = i == 0 ? login : register;
            int[] ids = screens[i];
            click(screen, ids[3]);
            assertEquals("请阅读并同意《用户协议》和《隐私政策》", latestToast());
            tick(screen, ids[0]);
            click(screen, ids[3]);
            assertEquals("请输入手机号", latestToast());
            type(screen, ids[1], PHONE);
            type(screen, ids[2], "12345");
            click(screen, ids[3]);
            assertEquals("请输入完整的密码", latestToast());
        }
        assertFalse(login.isFinishing() || register.isFinishing());
    }

    /** An empty phone is refused; a code goes to the phone's SMS outbox and the button counts down. */
    @Test
    public void getSmsCode() throws Exception {
        launchMain();
        click(loginScreen(), R.id.tv_login_bind);
        RegisterActivity register = openNext(RegisterActivity.class);
        click(register, R.id.tv_register_gain);
        assertEquals("请输入手机号码", latestToast());

        TextView gain = register.findViewById(R.id.tv_register_gain);
        String label = gain.getText().toString();
        type(register, R.id.et_register_phone, "13900000000");
        click(gain);
        waitFor(() -> "验证码已发送".equals(latestToast()));
        assertTrue(server.smsCode("13900000000").matches("\\d{6}"));
        assertTrue(!gain.isEnabled() && gain.getText().toString().matches("\\d+s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(gain.isEnabled() && label.equals(gain.getText().toString()));
    }

    /** Register from the login screen: the token is kept, both screens close, Home is selected and Mine shows the new user. */
    @Test
    public void register() throws Exception {
        MainActivity main = launchMain();
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_bind);
        RegisterActivity register = openNext(RegisterActivity.class);
        fillRegister(register, "13900000000", "abcdef");
        waitFor(register::isFinishing);
        assertPasswordOutOfUrls("auth/register");
        assertTrue(login.isFinishing());
        assertFalse(token().isEmpty());
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.tab_main)).getCurrentTab());
        View mine = selectTab(main, 3);
        waitFor(() -> "用户0000".equals(text(mine, R.id.tv_header_name)));
        assertEquals("139****0000", text(mine, R.id.tv_header_phone));
        assertEquals("0.00(元)", text(mine, R.id.tv_balance_count));
    }

    /** Forgot password: the code from the SMS outbox sets a new password, which then logs in; the old one no longer does. */
    @Test
    public void resetForgottenPassword() throws Exception {
        launchMain();
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_forget);
        RegisterActivity reset = openNext(RegisterActivity.class);
        assertEquals("确认", text(reset.getWindow().getDecorView(), R.id.tv_register_action));
        fillRegister(reset, PHONE, "654321");
        waitFor(reset::isFinishing);
        assertPasswordOutOfUrls("auth/findPwd");
        assertFalse(login.isFinishing());
        assertEquals("", token());
        assertEquals(500, post("api/auth/login?phone=" + PHONE + "&password=" + StubServer.SEED_PASSWORD, null).get("code").getAsInt());
        assertEquals(200, post("api/auth/login?phone=" + PHONE + "&password=654321", null).get("code").getAsInt());
    }

    /** The Mine tab shows the user (masked phone, distributor mark, totals) and its rows open their screens. */
    @Test
    public void mineTab() throws Exception {
        loginSeedUser();
        View mine = selectTab(launchMain(), 3);
        waitFor(() -> "香薰用户".equals(text(mine, R.id.tv_header_name)));
        assertEquals("138****0000", text(mine, R.id.tv_header_phone));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_header_vip).getVisibility());
        assertEquals("128.00(元)", text(mine, R.id.tv_property_count));
        assertEquals("1000.00(元)", text(mine, R.id.tv_balance_count));
        assertTrue(loads(mine.findViewById(R.id.iv_header_icon), server.url() + "files/avatar-1.png"));

        int[] rows = {R.id.rl_header_info, R.id.rl_team_property, R.id.rl_team_balance, R.id.rl_mine_collect,
                R.id.rl_mine_friend, R.id.rl_mine_invite, R.id.rl_mine_feedback, R.id.rl_mine_setting,
                R.id.rl_mine_address, R.id.rl_order_all, R.id.rl_order_payment, R.id.rl_order_deliver,
                R.id.rl_order_receipt, R.id.rl_order_perform, R.id.rl_order_return};
        List<Class<?>> screens = Arrays.asList(PersonalActivity.class, PropertyActivity.class, PropertyActivity.class,
                CollectActivity.class, InviteActivity.class, InviteTeamActivity.class, FeedbackActivity.class,
                SettingActivity.class, AddressActivity.class);
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals((i < 9 ? screens.get(i) : OrderActivity.class).getName(), next.getComponent().getClassName());
            assertEquals(i == 2, next.getBooleanExtra(Constants.KEY_PROPERTY_BALANCE, false));
            assertEquals(i < 9 ? -1 : i - 9, next.getIntExtra(Constants.KEY_ORDER_INDEX, -1));
        }
        click(newsIcon(mine));
        assertEquals(NewsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picked image is uploaded; the server makes it the avatar, and the profile and Mine show it. */
    @Test
    public void changeAvatar() throws Exception {
        String token = loginSeedUser();
        View mine = selectTab(launchMain(), 3);
        PersonalActivity personal = openProfile(mine);
        assertEquals("138****0000", text(personal.getWindow().getDecorView(), R.id.tv_phone_message));
        click(personal, R.id.rl_personal_avatar);
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File picked = new File(personal.getCacheDir(), "me.png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> "上传成功".equals(latestToast()));
        String avatar = post("api/auth/info", token).getAsJsonObject("data").get("avatar").getAsString();
        assertTrue(avatar.startsWith(server.url() + "files/avatar-1-"));
        waitFor(() -> loads(personal.findViewById(R.id.iv_avatar_message), avatar)
                && loads(mine.findViewById(R.id.iv_header_icon), avatar));
    }

    /** An empty nickname is refused; a saved one shows on the profile (no longer loading) and on Mine. */
    @Test
    public void changeNickname() throws Exception {
        loginSeedUser();
        View mine = selectTab(launchMain(), 3);
        PersonalActivity personal = openProfile(mine);
        click(personal, R.id.rl_personal_nickname);
        NicknameActivity nickname = openNext(NicknameActivity.class);
        assertEquals("香薰用户", text(nickname.getWindow().getDecorView(), R.id.et_nickname));
        type(nickname, R.id.et_nickname, "");
        click(nickname, R.id.tv_nickname_action);
        assertEquals("请输入您的昵称", latestToast());

        type(nickname, R.id.et_nickname, "薰衣草");
        click(nickname, R.id.tv_nickname_action);
        waitFor(nickname::isFinishing);
        View profile = personal.getWindow().getDecorView();
        waitFor(() -> "薰衣草".equals(text(profile, R.id.tv_nickname_message))
                && profile.findViewById(R.id.rl_personal_nickname).isShown()
                && "薰衣草".equals(text(mine, R.id.tv_header_name)));
    }

    /**
     * Messages from the Mine tab's toolbar icon, newest first: a first page of 10, load more past
     * it up to the total, where paging stops; pull to refresh gives the first page again.
     */
    @Test
    public void messages() throws Exception {
        payOrders(loginSeedUser(), 11);
        View mine = selectTab(launchMain(), 3);
        click(newsIcon(mine));
        NewsActivity news = openNext(NewsActivity.class);
        checkPaging(news, 12);
        assertTrue(row(news, 0, R.id.tv_news_message).startsWith("您的订单 "));
    }

    /** The users who registered through my invite link, paged. */
    @Test
    public void myInvitations() throws Exception {
        for (int i = 0; i < 11; i++) {
            String phone = String.format("139000000%02d", i);
            post("api/auth/regCaptcha?phone=" + phone, null);
            post("api/auth/register?phone=" + phone + "&password=123456&inviteCode=1&code=" + server.smsCode(phone), null);
        }
        loginSeedUser();
        click(selectTab(launchMain(), 3).findViewById(R.id.rl_mine_invite));
        InviteTeamActivity team = openNext(InviteTeamActivity.class);
        checkPaging(team, 12);
        assertEquals("小芳", row(team, 0, R.id.tv_stock_name));
        assertEquals("13800000001", row(team, 0, R.id.tv_stock_phone));
    }

    /** Asset records (one income) and balance records (the balance payments, paged). */
    @Test
    public void assetAndBalanceRecords() throws Exception {
        payOrders(loginSeedUser(), 11);
        View mine = selectTab(launchMain(), 3);
        click(mine.findViewById(R.id.rl_team_property));
        PropertyActivity assets = openNext(PropertyActivity.class);
        RecyclerView assetList = assets.findViewById(R.id.rv_news);
        waitFor(() -> assetList.getAdapter().getItemCount() == 1);
        assertEquals("+128.00元", row(assets, 0, R.id.tv_stock_price));

        click(mine.findViewById(R.id.rl_team_balance));
        PropertyActivity balance = openNext(PropertyActivity.class);
        checkPaging(balance, 12);
        assertEquals("-48.00元", row(balance, 0, R.id.tv_stock_price));
    }

    /** A user with nothing to list sees each list's empty state instead of the list. */
    @Test
    public void listsShowTheirEmptyState() throws Exception {
        login("13800000001", "123456");
        for (Class<? extends Activity> type : Arrays.asList(NewsActivity.class, InviteTeamActivity.class,
                PropertyActivity.class, CollectActivity.class)) {
            Activity list = Robolectric.buildActivity(type).setup().get();
            waitFor(() -> findText(list.findViewById(R.id.sv_base), "暂无数据") != null
                    && !list.findViewById(R.id.rl_news).isShown());
        }
    }

    /** Collections list the collected goods, newest first and paged; a row opens the goods screen. */
    @Test
    public void collections() throws Exception {
        String token = loginSeedUser();
        for (int goods : new int[]{1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 3}) {
            post("api/xxyCollect/addOrDelCollect?goodsId=" + goods, token);
        }
        click(selectTab(launchMain(), 3).findViewById(R.id.rl_mine_collect));
        CollectActivity collect = openNext(CollectActivity.class);
        checkPaging(collect, 12);
        RecyclerView list = collect.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("尤加利精油", row(collect, 0, R.id.tv_goods_name));
        click(list.getChildAt(0));
        Intent next = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra(Constants.KEY_GOODS_ID));

        // back from the goods screen after the login expired: login opens, and the list shows again
        ActivityController<CollectActivity> back = Robolectric.buildActivity(CollectActivity.class).setup();
        expireLogin();
        back.pause().stop().restart().resume();
        awaitLoginOpened();
        assertTrue(back.get().findViewById(R.id.rl_news).isShown());
    }

    /** The QR image and link; copy puts the link on the clipboard; each share row hands it to its platform and tells its answer. */
    @Test
    public void inviteFriends() throws Exception {
        loginSeedUser();
        click(selectTab(launchMain(), 3).findViewById(R.id.rl_mine_friend));
        InviteActivity invite = openNext(InviteActivity.class);
        String link = server.url() + "invite/register.html?inviteCode=1";
        waitFor(() -> link.equals(text(invite.getWindow().getDecorView(), R.id.tv_invite_url)));
        assertTrue(loads(invite.findViewById(R.id.iv_invite_qrcode), server.url() + "files/qr-1.png"));

        click(invite, R.id.tv_invite_copy);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到剪切板", latestToast());
        int[] rows = {R.id.rl_invite_wechat, R.id.rl_invite_friend, R.id.rl_invite_qq, R.id.rl_invite_zone};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        for (int i = 0; i < rows.length; i++) {
            click(invite, rows[i]);
            assertEquals(platforms[i], ShareAction.getLastShare().getPlatform());
            assertEquals(link, ShareAction.getLastShare().getMedia().getUrl());
            assertEquals("没有安装" + platforms[i].getAppName() + "客户端", latestToast());
        }
    }

    /** Empty feedback is refused; sent feedback is stored by the server and the screen closes. */
    @Test
    public void feedback() throws Exception {
        loginSeedUser();
        click(selectTab(launchMain(), 3).findViewById(R.id.rl_mine_feedback));
        FeedbackActivity feedback = openNext(FeedbackActivity.class);
        click(feedback, R.id.tv_feedback_action);
        assertEquals("请输入反馈信息", latestToast());
        type(feedback, R.id.et_feedback, "香味很好");
        click(feedback, R.id.tv_feedback_action);
        waitFor(feedback::isFinishing);
        assertEquals(Collections.singletonList(PHONE + ": 香味很好"), server.feedback());
    }

    /** Settings show the version; its rows, the agreement links of login and register and the privacy popup open the web pages. */
    @Test
    public void settingsAndAgreementLinks() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(Arrays.asList("http://app.example/invite/privacyPolicy.html"), openLinks(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                        .findViewById(R.id.tv_popup_message1)));
        first.destroy();

        loginSeedUser();
        SettingActivity setting = openSetting(launchMain());
        assertEquals("V1.0.0", text(setting.getWindow().getDecorView(), R.id.tv_update_message));
        int[] rows = {R.id.rl_setting_about, R.id.rl_setting_contact, R.id.rl_setting_protocol, R.id.rl_setting_privacy};
        String[] pages = {"aboutUs", "contactUs", "userProtocol", "privacyPolicy"};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals("http://app.example/invite/" + pages[i] + ".html", nextWebPage());
        }

        List<String> agreement = Arrays.asList("http://app.app-host.example/invite/userProtocol.html",
                "http://app.app-host.example/invite/privacyPolicy.html");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(agreement, openLinks(login.findViewById(R.id.cb_login_tips)));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(agreement, openLinks(register.findViewById(R.id.cb_register_tips)));
    }

    /** The same version as the app says it is the newest; a newer one on the server shows the update dialog. */
    @Test
    public void checkForUpdate() throws Exception {
        loginSeedUser();
        SettingActivity setting = openSetting(launchMain());
        click(setting, R.id.rl_setting_update);
        waitFor(() -> "已经是最新版本!".equals(latestToast()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

        server.publishVersion("1.0.1");
        click(setting, R.id.rl_setting_update);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.0.1"));
    }

    /** Log out: the server drops the token, the app clears it, Home shows and login opens. */
    @Test
    public void logOut() throws Exception {
        String token = loginSeedUser();
        MainActivity main = launchMain();
        SettingActivity setting = openSetting(main);
        click(setting, R.id.tv_setting_logout);
        waitFor(setting::isFinishing);
        assertEquals("", token());
        assertEquals(201, post("api/auth/info", token).get("code").getAsInt());
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.tab_main)).getCurrentTab());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Delete the account after its confirm dialog: the phone can no longer log in, and can register again. */
    @Test
    public void deleteAccount() throws Exception {
        loginSeedUser();
        SettingActivity setting = openSetting(launchMain());
        click(setting, R.id.rl_setting_delete);
        SmartDialog dialog = (SmartDialog) setting.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(findText(dialog.getView(), "确认要注销该账号么？"));
        click(findText(dialog.getView(), "确定"));
        waitFor(setting::isFinishing);
        assertEquals("", token());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(500, post("api/auth/login?phone=" + PHONE + "&password=" + StubServer.SEED_PASSWORD, null).get("code").getAsInt());
        post("api/auth/regCaptcha?phone=" + PHONE, null);
        assertEquals(200, post("api/auth/register?phone=" + PHONE + "&password=123456&code=" + server.smsCode(PHONE),
                null).get("code").getAsInt());
    }

    /** The three login screens that the tabs ask for on 201 (Home, the cart and Mine). */
    private static List<Intent> awaitLogins() throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) started.add(next);
            return started.size() == 3;
        });
        for (Intent intent : started) {
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        }
        return started;
    }

    private static LoginActivity loginScreen() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitLogins().get(0)).setup().get();
        idle();
        return login;
    }

    /** The password went in the request's body: no request line that the server saw names it. */
    private void assertPasswordOutOfUrls(String path) {
        assertTrue(server.accessLog().stream().anyMatch(line -> line.startsWith("/api/" + path + "?")));
        assertTrue(server.accessLog().stream().noneMatch(line -> line.contains("password")));
    }

    /** Fills the register screen (either mode) with a code asked for on it, and sends it. */

    private void fillRegister(RegisterActivity screen, String phone, String password) throws InterruptedException {
        type(screen, R.id.et_register_phone, phone);
        click(screen, R.id.tv_register_gain);
        waitFor(() -> server.smsCode(phone) != null);
        type(screen, R.id.et_register_code, server.smsCode(phone));
        type(screen, R.id.et_register_password, password);
        tick(screen, R.id.cb_register_tips);
        click(screen, R.id.tv_register_action);
    }

    private PersonalActivity openProfile(View mine) throws InterruptedException {
        click(mine.findViewById(R.id.rl_header_info));
        PersonalActivity personal = openNext(PersonalActivity.class);
        waitFor(() -> "香薰用户".equals(text(personal.getWindow().getDecorView(), R.id.tv_nickname_message)));
        return personal;
    }

    private SettingActivity openSetting(MainActivity main) throws InterruptedException {
        click(selectTab(main, 3).findViewById(R.id.rl_mine_setting));
        return openNext(SettingActivity.class);
    }

    /** Pays n orders of one goods (48.00) from the balance: each adds a message and a balance record. */
    private void payOrders(String token, int n) throws Exception {
        post("api/xxyAddress/addAddress?name=A&phone=" + PHONE + "&provinceId=110000&cityId=110100&countyId=110101"
                + "&addressDetail=1&isDefault=true", token);
        String addressId = post("api/xxyAddress/addressList", token).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("addressId").getAsString();
        for (int i = 0; i < n; i++) {
            String orderId = post("api/xxyOrder/addOrder?isImmediately=1&buyNum=1&goodsIdList=2&addressId=" + addressId,
                    token).getAsJsonObject("data").get("orderId").getAsString();
            post("api/pay/balancePay?orderId=" + orderId, token);
        }
    }

    /**
     * A list screen (activity_news) holding total items: the first page, load more (first under an
     * expired login) up to the total, where a further pull-up loads nothing; pull to refresh gives
     * the first page again, and load more then starts again from the second page.
     */
    private static void checkPaging(Activity activity, int total) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_news);
        View layout = activity.findViewById(R.id.rl_news);
        for (int round = 0; round < 2; round++) {
            waitFor(() -> list.getAdapter().getItemCount() == 10);
            list.scrollToPosition(9);
            idle();
            if (round == 0) {
                loadMoreWithExpiredLogin(layout);
            }
            pull(layout, -1);
            waitFor(() -> list.getAdapter().getItemCount() == total);
            list.scrollToPosition(total - 1);
            idle();
            pull(layout, -1);
            assertEquals("paging stopped", 0, list.getTranslationY(), 0);
            list.scrollToPosition(0);
            idle();
            pull(layout, 1);
        }
    }

    /** The right icon of the Mine tab's toolbar. */
    private static View newsIcon(View mine) {
        return ((ViewGroup) ((ViewGroup) mine.findViewById(R.id.tb_mine)).getChildAt(0)).getChildAt(2);
    }

    /** Taps each link of the text in turn; the web pages they open. */
    private static List<String> openLinks(TextView view) {
        List<String> pages = new ArrayList<>();
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(view);
            pages.add(nextWebPage());
        }
        return pages;
    }

    private static String nextWebPage() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(Constants.KEY_WEB_URL);
    }

    /** Taps a check box, which has no click listener of its own. */
    private static void tick(Activity activity, int id) {
        CheckBox box = activity.findViewById(id);
        box.performClick();
        assertTrue(box.isChecked());
    }

    /** Whether Glide was last asked to load that address into the view. */
    private static boolean loads(View view, String url) {
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("[model=" + url + ",");
    }

    private static String row(Activity activity, int position, int id) {
        return text(((RecyclerView) activity.findViewById(R.id.rv_news)).getChildAt(position), id);
    }

    private static String token() {
        return SPUtils.getInstance().getString(Constants.KEY_USER_TOKEN);
    }
}
