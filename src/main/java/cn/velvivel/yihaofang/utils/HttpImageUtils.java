/*
 * Turns relative image paths from the server into full URLs, optionally adding a resize query
 * suffix from TYPE, and saves a bitmap as a JPEG on external storage. When the part of a path
 * before any '?' splits into more than three '/'-separated pieces, the path gets the
 * ApiUtils.IMAGE_URL host. Otherwise it gets ApiUtils.IMAGE_URL_CLOUD. Both hosts are prefixed
 * with ApiUtils.HTTP.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**图片Url转换
 */
public class HttpImageUtils {
    //后缀
    public static final String[] TYPE = {"?imageView2/1/w/200/h/200", "?imageView2/1/w/400/h/400", "?imageView2/1/w/800/h/800"};
    //类型
    public static final int TYPE_MAX = 2;
    /**
     * TYPE_MIN, TYPE_MID and TYPE_MAX are the indices 0, 1 and 2 into TYPE, which select the 200,
     * 400 and 800 pixel suffixes.
     */
    public static final int TYPE_MID = 1;
    public static final int TYPE_MIN = 0;

    private static String getSevenImageUrl(String url) {
        return ApiUtils.HTTP+ ApiUtils.IMAGE_URL_CLOUD + url;
    }

    private static String getClientImageUrl(String url) {
        return ApiUtils.HTTP +ApiUtils.IMAGE_URL + url;
    }

    /**
     * 获取全地址
     * @param url
     * @return
     */
    public static String getImageUrl(String url) {
        if (url != null) {
            // The prefix test runs on the trimmed text, but the url is returned untrimmed; file
            // URIs and absolute URLs pass through unchanged.
            if (url.trim().startsWith("file://")||url.trim().startsWith(ApiUtils.HTTP)) {
                return url;
            } else {
                String[] split = url.split("\\?");
                String[] str;
                if (split != null && split.length > 0) {
                    str = split[0].split("/");
                    // For example, "a/b/c/d.jpg" splits into four pieces and gets the IMAGE_URL
                    // host, while "a/b.jpg" splits into two and gets the cloud host; a leading "/"
                    // adds an empty first piece to the count.
                    if (str.length > 3) {
                        return getClientImageUrl(url);
                    } else {
                        return getSevenImageUrl(url);
                    }
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 获取全地址并选择大小
     * @param url
     * @param type TYPE 数组下标
     * @return
     */
    public static String getImageUrl(String url,int type) {
        if (url != null) {
            if (url.startsWith("http")) {
                // type must be 0, 1 or 2, or indexing TYPE throws ArrayIndexOutOfBoundsException.
                return url+TYPE[type];
            } else {
                String[] split = url.split("\\?");
                String[] str;
                if (split != null && split.length > 0) {
                    str = split[0].split("/");
                    if (str.length > 3) {
                        return getClientImageUrl(url+TYPE[type]);
                    } else {
                        // For example, "a/b.jpg" with type 1 becomes the cloud host followed by
                        // "a/b.jpg?imageView2/1/w/400/h/400".
                        return getSevenImageUrl(url+TYPE[type]);
                    }
                } else {
                    return null;
                }
            }
        }
        return null;
    }


    /**
     * Writes a JPEG at quality 60 under the "dalvinia" folder of external storage and returns
     * whether compress succeeded; an IOException gives false.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        boolean success = false;
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dalvinia";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            appDir.mkdir();
        }
        // The file is named with the current time in milliseconds, so each save writes a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                success = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws.
                fos.close();
            }
            // 通知图库更新
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast is sent whenever the write completes without an
            // IOException, even if compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (success) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
