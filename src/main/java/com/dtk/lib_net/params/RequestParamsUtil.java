package com.dtk.lib_net.params;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RequestParamsUtil {

    // The request's own parameters and the ones every request carries
    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        Map<String, String> request = new HashMap<>(params);
        request.put("platform", "android");
        request.put("app", context.getPackageName());
        return request;
    }

    public static Map<String, Object> buildObjectParams(Map<String, Object> params, Context context) {
        Map<String, Object> request = new HashMap<>(params);
        request.putAll(buildParams(new HashMap<>(), context));
        return request;
    }
}
