/*
 * Toolbar header that shows the current company, status dots and a loading state, and hosts the
 * sliding company switcher panel. The constructor inflates and binds the layout, builds the
 * change-company and menu use cases from the application's dependency graph, and registers itself
 * as the panel's listener. To switch companies, switchCompany resets preferences, publishes a
 * status message and sends the change request. On success it calls getMenuList, which loads menu
 * groups and then runs a reactive chain off the main thread. The use cases and subscribers are
 * disposed when the view detaches.
 */
package com.talbelix.parkstreet.view.custom.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import prefs.PreferenceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.custom.CompanySwitcherPanel;
import com.parkstreet.R;

import app.audit2.MenuJsonLoader;
import app.cache.PreferencesCleaner;
import app.cache.StringPreferenceWriter;
import app.common.AnalyticsTracker;
import app.common.ViewActionRunner;
import app.di.AppComponent;
import app.drawer.NavigationMenuGroup;
import app.feed.BaseResponse;
import app.feed.ProductDataResponse;
import app.feed.ReferenceCode;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.remote.ApiTask;
import app.rx.disposable.DisposableUtils;
import app.toolbar.CompanyLoadSubscriber;
import app.toolbar.NonPrimaryFilter;
import app.toolbar.PositiveCountFilter;
import app.toolbar.ToolbarTask;
import app.usecase.AccountUseCase;
import app.usecase.ChangeCompanyRequest;
import app.usecase.EmptySubscriber;

import api.AuthApi;

import collections.CollectionUtils;

import schedulers.RxSchedulers;

import disposables.DisposableSet;

import org.json.JSONObject;

import reactive.core.Observable;

import observables.MenuLoadObservable;

import java.util.List;

import mappers.ColaWaiverFilterMapper;

public class CustomToolbar extends Toolbar implements CompanySwitcherPanel.OnCompanyChangeListener, CompanySwitcherPanel.OnPanelChangeListener {

	public static final int DEFAULT_INDEX = 0;
	@BindView(R.id.userProfileImageView)
	public ImageView userProfileImageView;
	@BindView(R.id.companyImageView)
	public ImageView companyImageView;
	@BindView(R.id.pendingTextView)
	public TextView pendingTextView;
	@BindView(R.id.arrowImageView)
	public ImageView companySwitcherArrowImageView;
	@BindView(R.id.dotImageView)
	public ImageView dotImageView;
	@BindView(R.id.redDotImageView)
	public ImageView redDotImageView;
	@BindView(R.id.toolbarSaperator)
	public View toolbarSaperator;
	@BindView(R.id.progressLoad)
	public LinearLayout progressLoad;
	@BindView(R.id.companySlidingPanel)
	public CompanySwitcherPanel companySlidingPanel;

	/**
	 * Cleared and then disposed in onDetachedFromWindow.
	 */
	public DisposableSet disposables = new DisposableSet();

	public ChangeCompanyRequest switchCompanyUseCase;
	public AccountUseCase menuListUseCase;
	public PreferencesCleaner preferenceManager;
	public AnalyticsTracker eventTracker;
	/**
	 * Null until getMenuList's request succeeds, after which it holds the latest
	 * CompanyLoadSubscriber.
	 */
	public EmptySubscriber<List<NavigationMenuGroup>> companyListObserver;

	/**
	 * Read when the switcher is tapped; the panel opens only when this list has at least two
	 * companies.
	 */
	public List<ProductDataResponse.ProductDetails> companyList;

	public CustomToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflates toolbar_header into this toolbar and binds it; companySlidingPanel is a bound
		// field, so binding must come before the listener calls below.
		View v = inflate(context, R.layout.toolbar_header, this);
		ButterKnife.bind(this, v);

		final AppComponent dependencyGraph = ((AndroidApplication) getContext().getApplicationContext()).appComponent;
		final AuthApi authApi = dependencyGraph.provideAuthApi();
		final TaskExecutor executor = dependencyGraph.provideTaskExecutor();
		final ResultProvider resultProvider = dependencyGraph.provideThreadExecutor();
		switchCompanyUseCase = new ChangeCompanyRequest(authApi, executor, resultProvider);
		menuListUseCase = new AccountUseCase(dependencyGraph.provideTaskExecutor(), dependencyGraph.provideThreadExecutor(),
				dependencyGraph.provideAccountOverviewApi());
		preferenceManager = dependencyGraph.providePreferencesCleaner();
		eventTracker = dependencyGraph.provideAnalyticsTracker();

		// CompanySwitcherAdapter casts this change listener back to CustomToolbar to call
		// switchCompany.
		companySlidingPanel.setCompanyChangeListener(this);
		companySlidingPanel.setOnPanelChangeListener(this);
	}

	/**
	 * Observes foregroundStatusList and statusMessage for as long as the given owner's lifecycle
	 * allows. Each uses a ToolbarTask that differs only by its integer argument: 1 here, 0 for
	 * statusMessage, and 2 in getMenuList's chain.
	 */
	public void observeNotifications(LifecycleOwner fragment) {
		AndroidApplication androidApplication = (AndroidApplication) getContext().getApplicationContext();
		androidApplication.foregroundStatusList.observe(fragment, new ToolbarTask(this,1));
		setPushNotificationObserver(fragment);
	}

	private void setPushNotificationObserver(LifecycleOwner fragment) {
		AndroidApplication androidApplication = (AndroidApplication) getContext().getApplicationContext();
		androidApplication.statusMessage.observe(fragment,new ToolbarTask(this,0));
	}

	/**
	 * Hides the dot first, then shows it only when there is more than one company and
	 * NonPrimaryFilter leaves none. With two companies and nothing passing the filter, the dot
	 * shows; a single company never shows it.
	 */
	public static void updateDotVisibility(CustomToolbar toolbar, List<ProductDataResponse.ProductDetails> companies) {
		toolbar.dotImageView.setVisibility(View.GONE);
		if (companies.size() > 1) {
			final List<ProductDataResponse.ProductDetails> nonPrimaryCompanies =
					CollectionUtils.filter(companies, NonPrimaryFilter.INSTANCE);
			if (nonPrimaryCompanies.size() == 0) {
				toolbar.dotImageView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Two or more shows the arrow and hides the pending text; one or zero hides both the arrow and
	 * the dot.
	 */
	public static void updateSwitcherArrow(CustomToolbar toolbar, int ordersCount) {
		if (ordersCount > 1) {
			toolbar.pendingTextView.setVisibility(View.GONE);
			toolbar.companySwitcherArrowImageView.setVisibility(View.VISIBLE);
		} else {
			toolbar.companySwitcherArrowImageView.setVisibility(View.GONE);
			toolbar.dotImageView.setVisibility(View.GONE);
		}
	}

	/**
	 * Reverses the loading look set by getMenuList and switchCompany.
	 */
	public static void hideProgress(CustomToolbar toolbar) {
		toolbar.setBackgroundColor(Color.WHITE);
		toolbar.progressLoad.setVisibility(View.GONE);
	}

	/**
	 * Because && binds tighter than ||, this is true when the item is enabled and either the title
	 * is the dashboard string with action "dashboard", or the title is the mobile website string
	 * with any action.
	 */
	public final boolean isDashboardMenuItem(String title, String action, boolean enabled){
		return enabled && getContext().getString(R.string.menu_dashboard).equals(title) && "dashboard".equals(action) ||
				enabled && getContext().getString(R.string.menu_view_mobile_website).equals(title);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears the tracked disposables before disposing the set itself.
		disposables.clear();
		disposables.dispose();
		switchCompanyUseCase.dispose();
		menuListUseCase.dispose();

		// Only a subscriber that exists and is still live is disposed.
		if (companyListObserver != null && !companyListObserver.isDisposed()) {
			DisposableUtils.dispose(companyListObserver.disposable);
		}

	}

	@Override
	public void finalize() {
		disposables.dispose();
		switchCompanyUseCase.dispose();
		menuListUseCase.dispose();

		if (companyListObserver != null && !companyListObserver.isDisposed()) {
			DisposableUtils.dispose(companyListObserver.disposable);
		}

	}

	/**
	 * Both the company image and the arrow toggle the panel; a tap on topHeader only collapses it.
	 */
	@OnClick
	public void onClickOfCompanySwitcher(View view) {
		switch (view.getId()) {
			case R.id.arrowImageView:
			case R.id.companyImageView://trigger companies open here
				// The size check alone requires at least two companies; with one company a tap
				// does nothing.
				if (companyList != null && !companyList.isEmpty() && companyList.size() > 1) {
					// The panel's visibility is the only open-or-closed state used here.
					final boolean panelExpanded = companySlidingPanel.getVisibility() == View.VISIBLE;

					if (panelExpanded) {
						companySlidingPanel.collapsePanel();
					} else {
						// Opening clears the search text and shows the panel, then posts
						// ViewActionRunner so it runs after the panel is laid out.
						setBackgroundColor(Color.TRANSPARENT);
						companySlidingPanel.searchEditText.setText("");
						companySlidingPanel.setVisibility(View.VISIBLE);
						companySlidingPanel.post(new ViewActionRunner(companySlidingPanel));
					}
					// Runs on both open and collapse, so the panel gets the current list either
					// way.
					companySlidingPanel.setCompanyList(companyList);
				}

				break;
			case R.id.topHeader:
				companySlidingPanel.collapsePanel();
				break;
		}
	}

	/**
	 * Shows the loading state, then fetches menu groups. Only the error callback hides the
	 * progress here.
	 */
	public void getMenuList() {
		setBackgroundColor(Color.TRANSPARENT);
		progressLoad.setVisibility(View.VISIBLE);
		menuListUseCase.execute(new EmptySubscriber<List<NavigationMenuGroup>>() {
			@Override
			public void onSuccess(List<NavigationMenuGroup> navigationMenuGroups) {
				// Chains the menu loader through ToolbarTask and ApiTask with the fetched groups
				// and maps errors. The work is subscribed on the io scheduler and observed on the
				// main thread, so the subscriber can touch views.
				final Observable observable = new MenuLoadObservable(new MenuJsonLoader(CustomToolbar.this))
						.pipe(new ToolbarTask(CustomToolbar.this, 2))
						.pipe(new ApiTask(CustomToolbar.this, navigationMenuGroups))
						.mapErrors(ColaWaiverFilterMapper.MAPPER)
						.subscribeOn(RxSchedulers.io())
						.observeOn(RxSchedulers.mainThread());

				final CompanyLoadSubscriber companyLoadSubscriber = new CompanyLoadSubscriber(CustomToolbar.this);
				observable.subscribe(companyLoadSubscriber);
				// Stored so onDetachedFromWindow can dispose it; a later call replaces the
				// reference.
				companyListObserver = companyLoadSubscriber;
			}

			@Override
			public void onError(Throwable throwable) {
				hideProgress(CustomToolbar.this);
			}
		});
	}

	/**
	 * Turns off isForAllClient and stores `order` as notificationCount, written asynchronously by
	 * apply(). It then publishes the JSON text "{}" to statusMessage before the request starts.
	 */
	public void switchCompany(final String code, int order) {
		PreferenceUtils.putBoolean(preferenceManager.preferences, "isForAllClient", false);
		SharedPreferences.Editor editor = preferenceManager.preferences.edit();
		editor.putInt("notificationCount", order);
		editor.apply();
		AndroidApplication androidApplication = (AndroidApplication) getContext().getApplicationContext();
		JSONObject json = new JSONObject();
		androidApplication.statusMessage.publish(json.toString());

		setBackgroundColor(Color.TRANSPARENT);
		progressLoad.setVisibility(View.VISIBLE);
		switchCompanyUseCase.executeWith(new EmptySubscriber<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse baseResponse) {
				// A response flagged with an error hides the progress and toasts its message.
				// Otherwise the loading state stays on while getMenuList runs.
				if (baseResponse.getHasError()) {
					hideProgress(CustomToolbar.this);
					Toast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					// The new code is saved as rememberMeClient only when rememberMe is true and
					// pUSer equals 1.
					if (preferenceManager.preferences.getBoolean("rememberMe", false)) {
						if(preferenceManager.preferences.getInt("pUSer", 0) == 1){
							StringPreferenceWriter.writeString(preferenceManager.preferences, "rememberMeClient", code );
						}

					}
					getMenuList();
				}
			}

			@Override
			public void onError(Throwable throwable) {
				hideProgress(CustomToolbar.this);
			}
		}, new ChangeCompanyRequest.Args(code));
	}

	/**
	 * Hides the red dot, then shows it when there is more than one company and at least one passes
	 * PositiveCountFilter. Three companies with one passing show it; a single company never does.
	 */
	public final void updateRedDot(List<ProductDataResponse.ProductDetails> companies) {
		redDotImageView.setVisibility(View.GONE);
		if (companies.size() > 1) {
			final List<ProductDataResponse.ProductDetails> companiesWithPositiveNotifications =
					CollectionUtils.filter(companies, PositiveCountFilter.INSTANCE);
			if (companiesWithPositiveNotifications.size() > 0) {
				redDotImageView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Linear search that returns the first item whose reference equals referenceName, or null.
	 * referenceName must not be null, since equals is called on it.
	 */
	public final ReferenceCode findMenuItem(String referenceName, List<ReferenceCode> menuList) {
		for (ReferenceCode item : menuList) {
			if (referenceName.equals(item.reference)) {
				return item;
			}
		}
		return null;
	}
}
