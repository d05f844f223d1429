package app.audit2;

import android.content.Context;

import presentation.base.BaseView;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

/**
 * View contract for the audit screen. MenuJsonLoader reads assets through getViewContext and
 * getLocale.
 */
public interface AuditView extends BaseView {
    void showAudits(List<AuditSection> items);

    String getRegion();
    String getStoreCode();
    String getAuditKey();

    Context getViewContext();
    /**
     * MenuJsonLoader uses this value as the asset file name.
     */
    String getLocale();

    void showError(Exception e);
    void showLoading();

    void navigateTo(Navigator navigator, String url);

    /**
     * When true, audits whose code starts with "Product " are listed even without a menu.json
     * entry.
     */
    boolean hasProductPermission();
}
