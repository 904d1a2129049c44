/*
 * Turns one video's compression progress into an overall percentage for a batch of videos and
 * posts it to a LiveData as an Integer.
 */
package app.patrol.chaos;

import androidx.lifecycle.MutableLiveData;

import com.vincent.videocompressor.VideoController;

public final class VideoCompressListener implements VideoController.CompressProgressListener {
    public final MutableLiveData liveData;
    public final int videoCount;
    public final int videoIndex;

    public VideoCompressListener(MutableLiveData liveData, int videoCount, int videoIndex) {
        this.liveData = liveData;
        this.videoCount = videoCount;
        this.videoIndex = videoIndex;
    }

    @Override
    public final void onProgress(float f) {
        // Overall progress across all videos being compressed
        float count = this.videoCount;
        // Example: videoCount 4, videoIndex 1 and f 50 give 25 + 12.5 = 37.5, truncated to 37,
        // with f taken as a 0 to 100 percentage for the current video.
        this.liveData.postValue((int) (this.videoIndex * 100.0F / count + f / count));
    }
}
