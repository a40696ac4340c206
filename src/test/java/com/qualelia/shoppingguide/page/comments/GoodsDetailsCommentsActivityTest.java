/*
 * Tests the goods comments activity, which shows a comments fragment and a questions fragment in
 * two containers. Goods ids 2001, 2002 and 2003 in the stub data cover comments with keywords,
 * comments without keywords, and no comments at all. Helpers find a container's fragment view and
 * its status view. A page counts as loaded when its status text is null, while awaitLoaded waits
 * only until the loading text is gone, which also covers the empty and error states. The questions
 * test also checks that a row tap swaps in a detail fragment and that back navigation restores the
 * list.
 */
package com.qualelia.shoppingguide.page.comments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsCommentsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
    }

    private static GoodsDetailsCommentsActivity open(String goodsId) {
        // The goods id reaches the fragments through the intent extra keyed by
        // FragmentComments.TB_ID_ARG.
        return Robolectric.buildActivity(GoodsDetailsCommentsActivity.class,
                new Intent().putExtra(FragmentComments.TB_ID_ARG, goodsId)).setup().get();
    }

    private static View page(GoodsDetailsCommentsActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container).getView();
    }

    private static LoadStatusView status(View page) {
        return page.findViewById(R.id.load_status_view);
    }

    private static void awaitLoaded(View page) {
        // Requires a non-null status text while waiting; it stops on any text other than the
        // loading message, such as the empty or error message.
        TestApi.idleUntil(() -> !status(page).getStatusText().toString().equals("加载中…"));
    }

    @Test
    public void commentsShowTheKeywordHeaderTheRowsAndTheEndOfTheList() {
        View comments = page(open("2001"), R.id.layout_comments);
        TestApi.idleUntil(() -> status(comments).getStatusText() == null);
        RecyclerView list = comments.findViewById(R.id.swipe_target);
        // The keyword tags sit in one adapter header, so index 0 of the row texts is that header
        // and subList(1, 5) below covers the three comments plus the end-of-list row.
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount());
        assertEquals(Arrays.asList("质量好(128)", "很柔软(96)", "吸水性强(64)", "颜色好看(40)", "物流快(33)", "性价比高(21)"),
                Rows.texts((RecyclerView) comments.findViewById(R.id.rv_comments)));
        assertEquals(Arrays.asList("小***鱼|毛巾很厚实，洗了两次也不掉毛。|2026-11-02", "j***8|颜色和图片一样，吸水很好。|2026-11-05",
                "阿***明|第二次买了，家里人都说好用。|2026-11-20", "没有更多评论了"), Rows.texts(list).subList(1, 5));
    }

    @Test
    public void theArrowTogglesTheOneLineAndTheFullTagList() {
        View comments = page(open("2001"), R.id.layout_comments);
        TestApi.idleUntil(() -> status(comments).getStatusText() == null);
        View oneLine = comments.findViewById(R.id.rv_single_line_comments);
        View full = comments.findViewById(R.id.rv_comments);
        View arrow = comments.findViewById(R.id.btn_arrow);
        assertEquals(View.VISIBLE, oneLine.getVisibility());
        assertEquals(View.GONE, full.getVisibility());
        // Each arrow tap swaps which tag list is visible and flips the arrow drawable between up
        // and down.
        arrow.performClick();
        assertEquals(View.GONE, oneLine.getVisibility());
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(R.drawable.view_arrow_black_up, shadowOf(((android.widget.ImageView) arrow).getDrawable()).getCreatedFromResId());
        arrow.performClick();
        assertEquals(View.VISIBLE, oneLine.getVisibility());
        assertEquals(R.drawable.view_arrow_black_down, shadowOf(((android.widget.ImageView) arrow).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aGoodsWithoutKeywordsHasNoHeaderAndOneWithoutCommentsIsEmpty() {
        View noKeywords = page(open("2002"), R.id.layout_comments);
        TestApi.idleUntil(() -> status(noKeywords).getStatusText() == null);
        RecyclerView list = noKeywords.findViewById(R.id.swipe_target);
        // Without keywords there is no header, so the row texts start directly with the comment.
        assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount());
        assertEquals(Arrays.asList("l***y|保温效果不错。|2026-10-30", "没有更多评论了"), Rows.texts(list));

        View noComments = page(open("2003"), R.id.layout_comments);
        awaitLoaded(noComments);
        assertEquals("暂无数据", status(noComments).getStatusText().toString());
    }

    @Test
    public void aFailedRequestIsRetriedFromTheErrorState() throws Exception {
        TestApi.breakServer();
        View comments = page(open("2002"), R.id.layout_comments);
        awaitLoaded(comments);
        assertEquals("加载失败，点击重试", status(comments).getStatusText().toString());
        TestApi.restoreServer();
        status(comments).performClick();
        TestApi.idleUntil(() -> status(comments).getStatusText() == null);
        // The item count minus one leaves the single comment of goods 2002, without the
        // end-of-list row.
        assertEquals(1, ((RecyclerView) comments.findViewById(R.id.swipe_target)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void questionsAreListedAndARowTapShowsTheDetail() {
        GoodsDetailsCommentsActivity activity = open("2001");
        View questions = page(activity, R.id.layout_questions);
        TestApi.idleUntil(() -> status(questions).getStatusText() == null);
        RecyclerView list = questions.findViewById(R.id.swipe_target);
        assertEquals(Arrays.asList("会掉色吗？|2026-11-08", "尺寸是多大的？|2026-11-12"), Rows.texts(list));
        // Tapping the question text at adapter position 1 must replace the list fragment in the
        // questions container with the detail fragment.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_question).performClick();
        // The fragment transaction is applied only once the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.layout_questions);
        assertTrue(shown instanceof FragmentGoodsQuestionDetail);
        // Back pops that transaction, so the list fragment is in the container again.
        activity.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_questions) instanceof FragmentGoodsQuestionList);
    }
}
