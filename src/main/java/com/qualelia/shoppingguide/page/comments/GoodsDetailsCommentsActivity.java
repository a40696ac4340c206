package com.qualelia.shoppingguide.page.comments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app552419.R;

/**
 * 评论与问大家 of one goods: its id comes in the intent under FragmentComments.TB_ID_ARG.
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity {

    private String tbId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_comments);
        tbId = getIntent().getStringExtra(FragmentComments.TB_ID_ARG);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_comments, FragmentComments.newInstance(tbId))
                    .add(R.id.layout_questions, FragmentGoodsQuestionList.newInstance(tbId))
                    .commit();
        }
    }

    // Shows the question detail in place of the question list; back returns to the list
    public void openQuestionDetail() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_questions, FragmentGoodsQuestionDetail.newInstance(tbId))
                .addToBackStack(null)
                .commit();
    }
}
