package app.clients;

import app.feed.model.SiteRecord;
import app.usecase.EmptySubscriber;

import json.TypeKey;

import java.util.List;

/**
 * Supplies the List<SiteRecord> type that Gson uses to parse the stored selection.
 */
public class ClientListTypeToken extends TypeKey<List<SiteRecord>> {
    public ClientListTypeToken(EmptySubscriber subscriber) {
    }
}
