/*
 * Holds one in-memory bitmap cache keyed by URL for Volley's ImageLoader, sized to one eighth of
 * the VM's maximum heap. newInstance builds the singleton and the static LruCache together on its
 * first call, and the private constructor means every instance comes from there, so getBitmap and
 * putBitmap always find lruCache set. A null URL makes getBitmap return null and putBitmap do
 * nothing.
 */
package cn.velvivel.yihaofang.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 图片缓存
 *
 */

public class ImageCacheUtils implements ImageLoader.ImageCache {

    private ImageCacheUtils() {

    }

    private static ImageCacheUtils imageCacheUtils;
    private static LruCache<String, Bitmap> lruCache;
    Paint paint = new Paint();

    public static ImageCacheUtils newInstance() {
        if (imageCacheUtils == null) {
            imageCacheUtils = new ImageCacheUtils();
            //计算可使用的最大内存
            int uesCache = (int) (Runtime.getRuntime().maxMemory() / 8);

            //取八分之一的可用内存作为最大缓存
            lruCache = new LruCache<String, Bitmap>(uesCache) {


                // Each entry weighs its bitmap's byte count, so a 1080x1920 ARGB_8888 image costs
                // 8294400 bytes and about four fit in the 32 MB example.
                @Override
                protected int sizeOf(String key, Bitmap value) {

                    //在每次存入缓存的时候调用的方法
                    return value.getByteCount();
                }
            };
        }
        return imageCacheUtils;
    }

    @Override
    public Bitmap getBitmap(String url) {

        //在内存中，找到这个url所对应的bitmap，我们需要完成bitmap 把图像的内容以字节的方式放置在lru的缓存中，存放在内存中去，往里面放的是url，
        // 因为我们要通过url找到对应的bitmap
        Bitmap bitmap = null;
        if (url != null) {
            //在缓存中取 bitmap，通过key取出value
            bitmap = lruCache.get(url);
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        //将这个bitmap 放入内存中去，其实就是放在lruCache中去
        if (url != null) {

            Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            //初始化画笔
            paint.setAntiAlias(true);
            Canvas c = new Canvas(b);
            //画布画出来bitmap
            c.drawBitmap(bitmap, 0, 0, paint);

            //在put bitmap 到缓存中去，通过url 把 bitmap 放入lruCache中（key , value）
            lruCache.put(url, bitmap);
        }

    }
}
