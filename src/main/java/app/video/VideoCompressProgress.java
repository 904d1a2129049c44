package app.video;

import androidx.lifecycle.MutableLiveData;

import com.vincent.videocompressor.VideoController;

public final class VideoCompressProgress implements VideoController.a {
    public final MutableLiveData progressLiveData;
    public final int segmentIndex;
    public final int segmentCount;

    @Override
    public final void a(float percent) {
        MutableLiveData it = this.progressLiveData;
        int i = this.segmentIndex;
        int i2 = this.segmentCount;
        float divisor = i;
        it.postValue(Integer.valueOf((int)(i2 * 100.0f / divisor + percent / divisor)));
    }

    public VideoCompressProgress(MutableLiveData progressLiveData, int segmentIndex, int segmentCount) {
        this.progressLiveData = progressLiveData;
        this.segmentIndex = segmentIndex;
        this.segmentCount = segmentCount;
    }
}
