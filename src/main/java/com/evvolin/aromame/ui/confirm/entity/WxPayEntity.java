/*
 * Gson-mapped reply that carries the WeChat payment parameters: code and msg report the outcome,
 * and the DataEntity getters supply each value of the payment request.
 */
package com.evvolin.aromame.ui.confirm.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay reply: data holds the PayReq fields under WeChat's own names.
 */
public class WxPayEntity {

    private String msg;
    private int code;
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

    /**
     * package is a Java keyword, so that JSON key is read into packageX.
     */
    public static class DataEntity {

        /**
         * All seven values are strings kept exactly as received. Nothing here converts or checks
         * them.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp stays a string, with no numeric parsing.
         */
        private String timestamp;
        /**
         * Without this annotation Gson would look for a key named packageX and leave the field
         * null.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
