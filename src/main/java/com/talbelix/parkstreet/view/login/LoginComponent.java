/*
 * Supplies the collaborators of the client-selection login screen: the view and presenter come
 * straight from a ClientViewBinding, while use cases, navigation, preference cleaning and
 * analytics are drawn from an AppComponent. Instances come from the nested Builder, whose build
 * refuses to proceed until both dependencies are set and then copies them into the component.
 * Use-case and mapper accessors construct a fresh object on every call, whereas the remaining
 * accessors hand back what the two dependencies already hold, so a caller that needs one shared
 * use case must keep the instance it received.
 */
package com.talbelix.parkstreet.view.login;

import clients.ClientComponent;
import clients.ClientModule;
import clients.ClientProvider;
import app.cache.PreferencesCleaner;
import app.clients.ClientListView;
import app.clients.ClientPresenter;
import app.clients.ClientViewBinding;
import app.common.AnalyticsTracker;
import app.di.AppComponent;
import app.usecase.ItemRemovalUseCase;
import app.usecase.ProfileDataUseCase;

import com.talbelix.parkstreet.navigation.Navigator;

import mapper.BaseMapper;

public final class LoginComponent implements ClientComponent {
  public ClientViewBinding loginDependency;
  public AppComponent sessionDependency;

  /**
   * Copies both dependencies from the builder; build has already checked that neither is null, so
   * the accessors below can dereference them without checks.
   */
  public LoginComponent(final Builder builder, final ClientProvider clientProvider) {
    this.loginDependency = builder.loginDependency;
    this.sessionDependency = builder.sessionDependency;
  }

  public static Builder builder() {
    return new Builder(null);
  }

  @Override
  public ClientListView loginView() {
    return loginDependency.view;
  }

  @Override
  public ClientPresenter clientPresenter() {
    return loginDependency.presenter;
  }

  /**
   * Loads the user's clients (selectclient).
   */
  @Override
  public ProfileDataUseCase getClientLoader() {
    // Builds a new use case per call from the session's API, executor and result provider; it
    // differs from getSessionLoader only in the final argument, 0 here versus 1 there.
    return new ProfileDataUseCase(sessionDependency.getAuthApi(), sessionDependency.getTaskExecutor(), sessionDependency.getResultProvider(), 0);
  }

  /**
   * Submits the chosen clients (doSelectClient).
   */
  @Override
  public ItemRemovalUseCase getClientSubmitter() {
    // Also new on each call, sharing the same three session services as the loaders but taking no
    // extra argument.
    return new ItemRemovalUseCase(sessionDependency.getAuthApi(), sessionDependency.getTaskExecutor(), sessionDependency.getResultProvider());
  }

  /**
   * Loads the session's companies (headerdata).
   */
  @Override
  public ProfileDataUseCase getSessionLoader() {
    return new ProfileDataUseCase(sessionDependency.getAuthApi(), sessionDependency.getTaskExecutor(), sessionDependency.getResultProvider(), 1);
  }

  @Override
  public Navigator navigator() {
    return sessionDependency.getNavigator();
  }

  @Override
  public BaseMapper modelMapper() {
    return new BaseMapper();
  }

  @Override
  public PreferencesCleaner preferenceManager() {
    return sessionDependency.getPreferencesCleaner();
  }

  @Override
  public AnalyticsTracker analyticsTracker() {
    return sessionDependency.getAnalyticsTracker();
  }

  public static final class Builder {
    public ClientViewBinding loginDependency;
    public AppComponent sessionDependency;

    public Builder(final ClientModule clientModule) {
    }

    public Builder loginDependency(ClientViewBinding loginDependency) {
      this.loginDependency = loginDependency;
      return this;
    }

    public Builder sessionDependency(AppComponent sessionDependency) {
      this.sessionDependency = sessionDependency;
      return this;
    }

    /**
     * Validation runs in declaration order, so when both are missing the error names
     * ClientViewBinding first, for example "….ClientViewBinding must be set".
     */
    public LoginComponent build() {
      if (loginDependency == null) {
        throw new IllegalStateException(ClientViewBinding.class.getCanonicalName() + " must be set");
      }
      if (sessionDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginComponent(this, null);
    }
  }
}
