/*
 * Declares the pick page's steps: load, the visible position counter, handling a pushed address,
 * login changes and pause.
 */
package com.qualelia.shoppingguide.page.index.home.presenter;

public interface HomePickPresenter {

    void loadData();

    void updateVisiblePosition(int position);

    void handlePushUrl(String url);

    void onLoginChanged();

    void pause();
}
