/*
 * Provides the survey operations of SurveyRepository by packing this repository and each call's
 * arguments into a task wrapped in we.b_2. Most single-string calls go to SurveyTask with a
 * numeric code that picks the ApiService endpoint. The image list goes to SurveyRequest, the
 * survey list to RequestTask, and submit to ApiTask.
 */
package app.remote;

import app.cache.RequestTask;
import app.mapper.ContactMapper;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.usecase.SubmitRequest;
import app.util2.NetworkChecker;
import survey.CustomerSurveyResponse;
import survey.FileResponse;
import survey.GeoFenceResponse;
import survey.GeolocationResponse;
import survey.ImageListResponse;
import survey.SurveyQuestionEntity;

public class SurveyRepository2 implements SurveyRepository {

    public final ContactMapper mapper;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    /**
     * Throws IllegalArgumentException if any argument is null; SurveyTask reads all three fields
     * without checking them.
     */
    public SurveyRepository2(ContactMapper mapper, ApiClient serviceFactory, NetworkChecker networkChecker) {
        if (mapper == null || serviceFactory == null || networkChecker == null) {
            throw new IllegalArgumentException(
                    "The constructor parameters cannot be null!!!");
        }
        this.mapper = mapper;
        this.serviceFactory = serviceFactory;
        this.networkChecker = networkChecker;
    }



    /**
     * Code 1 makes SurveyTask call userGeoFenceEntry with the answer string.
     */
    @Override
    public me.k_2<ApiResponse> removeSurveyAnswer(String answer) {
        return new we.b_2<>(new SurveyTask(this, answer,1));
    }

    @Override
    public me.k_2<ApiResponse> addSurveyAnswers(String answer) {
        return new we.b_2<>(new SurveyTask(this, answer,4));
    }

    /**
     * Code 5 reaches updateStatus in SurveyTask.
     */
    @Override
    public me.k_2<ApiResponse> updateSurveyAnswer(String answer) {
        return new we.b_2<>(new SurveyTask(this, answer,5));
    }

    /**
     * Code 0 calls getRegions and parses the body as GeoFenceResponse.
     */
    @Override
    public me.k_2<GeoFenceResponse> getSurveyDetail(String number) {
        return new we.b_2<>(new SurveyTask(this, number,0));
    }

    @Override
    public me.k_2<ImageListResponse> getSurveyImageFiles(String start, String end) {
        return new we.b_2<>(new SurveyRequest(this, start, end));
    }


    /**
     * Code 7 has no case of its own in SurveyTask and falls to its default label, which calls
     * deleteSurveyFile.
     */
    @Override
    public me.k_2<ApiResponse> deleteSurveyFile(String code) {
        return new we.b_2<>(new SurveyTask(this, code,7));
    }

    @Override
    public me.k_2<CustomerSurveyResponse> getSurveyList() {
        return new we.b_2<>(new RequestTask(this));
    }

    /**
     * Code 3 calls showSurveyExpiredPopup and parses the body as GeolocationResponse.
     */
    @Override
    public me.k_2<GeolocationResponse> getSurveyStatus(String input) {
        return new we.b_2<>(new SurveyTask(this, input,3));
    }

    @Override
    public me.k_2<FileResponse> submitSurvey(SubmitRequest.Args body) {
        return new we.b_2<>(new ApiTask(this, body));
    }

    @Override
    public me.k_2<SurveyQuestionEntity> getSurveyQuestions(String input) {
        return new we.b_2<>(new SurveyTask(this, input,6));
    }

    @Override
    public me.k_2<ApiResponse> userGeoFenceExit(String code) {
        return new we.b_2<>(new SurveyTask(this, code,2));
    }
}
