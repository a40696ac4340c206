package com.dtk.lib_base.entity;

// 常用工具: a tool's name and what it does (a MineFragment JUMP_ type and its value)
public class PersonalToolsBean {

    private final String name;
    private final int jump_type;
    private final String jump_value;

    public PersonalToolsBean(String name, int jump_type, String jump_value) {
        this.name = name;
        this.jump_type = jump_type;
        this.jump_value = jump_value;
    }

    public String getName() {
        return name;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
