// Stand-in for the camera view library's capture view (the camera is a device): buttons for the capture
// modes the app sets (257 photo, 258 video, 259 both) and a close button. A photo is a small JPEG that it
// writes, a video a small file; each is handed to the listener.
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;

public class FlowCameraView extends LinearLayout {
    private final Button photo, video, close;
    private FlowCameraListener listener;
    private ClickListener leftClickListener;
    private int recordVideoMaxTime;

    public FlowCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        photo = button("拍照");
        video = button("录像");
        close = button("关闭");
        photo.setOnClickListener(v -> capture("jpg"));
        video.setOnClickListener(v -> capture("mp4"));
        close.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button);
        return button;
    }

    private void capture(String type) {
        File file = new File(getContext().getCacheDir(), "capture_" + System.currentTimeMillis() + "." + type);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (type.equals("jpg")) {
                Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.GRAY);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } else {
                out.write(new byte[1024]);
            }
        } catch (IOException e) {
            if (listener != null) listener.onError(1, e.getMessage(), e);
            return;
        }
        if (listener == null) return;
        if (type.equals("jpg")) listener.captureSuccess(file); else listener.recordSuccess(file);
    }

    public void setBindToLifecycle(LifecycleOwner owner) {
    }

    public void setCaptureMode(int mode) {
        photo.setVisibility(mode == 258 ? GONE : VISIBLE);
        video.setVisibility(mode == 257 ? GONE : VISIBLE);
    }

    public void setRecordVideoMaxTime(int seconds) {
        recordVideoMaxTime = seconds;
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        this.listener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }
}
