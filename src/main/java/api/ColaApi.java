/*
 * Declares one call that fetches AuditSettings by id, using the k_2 type from package me.
 */
package api;

import app.feed.AuditSettings;
import me.k_2;

public interface ColaApi {
    k_2<AuditSettings> getColaDetail(String id);
}
