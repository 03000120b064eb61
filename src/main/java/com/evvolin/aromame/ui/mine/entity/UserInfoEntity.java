package com.evvolin.aromame.ui.mine.entity;

/**
 * User reply: the profile and the two amounts shown on the Mine tab.
 */
public class UserInfoEntity {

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
     * totalAccount and balanceMoney are numeric strings; phone is never null.
     */
    public static class DataEntity {

        private String avatar;
        private String nickName;
        private String phone;
        private boolean isDistributor;
        private String totalAccount;
        private String balanceMoney;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isIsDistributor() {
            return isDistributor;
        }

        public String getTotalAccount() {
            return totalAccount;
        }

        public String getBalanceMoney() {
            return balanceMoney;
        }
    }
}
