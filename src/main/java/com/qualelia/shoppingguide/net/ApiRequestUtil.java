/*
 * Builds form maps for the ApiService calls that send values already encoded. Caller values pass
 * through untouched, so they must be encoded with encodeParam first.
 */
package com.qualelia.shoppingguide.net;

import android.content.Context;

import com.dtk.lib_net.params.RequestParamsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

// The app API's form requests: every value goes URL-encoded, with the parameters every request carries
public class ApiRequestUtil {

    public static String encodeParam(String value) {
        try {
            // UTF-8 is always supported, so the catch is only a formality. A space becomes +, so
            // "a b" is sent as a+b.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, Object> buildRequest(Map<String, Object> params, Context context) {
        Map<String, Object> request = new HashMap<>(params);
        for (Map.Entry<String, String> common : RequestParamsUtil.buildParams(new HashMap<>(), context).entrySet()) {
            request.put(common.getKey(), encodeParam(common.getValue()));
        }
        return request;
    }
}
