// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by any registry): a marker icon image.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An icon for a marker, either a drawable resource (decoded when first drawn, with the map view's
 * context) or a ready bitmap.
 */
public class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** The icon bitmap, or null when it cannot be decoded or has been recycled. */
    Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap == null || bitmap.isRecycled() ? null : bitmap;
    }

    /** Frees the bitmap; markers still using this icon are then drawn without it. */
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
