/*
 * Answers cola-detail requests by fetching one item by colaId from the provider's api. It then
 * chains two steps onto the result: first ResponseUnwrapper.INSTANCE, then a CallbackAdapter built
 * from the SettingsMapper, whose a() turns a Permissions object into AuditSettings.
 */
package app.data;

import api.ColaApi;
import app.feed.AuditSettings;
import app.mapper.SettingsMapper;
import app.provider.ColaApiProvider;
import app.provider.ResponseUnwrapper;

public class AuditRepository implements ColaApi {
    public final ColaApiProvider service;
    public final SettingsMapper converter;

    public AuditRepository(ColaApiProvider service, SettingsMapper settingsMapper) {
        this.service  = service;
        this.converter = settingsMapper;
    }

    @Override
    public me.k_2<AuditSettings> getColaDetail(String colaId) {
        return service.api.fetchItem(colaId)
                .h(ResponseUnwrapper.INSTANCE)
                .h(new CallbackAdapter(converter));
    }
}
