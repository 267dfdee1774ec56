/*
 * A Glide bitmap transformation. It center-crops the source to the requested size, then paints it
 * through a bitmap shader into a rounded rectangle on an ARGB_8888 bitmap, taken from the pool
 * when one is available. getId keys the cached result by radius.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide圆角变换: 先居中裁剪到目标大小, 再切圆角. 半径不小于边长一半时即为圆形.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int radius;

    /**
     * @param radius 圆角半径, 单位px
     */
    public GlideRoundTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Passing null offers no recycled bitmap. The result may be the source itself when it
        // already has the target size, which the check further down relies on.
        Bitmap cropped = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
        int width = cropped.getWidth();
        int height = cropped.getHeight();
        // Reuses a pooled bitmap of the same size when there is one. ARGB_8888 gives it the alpha
        // channel needed for the cut corners.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle matches the bitmap exactly, so the shader maps the cropped image
        // one-to-one and CLAMP never has to extend an edge.
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The intermediate crop goes back to the pool, or is recycled if the pool refuses it. The
        // source is left alone because Glide owns it.
        if (cropped != toTransform && !pool.put(cropped)) {
            cropped.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // Including the radius keeps cached results apart, e.g. radius 10 and radius 20 of one
        // image are stored under different ids.
        return getClass().getName() + radius;
    }
}
