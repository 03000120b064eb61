// Stand-in for BluetoothKit's BleConnectOptions: retries and timeouts of a connect; the simulated device answers at once, so they never come into play.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {

    public static class Builder {

        public Builder setConnectRetry(int retry) {
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions();
        }
    }
}
