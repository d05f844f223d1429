/*
 * Shows a user profile and a list of experiences, acting as the view for a presenter that it
 * receives through showData and then drives with calls such as loadExperiences, loadProfile and
 * loadSummary. The presenter calls back into showProfile, showExperiences and the visibility
 * methods to fill the screen. ButterKnife binds the view fields in onCreateView and releases them
 * in onDestroyView. Profile editing and experience adding or editing run as separate activities
 * started for result with request codes 1 and 2. onActivityResult then clears the list and asks
 * the presenter to reload.
 */
package com.talbelix.parkstreet.view.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.profile.addexperience.AddEditExperienceActivity;
import com.talbelix.parkstreet.view.profile.edit.EditProfileActivity;
import com.parkstreet.R;

import app.common.DialogUtils;
import app.experience.ExperienceView;
import app.experience.ExperiencePresenter;
import app.feed.Experience;
import app.feed.UserProfile;
import app.usecase.DateUtils;
import app.ui.SharedState;
import app.util2.Logger;

import imageoptions.GlideRequestOptions;
import com.bumptech.glide.Glide;
import compat.ColorResolver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves three roles at once: the presenter's view, the list adapter's action listener and a
 * dialog result callback, so all UI updates and user actions for this screen pass through one
 * object.
 */
public class ProfileFragment extends BaseViewFragment implements ExperiencePresenter, ExperienceListAdapter.ExperienceActionListener, DialogUtils.ResultCallback {

    @BindView(R.id.coordinateLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.profilePictureImageView)
    public ImageView profilePictureImageView;
    @BindView(R.id.userNameTextView)
    public TextView userNameTextView;
    @BindView(R.id.userLocationTextView)
    public TextView userLocationTextView;
    @BindView(R.id.bioTexView)
    public TextView bioTexView;
    @BindView(R.id.emailAddressLinear)
    public LinearLayout emailAddressLinear;
    @BindView(R.id.birthDateTextView)
    public TextView birthDateTextView;
    @BindView(R.id.contactNumberLinear)
    public LinearLayout contactNumberLinear;
    @BindView(R.id.addressTexView)
    public TextView addressTexView;
    @BindView(R.id.websiteTexView)
    public TextView websiteTexView;
    @BindView(R.id.importLinkTexView)
    public TextView importLinkTexView;
    @BindView(R.id.noDataScrollView)
    public NestedScrollView noDataScrollView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created empty in onViewCreated; every list method below reads or changes its experiences
     * list directly and then notifies it.
     */
    public ExperienceListAdapter adapter;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * view fields.
     */
    public Unbinder unbinder;
    /**
     * Assigned only in showData, and used as early as onViewCreated, so showData must have run
     * before the view is created.
     */
    public ExperienceView presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            if (SharedState.store.getValue() != null) {
                String image = SharedState.store.getValue().label;
                // The Glide request is tied to this fragment's lifecycle, and both the placeholder
                // and the error image are the default user icon.
                Glide.get(getActivity()).getRequestManagerRetriever().get(this)
                        .load(image)
                        .apply(new GlideRequestOptions().placeholder(R.drawable.ic_default_user).error(R.drawable.ic_default_user))
                        .into(profilePictureImageView);
            }
            return;
        }

        if (requestCode == 1) {
            onExperiencesCleared();
            presenter.loadProfile();
            presenter.loadSummary();
        }

        if (requestCode == 2) {
            onExperiencesCleared();
            presenter.loadSummary();
        }
    }

    @OnClick(R.id.experienceTextView)
    public void onClick(View view) {
        if (view.getId() == R.id.experienceTextView) {
            presenter.showDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The unbinder is kept so that onDestroyView can release exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before the views are unbound; after unbind all bound fields
        // are null, so no view callback may run after this.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the screen under the class's simple name, here "ProfileFragment".
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's content.
        recyclerView.setHasFixedSize(true);
        // The adapter starts with an empty list; loadExperiences fills it later through
        // showExperiences.
        adapter = new ExperienceListAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        presenter.loadExperiences();
    }

    @Override
    public void showProgress() {
        coordinatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        adapter.setShowLoadMore(false);
    }

    @Override
    public void showLoadMore() {
        // Shows the adapter's load-more row while the profile and experiences load.
        adapter.setShowLoadMore(true);
    }

    @Override
    public void showEmpty() {
        adapter.setShowLoadMore(true);
    }

    @Override
    public void showNoExperiences() {
        noDataScrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showProfile(UserProfile profile) {

        Glide.get(getActivity()).getRequestManagerRetriever().get(this)
                .load(profile.getPicture())
                .apply(new GlideRequestOptions().placeholder(R.drawable.ic_default_user).error(R.drawable.ic_default_user))
                .into(profilePictureImageView);

        userNameTextView.setText(String.format("%s %s", profile.getFirstName(), profile.getLastName()));

        final List<UserProfile.ProfileAddress> addresses = profile.getAddresses();
        if (addresses != null && addresses.size() > 0) {
            final UserProfile.ProfileAddress address = addresses.get(0);

            // The short location line needs only city or state; if both are empty, the placeholder
            // is shown, otherwise the presenter builds the secondary and note lines and joins
            // them.
            if (TextUtils.isEmpty(address.city) && TextUtils.isEmpty(address.state)) {
                userLocationTextView.setText(getString(R.string.location));
                userLocationTextView.getCompoundDrawables()[0].setTint(ColorResolver.getColor(getContext(), R.color.grayShade10));
            } else {
                final ArrayList<String> secondaryLines = new ArrayList<>();
                presenter.addSecondaryLine(address, secondaryLines);
                presenter.addNoteLine(address, secondaryLines);
                userLocationTextView.setText(presenter.joinStrings(secondaryLines));
                userLocationTextView.getCompoundDrawables()[0].setTint(ColorResolver.getColor(getContext(), R.color.blackShade2));
            }

            // The full address is treated as empty only when street, city, state and country are
            // all empty. Otherwise the primary, secondary, note and footer lines are collected in
            // that order and joined.
            if (TextUtils.isEmpty(address.street) &&
                    TextUtils.isEmpty(address.city) &&
                    TextUtils.isEmpty(address.state) &&
                    TextUtils.isEmpty(address.country)) {

                addressTexView.setText(getString(R.string.my_address));
                addressTexView.getCompoundDrawables()[0].setTint(ColorResolver.getColor(getContext(), R.color.grayShade10));
            } else {
                final ArrayList<String> primaryLines = new ArrayList<>();
                presenter.addPrimaryLine(address, primaryLines);
                presenter.addSecondaryLine(address, primaryLines);
                presenter.addNoteLine(address, primaryLines);
                presenter.addFooterLine(address, primaryLines);
                addressTexView.setText(presenter.joinStrings(primaryLines));
                addressTexView.getCompoundDrawables()[0].setTint(ColorResolver.getColor(getContext(), R.color.blackShade2));
            }
        } else {
            userLocationTextView.setText(getString(R.string.location));
            addressTexView.setText(getString(R.string.my_address));
            userLocationTextView.getCompoundDrawables()[0].setTint(ColorResolver.getColor(getContext(), R.color.grayShade10));
            addressTexView.getCompoundDrawables()[0].setTint(ColorResolver.getColor(getContext(), R.color.grayShade10));
        }

        // Reformats an ISO date for display, for example "1990-03-07" in yyyy-MM-dd becomes "Mar
        // 7" in MMM d, with the month name depending on the locale. The icon stays gray when the
        // birth date is empty.
        birthDateTextView.setText(DateUtils.convertDateFormat(profile.getBirthdate(),
                "yyyy-MM-dd", "MMM d"));
        birthDateTextView.getCompoundDrawables()[0].setTint(TextUtils.isEmpty(profile.getBirthdate()) ?
                ColorResolver.getColor(getContext(), R.color.grayShade10) :
                ColorResolver.getColor(getContext(), R.color.blackShade2));
        // An empty biography gets a top icon, placeholder text and centered gravity. A real one
        // removes all compound drawables and aligns to the start.
        if (TextUtils.isEmpty(profile.getBiography())) {
            bioTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_path, 0, 0);
            bioTexView.setText(getString(R.string.my_short_bio_goes_here));
            bioTexView.setGravity(Gravity.CENTER);
        } else {
            bioTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            bioTexView.setGravity(Gravity.START);
            bioTexView.setText(profile.getBiography());
        }

        final List<UserProfile.EmailEntity> emails = profile.getEmailEntities();
        // Existing rows are removed first, so calling showProfile again replaces the email rows
        // instead of adding more.
        emailAddressLinear.removeAllViews();
        // A null or empty list yields a single gray placeholder row. Otherwise there is one row
        // per email, in list order, with a dark-tinted icon.
        if (emails == null || emails.isEmpty()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_profile_eliment, null);
            final TextView elimentTextView = view.findViewById(R.id.elimentTextView);
            elimentTextView.setText(getString(R.string.my_email));
            elimentTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.grayShade2));
            elimentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_email, 0, 0, 0);
            emailAddressLinear.addView(view);
        } else {
            for (final UserProfile.EmailEntity email : emails) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_profile_eliment, null);
                final TextView elimentTextView = view.findViewById(R.id.elimentTextView);
                elimentTextView.setText(email.address);
                elimentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_email, 0, 0, 0);
                elimentTextView.getCompoundDrawablesRelative()[0].setTint(ColorResolver.getColor(getContext(), R.color.blackShade2));
                emailAddressLinear.addView(view);
            }
        }

        final List<UserProfile.PhoneEntity> phones = profile.getPhoneEntities();
        // Follows the same pattern as the email section: clear, then either one gray placeholder
        // row or one row per phone number.
        contactNumberLinear.removeAllViews();
        if (phones == null || phones.isEmpty()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_profile_eliment, null);
            final TextView elimentTextView = view.findViewById(R.id.elimentTextView);
            elimentTextView.setText(getString(R.string.my_phone_number));
            elimentTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.grayShade2));
            elimentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0);
            contactNumberLinear.addView(view);
        } else {
            for (final UserProfile.PhoneEntity phone : phones) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_profile_eliment, null);
                final TextView elimentTextView = view.findViewById(R.id.elimentTextView);
                elimentTextView.setText(phone.number);
                elimentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0);
                elimentTextView.getCompoundDrawablesRelative()[0].setTint(ColorResolver.getColor(getContext(), R.color.blackShade2));
                contactNumberLinear.addView(view);
            }
        }

        // An empty website shows placeholder text with a gray icon; otherwise the URL itself is
        // shown with a dark icon.
        websiteTexView.setText(TextUtils.isEmpty(profile.getWebSiteUrl()) ? getString(R.string.my_website) : profile.getWebSiteUrl());
        websiteTexView.getCompoundDrawables()[0].setTint(TextUtils.isEmpty(profile.getWebSiteUrl()) ?
                ColorResolver.getColor(getContext(), R.color.grayShade10) :
                ColorResolver.getColor(getContext(), R.color.blackShade2));

        // Follows the same placeholder-or-value rule as the website, using the second link field.
        importLinkTexView.setText(TextUtils.isEmpty(profile.getWebSiteUrlImportant()) ? getString(R.string.other_link) : profile.getWebSiteUrlImportant());
        importLinkTexView.getCompoundDrawables()[0].setTint(TextUtils.isEmpty(profile.getWebSiteUrlImportant()) ?
                ColorResolver.getColor(getContext(), R.color.grayShade10) :
                ColorResolver.getColor(getContext(), R.color.blackShade2));
    }

    @Override
    public void showData(ExperienceView object) {
        presenter = object;
    }

    @Override
    public void showExperiences(List<Experience> experiences) {
        noDataScrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.experiences.clear();
        adapter.notifyDataSetChanged();
        int start = adapter.experiences.size();
        int count = experiences.size();
        adapter.experiences.addAll(experiences);
        adapter.notifyItemRangeInserted(start, count);
    }

    @Override
    public void hideList() {
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void navigateToHome(Navigator navigator) {
        startActivityForResult(new Intent(getContext(), EditProfileActivity.class), 1);
    }

    @Override
    public void navigateTo(Navigator navigator, boolean add) {
        Intent intent = new Intent(getContext(), AddEditExperienceActivity.class);
        intent.putExtra("extra_add", add);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onSelected(Object key) {
        presenter.deleteExperience(key);
    }

    @Override
    public int getExperienceCount() {
        return adapter.experiences.size();
    }

    @Override
    public void onExperiencesCleared() {
        adapter.experiences.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void confirmDeleteExperience(Object object) {
        if (object != null) {
            try {
                JSONObject json = (JSONObject) object;
                int size = adapter.experiences.size();
                // Drops the first list entry whose id matches the deleted experience
                for (int i = 0; i < size; i++) {
                    // Ids are compared as strings, so an experienceId of 42 matches "42".
                    // Returning right after the removal keeps the loop from running past the now
                    // shorter list.
                    if (json.getString("experience_id").equals(String.valueOf(adapter.experiences.get(i).experienceId))) {
                        adapter.experiences.remove(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            } catch (JSONException e) {
                Logger.error("Exception", e.toString());
            }
        }
    }
}
