/*
 * Keeps the survey screen's state in observable value holders and runs its server calls through
 * injected use cases, each of which reports back to a subscriber. Most calls set loading to true
 * first and clear it in their callbacks, and failures that are Exceptions become errorEvent
 * values. refreshNotificationStatus makes sure the application's foregroundStatusList has a value,
 * loading header data and calling itself again when it does not. It then updates the notification
 * and chains into checkSurveyExpiry. Progress is answeredCount over totalQuestions, so one of the
 * count methods must run before updateProgress, and onCleared releases every use case the model
 * was given.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.p_2;

import app.cache.IntPreferenceWriter;
import app.cache.PreferencesCleaner;
import app.feed.AddressBook;
import app.feed.BaseResponse;
import app.feed.DimensionResponse;
import app.feed.MetricRecord;
import app.feed.OrderFlowState;
import app.feed.ProductDataResponse;
import app.feed.ReportDataResponse;
import app.feed.model.GroupedItems;
import app.provider.ErrorResult;
import app.survey.ExceptionStat;
import app.survey.ImagesLoadCallback;
import app.survey.QuestionSelectCallback;
import app.usecase.DeleteSurveyFileUseCase;
import app.usecase.DualKeyQueryUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.FetchByKeyUseCase;
import app.usecase.GeoFenceExitRequest;
import app.usecase.NotificationStatusRequest;
import app.usecase.OrderDetailsRequest;
import app.usecase.ProfileDataUseCase;
import app.usecase.SubmitRequest;
import app.usecase.SurveyAnswerRequest;
import app.usecase.SurveyQuestionsUseCase;
import app.widget.SingleLiveData;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.mapper.SurveyMapper;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CompanySwitcherUtil;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyViewModel extends AndroidViewModel {
    public final AndroidApplication application;
    public final p_2<Boolean> backButtonHidden = new p_2<>();
    public final SingleLiveData<Boolean> companyChanged = new SingleLiveData<>();
    /**
     * Sent as is by the file, upload and expiry calls, so it must be set before they run.
     */
    public String customerSurveyId;
    public final DeleteSurveyFileUseCase deleteSurveyFileUseCase;
    public final SingleLiveData<ExceptionStat> errorEvent = new SingleLiveData<>();
    public final p_2<Boolean> expired = new p_2<>();
    public final SingleLiveData<AddressBook> filesLoaded = new SingleLiveData<>();
    public final ProfileDataUseCase headerDataUseCase;
    public final SingleLiveData<ReportDataResponse> imageUploaded = new SingleLiveData<>();
    public Double latitude;
    public final p_2<Boolean> loading = new p_2<>();
    public final p_2<SurveyAction> navigation = new p_2<>();
    public final Navigator navigator;
    public String notificationId;
    public final NotificationStatusRequest notificationUpdateStatusUseCase;
    public final PreferencesCleaner preferences;
    /**
     * The emptiness of its four lists decides the in-premise question count.
     */
    public final GroupedItems products;
    public final p_2<Integer> progress = new p_2<>();
    public String surveyComment;
    public final SurveyQuestionsUseCase getSurveyQuestionsUseCase;
    public String surveyDate;
    public String surveyLocation;
    public final SurveyMapper surveyMapper;
    /**
     * Read by both question-count methods, where an inPremise of 1 selects the larger counts.
     */
    public final p_2<OrderFlowState> surveyStatus = new p_2<>();
    public final SingleLiveData<Boolean> surveySaved = new SingleLiveData<>();
    public String surveyTitle;
    public final GeoFenceExitRequest geoFenceLocationExitUseCase;
    public final SurveyAnswerRequest addSurveyAnswerUseCase;
    public int answeredCount;
    public final FetchByKeyUseCase getUserExpiryUseCase;
    public final DualKeyQueryUseCase getSurveyFilesUseCase;
    public final SubmitRequest uploadSurveyImageUseCase;
    /**
     * Zero until a count method runs, and used as the divisor in updateProgress.
     */
    public int totalQuestions;
    public Integer surveyId;
    public boolean surveyCompleted;
    public Double exitLatitude;
    public Double exitLongitude;
    public Double longitude;
    public final OrderDetailsRequest updateSurveyStatusUseCase;

    public SurveyViewModel(AndroidApplication androidApplication, PreferencesCleaner preferencesCleaner, Navigator navigator, OrderDetailsRequest updateSurveyStatusUseCase, SurveyQuestionsUseCase getSurveyQuestionsUseCase, FetchByKeyUseCase getUserExpiryUseCase, SurveyAnswerRequest addSurveyAnswerUseCase, GeoFenceExitRequest geoFenceLocationExitUseCase, SubmitRequest uploadSurveyImageUseCase, DualKeyQueryUseCase getSurveyFilesUseCase, DeleteSurveyFileUseCase deleteSurveyFileUseCase, NotificationStatusRequest notificationUpdateStatusUseCase, ProfileDataUseCase headerDataUseCase, SurveyMapper surveyMapper) {
        super(androidApplication);
        Intrinsics.checkNotNullParameter(preferencesCleaner, "pref");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(updateSurveyStatusUseCase, "updateSurveyStatusUseCase");
        Intrinsics.checkNotNullParameter(getSurveyQuestionsUseCase, "getSurveyQuestionsUseCase");
        Intrinsics.checkNotNullParameter(getUserExpiryUseCase, "getUserExpiryUseCase");
        Intrinsics.checkNotNullParameter(addSurveyAnswerUseCase, "addSurveyAnswerUseCase");
        Intrinsics.checkNotNullParameter(geoFenceLocationExitUseCase, "geoFenceLocationExitUseCase");
        Intrinsics.checkNotNullParameter(uploadSurveyImageUseCase, "uploadSurveyImageUseCase");
        Intrinsics.checkNotNullParameter(getSurveyFilesUseCase, "getSurveyFilesUseCase");
        Intrinsics.checkNotNullParameter(deleteSurveyFileUseCase, "deleteSurveyFileUseCase");
        Intrinsics.checkNotNullParameter(notificationUpdateStatusUseCase, "notificationUpdateStatusUseCase");
        Intrinsics.checkNotNullParameter(headerDataUseCase, "headerDataUseCase");
        Intrinsics.checkNotNullParameter(surveyMapper, "surveyMapper");
        this.application = androidApplication;
        this.preferences = preferencesCleaner;
        this.navigator = navigator;
        this.updateSurveyStatusUseCase = updateSurveyStatusUseCase;
        this.getSurveyQuestionsUseCase = getSurveyQuestionsUseCase;
        this.getUserExpiryUseCase = getUserExpiryUseCase;
        this.addSurveyAnswerUseCase = addSurveyAnswerUseCase;
        this.geoFenceLocationExitUseCase = geoFenceLocationExitUseCase;
        this.uploadSurveyImageUseCase = uploadSurveyImageUseCase;
        this.getSurveyFilesUseCase = getSurveyFilesUseCase;
        this.deleteSurveyFileUseCase = deleteSurveyFileUseCase;
        this.notificationUpdateStatusUseCase = notificationUpdateStatusUseCase;
        this.headerDataUseCase = headerDataUseCase;
        this.surveyMapper = surveyMapper;
        new p_2<>();
        Boolean initialValue = Boolean.FALSE;
        // These three start as false instead of having no value.
        this.expired.i(initialValue);
        this.backButtonHidden.i(initialValue);
        this.companyChanged.i(initialValue);
        this.products = new GroupedItems();
    }

    /** Hides the loading indicator. */
    public static final void hideLoading(SurveyViewModel surveyViewModel) {
        surveyViewModel.loading.i(Boolean.FALSE);
    }

    @Override
    public void onCleared() {
        // Calls release on each of the ten use cases; the mapper, navigator and preferences have
        // no release call.
        this.updateSurveyStatusUseCase.release();
        this.getSurveyQuestionsUseCase.release();
        this.addSurveyAnswerUseCase.release();
        this.getUserExpiryUseCase.release();
        this.geoFenceLocationExitUseCase.release();
        this.notificationUpdateStatusUseCase.release();
        this.deleteSurveyFileUseCase.release();
        this.getSurveyFilesUseCase.release();
        this.uploadSurveyImageUseCase.release();
        this.headerDataUseCase.release();
    }

    /**
     * Sends the answer without touching loading and has no success handler. Only failures that are
     * Exceptions reach errorEvent; other Throwables are dropped.
     */
    public final void submitAnswer(String answer) {
        this.addSurveyAnswerUseCase.executeWith(new EmptySubscriber<BaseResponse>() {
            @Override
            public void a(Throwable exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                if (exception instanceof Exception) {
                    SurveyViewModel.this.errorEvent.i(new ExceptionStat(new ErrorResult((Exception) exception), false));
                }
            }
        }, new SurveyAnswerRequest.SurveyAnswerParams(answer));
    }

    /** Loads the photos of the survey's question into filesLoaded. */
    public final void onFetchQuestionImages(String questionId) {
        showLoading();
        // The query keys are customerSurveyId and then questionId, and a null survey id is passed
        // on unchecked.
        this.getSurveyFilesUseCase.executeWith(new ImagesLoadCallback(this),
                new DualKeyQueryUseCase.DualKeyQueryParams(this.customerSurveyId, questionId));
    }

    /** Deletes the photo fileId shown at position; on success surveySaved removes that row. */
    public final void onDeleteFile(int position, String fileId) {
        showLoading();
        this.deleteSurveyFileUseCase.executeWith(new QuestionSelectCallback(this, position),
                new DeleteSurveyFileUseCase.DeleteSurveyFileParams(fileId));
    }

    /**
     * Sets expired to true when the response's height is 1 or its width is 0. An error response,
     * or any other pair, leaves expired as it was. For example, width 5 with height 0 changes
     * nothing, and width 0 with height 0 marks the survey expired.
     */
    public final void checkSurveyExpiry() {
        // The catch rethrows any Throwable unchecked, so the JSONException that JSONObject.put
        // declares escapes without a throws clause.
        try {
            showLoading();
            FetchByKeyUseCase fetchByKeyUseCase = this.getUserExpiryUseCase;
            EmptySubscriber subscriber = new EmptySubscriber() {
                @Override
                public void a(Throwable exception) {
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    if (exception instanceof Exception) {
                        SurveyViewModel.this.errorEvent.i(new ExceptionStat(new ErrorResult((Exception) exception), false));
                        SurveyViewModel.hideLoading(SurveyViewModel.this);
                    }
                }

                @Override
                public void c(Object response) {
                    DimensionResponse dimensionResponse = (DimensionResponse) response;
                    Intrinsics.checkNotNullParameter(dimensionResponse, "surveyExpiryData");
                    SurveyViewModel.hideLoading(SurveyViewModel.this);
                    if (!dimensionResponse.getHasError()) {
                        int remaining = dimensionResponse.getData().width;
                        int expiredFlag = dimensionResponse.getData().height;
                        if (expiredFlag == 1) {
                            SurveyViewModel.this.expired.i(Boolean.TRUE);
                        } else if (remaining == 0) {
                            SurveyViewModel.this.expired.i(Boolean.TRUE);
                        }
                    }
                }
            };
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("customer_survey_id", this.customerSurveyId);
            jSONObject.put("notification_id", this.notificationId);
            // A null latitude, longitude or id leaves its key out, because JSONObject.put with a
            // null value removes the mapping.
            jSONObject.put("latitude", this.latitude);
            jSONObject.put("longitude", this.longitude);
            fetchByKeyUseCase.executeWith(subscriber, new FetchByKeyUseCase.FetchByKeyParams(jSONObject.toString()));
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Uploads the file for the question under customerSurveyId. A response without an error is
     * posted whole to imageUploaded, while an error response only clears loading.
     */
    public final void uploadSurveyImage(File file, String question, String mimeType, String fileName) {
        showLoading();
        SubmitRequest submitRequest = this.uploadSurveyImageUseCase;
        EmptySubscriber subscriber = new EmptySubscriber() {
            @Override
            public void a(Throwable exception) {
                SurveyViewModel.this.hideLoadingAndPostError(exception);
            }

            @Override
            public void c(Object response) {
                ReportDataResponse reportDataResponse = (ReportDataResponse) response;
                Intrinsics.checkNotNullParameter(reportDataResponse, "uploadSurveyImage");
                SurveyViewModel.hideLoading(SurveyViewModel.this);
                if (!reportDataResponse.getHasError()) {
                    SurveyViewModel.this.imageUploaded.i(reportDataResponse);
                }
            }
        };
        String currentSurveyId = this.customerSurveyId;
        submitRequest.executeWith(subscriber, new SubmitRequest.Args(currentSurveyId, question, file, mimeType, fileName, null));
    }

    /**
     * Sets 15 when the status is in-premise and 14 otherwise. Called from computeTotalQuestions
     * only on the second path, so that call always gives 14.
     */
    public final void updateTotalQuestions() {
        int i;
        OrderFlowState status = this.surveyStatus.d();
        // A missing status counts as not in-premise.
        if (status == null || status.getInPremise() != 1) {
            i = 0;
        } else {
            i = 1;
        }
        if (i != 0) {
            this.totalQuestions = 15;
        } else {
            this.totalQuestions = 14;
        }
    }

    public final void updateProgress() {
        p_2<Integer> progress = this.progress;
        // The division is done in double, e.g. 5 of 14 answered gives 35.71, posted as 36. With
        // totalQuestions at 0, any answered count gives Infinity, which the clamp turns into
        // Integer.MAX_VALUE, and zero answered gives NaN, which throws below.
        double percent = (double) this.answeredCount * 100 / this.totalQuestions;
        if (Double.isNaN(percent)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Clamp to the int range before rounding
        progress.i(!(percent > Integer.MAX_VALUE) ? percent < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(percent)
                : Integer.MAX_VALUE);
    }

    /** In-premise surveys add one question for each non-empty product list. */
    public final void computeTotalQuestions() {
        int i;
        OrderFlowState status = this.surveyStatus.d();
        if (status == null || status.getInPremise() != 1) {
            i = 0;
        } else {
            i = 1;
        }
        if (i != 0) {
            // Starts from 11 and adds one for each non-empty list, so the in-premise total runs
            // from 11 to 15. For example, non-empty items and selectedItems give 13.
            int total = 11;
            Collection items = this.products.items;
            // Each list must be non-null, or this Kotlin check throws a NullPointerException.
            Intrinsics.checkNotNullExpressionValue(items, "products.spiritsList");
            if (!items.isEmpty()) {
                total = 12;
            }
            Collection selectedItems = this.products.selectedItems;
            Intrinsics.checkNotNullExpressionValue(selectedItems, "products.wineList");
            if (!selectedItems.isEmpty()) {
                total++;
            }
            Collection pendingItems = this.products.pendingItems;
            Intrinsics.checkNotNullExpressionValue(pendingItems, "products.bearList");
            if (!pendingItems.isEmpty()) {
                total++;
            }
            Collection archivedItems = this.products.archivedItems;
            Intrinsics.checkNotNullExpressionValue(archivedItems, "products.otherList");
            if (!archivedItems.isEmpty()) {
                total++;
            }
            this.totalQuestions = total;
            return;
        }
        // Not in-premise: the delegate re-reads the same status and sets 14.
        updateTotalQuestions();
    }

    public final void showLoading() {
        this.loading.i(Boolean.TRUE);
    }

    /**
     * Has two phases. When foregroundStatusList has a value, it marks notificationId on the server
     * and then runs checkSurveyExpiry whether that call succeeds or fails. Otherwise it loads
     * header data, stores the selected client and the group's details, and calls itself again.
     */
    public final void refreshNotificationStatus() throws JSONException {
        showLoading();
        if (this.application.foregroundStatusList.d() != null) {
            NotificationStatusRequest notificationStatusRequest = this.notificationUpdateStatusUseCase;
            EmptySubscriber subscriber = new EmptySubscriber() {
                @Override
                public void a(Throwable exception) {
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    SurveyViewModel.hideLoading(SurveyViewModel.this);
                    // A failed status update posts no error; it clears loading and still goes on
                    // to the expiry check.
                    SurveyViewModel.this.checkSurveyExpiry();
                }

                @Override
                public void c(Object response) {
                    BaseResponse baseResponse = (BaseResponse) response;
                    Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
                    SurveyViewModel.hideLoading(SurveyViewModel.this);
                    // The stored count is lowered by one but never below zero: 3 becomes 2, and 0
                    // stays 0.
                    int count = SurveyViewModel.this.preferences.preferences.getInt("notificationCount", 0);
                    if (count > 0) {
                        PreferencesCleaner preferencesCleaner = SurveyViewModel.this.preferences;
                        int remaining = count - 1;
                        IntPreferenceWriter.writeInt(preferencesCleaner.preferences, "notificationCount", remaining);
                    }
                    // changeCompany is posted before the expiry check starts, so the screen reacts
                    // to it first.
                    SurveyViewModel.this.navigation.i(SurveyAction.changeCompany);
                    SurveyViewModel.this.checkSurveyExpiry();
                }
            };
            String currentNotificationId = this.notificationId;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("notification_id", currentNotificationId);
            notificationStatusRequest.executeWith(subscriber, new NotificationStatusRequest.NotificationStatusParams(jSONObject.toString()));
            return;
        }
        // Load the header data first, then retry with the selected company set
        this.headerDataUseCase.execute((df.a_2<List<MetricRecord>>) (df.a_2) new EmptySubscriber() {
            @Override
            public void a(Throwable exception) {
                SurveyViewModel.this.hideLoadingAndPostError(exception);
            }

            @Override
            public void c(Object response) {
                try {
                    ProductDataResponse productDataResponse = (ProductDataResponse) response;
                    Intrinsics.checkNotNullParameter(productDataResponse, "headerData");
                    ProductDataResponse.ProductGroup productGroup = productDataResponse.getData();
                    CompanySwitcherUtil.rememberSelectedClient(productDataResponse, SurveyViewModel.this.preferences);
                    // The recursive call below takes this header branch again whenever this value
                    // reads back as null.
                    SurveyViewModel.this.application.foregroundStatusList.i(productGroup == null ? null : productGroup.details);
                    SurveyViewModel.this.refreshNotificationStatus();
                } catch (Throwable exception) {
                    // Any Throwable from the recursive call, such as its JSONException, is
                    // rethrown unchecked from inside the callback.
                    throw rethrow(exception);
                }
            }
        });
    }

    /** Hides loading on every failure, then posts an Exception as an error event. */
    private void hideLoadingAndPostError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        hideLoading(this);
        if (exception instanceof Exception) {
            this.errorEvent.i(new ExceptionStat(new ErrorResult((Exception) exception), false));
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown as it is and no
        // RuntimeException is ever returned. Callers write throw rethrow(...) only so the
        // compiler's flow analysis sees the method end.
        throw (T) thrown;
    }
}
