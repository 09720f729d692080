package app.buoy.window;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import app.buoy.log.Logger;
import app.core.StringDecoder;

public class FreeFallDetector {

    public static final String TAG = StringDecoder.decode("");

    public static FreeFallDetector INSTANCE = new FreeFallDetector();
    public static final float LOW_G = -9.8f;
    public static final float HIGH_G = 9.8f;
    /** Maximum time (milliseconds) between the two readings for the listener to be notified */
    public static final long FREE_FALL_DURATION_MS = 3000;

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public FreeFallListener listener;
    public Context context;
    public int state = -1;

    public long freeFallStartTime = 0;
    /** Screen on state, true until the receiver reports otherwise */
    public volatile boolean screenOn = true;
    public ScreenStateReceiver screenReceiver;

    public interface FreeFallListener {
        void onFreeFall();
    }

    public static FreeFallDetector getInstance() {
        return INSTANCE;
    }

    /**
     * Initialize sensor
     *
     * @param context context used to get the sensor service
     * @return Whether an accelerometer is available
     */
    public boolean initSensors(Context context) {
        if (context == null) {
            return false;
        }
        this.context = context;
        if (accelerometer == null) {
            sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
            if (sensorManager != null) {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
        }
        Logger.info(TAG, StringDecoder.decode("") + (accelerometer != null));
        return accelerometer != null;
    }

    /**
     * Listen for free-fall events
     *
     * @param listener Free-fall listener
     */
    public void startListening(FreeFallListener listener) {
        Logger.info(TAG, StringDecoder.decode(""));
        try {
            if (this.listener == null) {
                if (sensorManager == null || accelerometer == null) {
                    return;
                }
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                this.listener = listener;
                registerScreenReceiver();
            } else {
                this.listener = listener;
            }
        } catch (Exception e) {
            Logger.warn(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Stop listening for free-fall events
     */
    public void stopListening() {
        Logger.info(TAG, StringDecoder.decode(""));
        if (sensorManager != null && accelerometer != null) {
            listener = null;
            sensorManager.unregisterListener(sensorListener, accelerometer);
            unregisterScreenReceiver();
        }
    }

    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            Logger.verbose(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (event.values[2] <= LOW_G && getState(FreeFallDetector.this) < 0) {
                setState(FreeFallDetector.this, 0);
                setFreeFallStart(FreeFallDetector.this, System.currentTimeMillis());
            } else if (event.values[2] >= HIGH_G && getState(FreeFallDetector.this) == 0) {
                setState(FreeFallDetector.this, -1);
                long freeFallDuration = System.currentTimeMillis() - getFreeFallStart(FreeFallDetector.this);
                if (freeFallDuration > FREE_FALL_DURATION_MS) {
                    Logger.info(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    return;
                }
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                if (getListener(FreeFallDetector.this) != null) {
                    if (isScreenOn(FreeFallDetector.this)) {
                        getListener(FreeFallDetector.this).onFreeFall();
                        Logger.info(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                    return;
                } else {
                    return;
                }
            }
            return;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static FreeFallListener getListener(FreeFallDetector freeFallDetector) {
        return freeFallDetector.listener;
    }

    public static int getState(FreeFallDetector freeFallDetector) {
        return freeFallDetector.state;
    }

    public static int setState(FreeFallDetector freeFallDetector, int i) {
        freeFallDetector.state = i;
        return i;
    }

    /**
     * Register screen state listener
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        screenReceiver = new ScreenStateReceiver();
        if (context != null) {
            context.registerReceiver(screenReceiver, filter);
        } else {
            Logger.warn(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Unregister screen state listener
     */
    private void unregisterScreenReceiver() {
        if (screenReceiver != null && context != null) {
            try {
                context.unregisterReceiver(screenReceiver);
                screenReceiver = null;
            } catch (Exception e) {
                Logger.warn(TAG, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Screen state receiver inner class
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (intent == null) {
                return;
            }
            if (StringDecoder.decode("").equals(intent.getAction())) {
                setScreenOn(FreeFallDetector.this,  true);
            } else if(StringDecoder.decode("").equals(intent.getAction()))
            {
                setScreenOn(FreeFallDetector.this,  false);
            }
        }
    }

    public static boolean setScreenOn(FreeFallDetector freeFallDetector, boolean z) {
        freeFallDetector.screenOn = z;
        return z;
    }

    public static long setFreeFallStart(FreeFallDetector freeFallDetector, long j) {
        freeFallDetector.freeFallStartTime = j;
        return j;
    }

    public static long getFreeFallStart(FreeFallDetector freeFallDetector) {
        return freeFallDetector.freeFallStartTime;
    }

    public static boolean isScreenOn(FreeFallDetector freeFallDetector) {
        return freeFallDetector.screenOn;
    }
}
