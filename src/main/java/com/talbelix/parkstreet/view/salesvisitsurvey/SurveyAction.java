/*
 * Actions posted to SurveyViewModel's navigation value for the survey screen to act on.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

public enum SurveyAction {
    getQuestions,
    renderQuestions,
    onNext,
    hideBackButton,
    changeCompany
}
