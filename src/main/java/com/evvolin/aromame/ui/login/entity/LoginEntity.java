package com.evvolin.aromame.ui.login.entity;

/**
 * Login reply: data.token is kept and sent with every later request.
 */
public class LoginEntity {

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

        private String token;

        public String getToken() {
            return token;
        }
    }
}
