package com.evvolin.aromame.ui.confirm.entity;

/**
 * Reply of order creation: data.orderId is the new order, to be paid next.
 */
public class ConfirmEntity {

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

    public static class DataEntity {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
