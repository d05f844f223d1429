/*
 * Runs the University list in two stages. showProgress sends the topics request, and its success
 * calls reload, which resets paging and asks for page 1 through loadPage. Later pages come from
 * loadNextPage, gated by the loading flag and by comparing shownCount with the server's
 * totalCount. Every request body is built by payload from the current page, the chosen topics and
 * the view's search text, so these must be set before a request goes out. loadUniversities
 * replaces the topics from the store before reloading, and destroy disposes both requests and the
 * store observer.
 */
package university;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.university.UniversitySummaryAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache2.PsUniversityCache;
import app.common.AnalyticsTracker;
import app.feed.CmsConfig;
import app.feed.SearchResponse;
import app.feed.listeners.PlaceholderMapper;
import app.provider.ErrorResult;
import app.usecase.CodeRequest;
import app.usecase.EmptySubscriber;
import app.usecase.UniversitySummaryRequest;
import app.util2.Logger;

/**
 * Loads the University topics first (CodeRequest refills their cache), then the post list page
 * by page for the search text and the topics chosen on the filter screen.
 */
public class UniversitySummaryPresenterImpl implements UniversitySummaryPresenter,
        UniversitySummaryAdapter.OnItemClickListener {
    public static final String PAGE_NAME = "Maple Ridge University";

    public final UniversityView view;
    public final PlaceholderMapper mapper;
    public final AnalyticsTracker tracker;
    public final CodeRequest topicsRequest;
    public final UniversitySummaryRequest summaryRequest;
    public final PsUniversityCache topicStore;
    public final Navigator navigator;

    /** Pages are 1-based; reload goes back to 1. */
    public int page = 1;
    /**
     * totalCount is the server's result count from the last page reply; shownCount sums the rows
     * received since the last reload.
     */
    public long totalCount;
    public int shownCount;
    /**
     * True from a page request until its reply or error, so scrolling during a load asks for
     * nothing.
     */
    public boolean loading;
    public UniversityTopicList topics = new UniversityTopicList();
    /**
     * Kept so destroy can dispose the store read started by loadUniversities.
     */
    public EmptySubscriber<UniversityTopicList> topicObserver;

    public UniversitySummaryPresenterImpl(UniversityView view, PlaceholderMapper mapper, AnalyticsTracker tracker,
                                          CodeRequest topicsRequest, UniversitySummaryRequest summaryRequest,
                                          PsUniversityCache topicStore, Navigator navigator) {
        this.view = view;
        this.mapper = mapper;
        this.tracker = tracker;
        this.topicsRequest = topicsRequest;
        this.summaryRequest = summaryRequest;
        this.topicStore = topicStore;
        this.navigator = navigator;
    }

    @Override
    public UniversitySummaryAdapter.OnItemClickListener getAdapter() {
        return this;
    }

    @Override
    public void onItemClick(SearchResponse.Hit summary) {
        Bundle bundle = new Bundle();
        // The detail screen reads the post id (hit.created) under "id".
        bundle.putLong("id", summary.created);
        view.openGaldaTix(navigator, bundle);
    }

    @Override
    public void showProgress() {
        tracker.setPageName(PAGE_NAME);
        tracker.readTimestamp();
        view.showProgress();
        // The topics request is sent with a page-1 payload; its reply's content is not read, and
        // only success or failure decides whether the list loads.
        topicsRequest.executeWith(new EmptySubscriber<CmsConfig>() {
            @Override
            public void onNext(CmsConfig config) {
                view.hideProgress();
                view.hideError();
                reload();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.hideError();
                view.showError(new ErrorResult((Exception) e), false);
            }
        }, new CodeRequest.Args(payload(1)));
    }

    @Override
    public void refreshSummary() {
        reload();
    }

    @Override
    public void loadUniversities() {
        // The filter screen saved its topics; they are read back before page 1 is asked for.
        EmptySubscriber<UniversityTopicList> observer = new EmptySubscriber<UniversityTopicList>() {
            @Override
            public void onNext(UniversityTopicList saved) {
                // A null from the store keeps the current topics, and a failed read still reloads
                // with them.
                if (saved != null) {
                    topics = saved;
                }
                reload();
            }

            @Override
            public void onError(Throwable e) {
                reload();
            }
        };
        topicStore.get().i(ne.a_2.a()).k(ff.a_2.b).e(observer);
        topicObserver = observer;
    }

    @Override
    public void reload() {
        // The view's paging and these counters are reset before loadPage so that payload asks for
        // page 1 and the old rows are emptied first.
        view.showError();
        page = 1;
        shownCount = 0;
        view.refresh();
        loadPage();
    }

    @Override
    public void loadNextPage() {
        // Example: with totalCount 25 and replies of 10 rows, shownCount goes 10, 20 and 25 over
        // pages 1 to 3, after which scrolling asks for nothing.
        if (!loading && shownCount < totalCount) {
            page++;
            loadPage();
        }
    }

    public final void loadPage() {
        // Set before the request so that loadNextPage refuses overlapping pages until this reply
        // or error clears it.
        loading = true;
        view.showEmptyState();
        summaryRequest.executeWith(new EmptySubscriber<SearchResponse>() {
            @Override
            public void onNext(SearchResponse response) {
                loading = false;
                view.clearList();
                totalCount = response.getResultCount();
                // A null data list counts as zero rows and is shown as an empty list.
                shownCount += response.getData() == null ? 0 : response.getData().size();
                view.showUniversities(response.getData() == null
                        ? new java.util.ArrayList<>() : response.getData());
                // The view gets the count narrowed to int, while the paging check keeps the long
                // value.
                view.setTotalCount((int) response.getResultCount());
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                // The failed page number is given back, e.g. a failed page 3 leaves page at 2, so
                // the next scroll asks for page 3 again.
                page--;
                view.clearList();
                view.showError(new ErrorResult((Exception) e), true);
            }
        }, new UniversitySummaryRequest.Args(payload(page)));
    }

    /** {"tool_type_id":2,"page":page,"searchTags":[topic ids],"search":text}. */
    public final String payload(int page) {
        try {
            JSONObject object = new JSONObject();
            object.put("tool_type_id", 2);
            object.put("page", page);
            // Topic ids go through the mapper as searchTags; the search key is added only for
            // non-empty text.
            object.put("searchTags", mapper.toJsonArray(topics.topics));
            String search = view.getSearchTags();
            if (!TextUtils.isEmpty(search)) {
                object.put("search", search);
            }
            return object.toString();
        } catch (Exception e) {
            Logger.error("Exception", e.toString());
            return "{}";
        }
    }

    @Override
    public void goBack() {
        view.openUniversitySearch(navigator);
    }

    @Override
    public void openSummary(Activity activity, String screenName) {
        tracker.setPageName(PAGE_NAME);
        // Logged under the fixed page name with the screen label "Summary".
        tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void destroy() {
        topicsRequest.dispose();
        summaryRequest.dispose();
        // The store observer exists only after loadUniversities has run, hence the null check.
        if (topicObserver != null) {
            qe.b_2.dispose(topicObserver.d);
        }
    }
}
