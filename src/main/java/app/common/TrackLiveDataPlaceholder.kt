package app.common

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.TrackBean

/**
 * Placeholder until AppViewModel joins this build: the one AppViewModel member that TrackManager
 * posts to. Dropped at merge, when AppContext.appViewModel() returns the AppViewModel.
 */
object TrackLiveDataPlaceholder {
    val trackLiveData = MutableLiveData<TrackBean?>()
}
