package com.evvolin.aromame.ui.home.entity;

import java.util.List;

/**
 * Banner reply: data is the list of banners of one position, in display order.
 */
public class BannersEntity {

    private String msg;
    private int code;
    private List<DataEntity> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * picture is the image URL; an empty linkUrl means the banner opens nothing.
     */
    public static class DataEntity {

        private String picture;
        private String linkUrl;

        public String getPicture() {
            return picture;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
