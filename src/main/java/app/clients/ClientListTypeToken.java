/*
 * Gson type token that carries List<SiteRecord>, so saved selection JSON deserializes into
 * SiteRecord objects; the constructor argument is ignored.
 */
package app.clients;

import app.feed.model.SiteRecord;
import app.usecase.EmptySubscriber;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ClientListTypeToken extends TypeToken<List<SiteRecord>> {
    public ClientListTypeToken(EmptySubscriber subscriber) {
    }
}
