/*
 * Carries an error flag, a message and a LoginData payload, each tagged with a string key; nothing
 * here assigns them, so the getters return false or null until something outside fills them.
 */
package app.model.response;

public class ApiResponse {

  @k7.b_2("hasError")
  private boolean hasError;

  public String getMessage() {
    return message;
  }

  public LoginData getData() {
    return data;
  }

  @k7.b_2("msg")
  private String message;

  @k7.b_2("data")
  private LoginData data;

  public boolean getHasError() {
    return hasError;
  }
}
