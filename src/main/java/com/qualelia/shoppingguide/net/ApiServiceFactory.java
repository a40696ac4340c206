package com.qualelia.shoppingguide.net;

import com.dtk.lib_net.api.ApiHelper;

public class ApiServiceFactory {

    // The app's own API at a base URL (ApiHelper's setting may point it elsewhere)
    public static ApiService create(String baseUrl) {
        return ApiHelper.create(ApiService.class, baseUrl);
    }
}
