/*
 * Builds QR code bitmaps with zxing and overlays a logo. generateBitmap encodes the text into a
 * module matrix and scales each module to a whole number of pixels. addLogo draws a square logo
 * over the centre of a copy of that bitmap.
 */
package cn.velvivel.yihaofang.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成 (zxing)
 */
public class QRCodeUtils {

    /**
     * 生成黑白二维码图片, 尺寸最接近要求的大小. 每个模块取整数个像素, 使用低纠错级别让模块尽量大,
     * 海报在小数坐标上带过滤绘制后仍可识别; 中间盖上的logo只占宽度的1/5. 内容无法编码时返回null.
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets Chinese text be encoded as bytes a scanner can decode.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        // Leaves one module of quiet zone on each side, counted in the matrix size.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Asking for 0x0 makes the writer return one cell per module, so the scaling is done
            // below instead.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException e) {
            return null;
        }
        // Rounds to whole pixels per module at the nearest size. A 25-module matrix asked for
        // 300x300 gives scale 12 and a 300 px image, and asked for 310 it is still 12 and 300 px.
        // Asked for 10, the rounding gives 0, raised to 1, for a 25 px image.
        int scale = Math.max(1, Math.round((float) Math.min(width, height) / matrix.getWidth()));
        int w = matrix.getWidth() * scale;
        int h = matrix.getHeight() * scale;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Integer division maps each pixel back to its module.
                pixels[y * w + x] = matrix.get(x / scale, y / scale) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * 在二维码中间画上logo, logo缩放到二维码宽度的1/5. 二维码为null时返回null, logo为null时返回原图.
     */
    public static Bitmap addLogo(Bitmap qrCode, Bitmap logo) {
        if (qrCode == null || logo == null) {
            return qrCode;
        }
        int width = qrCode.getWidth();
        int height = qrCode.getHeight();
        // Example: a 300 px code gets a 60 px logo with its corner at 120,120.
        int logoSize = width / 5;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The code is drawn onto a new bitmap, so the input bitmap is left unmodified.
        canvas.drawBitmap(qrCode, 0, 0, null);
        int left = (width - logoSize) / 2;
        int top = (height - logoSize) / 2;
        // The null source rectangle scales the whole logo into the square, stretching it if it is
        // not square.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return result;
    }
}
