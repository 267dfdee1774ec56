/*
 * Static helpers that load an image into an ImageView with Glide. Each first turns a possibly
 * relative path into a full URL through HttpImageUtils, either for the original image or for a
 * sized variant chosen by a type code. Some variants add a placeholder, an error image or rounded
 * corners.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide加载图片. 图片地址可以是相对地址 (经HttpImageUtils补全) 或完整地址; small/big加载七牛缩略图.
 */
public class GlideUtils {

    /**
     * 200x200的缩略图 (列表小图)
     */
    public static void showSmallImageView(Context context, String url, ImageView imageView) {
        // Type 0 selects the small size variant in HttpImageUtils.
        Glide.with(context).load(sizedUrl(url, 0)).into(imageView);
    }

    /**
     * 400x400的缩略图 (大图卡片)
     */
    public static void showBigImageView(Context context, String url, ImageView imageView) {
        // Type 1 selects the larger size variant.
        Glide.with(context).load(sizedUrl(url, 1)).into(imageView);
    }

    /**
     * 原图 (全屏查看)
     */
    public static void showBestImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url)).into(imageView);
    }

    /**
     * 原图, 加载中和失败 (包括地址为空) 时显示defaultRes
     */
    public static void showImageView(Context context, int defaultRes, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url)).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * 圆角 (radius不小于边长一半时为圆形) 图片, 加载中和失败 (包括地址为空) 时显示defaultRes
     *
     * @param radius 圆角半径, 单位px
     */
    public static void showImageViewToCircle(Context context, int defaultRes, String url, ImageView imageView, int radius) {
        // dontAnimate makes the rounded result replace the placeholder directly, without Glide's
        // default fade.
        Glide.with(context).load(fullUrl(url))
                .transform(new GlideRoundTransform(context, radius))
                .dontAnimate()
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(imageView);
    }

    private static String fullUrl(String url) {
        // An empty or null path becomes a null model, which Glide treats as a failed load, so the
        // error image shows. HttpImageUtils never sees such a path.
        return TextUtils.isEmpty(url) ? null : HttpImageUtils.getImageUrl(url);
    }

    private static String sizedUrl(String url, int type) {
        // Same empty check as fullUrl, with the size type passed through.
        return TextUtils.isEmpty(url) ? null : HttpImageUtils.getImageUrl(url, type);
    }
}
