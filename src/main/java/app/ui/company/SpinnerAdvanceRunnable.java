/*
 * Moves a spinner of the company form, as a Runnable, to the entry just after a given index. Kind
 * 0 targets the country dropdown and any other kind targets the state dropdown. The spinner is
 * looked up from the fragment's current view each time the task runs.
 */
package app.ui.company;

import android.view.View;

import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;
import com.parkstreet.R;

public final class SpinnerAdvanceRunnable implements Runnable  {
      public final int observerKind;

      public final CreateCompanyFragment fragment;

      /**
       * The position just before the one to select; it is set once at construction.
       */
      public final int index;


        /**
       * Selects the entry after the given index in the country spinner (kind 0) or the state spinner
       *
       * @see CreateCompanyFragment
       */
          @Override
          public final void run() {
              switch(observerKind)
              {
                  case 0: {
                      int defaultCode = CreateCompanyFragment.DEFAULT_CODE;
                      View root = this.fragment.getView();
                      BubbleSpinner spinner = (BubbleSpinner) (root != null ? root.findViewById(R.id.countryDropdown) : null);
                      // Selects index + 1; for example, an index of 2 selects position 3, so the
                      // caller's index is one below the spinner position.
                      spinner.setSelection(this.index + 1);
                      break;
                  }
                  default: {
                      int defaultCode = CreateCompanyFragment.DEFAULT_CODE;
                      View root = this.fragment.getView();
                      BubbleSpinner spinner = (BubbleSpinner) (root != null ? root.findViewById(R.id.stateDropdown) : null);
                      spinner.setSelection(this.index + 1);
                  }
              }
          }


    public SpinnerAdvanceRunnable(CreateCompanyFragment fragment, int index, int observerKind)
    {
        this.observerKind = observerKind;
        this.fragment = fragment;
        this.index = index;
    }
}
