/*
 * Gson target of the paged order list. data.total counts every order, while data.list holds one
 * page of them. Each order carries its status as an int, its two prices and its goods lines.
 */
package com.evvolin.aromame.ui.order.entity;

import java.util.List;

/**
 * Order list reply: one page of orders and the total count.
 */
public class OrderEntity {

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
         * orderStatus: 1 to pay, 2 to ship, 3 to receive, 4 received, 5 refund, 6 cancelled.
         * orderPrice leaves the freight out.
         */
        public static class ListEntity {

            private String orderId;
            private String orderNumber;
            /**
             * An int here, while the detail reply sends the same status as a string.
             */
            private int orderStatus;
            /**
             * Because orderPrice leaves freight out, orderPrice 99.0 plus freightPrice 10.0 gives
             * an order total of 109.0. Since these are doubles, a sum such as 0.1 + 0.2 is not
             * exact, so round it before display.
             */
            private double orderPrice;
            private double freightPrice;
            private String customerPhone;
            /**
             * Gson leaves this null when the key is absent.
             */
            private List<GoodsListEntity> goodsList;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public double getFreightPrice() {
                return freightPrice;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public List<GoodsListEntity> getGoodsList() {
                return goodsList;
            }

            /**
             * Also the parent of OrderDetailEntity's goods line, so a field added here appears in
             * both replies' models.
             */
            public static class GoodsListEntity {

                private String coverImg;
                private String name;
                private double concessionalPrice;
                private int buyNum;

                public String getCoverImg() {
                    return coverImg;
                }

                public String getName() {
                    return name;
                }

                public double getConcessionalPrice() {
                    return concessionalPrice;
                }

                public int getBuyNum() {
                    return buyNum;
                }
            }
        }
    }
}
