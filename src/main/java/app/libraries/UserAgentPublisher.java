/*
 * Builds a space-separated "name/version" string from the startup Library set once, and on each
 * getUserAgent call appends whatever libraries the shared registry holds at that moment.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

public class UserAgentPublisher implements com.google.firebase.platforminfo.UserAgentPublisher {
  public final String userAgent;
  public final DelegateHolder infoSource;

  public UserAgentPublisher(Set<Library> versions, DelegateHolder infoSource) {
    this.userAgent = buildUserAgent(versions);
    this.infoSource = infoSource;
  }

  /**
   * Order follows the set's iterator; for example, libraries a 1.0 and b 2.0 give "a/1.0 b/2.0",
   * and an empty set gives "".
   */
  public static String buildUserAgent(Set<Library> versions) {
    StringBuilder b = new StringBuilder();
    for (Iterator<Library> iterator = versions.iterator(); iterator.hasNext();) {
      Library lib = iterator.next();
      b.append(lib.getLibraryName()).append('/').append(lib.getVersion());
      if (iterator.hasNext()) {
        b.append(' ');
      }
    }
    return b.toString();
  }

  @Override
  public String getUserAgent() {
    // The registry is read up to twice, so its contents may change between the emptiness check and
    // the rebuild.
    if (infoSource.getLibraries().isEmpty()) {
      return userAgent;
    }
    // When the startup set was empty, only the registry part is returned, so the result has no
    // leading space.
    if (userAgent.isEmpty()) {
      return buildUserAgent(infoSource.getLibraries());
    }
    return userAgent + ' ' + buildUserAgent(infoSource.getLibraries());
  }

}
