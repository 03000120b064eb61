// Stand-in for BluetoothKit's BluetoothClient: a simulated Bluetooth radio with one simulated diffuser (named KL_XXJ_...) that can be found, connected, switched and read; every callback comes on the main thread.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {

    private static final int REQUEST_SUCCESS = 0;
    private static final int REQUEST_FAILED = -1;
    private static final int STATUS_CONNECTED = 0x10;

    /**
     * The simulated diffuser: a BLE device whose fourth service takes power and spray-level
     * commands on its first characteristic and reports them on its second.
     */
    private static final String DEVICE_NAME = "KL_XXJ_01";
    private static final String DEVICE_ADDRESS = "A4:C1:38:00:00:01";
    private static final UUID SERVICE = uuid(0xFFF0);
    private static final UUID CHARACTER_WRITE = uuid(0xFFF1);
    private static final UUID CHARACTER_READ = uuid(0xFFF2);
    /**
     * How long into an LE scan the diffuser is found.
     */
    private static final long FOUND_DELAY = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Object mSearchToken = new Object();
    private final List<BluetoothStateListener> mStateListeners = new ArrayList<>();
    private final Map<String, List<BleConnectStatusListener>> mStatusListeners = new HashMap<>();
    private boolean mOpened;
    private SearchResponse mSearchResponse;
    private boolean mConnected;
    private boolean mPower;
    private int mLevel = 1;
    /**
     * The network the diffuser was told to join, "ssid\npassword".
     */
    private String mWifi;

    public BluetoothClient(Context context) {
    }

    private static UUID uuid(int shortUuid) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    public boolean isBluetoothOpened() {
        return mOpened;
    }

    /**
     * Turns Bluetooth on; the state listeners hear of it afterwards.
     */
    public boolean openBluetooth() {
        if (!mOpened) {
            mOpened = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BluetoothStateListener listener : new ArrayList<>(mStateListeners)) {
                        listener.onBluetoothStateChanged(true);
                    }
                }
            });
        }
        return true;
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        mStateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        mStateListeners.remove(listener);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (!mStatusListeners.containsKey(mac)) {
            mStatusListeners.put(mac, new ArrayList<BleConnectStatusListener>());
        }
        mStatusListeners.get(mac).add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (mStatusListeners.containsKey(mac)) {
            mStatusListeners.get(mac).remove(listener);
        }
    }

    /**
     * Runs the request's scans one after another; each LE scan finds the diffuser while
     * Bluetooth is on. A new search cancels the one running.
     */
    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        mSearchResponse = response;
        long start = SystemClock.uptimeMillis();
        schedule(start, new Runnable() {
            @Override
            public void run() {
                response.onSearchStarted();
            }
        });
        for (SearchRequest.SearchTask task : request.getTasks()) {
            if (task.le) {
                schedule(start + FOUND_DELAY, new Runnable() {
                    @Override
                    public void run() {
                        if (mOpened) {
                            response.onDeviceFounded(new SearchResult(DEVICE_NAME, DEVICE_ADDRESS));
                        }
                    }
                });
            }
            start += task.duration;
        }
        schedule(start, new Runnable() {
            @Override
            public void run() {
                mSearchResponse = null;
                response.onSearchStopped();
            }
        });
    }

    private void schedule(long uptime, Runnable runnable) {
        mHandler.postAtTime(runnable, mSearchToken, uptime);
    }

    public void stopSearch() {
        mHandler.removeCallbacksAndMessages(mSearchToken);
        if (mSearchResponse != null) {
            SearchResponse response = mSearchResponse;
            mSearchResponse = null;
            response.onSearchCanceled();
        }
    }

    /**
     * Connects to the diffuser while Bluetooth is on; any other address fails.
     */
    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mOpened || !DEVICE_ADDRESS.equals(mac)) {
                    response.onResponse(REQUEST_FAILED, null);
                    return;
                }
                mConnected = true;
                List<BleConnectStatusListener> listeners = mStatusListeners.get(mac);
                if (listeners != null) {
                    for (BleConnectStatusListener listener : new ArrayList<>(listeners)) {
                        listener.onConnectStatusChanged(mac, STATUS_CONNECTED);
                    }
                }
                response.onResponse(REQUEST_SUCCESS, profile());
            }
        });
    }

    /**
     * Generic access, generic attribute and device information come first, as on the device;
     * the diffuser's own service is the fourth.
     */
    private static BleGattProfile profile() {
        List<BleGattCharacter> none = Collections.emptyList();
        return new BleGattProfile(Arrays.asList(
                new BleGattService(uuid(0x1800), none),
                new BleGattService(uuid(0x1801), none),
                new BleGattService(uuid(0x180A), none),
                new BleGattService(SERVICE, Arrays.asList(new BleGattCharacter(CHARACTER_WRITE), new BleGattCharacter(CHARACTER_READ)))));
    }

    private boolean reaches(String mac, UUID service, UUID character, UUID expected) {
        return mConnected && DEVICE_ADDRESS.equals(mac) && SERVICE.equals(service) && expected.equals(character);
    }

    /**
     * The diffuser answers two ASCII digits: power (0 off, 1 on), then the spray level.
     */
    public void read(final String mac, final UUID service, final UUID character, final BleReadResponse response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reaches(mac, service, character, CHARACTER_READ)) {
                    response.onResponse(REQUEST_SUCCESS, new byte[]{(byte) (mPower ? '1' : '0'), (byte) ('0' + mLevel)});
                } else {
                    response.onResponse(REQUEST_FAILED, null);
                }
            }
        });
    }

    /**
     * The diffuser takes a frame: 00 00, the count of the bytes from the data point up to the
     * checksum, the data point (1 power as a bool, 2 Wi-Fi "ssid\npassword" as a string, 3 spray
     * level 0-4 as an enum), the value type, the value's length, the value, and the low byte of
     * the sum of all bytes before it. Later bytes are ignored.
     */
    public void writeNoRsp(final String mac, final UUID service, final UUID character, final byte[] value, final BleWriteResponse response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean done = reaches(mac, service, character, CHARACTER_WRITE) && apply(value);
                response.onResponse(done ? REQUEST_SUCCESS : REQUEST_FAILED);
            }
        });
    }

    private boolean apply(byte[] frame) {
        if (frame == null || frame.length < 8 || frame[0] != 0 || frame[1] != 0) {
            return false;
        }
        int length = frame[5] & 0xFF;
        int checksum = 6 + length;
        if ((frame[2] & 0xFF) != length + 3 || frame.length <= checksum) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < checksum; i++) {
            sum += frame[i] & 0xFF;
        }
        if ((sum & 0xFF) != (frame[checksum] & 0xFF)) {
            return false;
        }
        if (frame[3] == 1 && frame[4] == 1 && length == 1) {
            mPower = frame[6] != 0;
        } else if (frame[3] == 2 && frame[4] == 3) {
            mWifi = new String(frame, 6, length, StandardCharsets.UTF_8);
        } else if (frame[3] == 3 && frame[4] == 4 && length == 1 && frame[6] >= 0 && frame[6] <= 4) {
            mLevel = frame[6];
        } else {
            return false;
        }
        return true;
    }
}
