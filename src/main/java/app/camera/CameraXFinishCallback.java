package app.camera;

import com.zenlemex.xcapp.module.cameraX.CameraXActivity;

public final class CameraXFinishCallback implements f.l.a.a.c1.a {
    public final CameraXActivity activity;

    @Override
    public final void a() {
        final CameraXActivity this$0 = this.activity;
        int i = CameraXActivity.resultCode;
        this$0.finish();
    }

    public CameraXFinishCallback(CameraXActivity activity) {
        this.activity = activity;
    }
}
