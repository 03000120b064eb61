package com.evvolin.aromame.ui.setting.entity;

/**
 * Version reply of the API service; the update check reads its own JSON instead.
 */
public class UpdateEntity {

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
