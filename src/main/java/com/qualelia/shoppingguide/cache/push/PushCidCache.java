package com.qualelia.shoppingguide.cache.push;

// 推送分类: the category id a push asked to show, "-1" when none
public class PushCidCache {

    private static String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String cid) {
        PushCidCache.cid = cid;
    }
}
