/*
 * Static helpers that start Glide 3 image loads into views; every Glide request is built inside a
 * try/catch that logs through LogUtil, so an exception thrown while building a request never
 * reaches the caller. URLs are first normalised with UrlUtil.formatUrl, and in the suffix-checking
 * loaders a ".gif" ending routes to an asGif request while anything else becomes a still-image
 * request. Placeholder and error drawables are chosen per call from AppConfigUtil.isLjxhStyle. The
 * picUrl/coverUrl and transformation entry points resolve their input, then delegate to the plain
 * loaders, which also serve as fallbacks when no transformation is given.
 */
package com.qualelia.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.util.picload.glide.RadiusTransformation;
import com.dtk.lib_base.config.AppConfigUtil;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.utinity.UrlUtil;

/**
 * @Package 图片加载工具
 */

public class PicLoadUtil {

    // 加载一张普通图片
    public static void loadPic(Context context, String picUrl, String coverUrl, ImageView imageView) {
        // The URL chosen from picUrl and coverUrl by UrlUtil.getRealUrl is handed on unchecked;
        // loadUrlWithPlaceholder formats it and drops an empty result, so a missing image starts
        // no request at all.
        String realUrl = UrlUtil.getRealUrl(picUrl, coverUrl);
        loadUrlWithPlaceholder(context, realUrl, imageView);
    }

    // 加载 URL 图片
    public static void loadUrl(Context context, String url, ImageView imageView) {
        // TextUtils.isEmpty is true for both null and "", so with nothing to load no request
        // starts and no placeholder is shown either.
        String strUrl = UrlUtil.formatUrl(url);
        if (!TextUtils.isEmpty(strUrl)) {
            // String.endsWith is exact and case-sensitive: "a.GIF" or "a.gif?x=1" takes the other
            // branch and does not get the source-data disk caching.
            if (strUrl.endsWith(".gif")) {// gif
                // Only exceptions thrown synchronously while building or starting the request are
                // caught; a download that fails later is handled inside Glide and never reaches
                // this log.
                try {
                    // gif 按原始数据缓存
                    Glide.with(context).load(strUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-gif-->" + Log.getStackTraceString(e));
                }
            } else {
                try {
                    // No placeholder or error drawable is given here, unlike
                    // loadUrlWithPlaceholder; centerCrop scales the image to fill the view and
                    // crops the overflow, and crossFade fades it in.
                    Glide.with(context)
                            .load(strUrl)
                            .centerCrop()
                            .crossFade()
                            .into(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-noGif-->" + Log.getStackTraceString(e));
                }
            }
        }
    }

    // 加载 URL 图片带默认占位图片
    public static void loadUrlWithPlaceholder(Context context, String url, ImageView imageView) {
        String strUrl = UrlUtil.formatUrl(url);
        if (!TextUtils.isEmpty(strUrl)) {
            // The placeholder is chosen by AppConfigUtil.isLjxhStyle on every call, and the same
            // drawable is passed to both placeholder and error.
            if (strUrl.endsWith(".gif")) {// gif
                // The gif branch keeps the source-data disk caching of loadUrl and adds the
                // style-dependent placeholder, which is also what shows if the load fails.
                try {
                    // gif 按原始数据缓存
                    Glide.with(context)
                            .load(strUrl)
                            .asGif()
                            .placeholder(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .error(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-gif-->" + Log.getStackTraceString(e));
                }
            } else {
                try {
                    // For still images the placeholder shows while loading, the same drawable
                    // replaces it on failure, and centerCrop plus crossFade match the still-image
                    // request in loadUrl.
                    Glide.with(context)
                            .load(strUrl)
                            .placeholder(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .error(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .centerCrop()
                            .crossFade()
                            .into(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-noGif-->" + Log.getStackTraceString(e));
                }
            }
        }
    }

    // 加载 URL 图片带圆角度数
    public static void loadUrlWithRadius(Context context, String url, ImageView imageView,int corner) {
        // corner only reaches the still-image branch; a URL ending in ".gif" gets exactly the same
        // request as in loadUrlWithPlaceholder, with no rounding.
        String strUrl = UrlUtil.formatUrl(url);
        if (!TextUtils.isEmpty(strUrl)) {
            if (strUrl.endsWith(".gif")) {// gif
                try {
                    // gif 按原始数据缓存
                    Glide.with(context)
                            .load(strUrl)
                            .asGif()
                            .placeholder(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .error(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-gif-->" + Log.getStackTraceString(e));
                }
            } else {
                try {
                    // RadiusTransformation takes the place of centerCrop here, so scaling and
                    // rounding are left to that transformation; a new instance is built on every
                    // call from context and corner.
                    Glide.with(context)
                            .load(strUrl)
                            .placeholder(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .error(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .transform(new RadiusTransformation(context, corner))
                            .crossFade()
                            .into(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-noGif-->" + Log.getStackTraceString(e));
                }
            }
        }
    }


    // 加载本地 Resource 图片
    public static void loadResource(Context context, Integer resourceId, ImageView imageView) {
        // Only a null id is rejected, and resource loads get neither a gif branch nor a
        // placeholder.
        if (resourceId != null) {
            try {
                Glide.with(context)
                        .load(resourceId)
                        .fitCenter()
                        .centerCrop()
                        .crossFade()
                        .into(imageView);
            } catch (Exception e) {
                LogUtil.error("PicLoadUtil---loadByGlide-resourceId--->" + Log.getStackTraceString(e));
            }
        }
    }

    // 带图片转换器加载图片
    public static void loadPicWithTransform(Context context, String picUrl, String coverUrl, ImageView imageView, BitmapTransformation transformation) {
        // transformation is declared BitmapTransformation here and passed on as a Transformation.
        String realUrl = UrlUtil.getRealUrl(picUrl, coverUrl);
        // A null transformation makes loadRoundedUrl fall back to loadUrlWithPlaceholder with the
        // resolved URL.
        loadRoundedUrl(context, realUrl, imageView, transformation);
    }

    // 带图片转换器加载图片
    public static void loadRoundedUrl(Context context, String url, ImageView imageView, Transformation transformation) {
        // This path has no empty check: when a transformation is given the formatted URL goes to
        // Glide as it is, while the fallback branch does its own check.
        String strUrl = UrlUtil.formatUrl(url);
        try {
            // asBitmap decodes a single still bitmap even for gif URLs so the transformation can
            // work on it, and atMost picks a downsampling factor that keeps the decoded bitmap no
            // larger than the target's size.
            if (transformation != null) {// 加载圆角图片
                Glide.with(context)
                        .load(strUrl)
                        .asBitmap()
                        .placeholder(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                ? R.drawable.view_pic_placde_holder_ljxh
                                : R.drawable.view_pic_placde_holder)
                        .error(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                ? R.drawable.view_pic_placde_holder_ljxh
                                : R.drawable.view_pic_placde_holder)
                        .transform(transformation)
                        .atMost()
                        .into(imageView);
            } else {
                // Without a transformation this becomes a plain placeholder load, which drops an
                // empty URL and keeps the gif handling that the asBitmap path above gives up.
                loadUrlWithPlaceholder(context, strUrl, imageView);
            }
        } catch (Exception e) {
            LogUtil.error("PicLoadUtil---loadByGlideWithRadius-url--->" + Log.getStackTraceString(e));
        }
    }

    // 带图片转换器加载本地图片
    public static void loadRoundedResource(Context context, Integer resourceId, Transformation transformation, ImageView imageView) {
        try {
            // A null resourceId does nothing; otherwise the id is decoded as a bitmap, passed
            // through the transformation and shown with R.anim.anim_pic_load in place of a
            // cross-fade, with no placeholder set.
            if (resourceId != null) {
                if (transformation != null) {// 加载圆角图片
                    Glide.with(context)
                            .load(resourceId)
                            .asBitmap()
                            .transform(transformation)
                            .animate(R.anim.anim_pic_load)
                            .atMost()
                            .into(imageView);
                } else {
                    // Without a transformation the resource goes through loadResource, which
                    // applies its own crop and cross-fade settings.
                    loadResource(context, resourceId, imageView);
                }
            }
        } catch (Exception e) {
            LogUtil.error("PicLoadUtil---loadByGlideWithRadius-resourceId--->" + Log.getStackTraceString(e));
        }
    }

    // 商品详情页面图片加载
    public static void loadGoodsDetail(Context context, String url, int width, int height, RequestListener listener, ImageView imageView) {
        String strUrl = UrlUtil.formatUrl(url);
        // Only a null url is rejected; an empty string still starts a request, unlike the isEmpty
        // check in loadUrl.
        if (url != null) {
            if (strUrl.endsWith(".gif")) {// gif
                // width and height go to override on both branches.
                // listener is attached on both branches. Errors here log only e.toString(),
                // without a stack trace.
                try {
                    // override(width, height) makes Glide load at that fixed size instead of the
                    // view's measured size, and centerCrop crops the image to exactly that box;
                    // the listener then receives Glide's onException and onResourceReady calls.
                    Glide.with(context)
                            .load(strUrl)
                            .asGif()
                            .placeholder(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .error(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .centerCrop()
                            .override(width, height)
                            .listener(listener)
                            .into(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
                }
            } else {
                try {
                    // The still-image branch differs from the gif one only by crossFade; neither
                    // branch sets a disk cache strategy, so Glide's default applies.
                    Glide.with(context)
                            .load(strUrl)
                            .placeholder(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .error(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .centerCrop()
                            .override(width, height)
                            .crossFade()
                            .listener(listener)
                            .into(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
                }
            }
        }
    }


    // 设置背景图片
    public static void loadBackground(Context context, String url, View view) {
        String strUrl = UrlUtil.formatUrl(url);
        // Only a null url is rejected, and no placeholder, crop or animation is set, so the
        // background changes only once the image is ready.
        if (url != null) {
            try {
                // The anonymous ViewTarget waits for the view to be measured before asking for a
                // size, and records the request on the view so a newer load into the same view
                // replaces this one.
                Glide.with(context)
                        .load(strUrl)
                        .into(new ViewTarget<View, com.bumptech.glide.load.resource.drawable.GlideDrawable>(view) {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                // Only the background is replaced; the result is never set as an
                                // ImageView drawable, getCurrent() supplies the drawable the
                                // GlideDrawable currently shows, and nothing here starts a gif
                                // animation.
                                this.view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            } catch (Exception e) {
                LogUtil.error("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
            }
        }
    }

    // 加载 URL 图片(带监听)
    public static void loadUrlWithCallback(Context context, String url, ImageView imageView, PicLoadUtil.ImageLoadCallback imageLoadCallback) {
        String strUrl = UrlUtil.formatUrl(url);
        // With a null url no request starts and neither callback runs, so a caller waiting on the
        // callback hears nothing.
        if (url != null) {
            try {
                // GlideDrawableImageViewTarget shows the result in imageView; the overrides below
                // keep that behaviour by calling super first and then report the outcome to
                // imageLoadCallback.
                Glide.with(context)
                        .load(strUrl)
                        .centerCrop()
                        .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                // Without the super call the image would never be set on the view,
                                // and a gif would not start animating.
                                super.onResourceReady(resource, transition);
                                imageLoadCallback.onSuccess();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // super puts errorDrawable on the view; no error or placeholder
                                // drawable is configured for this request.
                                super.onLoadFailed(e, errorDrawable);
                                imageLoadCallback.onFailure();
                            }
                        });
            } catch (Exception e) {
                LogUtil.error("PicLoadUtil---loadByGlideWithCallBack---->" + e.toString());
                // A request that throws while being built also reports onFailure, so the caller
                // hears of a failure whether it happens here or during the load itself.
                imageLoadCallback.onFailure();
            }
        }
    }

    // 本地图片加载（带监听）
    public static void loadResourceWithCallback(Context context, Integer resourceId, ImageView imageView, PicLoadUtil.ImageLoadCallback imageLoadCallback) {
        // Same flow as loadUrlWithCallback but for a resource id; a null id starts nothing and
        // fires no callback.
        if (resourceId != null) {
            try {
                Glide.with(context)
                        .load(resourceId)
                        .centerCrop()
                        .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                super.onResourceReady(resource, transition);
                                imageLoadCallback.onSuccess();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                imageLoadCallback.onFailure();
                            }
                        });
            } catch (Exception e) {
                LogUtil.error("PicLoadUtil---loadByGlideWithCallBack---->" + e.toString());
                imageLoadCallback.onFailure();
            }
        }
    }

    //图片加载监听
    public interface ImageLoadCallback {
        /**
         * Called after the loaded image has been set on the view.
         */
        void onSuccess();

        /**
         * Called after Glide reports a failed load, or when starting the request throws.
         */
        void onFailure();
    }
}
