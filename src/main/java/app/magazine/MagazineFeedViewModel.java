/*
 * Holds a paged magazine feed in a state flow and tracks paging. resetResults replaces the feed
 * and restarts at page 1. nextPage decides from the loaded result count whether to move to the
 * next page. mergeResults appends a newly fetched page to the stored feed. isLoadingMore and
 * isRefreshing are plain flags that these methods set and clear. state is the same flow object as
 * mutableState, so a write through either is seen through both.
 */
package app.magazine;

import androidx.lifecycle.ViewModel;

import br.com.dormerix.zonaazul.model.Magazine;
import br.com.dormerix.zonaazul.model.MagazineCategory;
import br.com.dormerix.zonaazul.model.MagazineFeed;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

public final class MagazineFeedViewModel extends ViewModel {
    public final MutableStateFlow<Magazine> mutableState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Magazine> state = mutableState;
    public boolean isLoadingMore;
    public boolean isRefreshing;
    public final int pageSize;
    public int page = 1;


    public MagazineFeedViewModel() {

        pageSize = 20;
    }

    /**
     * Appends the results of feed after the stored ones and keeps the stored query, categories and
     * total. A null feed or a null result list appends nothing. Example: 20 stored plus 15 new
     * gives 35. When nothing is stored yet, it falls through to resetResults, which sets
     * isRefreshing instead of clearing it.
     */
    public final void mergeResults(Magazine feed) {
        Magazine currentFeed = mutableState.getValue();
        if (currentFeed != null) {
            isRefreshing = false;
            List results = currentFeed.getResults();
            if (results == null) {
                results = EmptyList.INSTANCE;
            }
            List newResults;
            if (feed != null) {
                List<MagazineFeed> feedResults = feed.getResults();
                if (feedResults != null) {
                    newResults = feedResults;
                } else {
                    newResults = EmptyList.INSTANCE;
                }
            } else {
                newResults = EmptyList.INSTANCE;
            }
            // plus builds a new list, so the stored feed's list is left as it was and a new
            // Magazine carries the combined results.
            List<MagazineFeed> mergedResults = CollectionsKt.plus((java.util.Collection) results, (Iterable) newResults);
            String query = currentFeed.getQuery();
            List<MagazineCategory> categories = currentFeed.getCategories();
            Integer total = currentFeed.getTotal();

            Magazine mergedFeed = new Magazine(query, categories, mergedResults, total);
            mutableState.setValue(mergedFeed);
            isLoadingMore = false;
        } else {
            resetResults(feed);
        }

    }

    /**
     * Advances only when the loaded results fill every page so far, that is when page times
     * pageSize is at most the result count; otherwise it returns the page unchanged. Example: page
     * 2 with 35 results gives 40 > 35, so the page stays 2. A null feed or list counts as 0
     * results.
     */
    public final int nextPage() {
        int result = page * pageSize;
        Magazine currentFeed = state.getValue();
        List<MagazineFeed> currentResults;
        int resultsCount = currentFeed != null && (currentResults = currentFeed.getResults()) != null
                ? currentResults.size() : 0;
        // With 20 per page, page 1 and 20 results advance to page 2; a short last page ends paging.
        if (result <= resultsCount) {
            isLoadingMore = true;
            page++;
        }
        return page;
    }

    /**
     * Replaces the feed outright, with null allowed, and restarts paging at page 1. mergeResults
     * also comes here when no feed is stored yet.
     */
    public final void resetResults(Magazine initialFeed) {
        isLoadingMore = false;
        isRefreshing = true;
        page = 1;
        mutableState.setValue(initialFeed);
    }
}
