/*
 * AutoValue record of a sync outcome: its status, reason, message and detail, plus the AuthConfig
 * involved.
 */
package app.invoice.status;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SyncResult {

  public enum Status {
    OK,
    BAD_CONFIG,
  }

  public abstract AuthConfig getConfig();

  public abstract String getReason();

  public abstract String getMessage();

  public abstract Status getStatus();

  public abstract String getDetail();
}
