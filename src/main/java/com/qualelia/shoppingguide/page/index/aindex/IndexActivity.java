/*
 * Hosts three tab fragments in one frame and switches between them from three tab views. showTab
 * creates a tab on first use, hides the current tab, and shows or adds the target, committing at
 * once. Created tabs stay in the array and in the fragment manager, so a tab keeps its state when
 * the user returns to it. New intents reach the shown tab when it is a BaseChildFragment, and key
 * presses go first to the home fragment's handler. The static isFromPush flag is set from each
 * incoming intent and cleared by onHomeRefresh.
 */
package com.qualelia.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.qualelia.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.qualelia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.qualelia.shoppingguide.page.index.personal.MineFragment;

/**
 * 主页, the app's start: bottom tabs for the home page, 9.9 and the personal center. New intents
 * and the back key go to the tab shown.
 */
public class IndexActivity extends AppCompatActivity {

    // opened from a push
    public static boolean isFromPush = false;

    /**
     * The position in this array is both the tab index used by showTab and the fragment's tag, so
     * the order must match createTab's cases.
     */
    private static final String[] TAGS = {"home", "nine", "personal"};

    private final Fragment[] tabs = new Fragment[TAGS.length];
    /**
     * Stays -1 until the first showTab, which onCreate calls, so getCurrentTab only works after
     * that call.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        findViewById(R.id.tv_index_tab_home).setOnClickListener(v -> showTab(0));
        findViewById(R.id.tv_index_tab_nine).setOnClickListener(v -> showTab(1));
        findViewById(R.id.tv_index_tab_personal).setOnClickListener(v -> showTab(2));
        // Any value under INTENT_FROM_TYPE counts as coming from a push. A missing extra gives
        // null, which sets the flag to false.
        isFromPush = getIntent().getStringExtra("INTENT_FROM_TYPE") != null;
        showTab(0);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeNewFragment.newInstance(TAGS[0]);
            case 1:
                return IndexNineNewFragment.newInstance(TAGS[1]);
            case 2:
                return MineFragment.newInstance();
            default:
                return null;
        }
    }

    public void showTab(int index) {
        // A tap on the tab already shown does nothing.
        if (index == currentTab) {
            return;
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            if (tabs[index] == null) {
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call currentTab is still -1, so there is nothing to hide.
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        // A fragment that was already added is only shown again, so its views and state survive
        // the switch. A new fragment is added under its tag.
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.frame_index_content, tabs[index], TAGS[index]);
        }
        // commitNow applies the transaction before returning, so currentTab and the fragment on
        // screen agree when the next call reads them.
        transaction.commitNow();
        currentTab = index;
    }

    public Fragment getCurrentTab() {
        return tabs[currentTab];
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets later getIntent calls see its extras.
        setIntent(intent);
        isFromPush = intent.getStringExtra("INTENT_FROM_TYPE") != null;
        // Only a tab that is a BaseChildFragment receives the intent. Other tabs get nothing.
        if (getCurrentTab() instanceof BaseChildFragment) {
            ((BaseChildFragment) getCurrentTab()).onNewIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the home tab is shown and its handler returns true, the key stops here. Any other
        // tab, or a false return, falls through to the default handling.
        if (getCurrentTab() instanceof IndexHomeNewFragment && ((IndexHomeNewFragment) getCurrentTab()).handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // The home page was pulled to refresh: a push that opened the app is done with
    public void onHomeRefresh() {
        isFromPush = false;
    }
}
