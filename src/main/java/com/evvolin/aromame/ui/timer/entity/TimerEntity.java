package com.evvolin.aromame.ui.timer.entity;

/**
 * Single timer reply of the API service; nothing reads its data.
 */
public class TimerEntity {

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
