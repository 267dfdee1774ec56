/*
 * Lazily builds one shared Volley ImageLoader that pairs VolleyController's request queue with the
 * ImageCacheUtils memory cache; synchronized so concurrent first calls create only one loader.
 */
package cn.velvivel.yihaofang.utils;

import com.android.volley.toolbox.ImageLoader;

/**
 * ImageLoader封装
 *
 */

public class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    private static ImageLoader imageLoader;

    public static synchronized ImageLoader newInstance() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(VolleyController.getInstance(com.dalvinia.common.utils.Utils.getContext()).getRequestQueue(), ImageCacheUtils.newInstance());
        }

        return imageLoader;
    }
}
