/*
 * Hosts a list of audit sections and serves as the view for an audit presenter. onCreateView
 * inflates and binds the layout, and onViewCreated installs an empty AuditAdapter.
 * onActivityCreated then restores the three ids, builds the presenter from app-component
 * dependencies and asks it to fetch audits. The presenter drives the screen through showProgress,
 * hideError, showAudits and showError, which work on that adapter or the retry views, so they rely
 * on onViewCreated having run first. The ids are saved under the same keys restoreArguments reads,
 * so they survive recreation.
 */
package com.talbelix.parkstreet.view.audittrail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import api.AuditApi;

import app.audit2.AuditPresenter;
import app.audit2.AuditPresenterImpl;
import app.audit2.AuditSection;
import app.audit2.AuditView;
import app.di.AppComponent;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.AuditsRequest;
import app.usecase.UiHelper;
import app.util2.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import app.audit.SelveNexAuditTrailFragment;

import presentation.base.BaseFragment;

import java.util.List;
import java.util.Objects;

public abstract class AuditTrailFragment  extends BaseFragment  implements AuditView {
	@BindView(R.id.recyclerView) public RecyclerView recyclerView;
	@BindView(R.id.retryGroup) public Group retryGroup;
	@BindView(R.id.retryButton) public Button retryButton;
	@BindView(R.id.errorMessageTextView) public TextView errorMessageTextView;

	public AuditPresenter presenter;

	/**
	 * Ids from the arguments or saved state. Missing keys become the empty string, and a null
	 * bundle leaves the ids as they were.
	 */
	public String menuItemId, toolId, entityId;

	@Override
	public void showProgress() {
		final AuditAdapter adapter = (AuditAdapter) recyclerView.getAdapter();
		// Adds the loading footer row at the end of the list.
		adapter.setLoading(true);
	}

	@Override
	public void showLoading() {
		retryGroup.setVisibility(View.GONE);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A fresh start takes the ids from the fragment arguments; after recreation, saved state
		// holds the values written by onSaveInstanceState.
		if (savedInstanceState == null) {
			final Bundle args = getArguments();
			restoreArguments(args);
		} else {
			restoreArguments(savedInstanceState);
		}

		final AppComponent appSettings = getAppSettings();
		Objects.requireNonNull(appSettings);
		final AuditApi auditApi = appSettings.getAuditApi();
		Objects.requireNonNull(auditApi, "Cannot return null from a non-@Nullable component method");
		final TaskExecutor taskExecutor = appSettings.getTaskExecutor();
		Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
		final ResultProvider resultProvider = appSettings.getResultProvider();
		Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
		final AuditsRequest auditsRequest = new AuditsRequest(
			auditApi
			, taskExecutor
			, resultProvider);
		final Navigator navigator = appSettings.getNavigator();
		Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
		// A presenter from an earlier call is torn down before it is replaced.
		if (presenter != null) {
			presenter.destroy();
		}
		presenter = new AuditPresenterImpl(this, auditsRequest, navigator);
		presenter.fetchAudits(menuItemId, toolId, entityId);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
		final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_audit_trial, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		presenter.destroy();
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("menu_item_id", menuItemId);
		outState.putString("tool_id", toolId);
		outState.putString("entity_id", entityId);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final AuditAdapter adapter = new AuditAdapter();
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Retry reloads through the existing presenter rather than building a new one.
	 */
	@OnClick public void onretryButtonClicked() {
		this.presenter.loadAudits();
	}

	public final void restoreArguments(final Bundle args) {
		if (args == null) return;

		this.menuItemId = args.getString("menu_item_id", "");
		this.toolId = args.getString("tool_id", "");
		this.entityId = args.getString("entity_id", "");
	}
	
	@Override
	public boolean hasProductPermission() {
		// Only SelveNexAuditTrailFragment and its subclasses report product permission.
		return this instanceof SelveNexAuditTrailFragment;
	}

	/**
	 * The presenter reads the ids through these getters: the audit key is toolId, the region is
	 * entityId and the store code is menuItemId.
	 */
	@Override
	public String getAuditKey() {
		return toolId;
	}

	@Override
	public String getRegion() {
		return entityId;
	}
	
	@Override
	public String getStoreCode() {
		return menuItemId;
	}

	@Override
	public void showAudits(final List<AuditSection> auditSections) {
		Logger.debug(
			getClass().getSimpleName(),
			"[setAdapter] total=" + auditSections.size());
		AuditAdapter adapter = (AuditAdapter) recyclerView.getAdapter();
		// Replaces the whole list and redraws every row; expanded flags travel with the
		// AuditSection objects.
		adapter.items = auditSections;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showError(final Exception exception) {
		this.retryGroup.setVisibility(View.VISIBLE);
		// Shows the retry group with a message derived from the exception.
		final String error = UiHelper.getExceptionMessage(getActivity(), exception);
		this.errorMessageTextView.setText(error);
	}

	@Override
	public void hideError() {
		final AuditAdapter adapter = (AuditAdapter) recyclerView.getAdapter();
		// Removes the loading footer row.
		adapter.setLoading(false);
	}

	@Override
	public Context getViewContext() {
		return getContext();
	}

	@Override
	public void navigateTo(Navigator navigator, String url) {
		navigator.openLinkInExternalApp(getActivity(), url);
	}
}
