/*
 * Gson target of the logistics reply. Below code and msg, data holds two strings and the list of
 * tracking events. Each event has a text and a time.
 */
package com.evvolin.aromame.ui.order.entity;

import java.util.List;

/**
 * Logistics reply: the carrier, the waybill number and its events, newest first.
 */
public class OrderExpressEntity {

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

        private String com;
        private String nu;
        /**
         * The inner list is also named data, so the events are reached with
         * reply.getData().getData().
         */
        private List<ListEntity> data;

        public String getCom() {
            return com;
        }

        public String getNu() {
            return nu;
        }

        public List<ListEntity> getData() {
            return data;
        }

        public static class ListEntity {

            /**
             * Both are kept as strings as sent, and time is not parsed.
             */
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
