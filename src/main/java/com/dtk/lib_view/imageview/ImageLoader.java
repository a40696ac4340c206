/*
 * Wraps Glide: a loader holds a context, loads a URL as a bitmap, rounds its corners with
 * RadiusTransformation and puts it into an ImageView.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualelia.shoppingguide.util.picload.glide.RadiusTransformation;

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
        // Uses one radius for all four corners.
        loadRoundImage(url, imageView, radius, radius, radius, radius);
    }

    public void loadRoundImage(String url, ImageView imageView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // The radii go to the transformation clockwise from the top left, in the same order as
        // this method's parameters.
        Glide.with(context).load(url).asBitmap()
                .transform(new RadiusTransformation(context, topLeft, topRight, bottomRight, bottomLeft))
                .into(imageView);
    }
}
