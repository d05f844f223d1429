package university;

import com.talbelix.parkstreet.view.university.UniversityFragment;
import com.talbelix.parkstreet.view.university.detail.GaldaTixFragment;

/**
 * The screen a University component is built for: the list (view) or a post (detailView).
 */
public class UniversityDropDownHolder {
    public final UniversityView view;
    public final UniversityDropDownView detailView;

    public UniversityDropDownHolder(UniversityFragment fragment) {
        this.view = fragment;
        this.detailView = null;
    }

    public UniversityDropDownHolder(GaldaTixFragment fragment) {
        this.view = null;
        this.detailView = fragment;
    }
}
