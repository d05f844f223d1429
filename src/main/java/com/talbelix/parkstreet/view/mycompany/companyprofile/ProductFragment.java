/*
 * Shows one category entry as a round image and a name, filled from the item field once the view
 * exists. onCreateView inflates the layout, binds the two views through Butter Knife and prepares
 * the Glide options. onViewCreated then loads the image and sets the name, and onDestroyView
 * releases the bound views.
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

import app.feed.CategoryResponse;
import imageoptions.GlideRequestOptions;
import com.bumptech.glide.Glide;

public class ProductFragment extends BaseViewFragment {
    public Unbinder unbinder;

    @BindView(R.ViewId.profileImageView)
    public CircleImageView profileImageView;

    @BindView(R.ViewId.nameTextView)
    public TextView nameTextView;

    /**
     * Must be set before the view is created. If it is null, the image and name keep whatever the
     * layout shows.
     */
    public CategoryResponse.Category item;

    /**
     * Rebuilt on every onCreateView. The same drawable serves as the placeholder while loading and
     * as the fallback on error.
     */
    public GlideRequestOptions requestOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_team_product, container, false);
        unbinder = ButterKnife.bind(this, view);

        requestOptions = new GlideRequestOptions();
        requestOptions.placeholder(R.drawable.ic_team);
        requestOptions.error(R.drawable.ic_team);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Unbinder returned by bind nulls both view fields. Calling it a second time throws
        // from ProductFragment_ViewBinding.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (item != null) {
            // Taking Glide's request manager for this fragment ties the load to the fragment's
            // lifecycle. getActivity() is non-null here because the view is only created while the
            // fragment is attached.
            RequestBuilder<Drawable> requestBuilder = Glide.get(getActivity()).getRequestManagerRetriever().get(this).load(item.code);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(profileImageView);
            nameTextView.setText(item.name);
        }
    }
}
