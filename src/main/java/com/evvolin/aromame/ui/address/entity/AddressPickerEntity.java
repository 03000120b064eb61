package com.evvolin.aromame.ui.address.entity;

import java.util.List;

/**
 * Region list reply: data.list holds the regions under the parent id that was asked for.
 */
public class AddressPickerEntity {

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

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One region. selected is the picker's own highlight, not sent by the server.
         */
        public static class ListEntity {

            private String id;
            private String name;
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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
