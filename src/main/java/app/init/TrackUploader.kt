package app.init

import app.location.DataUploadListener
import app.location.UploadCallback
import app.media.AuthSession
import app.common.AppContext
import com.zenlemex.xcapp.model.TrackPointBean
import com.zenlemex.xcapp.model.request.InspUpTrackRequestBody
import java.text.SimpleDateFormat
import java.util.Date

class TrackUploader : DataUploadListener {
    /**
     * The interval the upload scheduler uses; the unit is set by DataUploadListener.
     */
    override fun getUploadFrequency(): Int {
        return 60
    }

    /**
     * If no login token is present, nothing is sent and the callback reports a failure.
     */
    override fun uploadTrackPoints(list : List<TrackPointBean>, callback: UploadCallback<Boolean>) {
        val appViewModel = AppContext.getAppViewModel()
        // Track points are only uploaded while a login token is present
        AuthSession.token?.let {
            val bodyList = ArrayList<InspUpTrackRequestBody>()
            list.forEach {
                val taskId = it.taskId
                // Treats the point's time as epoch milliseconds and formats it in the device's
                // default time zone.
                val dateFormatTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it.time))
                val longitude = it.longitude
                val latitude = it.latitude
                val inspUpTrackRequestBody = InspUpTrackRequestBody(taskId, dateFormatTime, longitude, latitude)
                bodyList.add(inspUpTrackRequestBody)
            }
            // Here it is the token from the outer let; the forEach lambda's it is gone by this
            // point.
            appViewModel.appRepo.upTrackList(it, bodyList, callback)
        } ?: callback.onFailed("no login token")
    }

}
