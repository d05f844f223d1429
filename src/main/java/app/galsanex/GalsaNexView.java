/*
 * Operations the report screen offers its presenter: rendering summary records and balance groups,
 * tab selection, clearing the list, progress, error and empty states, plus navigator injection and
 * access to a Context.
 */
package app.galsanex;

import android.content.Context;

import app.feed.AccountBalanceReport;

import com.talbelix.parkstreet.navigation.Navigator;

import presentation.base.BaseView;

import java.util.List;

public interface GalsaNexView extends BaseView {

    public void showSummary(List<AccountBalanceReport.InvoiceRecord> summaries);

    public void showItems(List<AccountBalanceReport.BalanceGroup> totalSummaries);

    public void setNavigator(Navigator navigator);

    public Context getViewContext();

    public int getSelectedTab();

    public void hideProgress();

    public void refresh();

    public void setTabIndex(int index);

    public String getReportTitle();

    public void clearList();

    public void showError();

    public void showEmpty();
}
