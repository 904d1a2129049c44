package app.video

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing to BaseRepository; it only passes on the scope and error LiveData.
 */
class InfoReportRepository(
    coroutineScope: CoroutineScope,
    errorLiveData: MutableLiveData<ApiException>
) : BaseRepository(coroutineScope, errorLiveData) {

}
