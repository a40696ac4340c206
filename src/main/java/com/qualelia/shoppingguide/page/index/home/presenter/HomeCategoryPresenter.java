/*
 * Declares the category page's steps: list and listener setup, loading by trigger type, the
 * position counter, and login changes.
 */
package com.qualelia.shoppingguide.page.index.home.presenter;

public interface HomeCategoryPresenter {

    void initList();

    void initListeners();

    // 70002 first load and retry, 70001 pull-to-refresh
    void loadData(int type);

    void updatePosition(int position);

    void onLoginStateChanged();
}
