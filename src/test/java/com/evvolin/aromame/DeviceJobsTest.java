/*
 * Drives the app's device screens end to end under Robolectric. Each test logs the seeded user in
 * at StubServer, seeds devices or timers through the same HTTP API the app calls, and launches the
 * launcher or a screen. It then acts on views with clicks, typed text and synthetic touches, and
 * checks both the views and the server's own data. The server helpers near the end (devices,
 * device, iotId, timers) post with the token kept in mToken, so every test sets it first. Replies
 * from the server thread are awaited with waitFor; scans and animations are given looper time with
 * later.
 */
package com.evvolin.aromame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.ui.bluetooth.BluetoothActivity;
import com.evvolin.aromame.ui.bluetooth.WirelessActivity;
import com.evvolin.aromame.ui.bluetooth.helper.BluetoothManager;
import com.evvolin.aromame.ui.incense.IncenseActivity;
import com.evvolin.aromame.ui.main.MainActivity;
import com.evvolin.aromame.ui.timer.TimerActivity;
import com.evvolin.aromame.ui.timer.TimerOperateActivity;
import com.evvolin.aromame.ui.timer.TimerRepeatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The device jobs from the launcher: Home's devices, a device's screen, adding one over Bluetooth
 * and Wi-Fi, and its timers, against the stand-in server and the stand-in diffuser.
 */
public class DeviceJobsTest extends AppTest {

    /** The stand-in diffuser's address, under which the app registers it. */
    private static final String DIFFUSER = "A4:C1:38:00:00:01";

    /**
     * The seeded user's token from loginSeedUser. Every server helper below posts with it, so a
     * test must set it before calling register, devices or timers.
     */
    private String mToken;
    /**
     * Set by launchHome. Tests reach the Home fragment's child fragment manager through it to find
     * that fragment's dialogs.
     */
    private MainActivity mMain;
    /**
     * Set by connectDiffuser to the search screen it opened, so that addDevice can wait for that
     * screen to finish as well.
     */
    private BluetoothActivity mBluetooth;

    @Test
    public void homeListsDevicesRefreshesAndPages() throws Exception {
        mToken = loginSeedUser();
        // Eleven devices. launchHome(10) waits for ten devices plus the add tile, eleven items, so
        // the eleventh device can only come from a load-more.
        for (int i = 1; i <= 11; i++) {
            register("D" + i);
        }
        View home = launchHome(10);
        RecyclerView grid = home.findViewById(R.id.rv_home_incense);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("D1", text(row(grid, 0), R.id.tv_incense_title));
        assertEquals("在线", text(row(grid, 0), R.id.tv_incense_online));
        assertEquals("未开启", text(row(grid, 0), R.id.tv_incense_status));
        assertAddTileLast(grid);

        // The eleventh device comes with the next page, and nothing after it.
        loadMoreWithExpiredLogin(home.findViewById(R.id.rl_home));
        // The failed pull-up under an expired login has ended and the token is back, so this
        // pull-up loads page two. That gives 10 + 1 devices plus the add tile, 12 items.
        pull(home.findViewById(R.id.rl_home), -1);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals("D11", text(row(grid, 10), R.id.tv_incense_title));
        assertAddTileLast(grid);
        // A further pull-up finds nothing more. later(500) gives it time to answer, and the count
        // staying at 12 shows nothing was appended.
        pull(home.findViewById(R.id.rl_home), -1);
        later(500);
        assertEquals(12, grid.getAdapter().getItemCount());

        // The rename goes straight to the server, so only a pull-down refresh can bring it to the
        // grid.
        post("api/device/updateDevice?id=" + device(0).get("id").getAsString() + "&nickName=Hall", mToken);
        pull(home.findViewById(R.id.rl_home), 1);
        waitFor(() -> "Hall".equals(text(row(grid, 0), R.id.tv_incense_title)));
        // After the refresh the grid holds 11 items, the ten devices of the first page plus the
        // add tile, so the refresh replaced both pages rather than adding to them.
        assertEquals(11, grid.getAdapter().getItemCount());
    }

    @Test
    public void openDeviceAndSwitchPowerOverHttp() throws Exception {
        mToken = loginSeedUser();
        register("D1");
        View home = launchHome(1);
        IncenseActivity incense = openDevice(home);
        assertEquals("D1", text(incense, R.id.tv_header_name));
        assertEquals("100%", text(incense, R.id.tv_header_percent));
        assertEquals("当前设备精油含量：正常", text(incense, R.id.tv_header_status));
        assertEquals("已关闭", text(incense, R.id.tv_incense_open));

        // The power tap goes over HTTP. The label changes only after the server's reply, hence
        // waitFor, and the server's powerSwitch is checked afterwards.
        click(incense, R.id.iv_incense_open);
        waitFor(() -> text(incense, R.id.tv_incense_open).equals("已开启"));
        assertEquals(1, device(0).get("powerSwitch").getAsInt());
        RecyclerView grid = home.findViewById(R.id.rv_home_incense);
        // Home's grid row follows the change too, without any refresh by the test.
        waitFor(() -> text(row(grid, 0), R.id.tv_incense_status).equals("开启"));
        click(incense, R.id.iv_incense_open);
        waitFor(() -> text(incense, R.id.tv_incense_open).equals("已关闭"));
        assertEquals(0, device(0).get("powerSwitch").getAsInt());

        // under an expired login no details come, and the power button does nothing
        expireLogin();
        // With a token the server does not know, opening the device brings the expired-login
        // reply. awaitLoginOpened checks that the token was cleared and LoginActivity started.
        click(row(grid, 0));
        IncenseActivity expired = openNext(IncenseActivity.class);
        awaitLoginOpened();
        // With no details loaded, the power tap leaves the label as it was.
        click(expired, R.id.iv_incense_open);
        assertEquals("已关闭", text(expired, R.id.tv_incense_open));
    }

    /** Also the frames for on and off: the diffuser takes only well-formed ones. */
    @Test
    public void bluetoothOnlyDeviceReadsAndSwitchesPower() throws Exception {
        mToken = loginSeedUser();
        // out of reach, the read fails: the screen keeps the state it shows
        IncenseActivity away = Robolectric.buildActivity(IncenseActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), IncenseActivity.class).putExtra(Constants.KEY_INCENSE_IOTID, DIFFUSER)).setup().get();
        idle();
        // No reply came, so the label keeps the state the screen started with.
        assertEquals("已关闭", text(away, R.id.tv_incense_open));
        // connectDiffuser leaves the diffuser connected. The right part of its screen's toolbar
        // opens the device screen, which then works over Bluetooth.
        WirelessActivity withDevice = connectDiffuser(launchHome(0));
        click(right(withDevice.findViewById(R.id.tb_wireless)));
        IncenseActivity incense = openNext(IncenseActivity.class);
        assertEquals("已关闭", text(incense, R.id.tv_incense_open));
        click(incense, R.id.iv_incense_open);
        assertEquals("已开启", text(incense, R.id.tv_incense_open));
        // diffuserPower reads the Bluetooth client's mPower field, so this checks the diffuser's
        // side and not only the label.
        assertTrue(diffuserPower());
        // logged searches Robolectric's captured log messages for the frame that was written.
        assertTrue(logged("000000:0000040101010108"));
        // The timer button refuses this device with a toast.
        click(incense, R.id.iv_incense_timer);
        assertEquals("离线设备暂不支持定时", latestToast());
        incense.finish();

        // A new screen reads the state from the diffuser, and switches it off.
        click(right(withDevice.findViewById(R.id.tb_wireless)));
        IncenseActivity again = openNext(IncenseActivity.class);
        assertEquals("已开启", text(again, R.id.tv_incense_open));
        click(again, R.id.iv_incense_open);
        assertFalse(diffuserPower());
        assertTrue(logged("000000:0000040101010007"));
        // Nothing was registered at the server; this device exists only over Bluetooth.
        assertEquals(0, devices().size());
    }

    @Test
    public void renameDevice() throws Exception {
        mToken = loginSeedUser();
        register("D1");
        View home = launchHome(1);
        IncenseActivity incense = openDevice(home);
        // Tapping the name opens the rename dialog. Confirming it while empty is refused with a
        // toast and the dialog stays up, which the next step needs for its EditText.
        click(incense, R.id.tv_header_name);
        click(dialogText(incense.getSupportFragmentManager(), "确定"));
        assertEquals("请输入内容", latestToast());

        ((EditText) find(dialog(incense.getSupportFragmentManager()).getDialog().getWindow().getDecorView(),
                v -> v instanceof EditText)).setText("Bedroom");
        click(dialogText(incense.getSupportFragmentManager(), "确定"));
        // The dialog is gone as soon as the confirm is handled. The new name reaches the header
        // and the server only after the reply, hence the waits.
        assertNull(dialog(incense.getSupportFragmentManager()));
        waitFor(() -> text(incense, R.id.tv_header_name).equals("Bedroom"));
        assertEquals("Bedroom", device(0).get("nickName").getAsString());
        RecyclerView grid = home.findViewById(R.id.rv_home_incense);
        waitFor(() -> text(row(grid, 0), R.id.tv_incense_title).equals("Bedroom"));
    }

    @Test
    public void deleteDeviceFromHomeAndFromItsScreen() throws Exception {
        mToken = loginSeedUser();
        register("D1");
        register("D2");
        View home = launchHome(2);
        RecyclerView grid = home.findViewById(R.id.rv_home_incense);
        // Row 2 is the add tile, which comes after the two devices and takes no long click. Row 0
        // does take it and opens the delete dialog.
        assertFalse(row(grid, 2).performLongClick());
        assertTrue(row(grid, 0).performLongClick());
        idle();
        // Home's dialogs live in the Home fragment's child fragment manager, not in the
        // activity's.
        FragmentManager homeDialogs = mMain.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        assertNotNull(dialogText(homeDialogs, "是否要删除该设备？"));
        click(dialogText(homeDialogs, "确定"));
        // Two items remain: D2 and the add tile.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("D2", device(0).get("deviceName").getAsString());

        IncenseActivity incense = openDevice(home);
        // On the device screen the toolbar's right part deletes. Once confirmed, the screen
        // finishes and Home falls to the add tile alone.
        click(right(incense.findViewById(R.id.tb_incense)));
        click(dialogText(incense.getSupportFragmentManager(), "确定"));
        waitFor(incense::isFinishing);
        assertEquals(0, devices().size());
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void addDevice() throws Exception {
        mToken = loginSeedUser();
        View home = launchHome(0);
        // connectDiffuser has already gone Home, Wi-Fi screen, search, and a tap on the diffuser,
        // so this password screen belongs to that device.
        WirelessActivity withDevice = connectDiffuser(home);
        type(withDevice, R.id.et_wireless_password, "secret88");
        click(withDevice, R.id.tv_wireless_action);
        // Both the password screen and the search screen close once provisioning is done.
        waitFor(() -> withDevice.isFinishing() && mBluetooth.isFinishing());

        // The Bluetooth client holds the Wi-Fi name and the typed password in mWifi, joined by a
        // newline.
        assertEquals("HomeWiFi\nsecret88", ReflectionHelpers.getField(BluetoothManager.getClient(), "mWifi"));
        RecyclerView grid = home.findViewById(R.id.rv_home_incense);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // The app registers the diffuser under its address, as both deviceName and macAddress.
        assertEquals(DIFFUSER, text(row(grid, 0), R.id.tv_incense_title));
        assertEquals(1, devices().size());
        assertEquals(DIFFUSER, device(0).get("deviceName").getAsString());
        assertEquals(DIFFUSER, device(0).get("macAddress").getAsString());
    }

    @Test
    public void reprovisionOfflineDevice() throws Exception {
        mToken = loginSeedUser();
        // Registered, then dropped by the server, so Home lists the device as offline.
        register(DIFFUSER);
        server.dropDevice(DIFFUSER);
        View home = launchHome(1);
        RecyclerView grid = home.findViewById(R.id.rv_home_incense);
        assertEquals("离线", text(row(grid, 0), R.id.tv_incense_online));
        onWifi("HomeWiFi");
        // Tapping an offline row asks whether to provision it again. Confirming leads to the Wi-Fi
        // screen.
        click(row(grid, 0));
        click(dialogText(mMain.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(), "确定"));
        WirelessActivity wireless = openNext(WirelessActivity.class);
        click(wireless, R.id.tv_wireless_action);
        // The Wi-Fi screen hands over to the search screen and closes.
        assertTrue(wireless.isFinishing());
        BluetoothActivity bluetooth = openNext(BluetoothActivity.class);
        // later(1000) lets the scan run. The search finds the device by the address it was opened
        // for and opens the password screen without a tap.
        later(1000);
        // found by its address, and connected without a tap
        WirelessActivity withDevice = openNext(WirelessActivity.class);
        type(withDevice, R.id.et_wireless_password, "newpass1");
        click(withDevice, R.id.tv_wireless_action);
        waitFor(bluetooth::isFinishing);

        assertEquals("HomeWiFi\nnewpass1", ReflectionHelpers.getField(BluetoothManager.getClient(), "mWifi"));
        // The same device comes back online and there is still one device, so reprovisioning
        // registered nothing new.
        waitFor(() -> text(row(grid, 0), R.id.tv_incense_online).equals("在线"));
        assertEquals(1, devices().size());
    }

    @Test
    public void addAndEditTimer() throws Exception {
        mToken = loginSeedUser();
        register("D1");
        TimerActivity timers = openTimers();
        click(right(timers.findViewById(R.id.tb_timer)));
        TimerOperateActivity add = openNext(TimerOperateActivity.class);
        assertNotNull(findText(add.findViewById(R.id.tb_operate), "添加定时"));
        // start 12:00 PM, end 12:00 AM
        spin(add, R.id.wv_time_1, 1);
        spin(add, R.id.wv_time_2, -1);
        assertEquals("12:00", text(add, R.id.tv_time_start));
        click(add, R.id.tv_time_end);
        spin(add, R.id.wv_time_1, -1);
        assertEquals("00:00", text(add, R.id.tv_time_end));
        click(add, R.id.rl_repeat);
        TimerRepeatActivity days = openNext(TimerRepeatActivity.class);
        // The editor starts with all seven days chosen. Clicking days 2, 4, 5, 6 and 7 toggles
        // them off and leaves 1 and 3, shown as 周一,周三 and sent as 1,3.
        for (int id : new int[]{R.id.rl_repeat_2, R.id.rl_repeat_4, R.id.rl_repeat_5, R.id.rl_repeat_6, R.id.rl_repeat_7}) {
            click(days, id);
        }
        click(days, R.id.tv_repeat_action);
        assertEquals("周一,周三", text(add, R.id.tv_repeat_message));
        click(add, R.id.rl_repeat);
        TimerRepeatActivity again = openNext(TimerRepeatActivity.class);
        // Reopening the day list shows the saved choice: day 2 off, day 3 on.
        assertFalse(again.findViewById(R.id.iv_repeat_2).isSelected());
        assertTrue(again.findViewById(R.id.iv_repeat_3).isSelected());
        again.finish();
        // Despite their ids, these are text fields. 30 becomes sprayTime and 5 becomes
        // intervalTime.
        type(add, R.id.sb_spray, "30");
        type(add, R.id.sb_spray1, "5");
        click(add, R.id.tv_Operate_action);
        waitFor(add::isFinishing);

        JsonObject timer = timers().get(0).getAsJsonObject();
        // The server keeps the times, the values and the repeat list exactly as chosen.
        assertEquals("12:00-00:00", timer.get("startTime").getAsString() + "-" + timer.get("endTime").getAsString());
        assertEquals(30, timer.get("sprayTime").getAsInt());
        assertEquals(5, timer.get("intervalTime").getAsInt());
        assertEquals("1,3", timer.get("timerRepeatList").getAsString());
        RecyclerView list = timers.findViewById(R.id.rv_timer);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("12:00-00:00", text(row(list, 0), R.id.tv_timer_title));
        assertEquals("喷雾间隔时间(秒/s): 5", text(row(list, 0), R.id.tv_timer_message));
        assertEquals("持续时间(秒/s): 30", text(row(list, 0), R.id.tv_timer_status));
        assertEquals("时间设定: 周一,周三", text(row(list, 0), R.id.tv_timer_repeat));

        // Tapping the row opens the editor with the timer's values. Only the interval is changed;
        // the timer count stays one and the repeat list sent again stays 1,3.
        click(row(list, 0));
        TimerOperateActivity edit = openNext(TimerOperateActivity.class);
        assertEquals("30", text(edit, R.id.sb_spray));
        type(edit, R.id.sb_spray1, "10");
        click(edit, R.id.tv_Operate_action);
        waitFor(() -> text(row(list, 0), R.id.tv_timer_message).equals("喷雾间隔时间(秒/s): 10"));
        assertEquals(1, timers().size());
        assertEquals("1,3", timers().get(0).getAsJsonObject().get("timerRepeatList").getAsString());
    }

    /** A switch sends one change; a row bound again to a state changed elsewhere sends none. */
    @Test
    public void timerSwitches() throws Exception {
        mToken = loginSeedUser();
        register("D1");
        addTimerAtServer();
        TimerActivity timers = openTimers();
        RecyclerView list = timers.findViewById(R.id.rv_timer);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        String timerId = timers().get(0).getAsJsonObject().get("id").getAsString();
        // The timer is switched off at the server behind the app's back, and a pull-down rebinds
        // the row to that state. No toast after a second shows the rebinding sent no change of its
        // own.
        post("api/xxyTimer/updateEnabled?id=" + timerId + "&iotId=" + iotId() + "&enabled=0", mToken);
        pull(timers.findViewById(R.id.rl_timer), 1);
        later(1000);
        assertNull(latestToast());
        assertFalse(timers().get(0).getAsJsonObject().get("enabled").getAsBoolean());

        // A real touch rather than performClick, so the switch toggles as it would under a finger.
        // Exactly one toast after another second means exactly one change was sent.
        tap(row(list, 0).findViewById(R.id.sb_timer_status));
        waitFor(() -> "定时已开启".equals(latestToast()));
        later(1000);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(timers().get(0).getAsJsonObject().get("enabled").getAsBoolean());
    }

    @Test
    public void deleteTimer() throws Exception {
        mToken = loginSeedUser();
        register("D1");
        addTimerAtServer();
        TimerActivity timers = openTimers();
        RecyclerView list = timers.findViewById(R.id.rv_timer);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        TimerOperateActivity edit = openNext(TimerOperateActivity.class);
        // The editor's toolbar right part deletes the timer. The list hides once it is empty.
        click(right(edit.findViewById(R.id.tb_operate)));
        waitFor(edit::isFinishing);
        assertEquals(0, timers().size());
        waitFor(() -> !list.isShown());
    }

    /** The editor's checks: nothing is sent until repeat days, spray time and interval are right. */
    @Test
    public void timerEditorChecks() throws Exception {
        mToken = loginSeedUser();
        register("D1");
        TimerActivity timers = openTimers();
        click(right(timers.findViewById(R.id.tb_timer)));
        TimerOperateActivity add = openNext(TimerOperateActivity.class);
        // Each case is spray, interval and the expected toast: the first message for a bad spray
        // time, the second for a bad interval.
        String spray = "持继时间X(0 < X < 3601，且只能输入整数)";
        String interval = "间隔时间X(0 < X < 61，且只能输入整数)";
        // Empty, 3601 and a number past int range all fail the spray check. With 3600 passing it,
        // 61 and 0 fail the interval check.
        String[][] cases = {{"", "5", spray}, {"3601", "5", spray}, {"99999999999", "5", spray},
                {"3600", "61", interval}, {"3600", "0", interval}};
        for (String[] c : cases) {
            type(add, R.id.sb_spray, c[0]);
            type(add, R.id.sb_spray1, c[1]);
            click(add, R.id.tv_Operate_action);
            // The assertion message names the pair typed, so a failure shows which case broke.
            assertEquals(c[0] + "/" + c[1], c[2], latestToast());
        }
        click(add, R.id.rl_repeat);
        TimerRepeatActivity days = openNext(TimerRepeatActivity.class);
        // Toggling all seven days off leaves no repeat day. Interval 60 passes, so the empty
        // repeat list is what stops the save, and nothing reaches the server.
        for (int id : new int[]{R.id.rl_repeat_1, R.id.rl_repeat_2, R.id.rl_repeat_3, R.id.rl_repeat_4,
                R.id.rl_repeat_5, R.id.rl_repeat_6, R.id.rl_repeat_7}) {
            click(days, id);
        }
        click(days, R.id.tv_repeat_action);
        type(add, R.id.sb_spray1, "60");
        click(add, R.id.tv_Operate_action);
        assertEquals("重复时间不能为空", latestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, timers().size());

        // a repeat list shorter than seven leaves the later days unchosen, and each can be chosen
        TimerRepeatActivity.launch(add, new ArrayList<>(Arrays.asList(1, 0, 0)));
        // The list was launched with three entries: day 1 chosen and days 2 and 3 not. Days 4 to 7
        // come up unchosen, and choosing day 7 gives 周一,周日.
        TimerRepeatActivity shortList = openNext(TimerRepeatActivity.class);
        click(shortList, R.id.rl_repeat_7);
        click(shortList, R.id.tv_repeat_action);
        assertEquals("周一,周日", text(add, R.id.tv_repeat_message));
    }

    /**
     * The search screen connects the device it was opened for also under a name it does not list;
     * searching and binding again adds no listener to the Bluetooth client, and closing it takes
     * its own away.
     */
    @Test
    public void bluetoothSearchConnectsItsDeviceAndKeepsItsListenersInCheck() throws Exception {
        // Opened for the diffuser's address under the name Lamp and id 7, which the scan does not
        // list. After the scan it still connects and opens the device screen on its own.
        ActivityController<BluetoothActivity> named = searchScreen(DIFFUSER, "Lamp", "7");
        later(1000);
        assertEquals(IncenseActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        // A second search screen, with no device to look for; it only lists what it finds.
        ActivityController<BluetoothActivity> listed = searchScreen(null, null, null);
        RecyclerView found = listed.get().findViewById(R.id.rv_bluetooth);
        later(1000);
        assertEquals("KL_XXJ_01", text(row(found, 0), R.id.tv_blue_title));
        // Rebinding the rows and then searching again with a pull-down must add no listeners. The
        // list still has one row and the client holds only two status listeners.
        found.getAdapter().notifyDataSetChanged();
        idle();
        pull(listed.get().findViewById(R.id.rl_bluetooth), 1);
        later(1000);
        assertEquals(1, found.getAdapter().getItemCount());
        // the screen's own listener and the row's
        assertEquals(2, statusListeners().size());

        // Read before destroy, to check afterwards that this screen's own listener has left the
        // client's list.
        Object screenListener = ReflectionHelpers.getField(listed.get(), "mConnectStatusListener");
        // Destroying both screens must leave the client's state listeners empty.
        named.pause().stop().destroy();
        listed.pause().stop().destroy();
        assertTrue(((List<?>) ReflectionHelpers.getField(BluetoothManager.getClient(), "mStateListeners")).isEmpty());
        assertFalse(statusListeners().contains(screenListener));
    }

    // ---------------------------------------------------------------------------------------------

    private static ActivityController<BluetoothActivity> searchScreen(String mac, String name, String id) {
        // Builds and resumes a search screen with these extras; null extras mean there is no
        // particular device to look for.
        return Robolectric.buildActivity(BluetoothActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BluetoothActivity.class).putExtra(Constants.KEY_INCENSE_MAC, mac).putExtra(Constants.KEY_INCENSE_NAME, name)
                .putExtra(Constants.KEY_INCENSE_ID, id)).setup();
    }

    /** The diffuser's connection status listeners that the Bluetooth client holds. */
    private static List<?> statusListeners() {
        // The map is keyed by device address. The result is null if nothing has ever listened for
        // the diffuser.
        Map<String, List<?>> listeners = ReflectionHelpers.getField(BluetoothManager.getClient(), "mStatusListeners");
        return listeners.get(DIFFUSER);
    }

    private void register(String deviceName) throws Exception {
        // Registers a device for the seeded user, by name only.
        post("api/device/registerDevice?deviceName=" + deviceName, mToken);
    }

    private JsonArray devices() throws Exception {
        // One page of up to 100 from index 0, which is enough for every device a test makes.
        return post("api/device/deviceList?pageIndex=0&pageSize=100", mToken).getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonObject device(int index) throws Exception {
        return devices().get(index).getAsJsonObject();
    }

    private String iotId() throws Exception {
        // The first device's iot id, which the timer endpoints take.
        return device(0).get("iotId").getAsString();
    }

    private JsonArray timers() throws Exception {
        return post("api/xxyTimer/list?iotId=" + iotId(), mToken).getAsJsonArray("data");
    }

    private void addTimerAtServer() throws Exception {
        // A daily timer, 08:00 to 09:00, with spray 30 and interval 5.
        post("api/xxyTimer/addTimer?iotId=" + iotId() + "&startTime=08:00&endTime=09:00&sprayTime=30"
                + "&timerRepeatList=1,2,3,4,5,6,7&intervalTime=5&isEveryday=1", mToken);
    }

    /** The launcher on Home, once its grid shows that many devices and the add tile. */
    private View launchHome(int devices) throws Exception {
        mMain = launchMain();
        // Home is the first fragment. devices + 1 counts the add tile, so launchHome(0) waits for
        // the tile alone.
        View home = mMain.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView grid = home.findViewById(R.id.rv_home_incense);
        waitFor(() -> grid.getAdapter().getItemCount() == devices + 1);
        return home;
    }

    private IncenseActivity openDevice(View home) throws Exception {
        click(row(home.findViewById(R.id.rv_home_incense), 0));
        IncenseActivity incense = openNext(IncenseActivity.class);
        // The percent text fills only once the device's details arrive from the server.
        waitFor(() -> !text(incense, R.id.tv_header_percent).isEmpty());
        return incense;
    }

    private TimerActivity openTimers() throws Exception {
        // Needs exactly one registered device, since launchHome(1) waits for one.
        click(openDevice(launchHome(1)), R.id.iv_incense_timer);
        return openNext(TimerActivity.class);
    }

    /** Home's + to the Wi-Fi screen, the search, and a tap on the diffuser found. */
    private WirelessActivity connectDiffuser(View home) throws Exception {
        // The Wi-Fi screen shows the current network's name, which needs the location permission
        // and connection info set on the shadow WifiManager.
        onWifi("HomeWiFi");
        click(right(home.findViewById(R.id.tb_home)));
        WirelessActivity wireless = openNext(WirelessActivity.class);
        assertEquals("HomeWiFi", text(wireless, R.id.tv_wireless_name));
        click(wireless, R.id.tv_wireless_action);
        // The Wi-Fi screen's action starts the search and closes it. later(1000) lets the scan
        // find the diffuser, which is listed as KL_XXJ_01.
        assertTrue(wireless.isFinishing());
        mBluetooth = openNext(BluetoothActivity.class);
        RecyclerView found = mBluetooth.findViewById(R.id.rv_bluetooth);
        later(1000);
        assertEquals("KL_XXJ_01", text(row(found, 0), R.id.tv_blue_title));
        click(row(found, 0));
        return openNext(WirelessActivity.class);
    }

    private static void assertAddTileLast(RecyclerView grid) {
        // The last item must be the add tile: its empty part shown and its content part hidden.
        View tile = row(grid, grid.getAdapter().getItemCount() - 1);
        assertTrue(tile.findViewById(R.id.rl_incense_none).isShown());
        assertFalse(tile.findViewById(R.id.rl_incense_content).isShown());
    }

    private static boolean diffuserPower() {
        return ReflectionHelpers.getField(BluetoothManager.getClient(), "mPower");
    }

    private static boolean logged(String text) {
        // True if any captured log message contains the text.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /** The phone on a Wi-Fi network, with location on and allowed, as reading its name needs. */
    private static void onWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Quoted, the way WifiInfo reports SSIDs.
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** A tap: finger down and up on the view's centre. */
    private static void tap(View view) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one down time, and the centre keeps the touch inside the view.
            MotionEvent event = MotionEvent.obtain(t, t, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Turns a wheel by that many items (negative: back), as a swipe or a screen reader does. */
    private static void spin(Activity activity, int id, int items) {
        NumberPicker wheel = activity.findViewById(id);
        for (int i = 0; i < Math.abs(items); i++) {
            // Drives the picker through its accessibility provider, one scroll action per item.
            // Each step lets 500 ms of looper time pass, and computeScroll finishes the scroll so
            // the value settles.
            wheel.getAccessibilityNodeProvider().performAction(View.NO_ID, items > 0
                    ? AccessibilityNodeInfo.ACTION_SCROLL_FORWARD : AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
            later(500);
            wheel.computeScroll();
        }
    }

    /** The SmartDialog shown in that fragment manager. */
    private static DialogFragment dialog(FragmentManager manager) {
        // Null once the dialog is dismissed, which renameDevice relies on.
        return (DialogFragment) manager.findFragmentByTag("SmartDialog");
    }

    private static TextView dialogText(FragmentManager manager, String text) {
        return (TextView) findText(dialog(manager).getDialog().getWindow().getDecorView(), text);
    }

    /** Lets the main looper's clock run on (the diffuser's scan, the wheels' and switches' animations). */
    private static void later(long millis) {
        // Unlike idle, this advances the clock and runs the delayed tasks that fall due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
