/*
 * Hosts SelectClientFragment in the container and attaches a ClientListPresenterImpl assembled
 * from LoginComponent. The presenter receives the view from loginView() plus the component's
 * loaders, submitter, navigator, mapper, preference manager and analytics tracker.
 */
package com.talbelix.parkstreet.view.login;

import android.os.Bundle;

import app.clients.ClientListPresenterImpl;
import app.clients.ClientListView;
import app.clients.ClientViewBinding;
import presentation.base.BaseActivity;

import com.parkstreet.R;

public class SelectClientActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        SelectClientFragment fragment;
        // A new fragment is made only on first start. After recreation the existing one is looked
        // up, and a fresh presenter is attached to it every time onCreate runs.
        if (savedInstanceState == null) {
            fragment = new SelectClientFragment();
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (SelectClientFragment)getSupportFragmentManager().findFragmentById(R.id.container);
        }

        LoginComponent component = LoginComponent
                .builder()
                .sessionDependency(getAppSettings())
                .loginDependency(new ClientViewBinding(fragment))
                .build();
        ClientListView loginView = component.loginView();
        // The presenter is set during onCreate, because the fragment's onViewCreated calls
        // presenter methods as soon as its view exists.
        loginView.setPresenter(new ClientListPresenterImpl(
                loginView,
                component.getClientLoader(),
                component.getClientSubmitter(),
                component.getSessionLoader(),
                component.navigator(),
                component.modelMapper(),
                component.preferenceManager(),
                component.analyticsTracker()));
    }
}
