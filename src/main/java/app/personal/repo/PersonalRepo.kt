/*
 * Declares a repository with no members of its own, which only passes its coroutine scope and
 * error LiveData on to BaseRepository.
 */
package app.personal.repo

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import kotlinx.coroutines.CoroutineScope

class PersonalRepo(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(coroutineScope, errorLiveData) {
}
