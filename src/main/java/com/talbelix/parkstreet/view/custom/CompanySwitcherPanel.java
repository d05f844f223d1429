/*
 * Hosts a searchable company list inside a sliding-up panel. The constructor inflates the layout,
 * binds its views through ButterKnife and wires a search clear listener, a panel slide listener
 * and a fade click handler, each built around this panel. setCompanyList has to run before search
 * does anything: it stores the list and builds the adapter, and each change to the search text
 * then filters that adapter. collapsePanel, the adapter's host callback, hides the keyboard and
 * collapses the panel.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.talbelix.parkstreet.view.custom.header.CompanySwitcherAdapter;
import com.parkstreet.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.accounts.view.SearchClearListener;
import app.feed.ProductDataResponse.ProductDetails;
import app.presenter.ClickHandler;
import app.usecase.UiHelper;

import java.util.List;

public class CompanySwitcherPanel extends FrameLayout implements CompanySwitcherAdapter.SwitcherHost {

    public static final int DEFAULT_FLAGS = 0;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.searchEditText)
    public SearchBar searchEditText;
    @BindView(R.id.slidingPanel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.dragImageView)
    public View dragImageView;

    public OnCompanyChangeListener companyChangeListener;
    public OnPanelChangeListener panelChangeListener;
    public CompanySwitcherAdapter adapter;
    public List<ProductDetails> companies;
    public CompanySwitcherPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.dialog_company_switcher, this);
        // The BindView fields stay null until this call, so the listener setup below must follow
        // it.
        ButterKnife.bind(this, view);
        searchEditText.setDrawableClickListener(new SearchClearListener(this));
        slidingPanel.addPanelSlideListener(new CompanySwitcherPanelListener(this));
        slidingPanel.setFadeOnClickListener(new ClickHandler(this));
    }

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterEditTextInput(Editable editable) {
        // Skips filtering before setCompanyList and for an empty list; the adapter is assigned
        // only after companies, so a non-null adapter means companies was set.
        if (adapter != null && !companies.isEmpty()) {
            adapter.getFilter().filter(editable);
        }
    }

    @Override
    public void collapsePanel() {
        // Hides the keyboard before collapsing, so the search field's keyboard does not stay open
        // over the collapsed panel.
        UiHelper.hideKeyboard(getContext());
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public void setCompanyChangeListener(OnCompanyChangeListener listener) {
        companyChangeListener = listener;
    }

    /**
     * Each call builds a new adapter, so any filter applied to the previous one is dropped and the
     * full list shows again.
     */
    public void setCompanyList(List<ProductDetails> newCompanies) {
        companies = newCompanies;
        recyclerView.setHasFixedSize(true);
        adapter = new CompanySwitcherAdapter(newCompanies, this);
        recyclerView.setAdapter(adapter);
    }

    public void setOnPanelChangeListener(OnPanelChangeListener listener) {
        panelChangeListener = listener;
    }

    public interface OnPanelChangeListener {
    }

    public interface OnCompanyChangeListener {

    }
}
