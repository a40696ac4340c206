/*
 * Loads the ranking categories through its own SnapUpCategoryModel and hands the list to the
 * attached view's showCategories. SnapUpActivity attaches itself before calling it.
 */
package com.qualelia.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.qualelia.shoppingguide.page.rank.contract.SnapUpCategoryContract;
import com.qualelia.shoppingguide.page.rank.model.SnapUpCategoryModel;

public class SnapUpCategoryPresenterImpl extends BasePresenter<SnapUpCategoryContract.CategoryView>
        implements SnapUpCategoryContract.CategoryPresenter {

    private final SnapUpCategoryContract.CategoryModel model = new SnapUpCategoryModel();

    @Override
    public void loadCategories(Context context) {
        request(model.requestCategories(context), data -> getView().showCategories(data));
    }
}
