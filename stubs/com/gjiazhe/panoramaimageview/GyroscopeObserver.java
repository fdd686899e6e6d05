// Stand-in for the panorama view library's gyroscope observer (fields public, as GamingActivity
// registers it by hand): the rotations about x and y are added up within the maximum set by
// setMaxRotateRadian; each change moves the PanoramaImageView that observes it.
package com.gjiazhe.panoramaimageview;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GyroscopeObserver implements SensorEventListener {
    public SensorManager sensorManager;
    public long lastTimestamp;
    public double rotateRadianX, rotateRadianY;
    private double max = Math.PI / 9;
    public PanoramaImageView view;

    public void setMaxRotateRadian(double maxRotateRadian) {
        max = maxRotateRadian;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            double seconds = (event.timestamp - lastTimestamp) / 1e9;
            rotateRadianX = Math.max(-max, Math.min(max, rotateRadianX + event.values[0] * seconds));
            rotateRadianY = Math.max(-max, Math.min(max, rotateRadianY + event.values[1] * seconds));
            if (view != null) view.setProgress((float) (rotateRadianY / max));
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
