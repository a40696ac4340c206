/*
 * Stand-in for Skeleton's ViewSkeletonScreen (com.ethanhua:skeleton, not served here): puts a
 * placeholder layout in the place of a view while it loads, and puts the view back on hide.
 * The shimmer animation is left out; its settings are taken and ignored.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a view for a placeholder layout and back; without load the layout id stays 0 here, whereas
 * the library falls back on its own default placeholder layout.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;
    private final int layoutResId;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        layoutResId = builder.layoutResId;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || skeleton != null) {
            return;
        }
        skeleton = LayoutInflater.from(view.getContext()).inflate(layoutResId, parent, false);
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(skeleton, index, view.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeleton == null || skeleton.getParent() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        int index = parent.indexOfChild(skeleton);
        parent.removeView(skeleton);
        parent.addView(view, index);
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutResId;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder color(int color) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
