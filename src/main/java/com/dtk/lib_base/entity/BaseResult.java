package com.dtk.lib_base.entity;

// 接口返回: code 0 is success, msg says why not, data is the answer
public class BaseResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
