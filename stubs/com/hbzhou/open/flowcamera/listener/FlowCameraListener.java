// Stand-in for the camera view library's result listener: captureSuccess = a photo was taken,
// recordSuccess = a video was recorded, onError = the capture failed.
package com.hbzhou.open.flowcamera.listener;

import java.io.File;

public interface FlowCameraListener {
    void captureSuccess(File file);

    void recordSuccess(File file);

    void onError(int videoCaptureError, String message, Throwable cause);
}
