package com.dtk.lib_base.entity;

// 我的: the signed-in user's identity (1 member to 4), balance, invite code, avatar and whether Taobao is authorised
public class ProxyMineTopUserModel {

    private int identity;
    private String accountAmount;
    private String inviteCode;
    private int isAuthorized;
    private String img;

    public int getIdentity() {
        return identity;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsAuthorized() {
        return isAuthorized;
    }

    public String getImg() {
        return img;
    }
}
