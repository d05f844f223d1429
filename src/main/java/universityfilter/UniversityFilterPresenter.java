/*
 * Drives the university topic filter. loadItems reads a saved selection from topicStore when one
 * exists, and it fetches the server config, whose topics form the choosable list. The current
 * selection lives in topicList and the config in cmsConfig. Both are set asynchronously and read
 * later by onTopicClicked, so topics appear in the search only after the config callback has run.
 * applySelection replaces the selection, onApplyClicked writes it to topicStore before closing the
 * screen, and destroy ends the fetch and the cache subscription.
 */
package universityfilter;

import android.app.Activity;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.cache2.PsUniversityCache;
import app.common.AnalyticsTracker;
import app.feed.CmsConfig;
import app.feed.NamedOption;
import app.feed.listeners.PlaceholderMapper;
import app.feed.model.ParcelableEntry;
import app.usecase.EmptySubscriber;
import app.usecase.ServiceFetchUseCase;
import university.UniversityTopicList;

/**
 * The University filter: the topics come from the server (or their cache), the chosen ones are
 * kept in PsUniversityCache when the user applies them; the list reads them from there.
 */
public class UniversityFilterPresenter {
    public final UniversityFilterView view;
    public final Navigator navigator;
    public final PlaceholderMapper mapper;
    public final ServiceFetchUseCase useCase;
    public final PsUniversityCache topicStore;
    public final AnalyticsTracker tracker;

    public UniversityTopicList topicList;
    public CmsConfig cmsConfig;
    public EmptySubscriber<UniversityTopicList> savedObserver;

    public UniversityFilterPresenter(UniversityFilterView view, Navigator navigator, PlaceholderMapper mapper,
                                     ServiceFetchUseCase useCase, PsUniversityCache topicStore,
                                     AnalyticsTracker tracker) {
        this.view = view;
        this.navigator = navigator;
        this.mapper = mapper;
        this.useCase = useCase;
        this.topicStore = topicStore;
        this.tracker = tracker;
    }

    /** The saved choice first (when there is one), then the topics. */
    public void loadItems() {
        if (topicStore.exists()) {
            EmptySubscriber<UniversityTopicList> observer = new EmptySubscriber<UniversityTopicList>() {
                @Override
                public void onNext(UniversityTopicList saved) {
                    topicList = saved;
                    // A null saved value counts as zero chosen topics.
                    view.showSelectedCount(saved == null ? 0 : saved.topics.size());
                }
            };
            topicStore.get().i(ne.a_2.a()).k(ff.a_2.b).e(observer);
            // Kept so destroy can end this subscription; it stays null when nothing was saved.
            savedObserver = observer;
        }
        useCase.executeWith(new EmptySubscriber<CmsConfig>() {
            @Override
            public void onNext(CmsConfig config) {
                cmsConfig = config;
                // Without a saved choice the topics the server marks as default are chosen.
                if (topicList == null) {
                    // Defaults are built only when no saved selection has arrived by the time the
                    // config does; a config without topics leaves an empty list and a count of 0.
                    topicList = new UniversityTopicList();
                    if (config.getTopics() != null) {
                        for (NamedOption topic : config.getTopics()) {
                            if (topic.isDefault()) {
                                topicList.topics.add(mapper.toEntry(topic));
                            }
                        }
                    }
                }
                view.showSelectedCount(topicList.topics.size());
            }
        }, new ServiceFetchUseCase.ServiceFetchRequest("{\"tool_type_id\":2}"));
    }

    public void restoreState() {
        loadItems();
    }

    public void onTopicClicked() {
        List<ParcelableEntry> items = new ArrayList<>();
        ParcelableEntry all = new ParcelableEntry();
        // The first entry is the check-all row, labelled by the view, ahead of every server topic.
        all.value = view.getCheckAllLabel();
        items.add(all);
        if (cmsConfig != null && cmsConfig.getTopics() != null) {
            for (NamedOption topic : cmsConfig.getTopics()) {
                items.add(mapper.toEntry(topic));
            }
        }
        // The view gets the presenter's own topic list as the current selection, or an empty one
        // before any load.
        view.openSearchField(navigator, items, topicList == null ? new ArrayList<>() : topicList.topics);
    }

    public void applySelection(List<ParcelableEntry> selected) {
        if (topicList == null) {
            topicList = new UniversityTopicList();
        }
        // The list is cleared and refilled in place so the same list object stays in topicList;
        // for example, three picked entries give a count of 3.
        topicList.topics.clear();
        topicList.topics.addAll(selected);
        view.showSelectedCount(topicList.topics.size());
    }

    public void onApplyClicked() {
        // With no selection yet an empty list is saved, so the cache is still written.
        topicStore.save(topicList == null ? new UniversityTopicList() : topicList);
        view.closeFilter(navigator);
    }

    public void onViewStarted(Activity activity, String screenName) {
        tracker.setPageName("Maple Ridge University");
        tracker.logScreenView(activity, "Filter");
    }

    /**
     * savedObserver is set only when the cache held a selection at load time, hence the null
     * check.
     */
    public void destroy() {
        useCase.dispose();
        if (savedObserver != null) {
            qe.b_2.dispose(savedObserver.d);
        }
    }
}
