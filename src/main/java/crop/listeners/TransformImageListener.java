/*
 * Wraps a TransformImageView as an ImageTransformListener, keeping the view in a final field and
 * declaring no methods of its own.
 */
package crop.listeners;

import com.yalantis.ucrop.view.TransformImageView;

import crop.callbacks.ImageTransformListener;

public class TransformImageListener implements ImageTransformListener {
    public final TransformImageView imageView;

    public TransformImageListener(TransformImageView imageView) {
        this.imageView = imageView;
    }
}
