package ui.selvenex;

import android.app.Activity;

import java.util.List;

import presentation.base.RetryableView;
import app.feed.WaiverResponse;

/**
 * The presenter-side actions for the COLA waiver screen. SelveNexPresenter implements them.
 */
public interface SelveNexListView extends RetryableView {

    void loadContent();
    void searchItems(String query);
    void trackScreen(Activity context, String title);
    void openProductDetail(List<WaiverResponse.WaiverProduct> itemDetail);

}
