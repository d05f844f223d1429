/*
 * Shows a company profile and the presenter's asynchronous results for it. The fragment restores
 * three ids (class, company, external user) from its arguments or saved state in onViewCreated,
 * then asks the presenter to load data in onActivityCreated. The presenter calls back through the
 * MyCompanyView methods to fill the header, bio, address, tags and contact rows, to page through
 * team members and product categories in two ViewPagers, and to toggle progress bars and
 * empty-section cards. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView, and the ids are saved under the keys loadState reads.
 */
package com.talbelix.parkstreet.view.mycompany.companyprofile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import imageoptions.GlideRequestOptions;

import com.bumptech.glide.Glide;

import app.feed.CategoryResponse;
import app.feed.DetailResponse;
import app.feed.ItemListResponse;

import mycompany.MyCompanyPresenter;
import mycompany.MyCompanyView;
import mycompany.ProductPagerAdapter;
import mycompany.TeamPagerAdapter;

public class CompanyProfileFragment extends BaseViewFragment implements MyCompanyView {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView from
     * R.layout.fragment_company_profile and stay unset until then.
     */
    @BindView(R.id.cmp_header_image_view)
    public ImageView cmpHeaderImageView;

    @BindView(R.id.pending_textview)
    public TextView pendingTextView;

    @BindView(R.id.profile_image_view)
    public ImageView profileImageView;

    @BindView(R.id.cmp_name_textview)
    public TextView cmpNameTextView;

    @BindView(R.id.slogan_textview)
    public TextView sloganTextView;

    @BindView(R.id.location_textview)
    public TextView locationTextView;

    @BindView(R.id.bio_textview)
    public TextView bioTexView;

    @BindView(R.id.address_textview)
    public TextView addressTexView;

    @BindView(R.id.tags_recycler_view)
    public RecyclerView tagRecyclerView;

    @BindView(R.id.email_textview)
    public TextView emailTexView;

    @BindView(R.id.web_textview)
    public TextView webTexView;

    @BindView(R.id.phone_textview)
    public TextView phoneTexView;

    @BindView(R.id.facebook_page_textview)
    public TextView facebookPageTexView;

    @BindView(R.id.twitter_page_textview)
    public TextView twitterPageTexView;

    @BindView(R.id.skype_id_textview)
    public TextView skypeIdTexView;

    @BindView(R.id.linkedin_textview)
    public TextView linkedinTexView;

    @BindView(R.id.cmp_media_image_view)
    public ImageView cmpMediaImageView;

    @BindView(R.id.team_page)
    public ViewPager teamPage;

    @BindView(R.id.product_page)
    public ViewPager productPage;

    @BindView(R.id.card_3)
    public CardView card3;

    @BindView(R.id.card_4)
    public CardView card4;

    @BindView(R.id.prevImageView)
    public ImageView prevImageView;

    @BindView(R.id.nextImageView)
    public ImageView nextImageView;

    @BindView(R.id.nextProductImageView)
    public ImageView nextProductImageView;

    @BindView(R.id.affiateTextView)
    public TextView affiateTextView;

    @BindView(R.id.unAffiateTextView)
    public TextView unAffiateTextView;

    @BindView(R.id.prevProductImageView)
    public ImageView prevProductImageView;

    @BindView(R.id.progress_bar_team)
    public ProgressBar progressBarTeam;

    @BindView(R.id.progress_bar_product)
    public ProgressBar progressBarProduct;

    /**
     * Set by setPresenter from the hosting activity; it is dereferenced without null checks
     * throughout, so it has to be in place before onActivityCreated.
     */
    public MyCompanyPresenter presenter;

    public Unbinder unbinder;

    /**
     * Ids read by loadState and passed to presenter.loadData; they stay 0 when neither the
     * arguments nor the saved state carry them.
     */
    public long classId;
    public long companyId;
    public long externalUserId;

    /**
     * Returns the external user id itself, not a flag; with no id supplied that is 0.
     */
    @Override
    public long isExternalCompany() {
        return externalUserId;
    }

    @Override
    public void showProducts(List<CategoryResponse.Category> categories) {

        // The offscreen limit equals the number of categories, so every category page is kept
        // alive once created; with 5 categories the pager retains all 5 fragments.
        productPage.setOffscreenPageLimit(categories.size());
        ProductPagerAdapter productPagerAdapter = new ProductPagerAdapter(getChildFragmentManager(), categories);
        productPage.setAdapter(productPagerAdapter);

        // With zero or one category there is nowhere to page, so both arrows are hidden and no
        // listener is added. Otherwise only the next arrow is shown for the first page.
        if (categories.size() <= 1) {
            prevProductImageView.setVisibility(View.GONE);
            nextProductImageView.setVisibility(View.GONE);
        } else {
            prevProductImageView.setVisibility(View.GONE);
            nextProductImageView.setVisibility(View.VISIBLE);

            productPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Both arrows are shown first, and then one is hidden only at an end. Example
                    // with 3 categories: position 0 hides prev, position 1 keeps both, position 2
                    // hides next. The count is read from the adapter at selection time.
                    prevProductImageView.setVisibility(View.VISIBLE);
                    nextProductImageView.setVisibility(View.VISIBLE);

                    if (position == 0) {
                        prevProductImageView.setVisibility(View.GONE);
                        nextProductImageView.setVisibility(View.VISIBLE);
                    } else if (position == productPage.getAdapter().getCount() - 1) {
                        prevProductImageView.setVisibility(View.VISIBLE);
                        nextProductImageView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Hides the whole product card when the presenter has no categories to show.
     */
    @Override
    public void showEmptyProducts() {
        card4.setVisibility(View.GONE);
    }

    @Override
    public void hideProductsLoading() {
        progressBarProduct.setVisibility(View.GONE);
    }

    /**
     * Casts the presenter from the generic view contract; anything that is not a
     * MyCompanyPresenter throws ClassCastException.
     */
    @Override
    public void setPresenter(Object basePresenter) {
        presenter = (MyCompanyPresenter) basePresenter;
    }

    /**
     * Covers only the team progress bar; the product bar has its own hideProductsLoading.
     */
    @Override
    public void hideLoading() {
        progressBarTeam.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingProducts() {
        progressBarProduct.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeams(List<ItemListResponse.Item> items) {

        // Same paging setup as showProducts, applied to team members with prevImageView and
        // nextImageView as the arrows; the offscreen limit keeps every member page alive.
        teamPage.setOffscreenPageLimit(items.size());
        TeamPagerAdapter teamPagerAdapter = new TeamPagerAdapter(getChildFragmentManager(), items);
        teamPage.setAdapter(teamPagerAdapter);

        if (items.size() <= 1) {
            prevImageView.setVisibility(View.GONE);
            nextImageView.setVisibility(View.GONE);
        } else {
            prevImageView.setVisibility(View.GONE);
            nextImageView.setVisibility(View.VISIBLE);

            teamPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Arrow rules match the product pager: prev hidden on page 0, next hidden on
                    // the last page, both visible in between. Integer.valueOf(0) is unboxed, so
                    // the test is a plain int comparison with 0.
                    prevImageView.setVisibility(View.VISIBLE);
                    nextImageView.setVisibility(View.VISIBLE);

                    if (position == Integer.valueOf(0)) {

                        prevImageView.setVisibility(View.GONE);
                        nextImageView.setVisibility(View.VISIBLE);
                    } else if (position == teamPage.getAdapter().getCount() - 1) {
                        prevImageView.setVisibility(View.VISIBLE);
                        nextImageView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Each badge's visibility follows a separate presenter predicate on the same detail, so the
     * two affiliation badges and the pending badge are decided independently; showCompany calls
     * this with the freshly loaded detail.
     */
    @Override
    public void updateCompany(DetailResponse.Detail company) {
        affiateTextView.setVisibility(presenter.isUnaffiliated(company) ? View.VISIBLE : View.GONE);
        unAffiateTextView.setVisibility(presenter.hasAffiliation(company) ? View.VISIBLE : View.GONE);

        pendingTextView.setVisibility(presenter.isPendingApproval(company) ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showCompany(DetailResponse detailResponse) {

        // Does nothing when the fragment has no activity, when the response is null or when it
        // carries no data; Glide.with and getString below depend on the activity.
        if (getActivity() != null) {

            if (detailResponse != null) {

                if (detailResponse.getData() != null) {

                    // Each image gets one drawable used both as placeholder while loading and as
                    // the error image, so a failed load still shows a default picture.
                    GlideRequestOptions headerOptions = new GlideRequestOptions();
                    headerOptions.placeholder(R.drawable.ic_default_company_header);
                    headerOptions.error(R.drawable.ic_default_company_header);

                    GlideRequestOptions sellerOptions = new GlideRequestOptions();
                    sellerOptions.placeholder(R.drawable.ic_profile_default_with_gray_bg);
                    sellerOptions.error(R.drawable.ic_profile_default_with_gray_bg);

                    GlideRequestOptions mediaOptions = new GlideRequestOptions();
                    mediaOptions.placeholder(R.drawable.ic_camera_placeholder);
                    mediaOptions.error(R.drawable.ic_camera_placeholder);

                    DetailResponse.Detail detail = detailResponse.getData();

                    // Glide loads whatever detail.name refers to into the header image,
                    // detail.address into the profile image and, further down, detail.city into
                    // the media image.
                    RequestBuilder<Drawable> headerRequest = Glide.with(getActivity())
                            .load(detail.name);
                    headerRequest.apply(headerOptions);
                    headerRequest.into(cmpHeaderImageView);

                    RequestBuilder<Drawable> sellerRequest = Glide.with(getActivity())
                            .load(detail.address);
                    sellerRequest.apply(sellerOptions);
                    sellerRequest.into(profileImageView);

                    cmpNameTextView.setText(detail.state);

                    // An empty slogan hides its row instead of showing blank text.
                    if (!TextUtils.isEmpty(detail.zip)) {

                        sloganTextView.setText(detail.zip);

                    } else {

                        sloganTextView.setVisibility(View.GONE);
                    }

                    DetailResponse.DetailSummary detailSummary = detail.summary;

                    // Location text is built from the summary's price and quantity, with empty
                    // values skipped by addIfNotEmpty before joinWithComma; a null summary hides
                    // the row.
                    if (null != detailSummary) {
                        List<String> strings = new ArrayList<>();
                        presenter.addIfNotEmpty(detailSummary.price, strings);
                        presenter.addIfNotEmpty(detailSummary.quantity, strings);

                        locationTextView.setText(presenter.joinWithComma(strings));

                    } else {

                        locationTextView.setVisibility(View.GONE);
                    }

                    updateCompany(detail);

                    RequestBuilder<Drawable> mediaRequest = Glide.with(getActivity())
                            .load(detail.city);
                    mediaRequest.apply(mediaOptions);
                    mediaRequest.into(cmpMediaImageView);

                    // An empty description shows a centred placeholder string with an icon above
                    // it; otherwise the description is shown start-aligned.
                    if (TextUtils.isEmpty(detail.description)) {

                        bioTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_path, 0, 0);
                        bioTexView.setText(getString(R.string.company_bio_goes_here));
                        bioTexView.setGravity(Gravity.CENTER);

                    } else {

                        bioTexView.setGravity(Gravity.START);
                        bioTexView.setText(detail.description);
                    }


                    // The summary counts as present if at least one of title, price, status or
                    // date is non-empty; subtitle and quantity do not count in this test, though
                    // they are joined into the text. Example: a summary with only quantity set
                    // falls to the else branch and shows the company_address placeholder with the
                    // ic_address icon.
                    if (null != detailSummary && !(TextUtils.isEmpty(detailSummary.title)
                            && TextUtils.isEmpty(detailSummary.price)
                            && TextUtils.isEmpty(detailSummary.status)
                            && TextUtils.isEmpty(detailSummary.date))) {

                        List<String> strings = new ArrayList<>();
                        presenter.addIfNotEmpty(detailSummary.title, strings);
                        presenter.addIfNotEmpty(detailSummary.subtitle, strings);
                        presenter.addIfNotEmpty(detailSummary.price, strings);
                        presenter.addIfNotEmpty(detailSummary.status, strings);
                        presenter.addIfNotEmpty(detailSummary.date, strings);
                        presenter.addIfNotEmpty(detailSummary.quantity, strings);
                        addressTexView.setText(presenter.joinWithComma(strings));
                        // The black address icon is set only when joining produced some text.
                        if (addressTexView.getText().length() > 0) {
                            addressTexView
                                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_black, 0, 0, 0);
                        }

                    } else {
                        addressTexView.setText(getString(R.string.company_address));
                        addressTexView
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address, 0, 0, 0);
                    }

                    List<DetailResponse.DetailTag> detailTags = detail.tags;

                    // The tag list gets a flexbox layout of centred rows and a TagsAdapter only
                    // when tags exist; a null or empty list leaves the recycler as it was.
                    if (null != detailTags) {

                        if (!detailTags.isEmpty()) {

                            TagsAdapter tagsAdapter = new TagsAdapter(detailTags);
                            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
                            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                            flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
                            tagRecyclerView.setLayoutManager(flexboxLayoutManager);
                            tagRecyclerView.setAdapter(tagsAdapter);
                        }
                    }

                    // Each contact row gets its text even when empty, and its black icon only when
                    // the value is non-empty; email, reference, phone, facebookPage, note, code
                    // and type feed the email, web, phone, Facebook, Twitter, Skype and LinkedIn
                    // rows in that order.
                    emailTexView.setText(detail.email);

                    if (!TextUtils.isEmpty(detail.email)) {
                        emailTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_email_black, 0, 0, 0);
                    }
                    webTexView.setText(detail.reference);

                    if (!TextUtils.isEmpty(detail.reference)) {
                        webTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_www_black, 0, 0, 0);
                    }

                    phoneTexView.setText(detail.phone);

                    if (!TextUtils.isEmpty(detail.phone)) {

                        phoneTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_phone_black, 0, 0, 0);
                    }

                    facebookPageTexView.setText(detail.facebookPage);

                    if (!TextUtils.isEmpty(detail.facebookPage)) {
                        facebookPageTexView
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_facebook_black, 0, 0, 0);
                    }

                    twitterPageTexView.setText(detail.note);

                    if (!TextUtils.isEmpty(detail.note)) {
                        twitterPageTexView
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_twitter_black, 0, 0, 0);
                    }

                    skypeIdTexView.setText(detail.code);

                    if (!TextUtils.isEmpty(detail.code)) {

                        skypeIdTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_skype_black, 0, 0, 0);
                    }

                    linkedinTexView.setText(detail.type);

                    if (!TextUtils.isEmpty(detail.type)) {

                        linkedinTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_linkedin_black, 0, 0, 0);
                    }
                }
            }
        }
    }


    /**
     * Runs after onViewCreated, so the ids restored by loadState are in place when the presenter
     * starts loading.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.loadData(classId, companyId, externalUserId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_company_profile, container, false);
        // The Unbinder is kept for onDestroyView; binding here fills every @BindView field and
        // wires the @OnClick handler.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Lets the presenter release its work before the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Unbinding after super.onDestroyView drops the view references; the presenter and ids outlive
     * the view, and a recreated view is bound again in onCreateView.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys match those read in loadState, so a recreated fragment restores the same ids in
        // onViewCreated instead of rereading its arguments.
        outState.putLong("class_id", classId);
        outState.putLong("company_id", companyId);
        outState.putLong("external_user_id", externalUserId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports each start of the screen to the presenter with the activity and the runtime
        // class's simple name.
        presenter.openDetail(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null saved state means a first creation, so the launch arguments are used; after
        // recreation the saved ids take precedence.
        if (savedInstanceState == null) {
            loadState(this.getArguments());
        } else {
            loadState(savedInstanceState);
        }
    }

    /**
     * Hides the team card when there are no team members to page through.
     */
    @Override
    public void showEmptyTeams() {
        card3.setVisibility(View.GONE);
    }

    /**
     * A null bundle, as when the intent had no extras, leaves the ids untouched; a missing key
     * yields 0 from getLong.
     */
    public final void loadState(Bundle bundle) {
        if(bundle != null) {
            classId = bundle.getLong("class_id");
            companyId = bundle.getLong("company_id");
            externalUserId = bundle.getLong("external_user_id");
        }
    }

    @Override
    public void showLoadingTeams() {
        progressBarTeam.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for the affiliation badges and the four arrows, dispatched by view id.
     */
    @OnClick({R.id.affiateTextView, R.id.unAffiateTextView, R.id.prevImageView,
            R.id.nextImageView, R.id.prevProductImageView, R.id.nextProductImageView})
    public void onClick(View view) {

        if (view.getId() == R.id.affiateTextView) {
            presenter.onAffiliated();
        } else if (view.getId() == R.id.unAffiateTextView) {
            presenter.onNotAffiliated();
        } else if (view.getId() == R.id.prevImageView) {

            // Moves one page back only when not already on the first page, so the index never goes
            // below 0.
            if (teamPage.getCurrentItem() > Integer.valueOf(0)) {

                teamPage.setCurrentItem(teamPage.getCurrentItem() - 1);
            }
        } else if (view.getId() == R.id.nextImageView) {

            // Moves one page forward only while below the last index. Example with 4 members: from
            // page 3 nothing happens, from page 2 it moves to 3.
            if (teamPage.getCurrentItem() < teamPage.getAdapter().getCount() - 1) {
                teamPage.setCurrentItem(teamPage.getCurrentItem() + 1);
            }

        } else if (view.getId() == R.id.prevProductImageView) {

            // Product arrows use the same bounds as the team arrows, keeping the index between 0
            // and count - 1.
            if (productPage.getCurrentItem() > 0) {
                productPage.setCurrentItem(productPage.getCurrentItem() - 1);
            }

        } else if (view.getId() == R.id.nextProductImageView) {

            if (productPage.getCurrentItem() < productPage.getAdapter().getCount() - 1) {
                productPage.setCurrentItem(productPage.getCurrentItem() + 1);
            }
        }
    }
}
