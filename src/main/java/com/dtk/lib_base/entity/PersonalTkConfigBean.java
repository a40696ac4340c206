package com.dtk.lib_base.entity;

// 个人中心入口: an entry of the personal tab's grids, its name, text, icon and where it leads
public class PersonalTkConfigBean {

    private String name;
    private String text;
    private String icon;
    private JumpBean jump;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public JumpBean getJump() {
        return jump;
    }
}
