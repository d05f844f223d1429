/*
 * Serves FindYourLicenseFragment both as the licence tooltip's click handler and as an observer of
 * a Boolean loading value that toggles the fragment's progressLoad view.
 */
package app.ui.company;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.common.TextStyler;
import app.common.ViewUtils;

import com.talbelix.parkstreet.view.quavetro.SectionHeader;
import com.talbelix.parkstreet.view.mycompany.add.FindYourLicenseFragment;
import com.parkstreet.R;

public final class FindLicenseListener implements SectionHeader.OnToolTipClickListener,
        Observer {
    public final FindYourLicenseFragment fragment;

    @Override
    public void onToolTipClick(View imageView) {
        // The tooltip text is the licence_tooltip string, with the two licence_tooltip_bold
        // strings given bold spans.
        ViewUtils.showTooltipWithDefaults(imageView, imageView,
                TextStyler.applyBoldSpans(fragment.getString(R.string.licence_tooltip),
                        fragment.getString(R.string.licence_tooltip_bold1),
                        fragment.getString(R.string.licence_tooltip_bold2)), false, 4);
    }

    @Override
    public void onChanged(Object o) {
        Boolean it = (Boolean) o;
        // A null value leaves the view as it is; true shows progressLoad, and false removes it
        // from the layout with GONE.
        if (it != null) {
            View v = fragment.getView();
            LinearLayout progressLoad = (LinearLayout) (v == null ? null : v.findViewById(R.id.progressLoad));
            progressLoad.setVisibility(it ? View.VISIBLE : View.GONE);
        }
    }

    public FindLicenseListener(FindYourLicenseFragment fragment, int index) {
        this.fragment = fragment;
    }
}
