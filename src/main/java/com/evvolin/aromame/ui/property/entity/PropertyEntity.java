/*
 * Gson target of the paged record list. data.total counts every record, while data.list holds one
 * page of them. Each record pairs a name and a time with an amount and a flag for its direction.
 */
package com.evvolin.aromame.ui.property.entity;

import java.util.List;

/**
 * Record list reply: one page of asset or balance records and the total count.
 */
public class PropertyEntity {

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

            private String name;
            private String createDatetime;
            /**
             * Gson matches the JSON key isIncome by name. The getter's name is isIsIncome.
             */
            private boolean isIncome;
            /**
             * A string, not a number. Any sign shown next to it has to come from isIncome.
             */
            private String money;

            public String getName() {
                return name;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }

            public boolean isIsIncome() {
                return isIncome;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
