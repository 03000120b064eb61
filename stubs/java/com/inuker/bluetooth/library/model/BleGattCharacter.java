// Stand-in for BluetoothKit's BleGattCharacter: one characteristic of a GATT service.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

public class BleGattCharacter {

    private final UUID mUuid;

    public BleGattCharacter(UUID uuid) {
        mUuid = uuid;
    }

    public UUID getUuid() {
        return mUuid;
    }

    @Override
    public String toString() {
        return "Character: " + mUuid;
    }
}
