/*
 * Downloads poster background images over HTTP into bitmaps, and keeps one finished poster in a
 * static field to pass between screens.
 */
package cn.velvivel.yihaofang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.velvivel.yihaofang.mvp.api.Api;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 海报图片: 下载海报底图, 以及在制作页和大图页之间传递制作好的海报
 */
public class PictureUtils {

    /**
     * 制作好的海报, 由MakePosterActivity放入, PosterLookBigImageActivity显示后置空
     */
    public static Bitmap poster;

    /**
     * 下载并解码图片 (阻塞, 须在子线程调用). 地址经过Api.rewriteUrl; 失败时返回null.
     */
    public static Bitmap getPoster(String url) {
        HttpURLConnection connection = null;
        try {
            // The address is rewritten first, the same way Glide requests are.
            connection = (HttpURLConnection) new URL(Api.rewriteUrl(url)).openConnection();
            // Waits up to 15 s to connect and up to 20 s for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            // Any final status other than 200 gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                // decodeStream itself returns null when the data is not a decodable image.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                // Disconnects after the stream is closed, on success and failure alike.
                connection.disconnect();
            }
        }
    }
}
