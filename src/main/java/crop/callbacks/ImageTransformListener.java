package crop.callbacks;

// 图片变换的回调，由 TransformImageListener 实现
public interface ImageTransformListener {
}
