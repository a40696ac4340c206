/*
 * Starts the test API server, builds IndexActivity through its full lifecycle and waits for the
 * home tab strip to fill. It then clicks each of three bottom tabs and prints the current tab's
 * visible texts. Each step sleeps one second and then calls idleUntil with an always-true
 * condition, so pending work can be handled before the screen is read.
 */
package com.qualelia.shoppingguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.qualelia.shoppingguide.page.index.aindex.IndexActivity;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (bash tools/start.sh): starts the stand-in API server and the app's
 * launcher, IndexActivity, under Robolectric, goes through its tabs and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in API server at " + TestApi.startServer());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The tab strip having at least one tab is taken as the sign that the first load has
        // finished.
        TestApi.idleUntil(() -> ((CustomTabLayout) activity.findViewById(R.id.index_home_custom_tab)).getTabCount() > 0);
        Thread.sleep(1000);
        TestApi.idleUntil(() -> true);
        int[] tabs = {R.id.tv_index_tab_home, R.id.tv_index_tab_nine, R.id.tv_index_tab_personal};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            Thread.sleep(1000);
            TestApi.idleUntil(() -> true);
            System.out.println("== " + ((TextView) activity.findViewById(tab)).getText());
            print(activity.getCurrentTab().getView(), "");
        }
    }

    // The texts a screen shows, a line per text and per list row, indented by depth
    private static void print(View view, String indent) {
        // Hidden or gone views and all of their children are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A RecyclerView with an adapter is printed as rows through Rows.texts rather than by
        // walking its children.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            for (String row : Rows.texts((RecyclerView) view)) {
                System.out.println(indent + "- " + row);
            }
        } else if (view instanceof TextView) {
            // Empty text views print nothing, and views that are neither text views nor groups are
            // ignored.
            if (((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
