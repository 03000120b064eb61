/*
 * Gson target of the paged message list. data.total counts every message, while data.list holds
 * one page of them. Each item keeps its type name, text and push time as strings.
 */
package com.evvolin.aromame.ui.news.entity;

import java.util.List;

/**
 * Message list reply: one page of messages and the total count.
 */
public class NewsEntity {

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

        public static class ListEntity {

            private String typeName;
            /**
             * The message text. It is separate from the reply's own top-level msg field.
             */
            private String msg;
            /**
             * Kept as the server's string, with no date parsing here.
             */
            private String pushDatetime;

            public String getTypeName() {
                return typeName;
            }

            public String getMsg() {
                return msg;
            }

            public String getPushDatetime() {
                return pushDatetime;
            }
        }
    }
}
