package com.qualelia.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.f.b.n;
import com.bumptech.glide.l;
import com.bumptech.glide.load.b.c_2;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.resource.bitmap.e_2;
import com.bumptech.glide.p;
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
        // UrlUtil picks one URL from picUrl and coverUrl. Formatting, the empty check and the GIF
        // branch all happen in loadUrlWithPlaceholder.
        String realUrl = UrlUtil.getRealUrl(picUrl, coverUrl);
        loadUrlWithPlaceholder(context, realUrl, imageView);
    }

    // 加载 URL 图片
    public static void loadUrl(Context context, String url, ImageView imageView) {
        String strUrl = UrlUtil.formatUrl(url);
        // A null or empty formatted URL loads nothing and leaves whatever the view already shows.
        if (!TextUtils.isEmpty(strUrl)) {
            // GIFs are recognised only by a lower-case ".gif" suffix. ".GIF", or a URL with a
            // query string after the extension, takes the still-image branch.
            if (strUrl.endsWith(".gif")) {// gif
                try {
                    // gif 按原始数据缓存
                    l.c(context).a(strUrl).p().a(c_2.SOURCE).a(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-gif-->" + Log.getStackTraceString(e));
                }
            } else {
                // Exceptions thrown while building the request are logged and swallowed, so
                // callers never see them.
                try {
                    l.c(context)
                            .a(strUrl)
                            .f()
                            .g()
                            .a(imageView);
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
            // drawable is passed to both the d and the j call.
            if (strUrl.endsWith(".gif")) {// gif
                try {
                    // gif 按原始数据缓存
                    l.c(context)
                            .a(strUrl)
                            .p()
                            .d(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .j(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .a(c_2.SOURCE)
                            .a(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-gif-->" + Log.getStackTraceString(e));
                }
            } else {
                try {
                    l.c(context)
                            .a(strUrl)
                            .d(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .j(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .f()
                            .g()
                            .a(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-noGif-->" + Log.getStackTraceString(e));
                }
            }
        }
    }

    // 加载 URL 图片带圆角度数
    public static void loadUrlWithRadius(Context context, String url, ImageView imageView,int corner) {
        String strUrl = UrlUtil.formatUrl(url);
        if (!TextUtils.isEmpty(strUrl)) {
            // The corner radius is applied only on the still-image branch. GIFs load without
            // rounding.
            if (strUrl.endsWith(".gif")) {// gif
                try {
                    // gif 按原始数据缓存
                    l.c(context)
                            .a(strUrl)
                            .p()
                            .d(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .j(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .a(c_2.SOURCE)
                            .a(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-gif-->" + Log.getStackTraceString(e));
                }
            } else {
                try {
                    l.c(context)
                            .a(strUrl)
                            .d(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .j(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .a(new e_2[]{new RadiusTransformation(context, corner)})
                            .g()
                            .a(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlide-url-noGif-->" + Log.getStackTraceString(e));
                }
            }
        }
    }


    // 加载本地 Resource 图片
    public static void loadResource(Context context, Integer resourceId, ImageView imageView) {
        // A null resource id loads nothing, and the view keeps its current content.
        if (resourceId != null) {
            try {
                l.c(context)
                        .a(resourceId)
                        .e()
                        .f()
                        .g()
                        .a(imageView);
            } catch (Exception e) {
                LogUtil.error("PicLoadUtil---loadByGlide-resourceId--->" + Log.getStackTraceString(e));
            }
        }
    }

    // 带图片转换器加载图片
    public static void loadPicWithTransform(Context context, String picUrl, String coverUrl, ImageView imageView, e_2 transformation) {
        // transformation is declared e_2 here and passed on as g, so e_2 must be a subtype of g.
        String realUrl = UrlUtil.getRealUrl(picUrl, coverUrl);
        loadRoundedUrl(context, realUrl, imageView, transformation);
    }

    // 带图片转换器加载图片
    public static void loadRoundedUrl(Context context, String url, ImageView imageView, g transformation) {
        String strUrl = UrlUtil.formatUrl(url);
        // When a transformation is given, this path has no empty check and no GIF branch, unlike
        // the other URL loaders.
        try {
            if (transformation != null) {// 加载圆角图片
                l.c(context)
                        .a(strUrl)
                        .j()
                        .b(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                ? R.drawable.view_pic_placde_holder_ljxh
                                : R.drawable.view_pic_placde_holder)
                        .d(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                ? R.drawable.view_pic_placde_holder_ljxh
                                : R.drawable.view_pic_placde_holder)
                        .a(transformation)
                        .h()
                        .a(imageView);
            } else {
                // Without a transformation this falls back to the placeholder loader. That loader
                // runs UrlUtil.formatUrl again on the already formatted URL and adds the empty
                // check and GIF handling.
                loadUrlWithPlaceholder(context, strUrl, imageView);
            }
        } catch (Exception e) {
            LogUtil.error("PicLoadUtil---loadByGlideWithRadius-url--->" + Log.getStackTraceString(e));
        }
    }

    // 带图片转换器加载本地图片
    public static void loadRoundedResource(Context context, Integer resourceId, g transformation, ImageView imageView) {
        try {
            if (resourceId != null) {
                // R.anim.anim_pic_load is attached only when a transformation is given. The
                // fallback uses loadResource's settings.
                if (transformation != null) {// 加载圆角图片
                    l.c(context)
                            .a(resourceId)
                            .j()
                            .a(transformation)
                            .a(R.anim.anim_pic_load)
                            .h()
                            .a(imageView);
                } else {
                    loadResource(context, resourceId, imageView);
                }
            }
        } catch (Exception e) {
            LogUtil.error("PicLoadUtil---loadByGlideWithRadius-resourceId--->" + Log.getStackTraceString(e));
        }
    }

    // 商品详情页面图片加载
    public static void loadGoodsDetail(Context context, String url, int density, int height, p listener, ImageView imageView) {
        String strUrl = UrlUtil.formatUrl(url);
        // A null url loads nothing, but an empty one still reaches the request builder.
        if (url != null) {
            if (strUrl.endsWith(".gif")) {// gif
                // density and height go to d on the GIF branch and to e on the still branch.
                // listener is attached on both branches. Errors here log only e.toString(),
                // without a stack trace.
                try {
                    l.c(context)
                            .a(strUrl)
                            .p()
                            .d(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .j(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .f()
                            .d(density, height)
                            .a(listener)
                            .a(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
                }
            } else {
                try {
                    l.c(context)
                            .a(strUrl)
                            .d(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .j(AppConfigUtil.isLjxhStyle(context.getApplicationContext())
                                    ? R.drawable.view_pic_placde_holder_ljxh
                                    : R.drawable.view_pic_placde_holder)
                            .f()
                            .e(density, height)
                            .g()
                            .a(listener)
                            .a(imageView);
                } catch (Exception e) {
                    LogUtil.error("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
                }
            }
        }
    }


    // 设置背景图片
    public static void loadBackground(Context context, String url, View view) {
        String strUrl = UrlUtil.formatUrl(url);
        // Only a null url is rejected. Errors from this method are logged under the goods-detail
        // tag.
        if (url != null) {
            try {
                l.c(context)
                        .a(strUrl)
                        .b(new n<View, com.bumptech.glide.load.resource.b.b_2>(view) {
                            @Override
                            public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                    com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> transition) {
                                this.b.setBackgroundDrawable(resource.getCurrent());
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
        // Only a null url is rejected. imageLoadCallback must be non-null, because both overrides
        // call it without a check.
        if (url != null) {
            try {
                l.c(context)
                        .a(strUrl)
                        .f()
                        .b(new com.bumptech.glide.f.b.e_2(imageView) {
                            @Override
                            public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                    com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> transition) {
                                // super runs first, so the default handling of the resource
                                // finishes before the caller is told of success.
                                super.a(resource, transition);
                                imageLoadCallback.onSuccess();
                            }

                            @Override
                            public void a(Exception e, Drawable errorDrawable) {
                                // Failure follows the same order: default error handling first,
                                // then onFailure.
                                super.a(e, errorDrawable);
                                imageLoadCallback.onFailure();
                            }
                        });
            } catch (Exception e) {
                LogUtil.error("PicLoadUtil---loadByGlideWithCallBack---->" + e.toString());
            }
        }
    }

    // 本地图片加载（带监听）
    public static void loadResourceWithCallback(Context context, Integer resourceId, ImageView imageView, PicLoadUtil.ImageLoadCallback imageLoadCallback) {
        // This mirrors loadUrlWithCallback for a resource id. A null id skips the load, and
        // neither callback fires.
        if (resourceId != null) {
            try {
                l.c(context)
                        .a(resourceId)
                        .f()
                        .b(new com.bumptech.glide.f.b.e_2(imageView) {
                            @Override
                            public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                    com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> transition) {
                                super.a(resource, transition);
                                imageLoadCallback.onSuccess();
                            }

                            @Override
                            public void a(Exception e, Drawable errorDrawable) {
                                super.a(e, errorDrawable);
                                imageLoadCallback.onFailure();
                            }
                        });
            } catch (Exception e) {
                LogUtil.error("PicLoadUtil---loadByGlideWithCallBack---->" + e.toString());
            }
        }
    }

    //图片加载监听
    public interface ImageLoadCallback {
        /**
         * Called from the target overrides in the loaders above, after the default handling has
         * run.
         */
        void onSuccess();

        void onFailure();
    }
}
