/*
 * Immutable value holding an auth result code, a message and a timeout. AutoValue generates it,
 * and it is built through Builder.
 */
package app.invoice.status;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthConfig {
  public abstract Code getCode();

  public abstract String getMessage();

  public abstract long getTimeout();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder code(Code code);

    public abstract Builder message(String message);

    public abstract Builder timeout(long timeout);

    public abstract AuthConfig build();
  }

  public enum Code {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
  }

  /**
   * Presets timeout to 0, so build() works without it. Code and message must still be set, or
   * build() throws IllegalStateException.
   */
  public static Builder builder() {
    AutoValue_AuthConfig.Builder builder = new AutoValue_AuthConfig.Builder();
    builder.timeout(0L);
    return builder;
  }
}
