/*
 * Base for fragments, with small UI helpers shared by screens. An ErrorResult is turned into a
 * message by UiHelper and shown either as a Toast or, through showSnackbar, as a DialogUtils
 * alert; both skip empty messages. The progress methods only hide the keyboard. Child fragments
 * are added through a b_2 on the child fragment manager, and the app component comes from the host
 * activity's AndroidApplication.
 */
package presentation.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.b_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talbelix.parkstreet.AndroidApplication;

import app.provider.ErrorResult;

import app.usecase.UiHelper;

import app.common.DialogUtils;

import app.di.AppComponent;

public abstract class BaseFragment extends Fragment {

    /**
     * Only hides the soft keyboard, and only while the fragment is attached to an activity; no
     * dialog is involved.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null) {
            UiHelper.hideKeyboard(getActivity());
        }
    }

    /**
     * Hides the keyboard while a request runs, as dismissProgressDialog does when it ends.
     */
    public void showProgressDialog() {
        dismissProgressDialog();
    }

    /**
     * Shows a tool tip's title and body in an alert with an OK button.
     */
    public void showToolTip(int title, int body) {
        if (getActivity() != null) {
            new android.app.AlertDialog.Builder(getActivity()).setTitle(title).setMessage(body)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * The showToast flag picks a Toast; otherwise the message goes to showSnackbar.
     * errorResult.value must be an Exception, or the cast throws.
     */
    public void showError(ErrorResult errorResult, boolean showToast) {
        if (showToast) {
            showToast(UiHelper.getExceptionMessage(getActivity(), (Exception) errorResult.value));
        } else {
            showSnackbar(UiHelper.getExceptionMessage(getActivity(), (Exception) errorResult.value));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplication application = (AndroidApplication)
                getActivity().getApplication();

    }

    /**
     * Uses the child fragment manager, so the added fragment is nested in this one. The steps
     * match BaseActivity.addFragmentAnimated without the animation fields.
     */
    public void addChildFragment(int container, Fragment fragAddition, boolean addToBackStack) {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        b_2 fragmentTransaction =
                new b_2(supportFragmentManager);
        fragmentTransaction.doAddOp(container, fragAddition, null, 1);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.g();
    }

    public AppComponent getAppComponent() {
        return getAppSettings();
    }

    /**
     * Works only while the fragment is attached: getActivity() is null otherwise, and the chain
     * throws NullPointerException.
     */
    public AppComponent getAppSettings() {
        return ((AndroidApplication) getActivity().getApplication()).appComponent;
    }

    public void showToast(String msg) {
        // TextUtils.isEmpty treats null as empty, so both null and "" messages are dropped
        // silently.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showSnackbar(String msg) {
        // Shows an alert dialog, not a snackbar, and only for a non-empty message with an attached
        // activity that is not finishing.
        if (!TextUtils.isEmpty(msg) && getActivity() != null && !getActivity().isFinishing()) {
            DialogUtils.showAlert(getActivity(), msg);
        }
    }

}
