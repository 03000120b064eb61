/*
 * Holds the cart reply as read-only fields: a message, a code, and a data wrapper around the list
 * of cart lines. Only buyNum and selected can change once an object exists, so a cart screen can
 * edit quantities and check marks in place on the same objects it displays.
 */
package com.evvolin.aromame.ui.stock.entity;

import java.util.List;

/**
 * Cart reply: every cart line of the user, unpaged.
 */
public class StockEntity {

    private String msg;
    private int code;
    /**
     * The cart lines sit one level down, in data.list, not directly in data.
     */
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

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * selected is the cart screen's own check mark, not sent by the server.
         */
        public static class ListEntity {

            private String cartId;
            private String goodsId;
            private String coverImg;
            private String name;
            private String briefIntroduction;
            /**
             * buyNum is the only server value with a setter, so a quantity changed on the cart
             * screen is held on this object.
             */
            private int buyNum;
            /**
             * Two prices are kept side by side; nothing in this class picks which one a total
             * uses.
             */
            private double concessionalPrice;
            private double price;
            /**
             * Starts false for each new line, as a boolean field defaults to false, and changes
             * only through setSelected.
             */
            private boolean selected;

            public String getCartId() {
                return cartId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getName() {
                return name;
            }

            public String getBriefIntroduction() {
                return briefIntroduction;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public double getConcessionalPrice() {
                return concessionalPrice;
            }

            public double getPrice() {
                return price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
