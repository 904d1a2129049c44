/*
 * Wraps a UCropView as a CropViewListener, keeping the view in a final field and declaring no
 * methods.
 */
package crop.listeners;

import com.yalantis.ucrop.view.UCropView;

import crop.callbacks.CropViewListener;

public class UCropViewListener implements CropViewListener {
    public final UCropView cropView;
    public UCropViewListener(UCropView cropView){
        this.cropView = cropView;
    }
}
