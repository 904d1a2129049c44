package app.camera;

import com.zenlemex.xcapp.module.cameraX.CameraXActivity;

public final class CameraXFinishCallback implements com.hbzhou.open.flowcamera.listener.ClickListener {
    public final CameraXActivity activity;

    @Override
    public final void onClick() {
        final CameraXActivity this$0 = this.activity;
        int i = CameraXActivity.resultCode;
        this$0.finish();
    }

    public CameraXFinishCallback(CameraXActivity activity) {
        this.activity = activity;
    }
}
