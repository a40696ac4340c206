/*
 * A layout the user drags with a finger: each move shifts its translation by the finger's raw
 * screen movement since the last event. Once a move passes a small threshold, the gesture counts
 * as a drag and the layout takes the touch from its children, so a plain tap still reaches them.
 */
package com.qualelia.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

// 可拖动悬浮窗: a float the user can drag about the screen; a tap without dragging clicks it
public class DragFloatView extends LinearLayout {

    private float lastX;
    private float lastY;
    private boolean dragged;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Tracks every event, even those headed for children, so lastX, lastY and dragged stay
        // current; returning dragged takes over the rest of a dragging gesture.
        onTouchEvent(event);
        return dragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // With |= a gesture stays a drag once any single move passed 10 pixels of summed x
                // and y, e.g. 6 + 5 = 11.
                dragged |= Math.abs(dx) + Math.abs(dy) > 10;
                setTranslationX(getTranslationX() + dx);
                setTranslationY(getTranslationY() + dy);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        return true;
    }
}
