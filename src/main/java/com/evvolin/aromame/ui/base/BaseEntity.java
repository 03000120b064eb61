package com.evvolin.aromame.ui.base;

/**
 * Reply envelope: code 200 is success, 201 means no or expired login, any other code carries a
 * readable msg. data is null when the reply has none.
 */
public class BaseEntity<T> {

    private String msg;
    private int code;
    private T data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
