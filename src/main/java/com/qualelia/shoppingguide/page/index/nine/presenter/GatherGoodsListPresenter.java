package com.qualelia.shoppingguide.page.index.nine.presenter;

public interface GatherGoodsListPresenter {

    void init();

    // 70002 first load and retry, 70001 pull-to-refresh
    void loadData(int type);
}
