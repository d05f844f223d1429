/*
 * Declares one audit lookup that yields a list of ItemGroup.
 */
package app.remote;

import app.feed.ItemGroup;
import java.util.List;

public interface AuditApi {

    me.k_2<List<ItemGroup>> getAudits(String user, String pass, String code);

}
