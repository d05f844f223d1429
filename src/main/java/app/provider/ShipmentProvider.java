package app.provider;

import app.remote.SurveyRepository;

public class ShipmentProvider {
    public final SurveyRepository api;

    public ShipmentProvider(SurveyRepository api) {
        this.api = api;
    }

    /**
     * Each call creates a new SurveyCloudStore over the same api.
     */
    public SurveyCloudStore createCloudStore() {
        return new SurveyCloudStore(api);
    }
}
