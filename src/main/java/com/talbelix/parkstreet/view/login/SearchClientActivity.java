package com.talbelix.parkstreet.view.login;

import android.os.Bundle;

import java.util.ArrayList;

import app.clients.ClientPresenter;
import app.clients.ClientViewBinding;
import app.clients.NoOpClientView;
import app.feed.model.SiteRecord;
import presentation.base.BaseActivity;

import com.parkstreet.R;

/**
 * Hosts SearchClientFragment and wires a presenter for it from the login component.
 */
public class SearchClientActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        SearchClientFragment fragment;
        // Only a fresh start creates the fragment and seeds it from the intent. After recreation
        // the fragment already in the container is reused and refilled from the saved list.
        if (savedInstanceState == null) {
            fragment = new SearchClientFragment();
            fragment.clients = getIntent().getParcelableArrayListExtra("client_list");
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (SearchClientFragment)getSupportFragmentManager().findFragmentById(R.id.container);
            fragment.clients = savedInstanceState.getParcelableArrayList("client_list");
        }
        // Records already flagged as selected start in selectedClients, so Done returns them
        // even when nothing is tapped. The fragment transaction commits later, so the fragment
        // reads the list once it is filled.
        for (SiteRecord clientRecord : fragment.clients) {
            if (clientRecord.active)
                fragment.selectedClients.add(clientRecord);
        }

        LoginComponent component = LoginComponent
                .builder()
                .sessionDependency(getAppSettings())
                .loginDependency(new ClientViewBinding(fragment))
                .build();
        ClientPresenter clientView = component.clientPresenter();
        clientView.setPresenter(new NoOpClientView(clientView));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SearchClientFragment fragment = (SearchClientFragment)getSupportFragmentManager().findFragmentById(R.id.container);
        outState.putParcelableArrayList("client_list", new ArrayList<SiteRecord>(fragment.clients));
    }
}
