/*
 * Loads one category's ranking through SnapUpListModel. It puts the view into its loading state
 * first and clears that state only when data arrives, then hands over the list.
 */
package com.qualelia.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.qualelia.shoppingguide.page.rank.contract.SnapUpListContract;
import com.qualelia.shoppingguide.page.rank.model.SnapUpListModel;

public class SnapUpListPresenterImpl extends BasePresenter<SnapUpListContract.SnapUpListView>
        implements SnapUpListContract.SnapUpListPresenter {

    private final SnapUpListContract.SnapUpListModel model = new SnapUpListModel();

    @Override
    public void loadSnapUpList(Context context, String pageId) {
        getView().showLoading("");
        request(model.requestSnapUpList(context, pageId), data -> {
            getView().hideLoading();
            getView().showSnapUpList(data);
        });
    }
}
