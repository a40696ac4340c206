package com.dtk.lib_base.entity;

// 预估收益: today's, this month's and last month's, and the day earnings can be withdrawn
public class ProxyMineEarningsModel {

    private String incomeDay;
    private String incomeMon;
    private String incomeLastMon;
    private String withdrawableDay;

    public String getIncomeDay() {
        return incomeDay;
    }

    public String getIncomeMon() {
        return incomeMon;
    }

    public String getIncomeLastMon() {
        return incomeLastMon;
    }

    public String getWithdrawableDay() {
        return withdrawableDay;
    }
}
