/*
 * Gson target of the paged goods list. data.total counts every goods item, while data.list holds
 * one page of them. Unlike the goods detail reply, each item's two prices arrive as strings, not
 * doubles.
 */
package com.evvolin.aromame.ui.market.entity;

import java.util.List;

/**
 * Goods list reply: one page of goods and the total count.
 */
public class MarketEntity {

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

        /**
         * Can exceed list.size() whenever more than one page exists.
         */
        private int total;
        private List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Both prices are numeric strings that the adapter parses.
         */
        public static class ListEntity {

            private String goodsId;
            private String coverImg;
            private String name;
            private String briefIntroduction;
            /**
             * Gson accepts any string here, so a null or non-numeric value only fails later, when
             * it is parsed.
             */
            private String concessionalPrice;
            private String price;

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

            public String getConcessionalPrice() {
                return concessionalPrice;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
