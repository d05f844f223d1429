package app.provider;

import app.remote.SurveyRepository;

/** The survey data on the server: the calls of restApi, one per survey endpoint. */
public class SurveyCloudStore {
    public final SurveyRepository restApi;

    public SurveyCloudStore(SurveyRepository restApi) {
        this.restApi = restApi;
    }
}
