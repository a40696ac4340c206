package com.qualelia.shoppingguide.page.index.personal.bean;

// 积分: the user's points, this and last month's estimates, and whether they signed in today
public class PersonalPoints {

    private int num;
    private int this_month;
    private int last_month;
    private boolean signed_today;

    public int getNum() {
        return num;
    }

    public int getThis_month() {
        return this_month;
    }

    public int getLast_month() {
        return last_month;
    }

    public boolean isSigned_today() {
        return signed_today;
    }
}
