/*
 * Wraps the suspending Topics API call in a ListenableFuture so callers without coroutines can
 * request ad topics.
 */
package topics

import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {
    internal class Api33Ext4JavaImpl(
        private val topicsManager: TopicsManager
    ) : TopicsManagerFutures() {

        /**
         * The topics ad services permission must be declared, as this annotation tells lint.
         */
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        fun getTopicsAsync(
            topicsRequest: GetTopicsRequest
        ): ListenableFuture<GetTopicsResponse> {
            // A new scope on the main dispatcher is built for each call and is not tied to any
            // lifecycle.
            val scope = CoroutineScope(Dispatchers.Main)

            return scope.async {
                topicsManager.getTopics(request = topicsRequest)
            }.asListenableFuture()
        }
    }
}
