/*
 * Copies a request's parameters into a new map, leaving the caller's map unchanged, and writes the
 * common keys platform, app and, for a stored user with a token, token over it.
 */
package com.dtk.lib_net.params;

import android.content.Context;

import com.dtk.lib_base.entity.user.User_Info;

import java.util.HashMap;
import java.util.Map;

public class RequestParamsUtil {

    // The request's own parameters and the ones every request carries
    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        Map<String, String> request = new HashMap<>(params);
        request.put("platform", "android");
        request.put("app", context.getPackageName());
        User_Info userInfo = User_Info.findUserInfo(context);
        if (userInfo != null && userInfo.getToken() != null) {
            request.put("token", userInfo.getToken());
        }
        return request;
    }

    public static Map<String, Object> buildObjectParams(Map<String, Object> params, Context context) {
        Map<String, Object> request = new HashMap<>(params);
        // The common values are laid over the copy last, so they replace any caller value under
        // the same key.
        request.putAll(buildParams(new HashMap<>(), context));
        return request;
    }
}
