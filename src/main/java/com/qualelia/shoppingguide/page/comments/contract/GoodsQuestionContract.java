/*
 * Defines the question view contract: an MvpView that receives the comments-shaped response
 * carrying the questions.
 */
package com.qualelia.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.MvpView;

public interface GoodsQuestionContract {

    interface GoodsQuestionView extends MvpView {
        void showQuestions(GoodsDCommentsResponse commentsResponse);
    }
}
