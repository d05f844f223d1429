/*
 * Connects DateRangeFragment to its inflated view. The constructor looks up nine views in source,
 * stores each in the fragment's matching field, and gives every one a click listener that calls
 * the fragment's onClick with the tapped view. unbind reverses this by nulling the fragment's
 * fields and each stored view's listener, and it throws if called twice.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class DateRangeFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind's null check relies on this.
   */
  public DateRangeFragment target;

  /**
   * Each stored view is the one given the listener, kept so that unbind can remove that listener.
   */
  public View viewCloseImageView;

  public View viewL30TextView;

  public View viewMtdTextView;

  public View viewQtdTextView;

  public View viewYtdTextView;

  public View viewStartDateTextView;

  public View viewEndDateTextView;

  public View viewConfirmDateButton;

  public View viewLytdTextView;

  /**
   * Each block only reassigns the local view and touches its own field, so the binding order has
   * no effect on behaviour.
   */
  public DateRangeFragment_ViewBinding(final DateRangeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each block looks up the id, casts the view to the field's type and stores it, keeps the
    // view, and then attaches a click listener. The description strings name the field and method
    // being bound.
    view = ViewBindingUtils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onClick'");
    target.closeImageView = ViewBindingUtils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    viewCloseImageView = view;
    // All nine listeners forward to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.l30textView, "field 'l30textView' and method 'onClick'");
    target.l30textView = ViewBindingUtils.castView(view, R.id.l30textView, "field 'l30textView'", TextView.class);
    viewL30TextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.mtdTextView, "field 'mtdTextView' and method 'onClick'");
    target.mtdTextView = ViewBindingUtils.castView(view, R.id.mtdTextView, "field 'mtdTextView'", TextView.class);
    viewMtdTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.qtdTextView, "field 'qtdTextView' and method 'onClick'");
    target.qtdTextView = ViewBindingUtils.castView(view, R.id.qtdTextView, "field 'qtdTextView'", TextView.class);
    viewQtdTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.ytdTextView, "field 'ytdTextView' and method 'onClick'");
    target.ytdTextView = ViewBindingUtils.castView(view, R.id.ytdTextView, "field 'ytdTextView'", TextView.class);
    viewYtdTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Taps on the two date views also reach onClick, which opens a date picker for each.
    view = ViewBindingUtils.findRequiredView(source, R.id.startDateTextView, "field 'startDateTextView' and method 'onClick'");
    target.startDateTextView = ViewBindingUtils.castView(view, R.id.startDateTextView, "field 'startDateTextView'", TextView.class);
    viewStartDateTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.endDateTextView, "field 'endDateTextView' and method 'onClick'");
    target.endDateTextView = ViewBindingUtils.castView(view, R.id.endDateTextView, "field 'endDateTextView'", TextView.class);
    viewEndDateTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The confirm button is bound like the rest; validation happens in onClick.
    view = ViewBindingUtils.findRequiredView(source, R.id.confirmDateButton, "field 'confirmDateButton' and method 'onClick'");
    target.confirmDateButton = ViewBindingUtils.castView(view, R.id.confirmDateButton, "field 'confirmDateButton'", Button.class);
    viewConfirmDateButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // lytdTextView is bound last, after the confirm button, even though it is the fifth preset
    // view.
    view = ViewBindingUtils.findRequiredView(source, R.id.lytdTextView, "field 'lytdTextView' and method 'onClick'");
    target.lytdTextView = ViewBindingUtils.castView(view, R.id.lytdTextView, "field 'lytdTextView'", TextView.class);
    viewLytdTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so its fields can still be cleared after this.target
    // is nulled.
    DateRangeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before anything else, so a repeated call hits the check above.
    this.target = null;

    // Once the fragment's view fields are cleared, any fragment code run after this finds them
    // null.
    target.closeImageView = null;
    target.l30textView = null;
    target.mtdTextView = null;
    target.qtdTextView = null;
    target.ytdTextView = null;
    target.startDateTextView = null;
    target.endDateTextView = null;
    target.confirmDateButton = null;
    target.lytdTextView = null;

    // Removing the listeners stops taps after unbind from reaching the fragment.
    viewCloseImageView.setOnClickListener(null);
    viewCloseImageView = null;
    viewL30TextView.setOnClickListener(null);
    viewL30TextView = null;
    viewMtdTextView.setOnClickListener(null);
    viewMtdTextView = null;
    viewQtdTextView.setOnClickListener(null);
    viewQtdTextView = null;
    viewYtdTextView.setOnClickListener(null);
    viewYtdTextView = null;
    viewStartDateTextView.setOnClickListener(null);
    viewStartDateTextView = null;
    viewEndDateTextView.setOnClickListener(null);
    viewEndDateTextView = null;
    viewConfirmDateButton.setOnClickListener(null);
    viewConfirmDateButton = null;
    viewLytdTextView.setOnClickListener(null);
    viewLytdTextView = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
