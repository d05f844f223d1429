/*
 * Declares one audit lookup that takes three string ids. Its k_2 comes from package me, not from
 * reactive.core.
 */
package api;

import java.util.List;

import app.feed.ItemGroup;
import me.k_2;

public interface AuditApi {
    k_2<List<ItemGroup>> getAudits(String clientId,
                                   String categoryId,
                                   String clientIdHeader);
}
