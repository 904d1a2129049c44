package f.e.a.a.a.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class AsyncDifferConfig<T>(
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    var backgroundExecutor: Executor? = null

    companion object {
        /**
         * Kept in the companion object, so every config shares one main-thread executor.
         */
        var mainThreadExecutor: Executor? = null
        val executorLock = Any()
    }

}
