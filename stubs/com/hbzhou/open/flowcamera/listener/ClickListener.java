// Stand-in for the camera view library's click listener.
package com.hbzhou.open.flowcamera.listener;

public interface ClickListener {
    void onClick();
}
