/*
 * A full-size centred text on a light grey background that starts hidden. Each show method sets
 * the text, records whether it counts as an error and makes the view visible; showContent hides it
 * again.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;

// 加载状态: covers the page while it loads, is empty or failed; a tap on the error retries
public class LoadStatusView extends FrameLayout {

    private final TextView statusText;
    private OnClickListener retryClickListener;
    private boolean error;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(0xFFF5F5F5);
        setVisibility(View.GONE);
        // Because the view has a click listener, it takes taps while shown, so the page under it
        // gets none. A tap retries only in the error or hint state; showLoading clears the flag
        // first, so repeated taps call the listener once.
        setOnClickListener(v -> {
            if (error && retryClickListener != null) {
                showLoading();
                retryClickListener.onClick(v);
            }
        });
    }

    public void setRetryClickListener(OnClickListener listener) {
        retryClickListener = listener;
    }

    private void show(int textId, boolean isError) {
        statusText.setText(textId);
        error = isError;
        setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        show(R.string.load_status_loading, false);
    }

    public void showEmpty() {
        show(R.string.load_status_empty, false);
    }

    public void showError() {
        show(R.string.load_status_error, true);
    }

    public void showHint() {
        show(R.string.load_status_hint, true);
    }

    public void showContent() {
        error = false;
        setVisibility(View.GONE);
    }

    public CharSequence getStatusText() {
        // Returns null while the view is hidden, so a caller can tell whether any status is shown.
        return getVisibility() == View.VISIBLE ? statusText.getText() : null;
    }
}
