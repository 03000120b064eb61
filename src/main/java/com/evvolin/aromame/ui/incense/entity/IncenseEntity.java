/*
 * Holds the reply to a device-detail request: a message, a status code and a nested data block
 * with the device's names, identifiers, online time, status and setting values. IncensePresenter
 * hands the whole object to the view's loadData, or null on failure. Readers therefore check both
 * the object and getData() before reading any device field.
 */
package com.evvolin.aromame.ui.incense.entity;

import java.util.List;

public class IncenseEntity {

    private String msg;
    /**
     * A primitive, so it reads 0 when the reply never set it.
     */
    private int code;
    /**
     * Null until set; every device field is reached through it.
     */
    private DataEntity data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Device fields grouped under data. Each getter and setter stores or returns the value as
     * given, with no checks or conversion.
     */
    public static class DataEntity {
        private String nickName;
        private String gmtOnline;
        private String deviceName;
        private String iotId;
        private String productName;
        private String macAddress;
        /**
         * The int fields default to 0 when never set, which cannot be told apart from a real 0.
         */
        private int deviceStatus;
        private int powerSwitch;
        /**
         * Typed as Object, so callers must check or cast its runtime type before use, while the
         * contract's getIncense and updateIncense take their id as a String.
         */
        private Object id;
        private int batpt;
        private int sprayLevel;
        private int targetHumidity;//目标湿度
        private int waterShortage;//缺水状态
        /**
         * The element type is a wildcard, so items read from it come back as Object and nothing
         * but null can be added through this reference.
         */
        private List<?> localTimer;

        public int getTargetHumidity() {
            return targetHumidity;
        }

        public void setTargetHumidity(int targetHumidity) {
            this.targetHumidity = targetHumidity;
        }

        public int getWaterShortage() {
            return waterShortage;
        }

        public void setWaterShortage(int waterShortage) {
            this.waterShortage = waterShortage;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getGmtOnline() {
            return gmtOnline;
        }

        public void setGmtOnline(String gmtOnline) {
            this.gmtOnline = gmtOnline;
        }

        public int getPowerSwitch() {
            return powerSwitch;
        }

        public void setPowerSwitch(int powerSwitch) {
            this.powerSwitch = powerSwitch;
        }

        public int getBatpt() {
            return batpt;
        }

        public void setBatpt(int batpt) {
            this.batpt = batpt;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(int deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public String getIotId() {
            return iotId;
        }

        public void setIotId(String iotId) {
            this.iotId = iotId;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getSprayLevel() {
            return sprayLevel;
        }

        public void setSprayLevel(int sprayLevel) {
            this.sprayLevel = sprayLevel;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show in this entity.
         */
        public List<?> getLocalTimer() {
            return localTimer;
        }

        public void setLocalTimer(List<?> localTimer) {
            this.localTimer = localTimer;
        }
    }
}
