package crop.callbacks;

// 裁剪框变化的回调，由 CropRectCallback 实现（OverlayView 持有）
public interface CropRectListener {
}
