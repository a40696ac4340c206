/*
 * show builds a plain FragmentActivity with Robolectric, adds the fragment to its content view and
 * commits at once, so the fragment's view exists when show returns; the activity stays reachable
 * through the fragment.
 */
package com.qualelia.shoppingguide.testutil;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;

// Shows a fragment the way a plain host does
public final class Hosts {

    public static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously rather than queueing it on the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
