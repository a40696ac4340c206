/*
 * A personal-center presenter's two calls: init to set up, refresh to reload.
 */
package com.qualelia.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {

    void init();

    void refresh();
}
