package company;

import android.view.View;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;

import app.feed.ShippingOptionsResponse;
import app.ui.company.CompanyAddViewModel;
import app.ui.company.ImageSourceMenuListener;
import mapper.BaseMapper;

/**
 * Clicks on the create-company form: kind 0 picks the beverage categories (request 1), kind 1 the
 * chosen company type's sub types (request 2) from the drop-down lists, kind 2 opens the
 * camera/gallery sheet for the logo. The picks come back to the fragment's onActivityResult.
 */
public final class CompanyClickListener implements View.OnClickListener {
    public final CreateCompanyFragment fragment;
    public final int kind;

    public CompanyClickListener(CreateCompanyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CompanyAddViewModel viewModel = fragment.viewModel;
        if (kind == 2) {
            com.kennyc.bottomsheet.a_2.c_2 builder = new com.kennyc.bottomsheet.a_2.c_2(fragment.getActivity(), R.style.BottomSheetStyle);
            builder.a(R.menu.upload_menu);
            builder.b(R.string.choose_from);
            builder.f = new ImageSourceMenuListener(fragment);
            builder.c();
            return;
        }
        if (viewModel == null || viewModel.dropDowns == null) {
            return;
        }
        ShippingOptionsResponse.ShippingDetail detail = viewModel.dropDowns;
        if (kind == 0) {
            viewModel.navigator.navigateToSearchField(1, fragment.getContext(), BaseMapper.map(detail.tertiaryPreferences), fragment, viewModel.selectedMembers);
        } else {
            // the sub types of the chosen company type
            for (ShippingOptionsResponse.ShippingOption option : detail.options) {
                if (option.name.equals(viewModel.getCompanyType().getInfo())) {
                    viewModel.navigator.navigateToSearchField(2, fragment.getContext(), BaseMapper.map(option.preferences), fragment, viewModel.removedMembers);
                }
            }
        }
    }
}
