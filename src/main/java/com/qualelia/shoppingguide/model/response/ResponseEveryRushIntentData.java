package com.qualelia.shoppingguide.model.response;

// 限时抢跳转: the address a rush goods opens; status 0 is success
public class ResponseEveryRushIntentData {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
