// Stand-in for BluetoothKit's SearchResult: a device found by a search; two results are equal when their addresses are.
package com.inuker.bluetooth.library.search;

public class SearchResult {

    private final String mName;
    private final String mAddress;

    public SearchResult(String name, String address) {
        mName = name;
        mAddress = address;
    }

    /**
     * "NULL" for a device without a name.
     */
    public String getName() {
        return mName == null ? "NULL" : mName;
    }

    public String getAddress() {
        return mAddress;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && mAddress.equals(((SearchResult) o).mAddress);
    }

    @Override
    public int hashCode() {
        return mAddress.hashCode();
    }
}
