/*
 * Contract for uploading track point batches at a reported frequency.
 */
package app.location

import com.zenlemex.xcapp.model.TrackPointBean

interface DataUploadListener {
    fun getUploadFrequency(): Int

    fun uploadTrackPoints(list: List<TrackPointBean>, callback: UploadCallback<Boolean>)
}
