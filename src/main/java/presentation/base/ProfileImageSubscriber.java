/*
 * Loads a profile image into the activity's footer image view when a LabeledValue arrives.
 * onSuccess ignores null. Otherwise Glide loads labeledValue.value with the default-user drawable
 * as both placeholder and error image, so a failed load still shows that drawable.
 */
package presentation.base;

import android.graphics.drawable.Drawable;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.usecase.EmptySubscriber;

import app.feed.model.LabeledValue;

import imageoptions.GlideRequestOptions;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;

public class ProfileImageSubscriber extends EmptySubscriber<LabeledValue> {

    public final BaseViewActivity activity;

    public ProfileImageSubscriber(BaseViewActivity baseViewActivity) {
        this.activity = baseViewActivity;
    }

    @Override
    public void onSuccess(LabeledValue labeledValue) {
        if (labeledValue != null) {
            // Glide.with(activity) ties the request to the activity's lifecycle.
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(labeledValue.value);
            requestBuilder.apply(new GlideRequestOptions()
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user));
            requestBuilder.into(activity.userProfileFooterImageView);
        }
    }
}
