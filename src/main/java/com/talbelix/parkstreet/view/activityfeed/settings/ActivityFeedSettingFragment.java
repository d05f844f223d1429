/*
 * Feed settings screen backed by a FeedPresenterImpl. onViewCreated asks the presenter to load
 * items, and the FeedView methods here show the list and toggle progress, retry and content views.
 * The save button logs and sends the presenter's items through its save request with a
 * SaveSubscriber, and onSaved closes the activity with RESULT_OK. setPresenter has to be called
 * before view creation, since every handler casts the presenter.
 */
package com.talbelix.parkstreet.view.activityfeed.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import app.feed.Choice;
import app.util2.Logger;
import app.presenter.FeedPresenter;
import app.presenter.FeedPresenterImpl;
import app.presenter.FeedView;
import app.presenter.SaveSubscriber;

import java.util.List;
import java.util.Objects;

import presentation.base.BaseFragment;

/**
 * <h1>ActivityFeedSettingFragment</h1>
 * <p>Implementation for the View of the Feed Setting page.
 *
 */
public class ActivityFeedSettingFragment extends BaseFragment implements FeedView{

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.saveButton)
    public Button saveButton;
    @BindView(R.id.cardView)
    public CardView cardView;
    @BindView(R.id.progressLoad)
    public View progressLoad;
    @BindView(R.id.rl_retry)
    public View retryView;
    /**
     * Declared as the interface, yet every use casts it to FeedPresenterImpl, so another
     * FeedPresenter would throw ClassCastException.
     */
    public FeedPresenter presenter;

    /**
     * These FeedView callbacks only toggle visibility. showProgress/hideError drive progressLoad,
     * showRetry/hideRetry drive retryView, and showContent/hideContent drive saveButton and
     * cardView.
     */
    @Override
    public void showProgress() {
        progressLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        progressLoad.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<Choice> choices) {
        // A new adapter on each call replaces the previous list entirely.
        FeedSettingsAdapter adapter = new FeedSettingsAdapter(choices);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showContent() {
        saveButton.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        saveButton.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
    }

    @Override
    public Context getContext2() {
        // Returns null while the fragment is not attached.
        return getContext();
    }

    /**
     * Retry reloads through the same call that onViewCreated makes.
     */
    @OnClick(R.id.bt_retry)
    public void onRetryButtonClicked() {
        ((FeedPresenterImpl) presenter).loadItems();
    }

    @OnClick(R.id.saveButton)
    public void onSaveButtonClicked() {
        FeedPresenterImpl presenter = (FeedPresenterImpl) this.presenter;
        // An unset presenter fails here before anything is logged or shown.
        Objects.requireNonNull(presenter);
        Logger.debug(FeedPresenterImpl.class.getSimpleName(), "Data=" + presenter.items);
        // Progress shows before the request starts, and the request receives the presenter's
        // current items field.
        presenter.view.showProgress();
        presenter.saveRequest.executeWith(new SaveSubscriber(presenter), presenter.items);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FeedPresenterImpl) presenter).loadItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.fragment_activity_feed_settings, container, false);
        // The returned Unbinder is not kept, so these bound fields are not cleared by this
        // fragment.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        ((FeedPresenterImpl)presenter).dispose();
        super.onDestroy();
    }

    @Override
    public void onSaved() {
        // Marks the result as saved for the caller, then closes the screen.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public void setPresenter(FeedPresenter presenter) {
        this.presenter = presenter;
    }
}
