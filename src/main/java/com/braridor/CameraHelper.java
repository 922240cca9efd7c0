/*
 * Uses the accelerometer to detect when the device comes to rest after moving. start resets the
 * baseline and registers for readings, and each reading is compared with the one before it. The
 * first still reading after movement fires onCameraIdle once, and stop unregisters.
 */
package com.braridor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class CameraHelper implements SensorEventListener {
    static final float MOVE_THRESHOLD = 1.5f; // m/s^2 on any axis

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private CameraHelperListener listener;
    private float lastX, lastY, lastZ;
    private boolean hasLast;
    private boolean moving;

    private CameraHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // On a device without an accelerometer, sensor is null, start and stop do nothing, and
        // idle never fires.
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static CameraHelper create(Context context) {
        return new CameraHelper(context);
    }

    public void setListener(CameraHelperListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Clearing hasLast keeps a reading from before the last stop from being compared with the
        // first new one, which could report a false move.
        hasLast = false;
        moving = false;
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (hasLast) {
            // A change above 1.5 on any one axis counts as movement. For example, x going from 0.2
            // to 2.0 (a difference of 1.8) is a move; if the next reading stays within 1.5 on
            // every axis, onCameraIdle fires.
            boolean moved = Math.abs(x - lastX) > MOVE_THRESHOLD || Math.abs(y - lastY) > MOVE_THRESHOLD
                    || Math.abs(z - lastZ) > MOVE_THRESHOLD;
            if (moved) {
                moving = true;
            } else if (moving) {
                moving = false;
                if (listener != null) {
                    listener.onCameraIdle();
                }
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
