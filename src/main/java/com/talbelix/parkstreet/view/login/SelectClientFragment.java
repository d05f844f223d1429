/*
 * Login-screen view where clients are chosen. A ClientListPresenter drives it through the
 * ClientListView methods, which mostly toggle visibility of the info text, the client group, the
 * retry area and the error text; taps on login, client selection and retry go back to the
 * presenter. The presenter must be set before onViewCreated, which reads the remember-me setting
 * and starts loading the list. Selections return in onActivityResult under "selected_client", and
 * showSelectedClients then marks matching records active and writes names or a summary into
 * selectClientTextview.
 */
package com.talbelix.parkstreet.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import app.clients.ClientListPresenter;
import app.clients.ClientListView;
import app.feed.model.SiteRecord;
import app.util2.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.List;
import java.util.Objects;

public class SelectClientFragment extends BaseViewFragment implements ClientListView {

    @BindView(R.id.selectClientTextview)
    public TextView selectClientTextview;
    @BindView(R.id.infoTextView)
    public TextView infoTextView;
    @BindView(R.id.group)
    public Group group;
    @BindView(R.id.errorTextView)
    public TextView errorTextView;
    @BindView(R.id.rememberMeCheckBox)
    public CheckBox rememberMeCheckBox;
    @BindView(R.id.rl_retry)
    public View retryView;

    /**
     * Replaced, not copied, by restoreSelection and onActivityResult; getSelectedClientsList
     * returns this same reference.
     */
    public List<SiteRecord> selectedClients;
    public ClientListPresenter presenter;

    public Unbinder unbinder;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public Context getViewContext() {
        return Objects.requireNonNull(getActivity());
    }

    @Override
    public void setPresenter(ClientListPresenter clientListPresenter) {
        this.presenter = clientListPresenter;
    }

    @Override
    public void showLoading() {
        infoTextView.setVisibility(View.GONE);
    }

    @Override
    public void showClientList() {
        group.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void showClientDialog() {
        infoTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearClientSelection() {
        group.setVisibility(View.GONE);
    }

    @Override
    public void restoreSelection(List<SiteRecord> selectedClientList) {
        selectedClients = selectedClientList;
    }

    @Override
    public void resetSelection() {
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void showNoClientsMessage(boolean visibility) {
        if (visibility) {
            // true gives the selector a red border and shows the error text; false restores the
            // gray border and hides it.
            selectClientTextview.setBackgroundResource(R.drawable.white_with_red_border);
            errorTextView.setVisibility(View.VISIBLE);
        } else {
            selectClientTextview.setBackgroundResource(R.drawable.white_with_gray_border);
            errorTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isRememberMeChecked() {
        return rememberMeCheckBox.isChecked();
    }

    @Override
    public List<SiteRecord> getSelectedClientsList() {
        return selectedClients;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1 with RESULT_OK is handled; every other result is ignored.
            if (requestCode == 1) {
                showNoClientsMessage(false);
                List<SiteRecord> clientList = presenter.getSelectedClients();
                if (clientList != null) {
                    if (selectedClients != null) {
                        // clear() empties the previous list object itself, which also affects any
                        // other holder of it, since restoreSelection stores the list it is given.
                        selectedClients.clear();
                    }
                    selectedClients = data.getParcelableArrayListExtra("selected_client");
                    showSelectedClients(clientList);
                } else {
                    selectClientTextview.setText("");
                }
            }
        }
    }

    @Override
    public void showSelectedClients(List<SiteRecord> clients) {
        try {
            selectClientTextview.setText("");
            // count starts at the number of selected records and drops by one for each pairing of
            // a client and a selected record that both have a null id, so those pairings are not
            // counted as names.
            int count = selectedClients.size();
            for (SiteRecord clientRecord : clients) {
                clientRecord.active = false;
                for (SiteRecord selectedClient : selectedClients) {
                    // No break here: a null-id client is checked against every selected record,
                    // and each null-id match lowers count again.
                    if (clientRecord.getQuickbooksId() == null && selectedClient.getQuickbooksId() == null) {
                        count = count - 1;
                        clientRecord.active = true;
                    }
                    if (clientRecord.getQuickbooksId() != null && selectedClient.getQuickbooksId() != null) {
                        // The inner loop stops at the first equal id, so each client's name is
                        // appended at most once.
                        if (clientRecord.getQuickbooksId().equals(selectedClient.getQuickbooksId())) {
                            clientRecord.active = true;
                            // appendClientName gets count as it stands at that moment, which has
                            // not yet dropped if the null-id client comes later in clients.
                            appendClientName(count, clientRecord);
                            break;
                        }
                    }
                }
            }
            // Example: six named records plus the null-id record selected, with the null-id record
            // also in clients: count goes from 7 to 6, no names are appended, and the summary gets
            // 6 and the presenter's selected list size minus one.
            if (count > 3)
                selectClientTextview.setText(getString(R.string.more_client_selected_text, count, presenter.getSelectedClients().size() - 1));

            // Any remaining counted selection hides the info text; none shows it.
            if (count > 0 ) {
                infoTextView.setVisibility(View.GONE);
            } else {
                infoTextView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any exception ends the update early and is only logged, leaving whatever text was
            // written so far.
            Logger.error("Exception", e.toString());
        }
    }

    public final void appendClientName(int count, SiteRecord clientRecord) {
        // Names are joined with commas only while count is 3 or less; larger selections rely on
        // the summary set afterwards.
        if (count <= 3)
            selectClientTextview.setText(String.format("%s%s%s", selectClientTextview.getText(), selectClientTextview.getText().length() != 0 ? "," : "", clientRecord.getName()));
    }

    @Override
    public void showLoadError() {
        group.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onLoginClick() {
        presenter.submitSelectedClients();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls run as soon as the view exists, so the hosting activity must have attached
        // the presenter first.
        rememberMeCheckBox.setChecked(presenter.isRememberMe());
        presenter.getClientList();
    }

    @OnClick
    public void onSelectClientClick() {
        presenter.openClientSearch();
    }

    @OnClick
    public void onretryButtonClicked() {
        presenter.refreshClients();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_client, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDetach() {
        // Cleared after onDestroy has already called presenter.destroy(), since onDetach runs
        // last.
        presenter = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
