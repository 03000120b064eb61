/*
 * Maps the invite reply. After code and msg, the two strings in data are read, and each one is
 * null if its key is absent.
 */
package com.evvolin.aromame.ui.invite.entity;

/**
 * Invite reply: the QR code image URL and the link it encodes.
 */
public class InviteEntity {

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

        private String myInviteQrCode;
        private String myInviteLinkUrl;

        public String getMyInviteQrCode() {
            return myInviteQrCode;
        }

        public String getMyInviteLinkUrl() {
            return myInviteLinkUrl;
        }
    }
}
