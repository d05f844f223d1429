/*
 * Declares survey calls, nearly all keyed by a string id and wrapped in k_2. Many yield only a
 * BaseResponse, while results, answers, detail and questions return typed results.
 */
package api;

import app.feed.AddressBook;
import app.feed.BaseResponse;
import app.feed.DimensionResponse;
import app.feed.EntryList;
import app.feed.MapResponse;
import app.feed.ReportDataResponse;
import app.feed.OrderFlowState;
import reactive.core.k_2;
import app.usecase.SubmitRequest;

public interface SurveyApi {
    k_2<BaseResponse> submitSurvey(String id);

    k_2<BaseResponse> getSurveyStatus(String id);

    k_2<MapResponse> getSurveyResults(String id);

    /**
     * Needs a company type as well as the id.
     */
    k_2<AddressBook> getSurveyAnswers(String id, String companyType);

    k_2<BaseResponse> addSurveyAnswers(String id);

    k_2<BaseResponse> deleteSurveyFile(String id);

    /**
     * The only call here with a structured argument: the nested Args type of SubmitRequest. It
     * yields a ReportDataResponse.
     */
    k_2<ReportDataResponse> submitSurveyAnswers(SubmitRequest.Args args);

    k_2<DimensionResponse> getSurveyDetail(String id);

    /**
     * Takes no id and yields an EntryList.
     */
    k_2<EntryList> getCompletedSurveySummary();

    k_2<OrderFlowState> getSurveyQuestions(String id);

    k_2<BaseResponse> userGeoFenceExit(String id);

}
