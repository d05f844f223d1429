/*
 * Shows or hides the free-text state field of the company form as the region spinner selection
 * changes. The selected position is looked up in the region data's secondary preferences. The
 * field is made visible only when that entry's id equals "100". Any other entry, or no selection
 * at all, sets it to GONE so it takes no layout space.
 */
package app.ui.company;

import android.view.View;
import android.widget.AdapterView;

import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;
import com.parkstreet.R;

import app.feed.ShippingOptionsResponse;
import kotlin.jvm.internal.Intrinsics;

public final class NonUsStateToggleListener implements AdapterView.OnItemSelectedListener {

    public final CreateCompanyFragment fragment;
    /**
     * Fixed at construction; each selection reads the ids from its secondaryPreferences list.
     */
    public final ShippingOptionsResponse.ShippingDetail regionData;

    public NonUsStateToggleListener(CreateCompanyFragment fragment, ShippingOptionsResponse.ShippingDetail regionData) {
      this.fragment = fragment;
      this.regionData = regionData;
    }

    // The free-text state field is shown only for the entry whose id is "100"
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

      // The position indexes secondaryPreferences directly, so the spinner entries must line up
      // one-to-one with that list.
      boolean nonUsStateSelected = Intrinsics.areEqual(this.regionData.secondaryPreferences.get(position).getId(), "100");

      if(nonUsStateSelected) {
          View root = this.fragment.getView();

          (((BubbleEditText) (root == null ? null : root.findViewById(R.id.nonUSStateEditText)))).setVisibility(View.VISIBLE);

      }
      else
      {
        // The field is looked up again from the fragment's current root view on every change
        // rather than being cached.
        View root = this.fragment.getView();
          (((BubbleEditText) (root == null ? null : root.findViewById(R.id.nonUSStateEditText)))).setVisibility(View.GONE);
      }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
      View root = this.fragment.getView();

      ((BubbleEditText) (root == null ? null : root.findViewById(R.id.nonUSStateEditText))).setVisibility(View.GONE);
    }
  }
