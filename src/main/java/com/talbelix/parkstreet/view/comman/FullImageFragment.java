/*
 * Displays one MediaAttachment: a picture for type "img", or a video thumbnail with a play icon
 * for type "html". media and fullScreen must be set before the view is created or come back from
 * saved state. onViewCreated reads them to load the image with Glide and, in full-screen image
 * mode, swaps click handling for a touch listener. Taps on the image or the play icon open a
 * full-screen image activity or hand the video link to the navigator.
 */
package com.talbelix.parkstreet.view.comman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.RequestBuilder;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.university.UniversityFullScreenImageActivity;
import com.parkstreet.R;

import gestures.ImageTouchListener;

import com.bumptech.glide.Glide;

import imageoptions.GlideRequestOptions;

import compat.ColorResolver;

import app.feed.model.MediaAttachment;

public class FullImageFragment extends BaseViewFragment {


    @BindView(R.id.mediaImageView)
    public ImageView mediaImageView;
    @BindView(R.id.playImageView)
    public ImageView playImageView;
    public MediaAttachment media;
    public Unbinder unbinder;
    /**
     * The launcher icon is shown both while loading and when a load fails.
     */
    public GlideRequestOptions requestOptions = new GlideRequestOptions().placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher);
    public boolean fullScreen;
    @BindView(R.id.mainLayout)
    public View mailLayout;

    @OnClick({R.id.mediaImageView, R.id.playImageView})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mediaImageView || id == R.id.playImageView) {
            Activity activity = getActivity();
            if (activity != null) {
                if (media != null) {

                    // Types other than "img" and "html", and "html" entries with an empty video
                    // URL, do nothing on tap.
                    if (media.getType().equals("img")) {
                        Bundle bundle = new Bundle();
                        // The whole attachment goes to the full-screen activity under the "data"
                        // key, the same key this fragment uses for its saved state.
                        bundle.putSerializable("data", media);

                        Activity context = getActivity();
                        Intent intent = new Intent(getActivity(), UniversityFullScreenImageActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if (media.getType().equals("html") && !TextUtils.isEmpty(media.getVideoUrl())) {
                        ((AndroidApplication) activity.getApplicationContext()).navigator.openLinkInExternalApp(requireActivity(), media.getVideoUrl());
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, including the click listeners, so this fragment no
        // longer holds the destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same keys are read back in onViewCreated, so media and fullScreen survive
        // recreation.
        outState.putSerializable("data", media);
        outState.putBoolean("isFULL", fullScreen);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A saved state overrides whatever was assigned to media and fullScreen before the view
        // was created.
        if (savedInstanceState != null) {
            media = (MediaAttachment) savedInstanceState.getSerializable("data");
            fullScreen = savedInstanceState.getBoolean("isFULL");
        }
        // With a null media or an unknown type, no image is requested and the play icon is left as
        // inflated.
        if (media != null && media.getType().equals("img")) {
            playImageView.setVisibility(View.GONE);
            RequestBuilder<Drawable> drawableTypeRequest =
                    Glide.get(getActivity()).getRequestManagerRetriever().get(this).load(media.getSrc());

            drawableTypeRequest.apply(requestOptions);
            drawableTypeRequest.into(mediaImageView);
        } else if (media != null && media.getType().equals("html")) {
            playImageView.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> drawableTypeRequest =
                    Glide.get(getActivity()).getRequestManagerRetriever().get(this).load(media.getVideoThumbUrl());
            drawableTypeRequest.apply(requestOptions);
            drawableTypeRequest.into(mediaImageView);
        }

        // Full-screen mode applies to images only; video thumbnails keep their click behavior.
        if (fullScreen && media != null && media.getType().equals("img")) {
            ImageTouchListener imageTouchListener = new ImageTouchListener(getActivity());
            mediaImageView.setOnTouchListener(imageTouchListener);
            // Removes the click listener the view binding set during onCreateView, so in
            // full-screen mode taps reach only the touch listener and do not open another
            // full-screen activity.
            mediaImageView.setOnClickListener(null);
            mailLayout.setBackgroundColor(ColorResolver.getColor(getActivity(), R.color.black));
        }

    }
}
