package com.evvolin.aromame.ui.confirm.entity;

/**
 * Alipay reply: data.body is the signed order string handed whole to PayTask.
 */
public class AliPayEntity {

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

        private String body;

        public String getBody() {
            return body;
        }
    }
}
