package crop.callbacks;

// 裁剪视图的回调，由 UCropViewListener 实现
public interface CropViewListener {
}
