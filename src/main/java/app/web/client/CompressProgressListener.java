/*
 * Turns one file's compression progress into a batch-wide percentage and posts it to progressData,
 * whose postValue may be called from the compressor's worker thread.
 */
package app.web.client;

import androidx.lifecycle.MutableLiveData;

import com.vincent.videocompressor.VideoController;

public final class CompressProgressListener implements VideoController.CompressProgressListener {
    public final MutableLiveData progressData;
    public final int fileCount;
    public final int fileIndex;

    public CompressProgressListener(MutableLiveData progressData, int fileCount, int fileIndex) {
        this.progressData = progressData;
        this.fileCount = fileCount;
        this.fileIndex = fileIndex;
    }

    /**
     * Example with f on a 0–100 scale: fileCount 4, fileIndex 1, f 50 gives 12.5 + 25 = 37.5,
     * truncated to 37.
     */
    @Override
    public final void onProgress(float f) {
        // Overall progress: finished files plus the current file's share, out of all files.
        this.progressData.postValue(Integer.valueOf((int) ((f / ((float) this.fileCount)) + ((((float) this.fileIndex) * 100.0f) / ((float) this.fileCount)))));
    }
}
