package app.inspection.observer

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing of its own; passes the scope and error LiveData to BaseRepository.
 */
class InspectionRepo(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>): BaseRepository(coroutineScope, errorLiveData) {

}
