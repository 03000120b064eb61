package com.evvolin.aromame.ui.collect.entity;

import java.util.List;

/**
 * Reply of the collection list: one page of collected goods and the total count.
 */
public class CollectEntity {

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

        private int total;
        private List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One collected goods; both prices are numeric strings, as in the market list.
         */
        public static class ListEntity {

            private String goodsId;
            private String coverImg;
            private String name;
            private String briefIntroduction;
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
