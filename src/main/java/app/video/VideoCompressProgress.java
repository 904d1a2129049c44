package app.video;

import androidx.lifecycle.MutableLiveData;

import com.vincent.videocompressor.VideoController;

public final class VideoCompressProgress implements VideoController.a {
    public final MutableLiveData progressLiveData;
    public final int segmentCount;
    public final int segmentIndex;

    @Override
    public final void a(float percent) {
        MutableLiveData it = this.progressLiveData;
        int i = this.segmentCount;
        int i2 = this.segmentIndex;
        float divisor = i;
        it.postValue(Integer.valueOf((int)(i2 * 100.0f / divisor + percent / divisor)));
    }

    public VideoCompressProgress(MutableLiveData progressLiveData, int segmentCount, int segmentIndex) {
        this.progressLiveData = progressLiveData;
        this.segmentCount = segmentCount;
        this.segmentIndex = segmentIndex;
    }
}
