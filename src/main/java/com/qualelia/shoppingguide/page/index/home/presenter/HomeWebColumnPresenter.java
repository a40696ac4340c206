/*
 * Lets a web column's page be set up, loaded, and reloaded when sign-in changes.
 */
package com.qualelia.shoppingguide.page.index.home.presenter;

public interface HomeWebColumnPresenter {

    void init();

    void loadPage();

    void onLoginChanged();
}
