/*
 * Turns the camera flash into a torch by opening the camera in torch flash mode and running a
 * preview onto this view's own surface, and publishes on/off state through a TorchSubject. The
 * open, close, toggle and release methods are synchronized on the view, and each state change
 * posts a task to the UI thread that reads isOpen() and pushes a fresh TorchInfo stamped with the
 * current time. When the surface is destroyed the camera is released, so a later open() must set
 * it up again from scratch.
 */
package com.google.android.gms.charger.ui.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.charger.util.log.LoggerFactory;
import com.google.android.mygms.common.bind.logger.Logger;
import com.google.android.mygms.common.subject.Subject;

public class TorchSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Logger log = LoggerFactory.getLogger("TorchSurfaceView");

    private Camera mCamera;
    private TorchSubject mSubject;

    // constructor
    public TorchSurfaceView(Context context) {
        super(context);
        init();
    }

    // constructor. load from layout xml.
    public TorchSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (log.isDebugEnabled()) {
            log.debug("init");
        }
        getHolder().addCallback(this);
        // The subject starts with an "off" snapshot taken at construction, so it holds a value
        // before open() is ever called.
        mSubject = new TorchSubject(new TorchInfo(false, System.currentTimeMillis()));
    }

    public synchronized boolean isOpen() {
        return mCamera != null;
    }

    public TorchSubject subject() {
        return mSubject;
    }

    /**
     * Returns true at once if a camera is already held. mCamera is assigned only after every setup
     * step succeeds, so any exception leaves isOpen() false and releases the half-configured
     * camera before returning false.
     */
    public synchronized boolean open() {
        if (mCamera != null) {
            // already open
            return true;
        }

        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            mCamera = camera;
        } catch (Exception e) {
            log.error("open", e);
            if (camera != null) {
                camera.release();
            }
            return false;
        } finally {
            // Runs on the success path and on the failure path, so subscribers also get a fresh
            // "off" snapshot after a failed open.
            postUpdateTorchInfo();
        }
        return true;
    }

    public synchronized void close() {
        release();
    }

    /**
     * Flips state based only on whether a camera is held; the result of open() is ignored here,
     * and a failed open simply leaves the torch off.
     */
    public synchronized void toggle() {
        if (mCamera == null) {
            open();
        } else {
            close();
        }
    }

    /**
     * Does nothing when no camera is held, so close() and surfaceDestroyed() can both call it
     * repeatedly. Being synchronized on the same monitor as close(), the nested call from close()
     * re-enters without blocking.
     */
    private synchronized void release() {
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        postUpdateTorchInfo();
    }

    /**
     * isOpen() is read when the posted task runs, not when it is posted. If two changes happen
     * quickly, both tasks may publish the latest state rather than each intermediate one.
     */
    private void postUpdateTorchInfo() {
        post(new Runnable() {
            @Override
            public void run() {
                mSubject.update(new TorchInfo(isOpen(), System.currentTimeMillis()));
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (log.isDebugEnabled()) {
            log.debug("surfaceCreated");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (log.isDebugEnabled()) {
            log.debug("surfaceChanged");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (log.isDebugEnabled()) {
            log.debug("surfaceDestroyed");
        }
        // The camera preview is bound to this surface, so the camera is released as soon as the
        // surface goes away.
        release();
    }

    /**
     * Immutable snapshot of the torch state: on is true while a camera is held, and timestamp is
     * the wall-clock time in milliseconds when the snapshot was built.
     */
    public class TorchInfo {
        public final boolean on;
        public final long timestamp;

        public TorchInfo(boolean on, long timestamp) {
            this.on = on;
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "[" +
                    "on:" + on +
                    "timestamp:" + timestamp +
                    "]";
        }
    }

    public class TorchSubject extends Subject<TorchInfo> {
        public TorchSubject() {

        }

        public TorchSubject(TorchInfo state) {
            super(state);
        }
    }

}
