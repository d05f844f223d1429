package university;

import android.content.Context;

import app.feed.DetailResponse2;
import presentation.base.BaseView;

/**
 * The University post screen as its presenter drives it.
 */
public interface UniversityDropDownView extends BaseView {
    void setPresenter(Object presenter);

    void showDropDown(DetailResponse2.Detail detail);

    /** Shows the post's content. */
    void showLoading();

    /** Hides the post's content. */
    void hideLoading();

    Context getActivityContext();

    Context getContext();
}
