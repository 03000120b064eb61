/*
 * Gson target of the paged team list. data.total counts every user this user invited, while
 * data.list holds one page of them. Each item carries four strings as the server sent them.
 */
package com.evvolin.aromame.ui.invite.entity;

import java.util.List;

/**
 * Team reply: one page of the users this user invited and the total count.
 */
public class InviteTeamEntity {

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

            private String avatar;
            private String nickName;
            /**
             * Kept as sent. Nothing here masks or formats it.
             */
            private String phone;
            /**
             * A string, not a parsed date. No date parsing happens here.
             */
            private String createDatetime;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }
        }
    }
}
