/*
 * Combines the latest accelerometer and magnetic field readings, which are kept in fields between
 * events, using SensorManager.getRotationMatrix and getOrientation. The azimuth is turned into
 * degrees between 0 and 360. setOnOrientationListener registers for both sensors when given a
 * listener and unregisters when given null. Nothing is reported until both sensors have sent at
 * least one reading.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Compass: reads the accelerometer and the magnetic field sensor and reports the device heading
 * in degrees (0 = north, clockwise, 0 to 360). The sensors are registered when a listener is set;
 * a new change is reported only when the heading moves by more than one degree.
 */
public class MyOrientationListener implements SensorEventListener {

    private final SensorManager sensorManager;
    private OnOrientationListener onOrientationListener;
    /**
     * Stops repeated non-null calls from registering twice and tells a null call whether there is
     * anything to unregister.
     */
    private boolean registered;

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    /**
     * NaN means nothing has been reported yet, so the first heading always passes the one-degree
     * test.
     */
    private float lastDegree = Float.NaN;

    public MyOrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float degree);
    }

    /**
     * Replaces the listener. The first call starts listening to the sensors; passing null stops listening.
     */
    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
        if (onOrientationListener == null) {
            if (registered && sensorManager != null) {
                sensorManager.unregisterListener(this);
                registered = false;
            }
            return;
        }
        if (!registered && sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // If the device lacks either sensor, nothing is registered and registered stays false,
            // so every later non-null call tries again and the listener is never called.
            if (accelerometer != null && magnetic != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
                sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
                registered = true;
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied because Android can reuse the event's values array for later
            // events.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (!hasGravity || !hasGeomagnetic) {
            return;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings cannot give an orientation, such as in
        // free fall; that event is skipped.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians, from -π to π; for example, -90° becomes 270°.
        float degree = (float) Math.toDegrees(orientation[0]);
        if (degree < 0) {
            degree += 360;
        }
        // The test compares raw differences, so crossing north from 359.5 to 0.2 gives a
        // difference of 359.3 and is reported.
        if (Float.isNaN(lastDegree) || Math.abs(degree - lastDegree) > 1.0f) {
            lastDegree = degree;
            if (onOrientationListener != null) {
                onOrientationListener.onOrientationChanged(degree);
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
