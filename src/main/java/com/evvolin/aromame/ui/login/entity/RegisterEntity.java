package com.evvolin.aromame.ui.login.entity;

/**
 * Register reply: like login, data.token is the new user's token.
 */
public class RegisterEntity {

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
