/*
 * Defines the comment view contract: an MvpView that receives the whole comments response to show.
 */
package com.qualelia.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.MvpView;

public interface CommentsContract {

    interface CommentsView extends MvpView {
        void showComments(GoodsDCommentsResponse commentsResponse);
    }
}
