// Stand-in for BluetoothKit's BleGattService: one GATT service and its characteristics.
package com.inuker.bluetooth.library.model;

import java.util.List;
import java.util.UUID;

public class BleGattService {

    private final UUID mUuid;
    private final List<BleGattCharacter> mCharacters;

    public BleGattService(UUID uuid, List<BleGattCharacter> characters) {
        mUuid = uuid;
        mCharacters = characters;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public List<BleGattCharacter> getCharacters() {
        return mCharacters;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("Service: " + mUuid);
        for (BleGattCharacter character : mCharacters) {
            text.append("\n  ").append(character);
        }
        return text.toString();
    }
}
