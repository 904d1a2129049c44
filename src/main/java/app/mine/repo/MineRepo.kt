package app.mine.repo

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing to BaseRepository; the scope and error LiveData pass straight through.
 */
class MineRepo(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(coroutineScope, errorLiveData) {
}
