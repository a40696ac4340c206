/*
 * A Glide transformation that draws the picture inside a rounded rectangle. The constructor turns
 * corner radii given in dp into pixels once and keeps them as the eight values Path.addRoundRect
 * expects. getId includes them, so each set of radii is cached apart.
 */
package com.qualelia.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;

// 圆角: rounds the picture's corners by radii given in dp, the same for all four or one each
public class RadiusTransformation extends BitmapTransformation {

    /**
     * Holds an x and a y radius for each corner, in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    private final float[] radii = new float[8];

    public RadiusTransformation(Context context, int corner) {
        this(context, corner, corner, corner, corner);
    }

    public RadiusTransformation(Context context, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        super(context);
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 8; i++) {
            // i / 2 gives each corner two equal entries: 4dp at density 3 puts 12 in both.
            radii[i] = corners[i / 2] * density;
        }
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size, and the clamped shader fills the rounded path from
        // the picture.
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + Arrays.toString(radii);
    }
}
