// Stand-in for PhotoPicker's TouchImageView (not served by any registry): an ImageView for full-screen pictures.
package me.iwf.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture. (The library's pinch-to-zoom is left out; it is a plain ImageView.)
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
