/*
 * Reacts to a response tied to one company: an error response is toasted with the server's
 * message, and on success the company's code may be saved as the remembered client.
 */
package app.toolbar;

import android.widget.Toast;

import com.talbelix.parkstreet.view.custom.header.CustomToolbar;

import app.feed.BaseResponse;
import app.feed.ProductDataResponse;
import app.cache.PreferencesCleaner;
import app.cache.StringPreferenceWriter;
import app.usecase.EmptySubscriber;

public class RememberMeSubscriber extends EmptySubscriber
{
    public final ProductDataResponse.ProductDetails company;
    public final CustomToolbar toolbar;

    public RememberMeSubscriber(CustomToolbar toolbar, final ProductDataResponse.ProductDetails company)
    {
        super();
        this.toolbar = toolbar;
        this.company = company;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        if (response.getHasError())
        {
            Toast.makeText(toolbar.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The code is stored only when rememberMe is true and pUSer equals 1; with either
            // preference absent, the defaults false and 0 skip the write.
            if (toolbar.preferenceManager.preferences.getBoolean("rememberMe", false) && toolbar.preferenceManager.preferences.getInt("pUSer", 0) == 1) {
                PreferencesCleaner preferenceManager = toolbar.preferenceManager;
                StringPreferenceWriter.write(preferenceManager.preferences, "rememberMeClient", company.code);
            }
        }
    }
}
