// Stand-in for the Baidu Map SDK's BaiduMap (not served by any registry): the map model behind a MapView.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the app puts on the map: the markers (in drawing order), the camera (centre and zoom),
 * the my-location layer, the info window and the listeners. Its MapView draws the markers and the
 * own position on a plain background (there are no map tiles) and reports taps and drags here.
 * Camera changes take effect at once; the status listener hears about them on the main thread.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    // The SDK starts centred on Beijing at level 12
    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12f;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    InfoWindow infoWindow;
    private boolean loaded;

    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMapStatusChangeListener onMapStatusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        refresh();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        refresh();
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    /** Moves the camera at once, then reports start, change and finish to the status listener. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        refresh();
        final MapStatus status = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapStatusChangeListener != null) {
                    onMapStatusChangeListener.onMapStatusChangeStart(status);
                    onMapStatusChangeListener.onMapStatusChange(status);
                    onMapStatusChangeListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /** Adds a marker with a copy of the options' values and returns it. */
    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        refresh();
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.showInfoView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /** Removes every marker and the info window. */
    public void clear() {
        markers.clear();
        hideInfoWindow();
        refresh();
    }

    /** The camera now; targetScreen is the centre of the map view. */
    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, new Point(mapView.getWidth() / 2, mapView.getHeight() / 2));
    }

    public Projection getProjection() {
        return new Projection(getMapStatus());
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    void removeMarker(Marker marker) {
        markers.remove(marker);
        refresh();
    }

    void bringToTop(Marker marker) {
        if (markers.remove(marker)) {
            markers.add(marker);
            refresh();
        }
    }

    void refresh() {
        mapView.invalidate();
        mapView.requestLayout();
    }

    /** Called by the MapView once it first has a size: the map is ready. */
    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (onMapLoadedCallback != null) {
                onMapLoadedCallback.onMapLoaded();
            }
        }
    }

    /** A tap at (x, y): the topmost marker under it is clicked, otherwise the map. */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (mapView.iconBounds(marker, projection).contains(x, y)) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    /** A drag by (dx, dy) pixels moves the centre the other way. */
    void onDrag(int dx, int dy) {
        Point centre = new Point(mapView.getWidth() / 2 - dx, mapView.getHeight() / 2 - dy);
        target = getProjection().fromScreenLocation(centre);
        refresh();
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChange(getMapStatus());
        }
    }

    /** The finger is lifted after a drag: the camera stops moving. */
    void onDragEnd() {
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }
}
