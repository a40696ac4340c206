/*
 * Declares the model, presenter and view roles for loading snap-up categories: the model returns
 * an RxJava Observable of a BaseResult list, loadCategories starts the request, and the view
 * receives the list in showCategories.
 */
package com.qualelia.shoppingguide.page.rank.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.mvp.MvpView;

import io.reactivex.Observable;

import java.util.List;

public interface SnapUpCategoryContract {

    interface CategoryModel {
        Observable<BaseResult<List<SnapUpCategoryEntityPhp>>> requestCategories(Context context);
    }


    interface CategoryPresenter {
        void loadCategories(Context context);
    }

    interface CategoryView extends MvpView {
        void showCategories(List<SnapUpCategoryEntityPhp> data);
    }

}
