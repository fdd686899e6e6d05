// Stand-in for the panorama view library's gyroscope observer (obfuscated names as GamingActivity uses
// them): a the SensorManager, b the last event time, c and d the rotations about x and y, kept within
// the maximum set by a(double); each change moves the PanoramaImageView that observes it.
package d.m.a;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.gjiazhe.panoramaimageview.PanoramaImageView;

public class a_2 implements SensorEventListener {
    public SensorManager a;
    public long b;
    public double c, d;
    private double max = Math.PI / 9;
    public PanoramaImageView view;

    public void a(double maxRotateRadian) {
        max = maxRotateRadian;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (b != 0) {
            double seconds = (event.timestamp - b) / 1e9;
            c = Math.max(-max, Math.min(max, c + event.values[0] * seconds));
            d = Math.max(-max, Math.min(max, d + event.values[1] * seconds));
            if (view != null) view.setProgress((float) (d / max));
        }
        b = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
