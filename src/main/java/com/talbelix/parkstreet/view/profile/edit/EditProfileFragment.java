package com.talbelix.parkstreet.view.profile.edit;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The profile editor's content (missing from the tree): only the members that its activity, its date
 * picker and its leave-without-saving dialog use. The form itself (EditProfileFragment_ViewBinding's
 * views and the ProfileEditDisplay methods) is not written yet.
 */
public class EditProfileFragment extends Fragment {
    public ProfileEditPresenter presenter;
    /** Which date field the picker fills; -1 once filled. */
    public int dateId = -1;
    public TextView startDateTextView;
    public TextView endDateTextView;
    public final DialogActions viewModel = new DialogActions();

    /** The dialog's answers: confirming "leave without saving" closes the editor. */
    public final class DialogActions {
        public void onDialogConfirmed() {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
