// Stand-in for BluetoothKit's SearchRequest: a search as a row of Bluetooth LE and classic scans, each with its duration.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {

    private final List<SearchTask> mTasks;

    private SearchRequest(List<SearchTask> tasks) {
        mTasks = tasks;
    }

    public List<SearchTask> getTasks() {
        return mTasks;
    }

    /**
     * One scan: LE or classic, for duration ms.
     */
    public static class SearchTask {
        public final boolean le;
        public final int duration;

        SearchTask(boolean le, int duration) {
            this.le = le;
            this.duration = duration;
        }
    }

    public static class Builder {

        private final List<SearchTask> mTasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            mTasks.add(new SearchTask(true, duration));
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                mTasks.add(new SearchTask(true, duration));
            }
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            mTasks.add(new SearchTask(false, duration));
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(mTasks);
        }
    }
}
