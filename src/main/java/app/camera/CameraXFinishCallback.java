/*
 * Camera-library click callback that finishes the CameraXActivity given at construction whenever
 * its click fires, closing that camera screen.
 */
package app.camera;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.zenlemex.xcapp.module.cameraX.CameraXActivity;

public final class CameraXFinishCallback implements ClickListener {
    public final CameraXActivity activity;

    @Override
    public final void onClick() {
        this.activity.finish();
    }

    public CameraXFinishCallback(CameraXActivity activity) {
        this.activity = activity;
    }
}
