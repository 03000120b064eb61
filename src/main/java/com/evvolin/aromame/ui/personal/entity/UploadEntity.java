package com.evvolin.aromame.ui.personal.entity;

/**
 * Avatar upload reply: only msg is shown.
 */
public class UploadEntity {

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
