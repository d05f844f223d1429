/*
 * Wires the views of a company profile screen into a CompanyProfileFragment and later detaches
 * them. The constructor looks up each required view in the inflated source tree, casts it to the
 * field's type and stores it on the fragment. Six of these views also get a click listener that
 * forwards to the fragment's single onClick method. Those six views are also kept in this object's
 * own fields so unbind can remove their listeners. unbind nulls every fragment field, clears the
 * six listeners, then lets the base binding release its own state, and it may run only once per
 * binding.
 */
package com.talbelix.parkstreet.view.mycompany.companyprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

/**
 * Extends the base binding: super binds the base fragment's fields in the constructor, and
 * super.unbind releases them at the very end.
 */
public class CompanyProfileFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public CompanyProfileFragment target;

    /**
     * These hold the six clickable views only so unbind can detach their listeners. Each is set
     * once in the constructor and nulled in unbind.
     */
    public View prevProductView;
    public View nextProductView;
    public View prevView;
    public View nextView;
    public View unAffiateView;
    public View affiateView;

    /**
     * target is final because every anonymous listener below captures it. source is the root view
     * that must contain every id looked up here.
     */
    public CompanyProfileFragment_ViewBinding(final CompanyProfileFragment target, View source) {
        // Runs first, so the base class binds its fields before this class adds the
        // screen-specific ones.
        super(target, source);

        this.target = target;

        // Each plain field is found by id and cast in one expression. findRequiredView receives a
        // text naming the field, and castView also receives the id and the class the field
        // expects. The class literal passed here must match the field's declared type on the
        // fragment.
        target.cmpHeaderImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.cmpHeaderImageView, "field 'cmpHeaderImageView'"), R.ViewId.cmpHeaderImageView, "field 'cmpHeaderImageView'", ImageView.class);
        target.profileImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.profileImageView, "field 'profileImageView'"), R.ViewId.profileImageView, "field 'profileImageView'", ImageView.class);
        target.cmpNameTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.cmpNameTextView, "field 'cmpNameTextView'"), R.ViewId.cmpNameTextView, "field 'cmpNameTextView'", TextView.class);
        target.locationTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.locationTextView, "field 'locationTextView'"), R.ViewId.locationTextView, "field 'locationTextView'", TextView.class);
        target.sloganTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.sloganTextView, "field 'sloganTextView'"), R.ViewId.sloganTextView, "field 'sloganTextView'", TextView.class);
        // For a clickable view, the found view is held in the local view so the same object can be
        // cast into the field, kept for unbind and given a listener. The local is reused for all
        // six clickable ids.
        View view = ViewBindingUtils.findRequiredView(source, R.ViewId.unAffiateTextView, "field 'unAffiateTextView' and method 'onClick'");
        target.unAffiateTextView = ViewBindingUtils.castView(view, R.ViewId.unAffiateTextView, "field 'unAffiateTextView'", TextView.class);
        unAffiateView = view;
        // The listener forwards to target.onClick(v). Because six views share that one handler,
        // the fragment tells them apart only by the View it receives.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pendingTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.pendingTextView, "field 'pendingTextView'"), R.ViewId.pendingTextView, "field 'pendingTextView'", TextView.class);
        // Takes the same three steps as for unAffiateTextView: cast into the field, keep a
        // reference for unbind, attach the forwarding listener.
        view = ViewBindingUtils.findRequiredView(source, R.ViewId.affiateTextView, "field 'affiateTextView' and method 'onClick'");
        target.affiateTextView = ViewBindingUtils.castView(view, R.ViewId.affiateTextView, "field 'affiateTextView'", TextView.class);
        affiateView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cmpMediaImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.cmpMediaImageView, "field 'cmpMediaImageView'"), R.ViewId.cmpMediaImageView, "field 'cmpMediaImageView'", ImageView.class);
        target.bioTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.bioTexView, "field 'bioTexView'"), R.ViewId.bioTexView, "field 'bioTexView'", TextView.class);
        target.addressTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.addressTexView, "field 'addressTexView'"), R.ViewId.addressTexView, "field 'addressTexView'", TextView.class);
        target.emailTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.emailTexView, "field 'emailTexView'"), R.ViewId.emailTexView, "field 'emailTexView'", TextView.class);
        target.webTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.webTexView, "field 'webTexView'"), R.ViewId.webTexView, "field 'webTexView'", TextView.class);
        target.phoneTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.phoneTexView, "field 'phoneTexView'"), R.ViewId.phoneTexView, "field 'phoneTexView'", TextView.class);
        target.facebookPageTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.facebookPageTexView, "field 'facebookPageTexView'"), R.ViewId.facebookPageTexView, "field 'facebookPageTexView'", TextView.class);
        target.twitterPageTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.twitterPageTexView, "field 'twitterPageTexView'"), R.ViewId.twitterPageTexView, "field 'twitterPageTexView'", TextView.class);
        target.skypeIdTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.skypeIdTexView, "field 'skypeIdTexView'"), R.ViewId.skypeIdTexView, "field 'skypeIdTexView'", TextView.class);
        target.linkedinTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.linkedinTexView, "field 'linkedinTexView'"), R.ViewId.linkedinTexView, "field 'linkedinTexView'", TextView.class);
        // The tag list and the two pagers are only bound here as views. Their adapters and
        // contents are not set by this class.
        target.tagRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.tagRecyclerView, "field 'tagRecyclerView'"), R.ViewId.tagRecyclerView, "field 'tagRecyclerView'", RecyclerView.class);
        target.teamPage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.teamPage, "field 'teamPage'"), R.ViewId.teamPage, "field 'teamPage'", ViewPager.class);
        // prevImageView and nextImageView, and further down prevProductImageView and
        // nextProductImageView, route to the same onClick as the two text views.
        view = ViewBindingUtils.findRequiredView(source, R.ViewId.prevImageView, "field 'prevImageView' and method 'onClick'");
        target.prevImageView = ViewBindingUtils.castView(view, R.ViewId.prevImageView, "field 'prevImageView'", ImageView.class);
        prevView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.ViewId.nextImageView, "field 'nextImageView' and method 'onClick'");
        target.nextImageView = ViewBindingUtils.castView(view, R.ViewId.nextImageView, "field 'nextImageView'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // card3, card4 and the two progress bars are plain fields with no listener, so unbind only
        // nulls them.
        target.card3 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.card3, "field 'card3'"), R.ViewId.card3, "field 'card3'", CardView.class);
        target.progressBarTeam = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.progressBarTeam, "field 'progressBarTeam'"), R.ViewId.progressBarTeam, "field 'progressBarTeam'", ProgressBar.class);
        target.productPage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.productPage, "field 'productPage'"), R.ViewId.productPage, "field 'productPage'", ViewPager.class);
        view = ViewBindingUtils.findRequiredView(source, R.ViewId.prevProductImageView, "field 'prevProductImageView' and method 'onClick'");
        target.prevProductImageView = ViewBindingUtils.castView(view, R.ViewId.prevProductImageView, "field 'prevProductImageView'", ImageView.class);
        prevProductView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.ViewId.nextProductImageView, "field 'nextProductImageView' and method 'onClick'");
        target.nextProductImageView = ViewBindingUtils.castView(view, R.ViewId.nextProductImageView, "field 'nextProductImageView'", ImageView.class);
        nextProductView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.progressBarProduct = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.progressBarProduct, "field 'progressBarProduct'"), R.ViewId.progressBarProduct, "field 'progressBarProduct'", ProgressBar.class);
        target.card4 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.card4, "field 'card4'"), R.ViewId.card4, "field 'card4'", CardView.class);
    }

    /**
     * Order matters here. The target is read and cleared first, so a second call finds null and
     * throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        CompanyProfileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view tree. Any
        // fragment code that reads these fields after unbind sees null.
        target.cmpHeaderImageView = null;
        target.profileImageView = null;
        target.cmpNameTextView = null;
        target.locationTextView = null;
        target.sloganTextView = null;
        target.unAffiateTextView = null;
        target.pendingTextView = null;
        target.affiateTextView = null;
        target.cmpMediaImageView = null;
        target.bioTexView = null;
        target.addressTexView = null;
        target.emailTexView = null;
        target.webTexView = null;
        target.phoneTexView = null;
        target.facebookPageTexView = null;
        target.twitterPageTexView = null;
        target.skypeIdTexView = null;
        target.linkedinTexView = null;
        target.tagRecyclerView = null;
        target.teamPage = null;
        target.prevImageView = null;
        target.nextImageView = null;
        target.card3 = null;
        target.progressBarTeam = null;
        target.productPage = null;
        target.prevProductImageView = null;
        target.nextProductImageView = null;
        target.progressBarProduct = null;
        target.card4 = null;

        // The listeners are removed from the views themselves, not just the fields cleared. Each
        // anonymous listener holds the fragment through its captured target, and would keep it
        // reachable from any view that outlives the binding.
        unAffiateView.setOnClickListener(null);
        unAffiateView = null;

        affiateView.setOnClickListener(null);
        affiateView = null;

        prevView.setOnClickListener(null);
        prevView = null;

        nextView.setOnClickListener(null);
        nextView = null;

        prevProductView.setOnClickListener(null);
        prevProductView = null;

        nextProductView.setOnClickListener(null);
        nextProductView = null;

        // Called last, so the base binding clears its own fields after this class has finished
        // with the fragment.
        super.unbind();
    }
}
