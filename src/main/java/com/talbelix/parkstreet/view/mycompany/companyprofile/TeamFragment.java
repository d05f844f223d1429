/*
 * Shows one team member as a round image and a name, taken from the item field once the view
 * exists. onCreateView inflates the shared team/product layout, binds the two views and prepares
 * Glide options. onViewCreated then fills the views, and onDestroyView releases them.
 */
package com.talbelix.parkstreet.view.mycompany.companyprofile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.RequestBuilder;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.feed.ItemListResponse;
import imageoptions.GlideRequestOptions;
import com.bumptech.glide.Glide;

public class TeamFragment extends BaseViewFragment {
    public Unbinder unbinder;

    @BindView(R.ViewId.profileImageView)
    public CircleImageView profileImageView;

    @BindView(R.ViewId.nameTextView)
    public TextView nameTextView;

    /**
     * Must be assigned before the view is created. If it is null, both views keep their layout
     * defaults.
     */
    public ItemListResponse.Item item;
    /**
     * Created in onCreateView, which runs before onViewCreated applies it. The same drawable
     * covers both loading and error.
     */
    public GlideRequestOptions requestOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_team_product, container, false);
        // bind returns a TeamFragment_ViewBinding, kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        requestOptions = new GlideRequestOptions();
        requestOptions.placeholder(R.drawable.ic_team);
        requestOptions.error(R.drawable.ic_team);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then the binding nulls both view fields. A second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (item != null) {
            // The request manager comes from this fragment, so Glide ties the load to the
            // fragment's lifecycle.
            RequestBuilder<Drawable> requestBuilder = Glide.get(getActivity()).getRequestManagerRetriever().get(this).load(item.label);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(profileImageView);
            nameTextView.setText(item.code);
        }
    }
}
