package app.util;

/**
 * Shared FPS state written by FpsMonitor; currentFps stays -1 until 30 samples exist.
 */
public class FrameStats {
    public static float currentFps = -1;

    // hold 30 items of frame time
    public static float[] frameTimes = new float[30];
    // current index of the array, for next frame time writing
    public static int index = 0;
    // if we filled 30 items
    public static boolean bufferFull = false;
}
