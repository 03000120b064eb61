package com.evvolin.aromame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.aromame.ui.bluetooth.BluetoothActivity;
import com.evvolin.aromame.ui.bluetooth.WirelessActivity;
import com.evvolin.aromame.ui.bluetooth.helper.BluetoothManager;
import com.evvolin.aromame.ui.home.HomeFragment;
import com.evvolin.aromame.ui.main.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The device jobs from the launcher: Home's devices, a device's screen, adding one over Bluetooth
 * and Wi-Fi, and its timers, against the stand-in server and the stand-in diffuser.
 */
public class DeviceJobsTest extends AppTest {

    private static final String DIFFUSER = "A4:C1:38:00:00:01";

    @Test
    public void addDevice() throws Exception {
        String token = loginSeedUser();
        MainActivity main = launchMain();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView devices = home.findViewById(R.id.rv_home_incense);
        waitFor(() -> devices.getAdapter().getItemCount() == 1);
        onWifi("HomeWiFi");

        click(right(home.findViewById(R.id.tb_home)));
        WirelessActivity wireless = openNext(WirelessActivity.class);
        assertEquals("HomeWiFi", text(wireless, R.id.tv_wireless_name));
        click(wireless, R.id.tv_wireless_action);
        BluetoothActivity bluetooth = openNext(BluetoothActivity.class);
        RecyclerView found = bluetooth.findViewById(R.id.rv_bluetooth);
        later(1000);
        assertEquals("KL_XXJ_01", text(row(found, 0), R.id.tv_blue_title));
        click(row(found, 0));
        WirelessActivity withDevice = openNext(WirelessActivity.class);
        type(withDevice, R.id.et_wireless_password, "secret88");
        click(withDevice, R.id.tv_wireless_action);
        waitFor(bluetooth::isFinishing);

        assertEquals("HomeWiFi\nsecret88", ReflectionHelpers.getField(BluetoothManager.getClient(), "mWifi"));
        assertTrue(withDevice.isFinishing() && wireless.isFinishing());
        JsonArray list = post("api/device/deviceList?pageIndex=0&pageSize=10", token)
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, list.size());
        assertEquals(DIFFUSER, list.get(0).getAsJsonObject().get("deviceName").getAsString());
        waitFor(() -> devices.getAdapter().getItemCount() == 2);
        assertEquals(DIFFUSER, text(row(devices, 0), R.id.tv_incense_title));
    }

    /** The phone on a Wi-Fi network, with location on and allowed, as reading its name needs. */
    private static void onWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The right part (text and icon) of a TransToolBar. */
    private static View right(View toolbar) {
        return ((ViewGroup) ((ViewGroup) toolbar).getChildAt(0)).getChildAt(2);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the main looper's clock run on (the diffuser's scan and the switches' animations). */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
