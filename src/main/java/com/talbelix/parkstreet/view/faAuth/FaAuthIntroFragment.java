package com.talbelix.parkstreet.view.faAuth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import auth.AuthSetupViewModel;
import auth.FaAuthIntroObserver;
import auth.HasViewModel;
import auth.SkipAuthSetupCallback;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import flow.FlowHost;

import app.widget.SingleLiveData;

import presentation.base.BaseView;

import app.common.ViewUtils;

/**
 * Intro screen of auth setup. It takes its view model from the host, which may be the standalone
 * setup activity (HasViewModel) or a FlowHost.
 */
public final class FaAuthIntroFragment extends BaseViewFragment implements BaseView {
    public static final int REQUEST_CODE = 0;
    public AuthSetupViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The "not now" option shows only in the standalone activity and is hidden under a
        // FlowHost. Any other host keeps the layout's default visibility.
        if (getContext() instanceof HasViewModel) {
            ((TextView) getView().findViewById(R.id.notNowTextView)).setVisibility(View.VISIBLE);
        } else if (getContext() instanceof FlowHost) {
            ((TextView) getView().findViewById(R.id.notNowTextView)).setVisibility(View.GONE);
        }
        // viewModel stays null when the host is neither kind, so each observer is registered only
        // if a view model was found.
        if (this.viewModel != null) {
            final LiveData setupEvent = this.viewModel.setupEvent;
            if (setupEvent != null)
                setupEvent.observe(getViewLifecycleOwner(), new FaAuthIntroObserver(this, 0));
        }
        if (this.viewModel != null) {
            final SingleLiveData singleLiveData = this.viewModel.exceptionStats;
            if (singleLiveData != null)
                singleLiveData.observe(getViewLifecycleOwner(), new FaAuthIntroObserver(this, 1));
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // onAttach runs before onActivityCreated, so the view model is already set when the
        // observers are registered.
        if (context instanceof HasViewModel) {
            this.viewModel = ((HasViewModel) context).getViewModel();
        } else if (context instanceof FlowHost) {
            this.viewModel = ((FlowHost) context).getViewModel();
        }
    }

    @OnClick
    public final void onClick(final View view) {
        ViewUtils.disableBriefly(view);
        this.dismissProgressDialog();
        int id = view.getId();
        // Skipping shows loading, then schedules the next setup reminder. The callback gets the
        // view model so it can react to the result.
        if (id == R.id.notNowTextView) {
            if (this.viewModel != null) {
                this.viewModel.showLoading();
                this.viewModel.setNextAuthSetupReminderUseCase.execute(new SkipAuthSetupCallback(this.viewModel));
            }
        } else if (id == R.id.setupNowButton) {
            if (this.viewModel != null) {
                AuthSetupViewModel authSetupViewModel;
                AuthStep authStep;
                // Users who signed in with LinkedIn go straight to phone number entry. Everyone
                // else confirms their password first. A missing preference counts as false.
                if (this.viewModel.preferences.sharedPreferences.getBoolean("isLoginViaLinkedIn", false)) {
                    authSetupViewModel = this.viewModel;
                    authStep = AuthStep.PhoneNumber;
                } else {
                    authSetupViewModel = this.viewModel;
                    authStep = AuthStep.PassWord;
                }
                // The host activity observes screenEvent, so posting a step here is what moves the
                // flow to the next screen.
                authSetupViewModel.screenEvent.i(authStep);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_auth_intro_fragment, viewGroup, false);
        // Binding after inflation attaches setupNowButton and notNowTextView to onClick.
        ButterKnife.bind(this, view);
        return view;
    }
}
