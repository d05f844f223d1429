/*
 * Screen that lists survey summaries. onActivityCreated builds the presenter from the app
 * component's dependencies, attaches an empty adapter to the RecyclerView and asks the presenter
 * to load data. Results come back through showSummaries or showEmptyState, which switch visibility
 * between the list and the no-data text. The adapter and presenter exist only after
 * onActivityCreated, and the later lifecycle callbacks rely on them.
 */
package survey.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.di.AppComponent;
import app.common.AnalyticsTracker;
import app.feed.EntryList;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ModeDispatchUseCase;
import api.SurveyApi;

public final class SurveySummaryFragment extends BaseViewFragment implements SurveySummaryView{

    /**
     * Assigned in onActivityCreated and null before then.
     */
    public SurveySummaryPresenter presenter;

    public SurveySummaryAdapter adapter;

    @Override
    public void showSummaries(List<? extends EntryList.KeyValue> summaries) {
        // An empty result list is handled the same way as an explicit empty state.
        if (summaries.isEmpty()) {
            showEmptyState();
        } else {
            SurveySummaryAdapter adapter = this.adapter;
            if (adapter != null) {
                // Entries are appended rather than replacing existing rows, so a second load adds
                // to what is already shown.
                adapter.summaries.addAll(summaries);
                // The adapter holds this same list by reference, so it has to be told that the
                // data changed.
                adapter.notifyDataSetChanged();
            }
            // The no-data placeholder is hidden and the list is revealed.
            View view = getView();
            ((TextView) (view == null ? null : view.findViewById(R.id.noDataTextView))).setVisibility(View.GONE);
            view = getView();
            ((RecyclerView) (view != null ? view.findViewById(R.id.surveySummaryRecycleView) : null))
                    .setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState() {
        // This is the reverse of the non-empty branch: the placeholder is shown and the list is
        // hidden.
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.noDataTextView))).setVisibility(View.VISIBLE);
        view = getView();
        ((RecyclerView) (view != null ? view.findViewById(R.id.surveySummaryRecycleView) : null))
                .setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_summary, container, false);
        // Binds this fragment's annotated views to the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wire the presenter with its dependencies from the app component.
        AppComponent appComponent = getAppComponent();
        // Each dependency is checked for null, so a missing binding fails here with a message
        // rather than later inside the presenter.
        Objects.requireNonNull(appComponent);
        Objects.requireNonNull(this, "Cannot return null from a non-@Nullable @Provides method");
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        SurveyApi surveyApi = appComponent.surveyApi();
        Objects.requireNonNull(surveyApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        ModeDispatchUseCase useCase = new ModeDispatchUseCase(surveyApi, taskExecutor, resultProvider);
        // The fragment itself is passed as the presenter's view, so the observer's callbacks land
        // in showSummaries and showEmptyState.
        presenter = new SurveySummaryPresenterImpl(this, analyticsTracker, navigator, useCase);

        // The RecyclerView's own size does not depend on adapter contents, which lets it skip a
        // full relayout when the data changes.
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.surveySummaryRecycleView)))
                .setHasFixedSize(true);

        ArrayList test = new ArrayList();
        // The adapter starts with an empty list, and showSummaries later fills this same list.
        adapter = new SurveySummaryAdapter(test);

        view = getView();
        ((RecyclerView) (view != null ? view.findViewById(R.id.surveySummaryRecycleView) : null)).setAdapter(adapter);

        // Loading starts only after both the adapter and the presenter exist, because results are
        // delivered through both.
        getPresenter().loadSummaries();
    }

    @Override
    public void onDestroyView() {
        // The presenter's use case is released before the views are torn down.
        getPresenter().destroy();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen tracking runs on every start, not only on first creation.
        getPresenter().trackScreen(getActivity(), SurveySummaryFragment.class.getSimpleName());
    }

    public final SurveySummaryPresenter getPresenter() {
        return this.presenter;
    }
}
