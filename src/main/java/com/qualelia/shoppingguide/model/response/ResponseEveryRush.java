/*
 * Carries a rush request's status code and its goods; getData returns the list as held, or null if
 * none was filled.
 */
package com.qualelia.shoppingguide.model.response;

import com.qualelia.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

// 限时抢: a round's goods; status 0 is success
public class ResponseEveryRush {

    private int status;
    private List<EveryRushGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<EveryRushGoodsBean> getData() {
        return data;
    }
}
