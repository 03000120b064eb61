/*
 * Maps the goods detail JSON. ConfirmModel.ListEntity.copyGoods reads DataEntity directly, taking
 * goodsId, coverImg, name, briefIntroduction and both prices.
 */
package com.evvolin.aromame.ui.goods.entity;

/**
 * Goods detail reply: the bottom bar, the share text and the append popup read data.
 */
public class GoodsEntity {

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
     * phone is the customer service number; isCollect tells whether the user collected it.
     */
    public static class DataEntity {

        private String goodsId;
        private String name;
        private String phone;
        /**
         * Gson matches the JSON key isCollect to this field by name. The getter's name is
         * isIsCollect, which is this name with an extra "is" prefix.
         */
        private boolean isCollect;
        private String coverImg;
        private String briefIntroduction;
        /**
         * stockNum is carried in the reply. copyGoods takes its quantity from an argument instead
         * of from this field.
         */
        private int stockNum;
        /**
         * Doubles here, while MarketEntity's list item holds the same two prices as strings.
         */
        private double concessionalPrice;
        private double price;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public int getStockNum() {
            return stockNum;
        }

        public double getConcessionalPrice() {
            return concessionalPrice;
        }

        public double getPrice() {
            return price;
        }
    }
}
