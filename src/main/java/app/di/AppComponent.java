/*
 * Describes the graph the application reads its dependencies from: one injection entry point for
 * the application, abstract getters for the API types, the caches, the preferences cleaner,
 * context, navigator, analytics tracker, task executor and result provider, and many default
 * aliases. Every default method only forwards to one abstract getter, so an implementation
 * supplies each type once and every alias returns whatever that getter returns. Callers use the
 * name they were written against. The return type, not the alias name, decides which binding they
 * get.
 */
package app.di;

import android.content.Context;

import api.AccountApi;
import app.cache2.AccountsPayableCache;
import api.ActivityFeedApi;
import app.common.AnalyticsTracker;
import app.cache2.ArReportsCache;
import api.AuthApi;
import api.BillingApi;
import api.CartApi;
import api.CashApi;
import app.cache2.CashCache;
import api.CatalogApi;
import api.ChargebackApi;
import api.ColaSummaryApi;
import api.SelveNexApi;
import app.cache2.SelveNexCache;
import api.CompanyApi;
import app.cache2.FenbeRenCache;
import api.ExperienceApi;
import api.InternationalNoteApi;
import app.cache2.InventoryByLocationGroupCache;
import app.cache2.MyOrderCache;
import api.NotificationApi;
import api.OrderApi;
import api.ProfileApi;
import api.PurchaseOrderApi;
import api.ReportApi;
import api.RetailOrderApi;
import app.cache2.SalesInvoiceCache;
import api.SignOutApi;
import app.model.task.TaskExecutor;
import api.UploadApi;
import api.VendorApi;

import app.cache2.PurchaseOrderCache;

import app.cache2.ColaCache;

import app.cache.PreferencesCleaner;
import app.cache2.PsUniversityCache;

import app.session.ApiClient;

import api.AccountOverviewApi;
import api.AuditApi;
import api.ClientApi;
import api.ColaApi;
import app.cache2.InternationalShipmentCache;
import api.PasswordApi;
import api.ProductApi;
import app.model.task.ResultProvider;
import api.SummaryApi;
import api.SummaryDataApi;
import api.SurveyApi;
import api.UniversityApi;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;

/**
 * An implementation must supply every abstract getter. Overriding a default would make that alias
 * disagree with the getter it forwards to, so code using the two names would no longer share one
 * source.
 */
public interface AppComponent {
    /**
     * Takes the application object itself. Which of its fields get filled is decided by the
     * implementing class.
     */
    void injectApplication(AndroidApplication application);

    UploadApi getUploadApi();

    SummaryApi getSummaryApi();

    ReportApi getReportApi();

    AccountOverviewApi getAccountOverviewApi();

    CashApi getCashApi();

    BillingApi getBillingApi();

    /**
     * Forwards to getBillingApi, so what comes back here is the BillingApi binding, whatever name
     * the caller uses.
     */
    default BillingApi provideSettingsRepository() { return getBillingApi(); }

    PurchaseOrderApi getPurchaseOrderApi();

    default PurchaseOrderApi purchaseOrderRepository() { return getPurchaseOrderApi(); }

    ProfileApi getProfileApi();

    ExperienceApi getExperienceApi();

    OrderApi getOrderApi();

    default OrderApi provideOrderApi() { return getOrderApi(); }

    SignOutApi getSignOutApi();

    UniversityApi getUniversityApi();

    RetailOrderApi getRetailOrderApi();

    AuditApi getAuditApi();

    /**
     * Four aliases below forward here: surveyRepository, itemRepository, surveyApi and
     * getSurveyRepository.
     */
    SurveyApi getSurveyApi();

    /**
     * The cache types declared from here on are the app.cache2 types named in the imports.
     */
    AccountsPayableCache getAccountsPayableCache();

    SalesInvoiceCache getSalesInvoiceCache();

    InventoryByLocationGroupCache getInventoryByLocationGroupCache();

    ArReportsCache getArReportsCache();

    SelveNexApi getSelveNexApi();

    PurchaseOrderCache getPurchaseOrderCache();

    default PurchaseOrderCache purchaseOrderCache() { return getPurchaseOrderCache(); }

    CashCache getCashCache();

    /**
     * PreferencesCleaner is imported from app.cache, unlike the other caches. Eight default
     * aliases in this interface forward to this getter, so changing its binding changes all of
     * them.
     */
    PreferencesCleaner getPreferencesCleaner();

    default PreferencesCleaner provideSessionManager() { return getPreferencesCleaner(); }

    default PreferencesCleaner provideUserPreferences() { return getPreferencesCleaner(); }

    SummaryDataApi getSummaryDataApi();

    VendorApi getVendorApi();

    NotificationApi getNotificationApi();

    AccountApi getAccountApi();

    CatalogApi getCatalogApi();

    CompanyApi getCompanyApi();

    Context getContext();

    ActivityFeedApi getActivityFeedApi();

    ApiClient getApiClient();

    /**
     * Two aliases, cartApi and dataRepository, forward here.
     */
    CartApi getCartApi();

    default CartApi cartApi() { return getCartApi(); }

    default CartApi dataRepository() { return getCartApi(); }

    Navigator getNavigator();

    ChargebackApi getChargebackApi();

    /**
     * Four aliases forward here, including profileRepository and getUserRepository. Both return
     * this AuthApi and not the ProfileApi binding.
     */
    AuthApi getAuthApi();

    /**
     * Three aliases forward here: internationalNoteApi, noteApi and provideIntlNoteDealer.
     */
    InternationalNoteApi getInternationalNoteApi();

    PasswordApi getPasswordApi();
    /**
     * Returns the PasswordApi binding. The similarly named accountRepository further down returns
     * AccountOverviewApi instead.
     */
    default PasswordApi provideAccountRepository() { return getPasswordApi(); }

    ProductApi getProductApi();

    ClientApi getClientApi();

    default ClientApi clientApi() { return getClientApi(); }

    /**
     * Four aliases forward here: analyticsTracker, provideAnalyticsTracker, provideAnalytics and
     * analytics.
     */
    AnalyticsTracker getAnalyticsTracker();

    /**
     * Eight aliases forward here, provideThreadExecutor among them. Code that needs the
     * TaskExecutor must use a TaskExecutor-typed alias, because that name hands back this
     * ResultProvider.
     */
    ResultProvider getResultProvider();

    default ResultProvider provideItemResultProvider() { return getResultProvider(); }

    default ResultProvider providePostExecutionThread() { return getResultProvider(); }

    MyOrderCache getMyOrderCache();

    /**
     * Six aliases forward here, among them threadExecutor, getThreadExecutor and provideUseCase.
     */
    TaskExecutor getTaskExecutor();

    default TaskExecutor provideAsyncTaskExecutor() { return getTaskExecutor(); }

    ColaCache getColaCache();

    InternationalShipmentCache getInternationalShipmentCache();

    SelveNexCache getSelveNexCache();

    PsUniversityCache getPsUniversityCache();

    FenbeRenCache getFenbeRenCache();

    ColaSummaryApi getColaSummaryApi();

    ColaApi getColaApi();

    /**
     * One of two ColaApi aliases, with colaApi. Neither touches ColaSummaryApi, which has its own
     * getter.
     */
    default ColaApi filterRepository() { return getColaApi(); }

    // Provision methods as the screens call them; each hands out the binding of the getter it names.
    default AnalyticsTracker analyticsTracker() { return getAnalyticsTracker(); }

    default AnalyticsTracker provideAnalyticsTracker() { return getAnalyticsTracker(); }

    default AnalyticsTracker provideAnalytics() { return getAnalyticsTracker(); }

    default AnalyticsTracker analytics() { return getAnalyticsTracker(); }

    default TaskExecutor taskExecutor() { return getTaskExecutor(); }

    default TaskExecutor provideTaskExecutor() { return getTaskExecutor(); }

    default TaskExecutor threadExecutor() { return getTaskExecutor(); }

    default TaskExecutor getThreadExecutor() { return getTaskExecutor(); }

    default ResultProvider resultProvider() { return getResultProvider(); }

    default ResultProvider provideResultProvider() { return getResultProvider(); }

    default ResultProvider postExecutionThread() { return getResultProvider(); }

    default ResultProvider getPostExecutionThread() { return getResultProvider(); }

    /**
     * Typed as ResultProvider, not TaskExecutor. Like the four methods above it, it forwards to
     * getResultProvider.
     */
    default ResultProvider provideThreadExecutor() { return getResultProvider(); }

    default Navigator navigator() { return getNavigator(); }

    default Context context() { return getContext(); }

    default PreferencesCleaner preferencesCleaner() { return getPreferencesCleaner(); }

    default PreferencesCleaner providePreferencesCleaner() { return getPreferencesCleaner(); }

    default PreferencesCleaner getPreferences() { return getPreferencesCleaner(); }

    default PreferencesCleaner appPreferences() { return getPreferencesCleaner(); }

    default PreferencesCleaner providePreferences() { return getPreferencesCleaner(); }

    default ApiClient apiClient() { return getApiClient(); }

    default ApiClient provideApiClient() { return getApiClient(); }

    default AuthApi provideAuthApi() { return getAuthApi(); }

    default AuthApi provideApi() { return getAuthApi(); }

    /**
     * Returns the AuthApi binding. ProfileApi is reachable only through getProfileApi.
     */
    default AuthApi profileRepository() { return getAuthApi(); }

    default AccountOverviewApi provideAccountOverviewApi() { return getAccountOverviewApi(); }

    /**
     * Returns AccountOverviewApi. AccountApi has no alias and is reached only through
     * getAccountApi.
     */
    default AccountOverviewApi accountRepository() { return getAccountOverviewApi(); }

    default NotificationApi notificationRepository() { return getNotificationApi(); }

    default SurveyApi surveyRepository() { return getSurveyApi(); }

    default SurveyApi itemRepository() { return getSurveyApi(); }

    default SurveyApi surveyApi() { return getSurveyApi(); }

    default SurveyApi getSurveyRepository() { return getSurveyApi(); }

    default NotificationApi getNotificationRepository() { return getNotificationApi(); }

    default PreferencesCleaner getLocalStorage() { return getPreferencesCleaner(); }

    default AuthApi getUserRepository() { return getAuthApi(); }

    default CashApi cashApi() { return getCashApi(); }

    default CashCache cashCache() { return getCashCache(); }

    default CatalogApi catalogApi() { return getCatalogApi(); }

    default ColaApi colaApi() { return getColaApi(); }

    default ChargebackApi chargebackApi() { return getChargebackApi(); }

    default ColaCache colaCache() { return getColaCache(); }

    default ColaSummaryApi colaSummaryApi() { return getColaSummaryApi(); }

    default CompanyApi companyApi() { return getCompanyApi(); }

    default ExperienceApi experienceApi() { return getExperienceApi(); }

    default FenbeRenCache fenbeRenCache() { return getFenbeRenCache(); }

    default InternationalNoteApi internationalNoteApi() { return getInternationalNoteApi(); }

    default InternationalNoteApi noteApi() { return getInternationalNoteApi(); }

    /**
     * Returns the same binding as internationalNoteApi and noteApi, since all three call
     * getInternationalNoteApi.
     */
    default InternationalNoteApi provideIntlNoteDealer() { return getInternationalNoteApi(); }

    /**
     * Typed as TaskExecutor and forwards to getTaskExecutor, while provideRx just below goes to
     * getResultProvider.
     */
    default TaskExecutor provideUseCase() { return getTaskExecutor(); }

    default ResultProvider provideRx() { return getResultProvider(); }

    default InternationalShipmentCache internationalShipmentCache() { return getInternationalShipmentCache(); }

    default InventoryByLocationGroupCache inventoryByLocationGroupCache() { return getInventoryByLocationGroupCache(); }

    default MyOrderCache myOrderCache() { return getMyOrderCache(); }

    default ProductApi productApi() { return getProductApi(); }

    default RetailOrderApi retailOrderApi() { return getRetailOrderApi(); }

    default SelveNexApi selveNexApi() { return getSelveNexApi(); }

    default SelveNexCache selveNexCache() { return getSelveNexCache(); }

    default SignOutApi signOutApi() { return getSignOutApi(); }

    default SummaryDataApi summaryDataApi() { return getSummaryDataApi(); }

    default SummaryApi provideSummaryApi() { return getSummaryApi(); }

    default VendorApi vendorApi() { return getVendorApi(); }

    /**
     * VendorApi is reachable through getVendorApi, vendorApi and this method, all forwarding to
     * the one getter.
     */
    default VendorApi provideVendorApi() { return getVendorApi(); }
}
