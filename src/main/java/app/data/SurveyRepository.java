/*
 * Serves survey data for SurveyApi. Each method creates a cloud store, casts it to
 * SurveyCloudStore, calls one REST endpoint and maps the emitted response through a
 * SurveyResponseMapper. The kind number picks the conversion: 0 builds an entry list, 2 builds map
 * data and rewrites stored geofences, 3 a file title, 6 image entries, 7 geolocation flags and 10
 * the question set. Kinds 1, 4, 5, 8 and 9 go through mapError. Pair each kind with the endpoint
 * actually called, not the method name; for example, submitSurvey calls removeSurveyAnswer.
 */
package app.data;

import api.SurveyApi;
import app.feed.AddressBook;
import app.feed.BaseResponse;
import app.feed.DimensionResponse;
import app.feed.EntryList;
import app.feed.MapResponse;
import app.feed.ReportDataResponse;
import app.feed.OrderFlowState;
import app.mapper.ContactMapper;
import app.provider.ShipmentProvider;
import app.provider.SurveyCloudStore;
import app.usecase.SubmitRequest;
import reactive.core.Observable;

public class SurveyRepository implements SurveyApi {
    /**
     * Supplies a new cloud store on every call; no method here reads a cache.
     */
    public final ShipmentProvider surveySource;
    /**
     * Shared helper handed to every mapper instance; kind 2 also uses its context to open the
     * geofence database.
     */
    public final ContactMapper surveyMapper;

    public SurveyRepository(ShipmentProvider factory, ContactMapper presentation) {
        surveySource = factory;
        surveyMapper = presentation;
    }

    @Override
    public reactive.core.k_2<BaseResponse> userGeoFenceExit(String email) {
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .userGeoFenceExit(email)
                .map(new SurveyResponseMapper(surveyMapper, 4));
    }

    @Override
    public reactive.core.k_2<EntryList> getCompletedSurveySummary() {
        // getSurveyList's response is mapped with kind 0, which casts it to
        // CustomerSurveyResponse.
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .getSurveyList()
                .map(new SurveyResponseMapper(surveyMapper, 0));
    }

    @Override
    public reactive.core.k_2<BaseResponse> getSurveyStatus(String surveyId) {
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .updateSurveyAnswer(surveyId)
                .map(new SurveyResponseMapper(surveyMapper, 1));
    }

    @Override
    public reactive.core.k_2<ReportDataResponse> submitSurveyAnswers(SubmitRequest.Args request) {
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .submitSurvey(request)
                .map(new SurveyResponseMapper(surveyMapper, 3));
    }

    @Override
    public reactive.core.k_2<AddressBook> getSurveyAnswers(String surveyId, String fileId) {
        // Kind 6 turns the image file list into AddressBook entries.
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .getSurveyImageFiles(surveyId, fileId)
                .map(new SurveyResponseMapper(surveyMapper, 6));
    }

    @Override
    public reactive.core.k_2<BaseResponse> addSurveyAnswers(String surveyId) {
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .addSurveyAnswers(surveyId)
                .map(new SurveyResponseMapper(surveyMapper, 5));
    }

    @Override
    public reactive.core.k_2<BaseResponse> submitSurvey(String surveyId) {
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .removeSurveyAnswer(surveyId)
                .map(new SurveyResponseMapper(surveyMapper, 9));
    }

    @Override
    public reactive.core.k_2<MapResponse> getSurveyResults(String surveyId) {
        // Calls getSurveyDetail; kind 2 also replaces the stored geofences while mapping.
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .getSurveyDetail(surveyId)
                .map(new SurveyResponseMapper(surveyMapper, 2));
    }

    @Override
    public reactive.core.k_2<OrderFlowState> getSurveyQuestions(String surveyId) {
        // Kind 10 falls to the mapper's default branch, which builds the question set.
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .getSurveyQuestions(surveyId)
                .map(new SurveyResponseMapper(surveyMapper, 10));
    }

    @Override
    public reactive.core.k_2<DimensionResponse> getSurveyDetail(String surveyId) {
        // Calls getSurveyStatus, whose response kind 7 reads as a GeolocationResponse.
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .getSurveyStatus(surveyId)
                .map(new SurveyResponseMapper(surveyMapper, 7));
    }

    @Override
    public reactive.core.k_2<BaseResponse> deleteSurveyFile(String question) {
        return ((SurveyCloudStore) surveySource.createCloudStore()).restApi
                .deleteSurveyFile(question)
                .map(new SurveyResponseMapper(surveyMapper, 8));
    }

}
