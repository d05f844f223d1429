/*
 * Settings fragment that shows the user's name, photo and selected client names. Taps on its rows
 * and on the sign-out button are passed to the presenter set through setPresenter. The presenter
 * drives the view through showProgress, hideProgress, openProfile and getViewContext. setPresenter
 * must run before the view is created, because onViewCreated reads the presenter. onViewCreated
 * subscribes to the shared store for a LabeledValue that fills the photo and name. onDestroyView
 * disposes that subscription, unbinds the views and destroys the presenter.
 */
package com.talbelix.parkstreet.view.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.RequestBuilder;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.profile.ProfileActivity;
import com.parkstreet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import reactive.core.k_2;

import app.usecase.EmptySubscriber;

import app.login.session.SessionPresenter;
import app.login.session.SessionView;

import app.feed.model.LabeledValue;

import app.ui.SharedState;

import ne.a_2;

import oe.b_2;

import com.bumptech.glide.Glide;

public class SettingsFragment extends BaseViewFragment implements SessionPresenter {

    @BindView(R.id.profileNameTextView)
    public TextView profileNameTextView;

    @BindView(R.id.selectedClientTextView)
    public TextView selectedClientTextView;

    @BindView(R.id.myProfileTextview)
    public TextView myProfileTextview;

    @BindView(R.id.userProfileImageView)
    public CircleImageView userProfileImageView;

    @BindView(R.id.signOutButton)
    public Button signOutButton;

    /**
     * setPresenter casts any Object to SessionView, so passing another type throws
     * ClassCastException.
     */
    public SessionView presenter;
    public Unbinder unbinder;

    private static final int DEFAULT_PLACEHOLDER = R.drawable.ic_default_user;

    /**
     * Holds the photo subscriber added in onViewCreated; it is disposed in onDestroyView.
     */
    public final b_2 disposables = new b_2();

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (SessionView) presenter;
    }

    @Override
    public void showProgress() {
        // Disabling the button while loading blocks repeat sign-out taps; hideProgress enables it
        // again and restores its label.
        signOutButton.setEnabled(false);
        signOutButton.setText(getString(R.string.loading));
    }

    @Override
    public void hideProgress() {
        signOutButton.setEnabled(true);
        signOutButton.setText(getString(R.string.sign_out));
    }

    @Override
    public void openProfile(Navigator navigator) {
        // The navigator is only null-checked; the profile screen is opened directly with an
        // intent.
        Objects.requireNonNull(navigator);
        startActivity(new Intent(getContext(), ProfileActivity.class));
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signOutButton:
                // The button is disabled before signOut is called, so a second tap cannot start
                // another sign-out.
                signOutButton.setEnabled(false);
                presenter.signOut();
             break;
            case R.id.myProfileTextview:
              presenter.openProfile();
             break;
            case R.id.myCompaniesTextView:
              presenter.openMyCompanies(getActivity());
             break;
            case R.id.selectClientTextview:
              presenter.openClientSelection();
             break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed first, before the unbinder nulls the view fields it writes
        // to; the presenter is destroyed last.
        disposables.dispose();
        unbinder.unbind();
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws NullPointerException here if setPresenter has not run yet.
        selectedClientTextView.setText(presenter.getSelectedClientNames());
        k_2<LabeledValue> photoObservable = SharedState
                .store
                .i(a_2.a());

        EmptySubscriber<LabeledValue> photoSubscriber = new EmptySubscriber<LabeledValue>() {
            @Override
            public void c(LabeledValue loginData) {
                // Glide ties the request to this fragment and loads loginData.label into the
                // profile image. The default user drawable shows while loading and if loading
                // fails.
                RequestBuilder<Drawable> request = Glide.get(getActivity()).getRequestManagerRetriever()
                        .get(SettingsFragment.this)
                        .load(loginData.label);
                request.apply(new RequestOptions().placeholder(DEFAULT_PLACEHOLDER).error(DEFAULT_PLACEHOLDER));
                request.into(userProfileImageView);
                // For value "first" and hint "last" the name reads "first last".
                profileNameTextView.setText(String.format("%s %s", loginData.value, loginData.hint));
            }
        };
        photoObservable.e(photoSubscriber);
        disposables.a(photoSubscriber);
    }



}
