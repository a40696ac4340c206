/*
 * Declares the brand page's steps: set up the lists, load by trigger type, and release.
 */
package com.qualelia.shoppingguide.page.brand.presenter;

public interface BrandPickPresenter {

    void init();

    // 70004 first load, 70001 pull-to-refresh, 70002 retry
    void loadData(int type);

    void release();
}
