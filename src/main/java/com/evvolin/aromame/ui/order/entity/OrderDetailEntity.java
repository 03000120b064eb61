/*
 * Gson target of one order's detail. Unlike the list item in OrderEntity, status is a String here.
 * The goods line type is a subclass of OrderEntity's goods line, so code that renders goods can
 * take the parent type and serve both replies.
 */
package com.evvolin.aromame.ui.order.entity;

import java.util.List;

/**
 * Order detail reply: the order, its address and its goods.
 */
public class OrderDetailEntity {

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
     * status is the order status as a string, "1" to "6" as in the order list.
     */
    public static class DataEntity {

        private String orderId;
        /**
         * A string here, but an int orderStatus in the list reply, so compare it as text, for
         * example "1" rather than 1.
         */
        private String status;
        private String address;
        private String consignee;
        private String phone;
        /**
         * The elements are the subclass declared below. Gson fills its inherited fields coverImg,
         * name, concessionalPrice and buyNum.
         */
        private List<GoodsListEntity> goodsList;
        /**
         * Two separate doubles. Nothing here adds them, so any total that includes freight is
         * computed by the reader.
         */
        private double orderPrice;
        private double freightPrice;
        private String orderNumber;
        private String payTypeName;
        private String createDatetime;
        /**
         * Separate from phone above, which sits with consignee and address.
         */
        private String customerPhone;

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public List<GoodsListEntity> getGoodsList() {
            return goodsList;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        /**
         * The same goods line as in the order list.
         */
        public static class GoodsListEntity extends OrderEntity.DataEntity.ListEntity.GoodsListEntity {
        }
    }
}
