package app.survey;

import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;

/**
 * Supplies the survey view model.
 */
public interface SurveyViewModelProvider {

    /**
     * Implementers return the survey view model they hold.
     */
    public SurveyViewModel getViewModel();
}
