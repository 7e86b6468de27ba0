/*
 * Each outcome posts exactly one ListResult on the default EventBus: the articles found on
 * success, an empty list on error or failure.
 */
package callbacks

import app.intercom.ListResult
import io.intercom.android.sdk.helpcenter.api.HelpCenterArticleSearchResult
import io.intercom.android.sdk.helpcenter.api.SearchRequestCallback
import org.greenrobot.eventbus.EventBus

/**
 * The answer of the help centre's article search (SwitchAction kind 17, Intercom searchHelpCenter): the articles found
 * are posted as a ListResult, which HelpCenterActivity shows; a failed search posts no articles, which ends it.
 */
class HelpSearchCallback(val kind: Int) : SearchRequestCallback {

    override fun onComplete(results: List<HelpCenterArticleSearchResult>) {
        EventBus.getDefault().post(ListResult(results))
    }

    /**
     * The error code is not passed on; an error is handled like a failure.
     */
    override fun onError(code: Int) = onFailure()

    override fun onFailure() {
        EventBus.getDefault().post(ListResult(emptyList<HelpCenterArticleSearchResult>()))
    }
}
