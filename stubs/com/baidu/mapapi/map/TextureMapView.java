// Stand-in for the Baidu Map SDK's TextureMapView (not served by any registry): a MapView variant with logo and scale settings.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

/**
 * The texture-backed map view; here it is a {@link MapView} that also keeps where the logo and
 * the scale control should go. The stand-in draws neither, so the scale control has no height.
 */
public class TextureMapView extends MapView {
    private LogoPosition logoPosition;
    private Point scaleControlPosition;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoPosition(LogoPosition position) {
        logoPosition = position;
    }

    public int getScaleControlViewHeight() {
        return 0;
    }

    public void setScaleControlPosition(Point point) {
        scaleControlPosition = point;
    }
}
