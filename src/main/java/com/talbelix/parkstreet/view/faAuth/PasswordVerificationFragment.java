/*
 * Shows the password confirmation screen of the authentication setup flow and sends the typed
 * password to the shared view model. onAttach takes the view model from the host, which is either
 * a HasViewModel or a FlowHost. onActivityCreated then sets the cancel button's visibility by host
 * type and subscribes to the view model's UI state, error and loading streams. Clicks are routed
 * to the view model.
 */
package com.talbelix.parkstreet.view.faAuth;

import auth.AuthSetupViewModel;
import auth.HasViewModel;
import auth.PasswordVerificationObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import flow.FlowHost;

import app.widget.SingleLiveData;

import app.common.ViewUtils;

public final class PasswordVerificationFragment extends BaseViewFragment {
    public static final int REQUEST_CODE = 0;
    public AuthSetupViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Cancel is shown under a HasViewModel host and hidden under a FlowHost; any other host
        // keeps the layout's default visibility.
        if (getContext() instanceof HasViewModel) {
            ((TextView) getView().findViewById(R.id.cancelButton)).setVisibility(View.VISIBLE);
        } else if (getContext() instanceof FlowHost) {
            ((TextView) getView().findViewById(R.id.cancelButton)).setVisibility(View.GONE);
        }
        // Each subscription is skipped when no view model was attached or the stream is null.
        // Using getViewLifecycleOwner removes the observer in onDestroyView, so it is not
        // duplicated when the view is recreated.
        if (this.viewModel != null) {
            final LiveData passwordUiState = this.viewModel.passwordUiState;
            if (passwordUiState != null)
                passwordUiState.observe(getViewLifecycleOwner(), new PasswordVerificationObserver(this, 0));
        }
        if (this.viewModel != null) {
            final SingleLiveData singleLiveData = this.viewModel.exceptionStats;
            if (singleLiveData != null)
                singleLiveData.observe(getViewLifecycleOwner(), new PasswordVerificationObserver(this, 1));
        }
        if (this.viewModel != null) {
            final LiveData isLoading = this.viewModel.isLoading;
            if (isLoading != null)
                isLoading.observe(getViewLifecycleOwner(), new PasswordVerificationObserver(this, 2));
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A host of neither type leaves viewModel null, and the null checks in this class tolerate
        // that.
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
        if (id == R.id.cancelButton) {
            if (this.viewModel != null) {
                this.viewModel.setupEvent.i(AuthExitAction.Cancel);
            }
        } else if (id == R.id.confirmButton) {
            if (this.viewModel != null) {
                // The password is passed exactly as typed, with no trimming, together with the
                // flag false.
                this.viewModel.verifyPassword(((EditText) getView()
                        .findViewById(R.id.passwordEditText)).getText().toString(),
                        false);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_confirm_identity, viewGroup,
                false);
        ButterKnife.bind(this, view);
        return view;
    }
}
