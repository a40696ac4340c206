/*
 * Declares the roles for one snap-up rank list: the model's Observable request takes a context and
 * the page id as a string, loadSnapUpList starts it, and showSnapUpList hands the resulting entity
 * to the view.
 */
package com.qualelia.shoppingguide.page.rank.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.mvp.MvpView;

import io.reactivex.Observable;

public interface SnapUpListContract {

    interface SnapUpListModel {
        Observable<BaseResult<SnapUpListItemEntityPhp>> requestSnapUpList(Context context, String pageId);
    }


    interface SnapUpListPresenter {
        void loadSnapUpList(Context context, String pageId);
    }

    interface SnapUpListView extends MvpView {
        void showSnapUpList(SnapUpListItemEntityPhp data);
    }

}
