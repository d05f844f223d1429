/*
 * Declares the survey operations: questions and the survey list, adding, removing and updating
 * answers, image and file handling, survey detail and status, geofence exit and submission. Each
 * method returns its own response type wrapped in me.k_2, and most take string ids.
 */
package app.remote;

import app.response2.ApiResponse;
import app.usecase.SubmitRequest;
import survey.CustomerSurveyResponse;
import survey.FileResponse;
import survey.GeoFenceResponse;
import survey.GeolocationResponse;
import survey.ImageListResponse;
import survey.SurveyQuestionEntity;

public interface SurveyRepository {

    me.k_2<SurveyQuestionEntity> getSurveyQuestions(String catId);

    me.k_2<CustomerSurveyResponse> getSurveyList();

    me.k_2<ApiResponse> addSurveyAnswers(String data);

    me.k_2<ApiResponse> removeSurveyAnswer(String questionId);

    me.k_2<ImageListResponse> getSurveyImageFiles(String userId, String surveyId);

    me.k_2<ApiResponse> deleteSurveyFile(String filePath);

    me.k_2<ApiResponse> updateSurveyAnswer(String updateResponse);

    me.k_2<GeoFenceResponse> getSurveyDetail(String catId);

    me.k_2<GeolocationResponse> getSurveyStatus(String surveyId);

    me.k_2<ApiResponse> userGeoFenceExit(String surveyId);

    me.k_2<FileResponse> submitSurvey(SubmitRequest.Args args);
}
