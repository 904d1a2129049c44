/*
 * Turns one segment's compression percentage into overall progress across segmentCount segments
 * and posts it as an Integer through postValue, which may be called from a worker thread.
 */
package app.video;

import androidx.lifecycle.MutableLiveData;

import com.vincent.videocompressor.VideoController;

public final class VideoCompressProgress implements VideoController.CompressProgressListener {
    public final MutableLiveData progressLiveData;
    public final int segmentCount;
    public final int segmentIndex;

    @Override
    public final void onProgress(float percent) {
        float divisor = this.segmentCount;
        // Example: segmentIndex 1 of 4 at 50% gives 100/4 + 50/4 = 37.5, truncated to 37. The
        // value reaches 100 only when segmentIndex is segmentCount − 1 at 100%.
        this.progressLiveData.postValue(Integer.valueOf((int)(this.segmentIndex * 100.0f / divisor + percent / divisor)));
    }

    public VideoCompressProgress(MutableLiveData progressLiveData, int segmentCount, int segmentIndex) {
        this.progressLiveData = progressLiveData;
        this.segmentCount = segmentCount;
        this.segmentIndex = segmentIndex;
    }
}
