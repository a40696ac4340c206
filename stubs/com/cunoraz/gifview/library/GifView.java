/*
 * Stand-in for GifView (com.cunoraz:gifview, not served here): plays a GIF resource in a view,
 * decoding it with android.graphics.Movie and drawing the frame of the moment.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    private Movie movie;
    private int gifResource;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int gifResource) {
        this.gifResource = gifResource;
        movie = Movie.decodeStream(getResources().openRawResource(gifResource));
        invalidate();
    }

    public int getGifResource() {
        return gifResource;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null && movie.duration() > 0) {
            movie.setTime((int) (SystemClock.uptimeMillis() % movie.duration()));
            movie.draw(canvas, 0, 0);
            invalidate();
        } else if (movie != null) {
            movie.draw(canvas, 0, 0);
        }
    }
}
