/*
 * Gson target of the paged device list. data.total counts all of the user's devices, while
 * data.list holds only the current page. Comparing the number of items loaded so far with total
 * tells whether more pages remain.
 */
package com.evvolin.aromame.ui.home.entity;

import java.util.List;

/**
 * Device list reply: one page of the user's diffusers and the total count.
 */
public class IncensesEntity {

    private String msg;
    private int code;
    /**
     * Gson leaves this null when the JSON has no data key.
     */
    private DataEntity data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private int total;
        /**
         * Holds only the current page, so its size can be below total.
         */
        private List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * deviceStatus: 0 offline, 1 online, 2 not activated, 3 disabled. powerSwitch 1 is on.
         */
        public static class ListEntity {

            private String id;
            private String iotId;
            private String deviceName;
            private String nickName;
            /**
             * Kept as the raw int code. A value outside 0-3 is not rejected here.
             */
            private int deviceStatus;
            /**
             * Stored as an int, not a boolean, so a check for on compares it with 1.
             */
            private int powerSwitch;

            public String getId() {
                return id;
            }

            public String getIotId() {
                return iotId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getNickName() {
                return nickName;
            }

            public int getDeviceStatus() {
                return deviceStatus;
            }

            public int getPowerSwitch() {
                return powerSwitch;
            }
        }
    }
}
