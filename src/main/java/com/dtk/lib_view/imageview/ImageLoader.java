package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;

// 图片加载: loads a picture with rounded corners (radii in dp) through Glide
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public void loadRoundImage(String url, ImageView imageView, float radius) {
        loadRoundImage(url, imageView, radius, radius, radius, radius);
    }

    public void loadRoundImage(String url, ImageView imageView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Glide.with(context).load(url).asBitmap()
                .transform(new CornersTransformation(context, topLeft, topRight, bottomRight, bottomLeft))
                .into(imageView);
    }

    private static class CornersTransformation extends BitmapTransformation {
        private final float[] radii = new float[8];

        CornersTransformation(Context context, float... corners) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            for (int i = 0; i < 8; i++) {
                radii[i] = corners[i / 2] * density;
            }
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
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
            return "corners" + Arrays.toString(radii);
        }
    }
}
