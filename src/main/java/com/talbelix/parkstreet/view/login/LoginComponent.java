package com.talbelix.parkstreet.view.login;

import clients.ClientComponent;
import clients.ClientModule;
import clients.ClientProvider;
import app.clients.ClientViewBinding;
import app.di.AppComponent;

/**
 * Keeps only the two builder dependencies. The clientProvider argument and the builder's
 * clientModule are not stored.
 */
public final class LoginComponent implements ClientComponent {
  public ClientViewBinding loginDependency;
  public AppComponent sessionDependency;

  public LoginComponent(final Builder builder, final ClientProvider clientProvider) {
    this.loginDependency = builder.loginDependency;
    this.sessionDependency = builder.sessionDependency;
  }

  public static final class Builder {
    public ClientViewBinding loginDependency;
    public AppComponent sessionDependency;

    public Builder(final ClientModule clientModule) {
    }

    /**
     * Both dependencies must be set before building. A missing one throws IllegalStateException
     * naming its type.
     */
    public ClientComponent build() {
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
