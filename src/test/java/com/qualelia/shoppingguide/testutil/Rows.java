/*
 * texts(RecyclerView) creates and binds a fresh view holder for every adapter position, so rows
 * that are not laid out on screen are included too. texts(View) then walks each row depth first,
 * collecting text.
 */
package com.qualelia.shoppingguide.testutil;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// What each row of a list shows: the texts of its text views, joined by "|"
public final class Rows {

    @SuppressWarnings("unchecked")
    public static List<String> texts(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each holder is created for the item's view type and bound directly, without the
            // RecyclerView's layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    public static String texts(View view) {
        // A TextView's text is returned even when the view is hidden, because only groups are
        // checked for visibility.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        // Hidden groups add nothing, and empty texts are skipped, so there is no "||": children
        // "A", "" and a group of "B" and "C" give A|B|C.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        }
        return String.join("|", texts);
    }
}
