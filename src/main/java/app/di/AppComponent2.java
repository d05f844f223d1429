/*
 * Builds the application's object graph when the component is constructed, and hands out finished
 * objects through getters that call get() on one stored ErrorHandler field each. The constructor
 * first creates the shared base providers: context, task executor, result provider, preferences,
 * API client, connectivity checker, Gson holder and file reader. It then wires the
 * constructor-side API chains, starts the vendor chain, and calls initRepositories and then
 * initServices, which read those base fields to build the remaining APIs and caches. Each new
 * provider goes through the same wrap-once test before it is stored or passed on.
 * injectApplication reads the finished fields, so it needs a fully constructed component.
 */
package app.di;

import android.content.Context;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;

import api.AccountApi;
import api.AccountOverviewApi;
import api.ActivityFeedApi;
import api.AuditApi;
import api.AuthApi;
import api.BillingApi;
import api.CartApi;
import api.CashApi;
import api.CatalogApi;
import api.ChargebackApi;
import api.ClientApi;
import api.ColaApi;
import api.SelveNexApi;
import api.CompanyApi;
import api.ExperienceApi;
import api.InternationalNoteApi;
import api.PasswordApi;
import api.NotificationApi;
import api.OrderApi;
import api.ProductApi;
import api.ProfileApi;
import api.PurchaseOrderApi;
import api.ReportApi;
import api.RetailOrderApi;
import api.ColaSummaryApi;
import api.SignOutApi;
import api.SummaryApi;
import api.SummaryDataApi;
import api.SurveyApi;
import api.UniversityApi;
import api.UploadApi;
import api.VendorApi;

import app.data.ChainProvider;
import app.binding.MappingProvider;
import app.binding.RemoteProvider;

import app.cache.FileContentReaderFactory;
import app.cache.PreferencesCleaner;

import app.cache2.AccountsPayableCache;
import app.cache2.ArReportsCache;
import app.cache2.CacheProvider;
import app.cache2.CashCache;
import app.cache2.ColaCache;
import app.cache2.SelveNexCache;
import app.cache2.FenbeRenCache;
import app.cache2.InternationalShipmentCache;
import app.cache2.InventoryByLocationGroupCache;
import app.cache2.MyOrderCache;
import app.cache2.PsUniversityCache;
import app.cache2.PurchaseOrderCache;
import app.cache2.SalesInvoiceCache;

import app.common.AnalyticsTracker;
import app.common.RemoteConfigLoader;
import app.common.RemoteConfigLoaderFactory;

import app.libraries.DelegateHolder;
import app.executor.ExecutorProvider;
import app.json.GsonHelperFactory;
import app.mapper.GsonHolderFactory;
import app.lazy.DoubleCheckLazy;

import app.mapper.SummaryMapperFactory;
import app.mapper.ReportParserFactory;
import app.mapper.ReportAdapterFactory;
import app.mapper.ProductParserProvider;
import app.mapper.ProfileMapperProvider;
import app.mapper.CheckedItemMapperFactory;
import app.mapper.OrderMapperProvider;
import app.mapper.QuizMapperFactory;
import app.mapper.ResponseParserFactory;
import app.mapper.ChapterAdapterFactory;
import app.mapper.AccountSummaryMapperProvider;
import app.mapper.SettingsMapperProvider;
import app.mapper.ReportMapperFactory;
import app.mapper.ExamMapperFactory;
import app.mapper.SimpleGsonRepositoryFactory;
import app.mapper.ExamAdapterFactory;
import app.mapper.StatsMapperFactory;
import app.mapper.ParserProvider0;
import app.mapper.GroupStatsMapperFactory;
import app.mapper.ProductPageMapperFactory;
import app.mapper.DetailMapperFactory;
import app.mapper.ZeroFactory;
import app.mapper.CourseMapperFactory;
import app.mapper.ShipmentMapperProvider;
import app.mapper.EmptyGsonRepositoryFactory;
import app.mapper.SwitchingMapperProvider;
import app.mapper.LessonAdapterFactory;
import app.mapper.LocationMapperProvider;
import app.mapper.RangeMapperFactory;
import app.mapper.ProductDetailMapperFactory;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.prefs.PreferencesModule;

import app.security.KeyStoreManager;
import app.security.SecuritySettings;
import app.usecase.LorbeTroRequest;
import app.usecase.ProfileDataUseCase;

import inject.ErrorHandler;


import app.repository.ProviderPair;
import app.ui.ServiceProviderFactory;
import app.util2.NetworkChecker;
import app.session.ApiClient;


import app.wiring.CompositeProvider;
import app.wiring.SingleProvider;

/**
 * Application dependency graph: wires mappers, remote and local data sources and the
 * APIs built on them, each behind a scoped (double-checked) provider.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Entry point for callers. It returns an empty Builder with a null token; callers set
     * appModule and then call build(), which fills in intrinsics when it is missing.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * The nine cache fields in this block are all assigned in initServices. Each one backs exactly
     * one getter, and none of them is read by any other wiring step.
     */
    public ErrorHandler<CashCache> cashCacheProvider;
    public ErrorHandler<InternationalShipmentCache> internationalShipmentCacheProvider;
    public ErrorHandler<PsUniversityCache> psUniversityCacheProvider;
    public ErrorHandler<SelveNexCache> selveNexCacheProvider;
    public ErrorHandler<InventoryByLocationGroupCache> inventoryByLocationGroupCacheProvider;
    public ErrorHandler<ColaCache> colaCacheProvider;
    public ErrorHandler<MyOrderCache> myOrderCacheProvider;
    public ErrorHandler<PurchaseOrderCache> purchaseOrderCacheProvider;
    public ErrorHandler<AccountsPayableCache> accountsPayableCacheProvider;
    /**
     * Assigned in initServices from RemoteConfigLoaderFactory. No getter returns it;
     * injectApplication is its only reader, where it fills appConfig.
     */
    public ErrorHandler<RemoteConfigLoader> remoteConfigLoaderProvider;
    /**
     * Untyped fields such as this one hold intermediate providers: mappers, remote sources, the
     * Gson holder, the file reader and the vendor cache. Only later wiring steps read them, and no
     * getter returns them.
     */
    public ErrorHandler orderMapperProvider;
    public ErrorHandler<OrderApi> orderApiProvider;
    public ErrorHandler shippingMapperProvider;
    /**
     * Declared as NotificationApi but assigned at the end of the shipping chain in initServices.
     * getNotificationApi returns this field, not notificationApiProvider.
     */
    public ErrorHandler<NotificationApi> shippingApiProvider;
    public ErrorHandler billingMapperProvider;
    public ErrorHandler<VendorApi> vendorApiProvider;
    public ErrorHandler<BillingApi> billingApiProvider;
    public ErrorHandler<AuditApi> auditApiProvider;
    public ErrorHandler invoiceMapperProvider;
    public ErrorHandler activityFeedMapperProvider;
    /**
     * Declared as PasswordApi and assigned at the end of the invoice chain in initServices.
     * getPasswordApi returns it.
     */
    public ErrorHandler<PasswordApi> invoiceApiProvider;
    public ErrorHandler<ActivityFeedApi> activityFeedApiProvider;
    public ErrorHandler surveyMapperProvider;
    public ErrorHandler selveNexMapperProvider;
    public ErrorHandler<SurveyApi> surveyApiProvider;
    /**
     * Remote-source fields like this one are stored so that the ProviderPair in the same chain can
     * read them back as its first input, ahead of the local source.
     */
    public ErrorHandler selveNexRemoteDataSourceProvider;
    public ErrorHandler<SelveNexApi> selveNexApiProvider;
    public ErrorHandler catalogMapperProvider;
    public ErrorHandler<CatalogApi> catalogApiProvider;
    public ErrorHandler summaryDataMapperProvider;
    public ErrorHandler summaryDataRemoteDataSourceProvider;
    public ErrorHandler<SummaryDataApi> summaryDataApiProvider;
    public ErrorHandler experienceMapperProvider;
    public ErrorHandler<ExperienceApi> experienceApiProvider;
    public ErrorHandler companyMapperProvider;
    public ErrorHandler<CompanyApi> companyApiProvider;
    public ErrorHandler chargebackMapperProvider;
    public ErrorHandler<ChargebackApi> chargebackApiProvider;
    public ErrorHandler universityMapperProvider;
    public ErrorHandler universityRemoteDataSourceProvider;
    public ErrorHandler<UniversityApi> universityApiProvider;
    public ErrorHandler summaryMapperProvider;
    public ErrorHandler<SummaryApi> summaryApiProvider;
    public ErrorHandler cartMapperProvider;
    public ErrorHandler<CartApi> cartApiProvider;
    public ErrorHandler purchaseOrderMapperProvider;
    public ErrorHandler purchaseOrderRemoteDataSourceProvider;
    public ErrorHandler<PurchaseOrderApi> purchaseOrderApiProvider;
    public ErrorHandler accountMapperProvider;
    public ErrorHandler accountRemoteDataSourceProvider;
    public ErrorHandler<AccountApi> accountApiProvider;
    public ErrorHandler clientMapperProvider;
    public ErrorHandler<ClientApi> clientApiProvider;
    public ErrorHandler<AnalyticsTracker> analyticsTrackerProvider;
    public ErrorHandler<FenbeRenCache> fenbeRenCacheProvider;
    public ErrorHandler<SalesInvoiceCache> salesInvoiceCacheProvider;
    public ErrorHandler<ArReportsCache> arReportsCacheProvider;
    /**
     * Assigned first in the constructor. It is read by the preference layers, the API client, the
     * connectivity checker, the auth pair, the analytics tracker, the survey mapper and every
     * local-storage provider, so anything reading it must come after that first assignment.
     */
    public ErrorHandler<Context> contextProvider;
    public ErrorHandler<TaskExecutor> taskExecutorProvider;
    public ErrorHandler<ResultProvider> resultProviderProvider;
    /**
     * The auth mapper is the same scoped object given to the auth RemoteProvider and to the auth
     * ChainProvider, so both ends of that chain share one mapper provider.
     */
    public ErrorHandler authMapperProvider;
    /**
     * Holds the outer of the two PreferencesProvider layers. It is the preferences input for the
     * API client, auth chain, navigator, analytics tracker, order mapper and the activity feed,
     * catalog and company remotes.
     */
    public ErrorHandler<PreferencesCleaner> preferencesCleanerProvider;
    /**
     * Built from the preferences provider and the context. Every RemoteProvider and the four
     * remote CompositeProvider instances take it together with connectivityCheckerProvider.
     */
    public ErrorHandler<ApiClient> apiClientProvider;
    /**
     * Typed NetworkChecker and built by SingleProvider from the context. No getter exposes it; it
     * is passed to each remote step next to the API client.
     */
    public ErrorHandler<NetworkChecker> connectivityCheckerProvider;
    public ErrorHandler<AuthApi> authApiProvider;
    public ErrorHandler accountOverviewMapperProvider;
    public ErrorHandler<AccountOverviewApi> accountOverviewApiProvider;
    public ErrorHandler signOutMapperProvider;
    public ErrorHandler<SignOutApi> signOutApiProvider;
    public ErrorHandler reportMapperProvider;
    public ErrorHandler reportRemoteDataSourceProvider;
    /**
     * The Gson holder and file reader fields are set partway through the report chain. They are
     * read by every local-storage provider after that point.
     */
    public ErrorHandler gsonHolderProvider;
    public ErrorHandler fileContentReaderProvider;
    public ErrorHandler<ReportApi> reportApiProvider;
    public ErrorHandler profileMapperProvider;
    public ErrorHandler profileRemoteDataSourceProvider;
    public ErrorHandler<ProfileApi> profileApiProvider;
    public ErrorHandler notificationMapperProvider;
    public ErrorHandler notificationRemoteDataSourceProvider;
    /**
     * Declared as ColaSummaryApi and assigned at the end of the notification chain in the
     * constructor. getColaSummaryApi returns it.
     */
    public ErrorHandler<ColaSummaryApi> notificationApiProvider;
    public ErrorHandler cashMapperProvider;
    public ErrorHandler cashRemoteDataSourceProvider;
    public ErrorHandler<CashApi> cashApiProvider;
    public ErrorHandler retailOrderMapperProvider;
    public ErrorHandler retailOrderRemoteDataSourceProvider;
    public ErrorHandler<RetailOrderApi> retailOrderApiProvider;
    public ErrorHandler uploadMapperProvider;
    public ErrorHandler<UploadApi> uploadApiProvider;
    public ErrorHandler colaMapperProvider;
    public ErrorHandler<ColaApi> colaApiProvider;
    public ErrorHandler internationalNoteMapperProvider;
    public ErrorHandler<InternationalNoteApi> internationalNoteApiProvider;
    /**
     * Built from the preferences provider by SwitchingMapperProvider, without the module. Both
     * getNavigator and injectApplication read it.
     */
    public ErrorHandler<Navigator> navigatorProvider;
    public ErrorHandler productMapperProvider;
    public ErrorHandler productRemoteDataSourceProvider;
    public ErrorHandler<ProductApi> productApiProvider;
    /**
     * The vendor remote and cache providers are assigned in the constructor but only paired in
     * initRepositories. That split is why the constructor must store them in fields rather than
     * locals.
     */
    public ErrorHandler vendorRemoteDataSourceProvider;
    public ErrorHandler vendorCacheProvider;

    /**
     * Fields are assigned in dependency order. Later steps read fields such as contextProvider,
     * apiClientProvider, connectivityCheckerProvider, gsonHolderProvider and
     * fileContentReaderProvider, so each must be set before its first reader. Java leaves an unset
     * field null, and reading it early would pass null into the next provider. The two init
     * methods run last because they read fields set here, including the vendor remote and cache
     * providers.
     */
    public AppComponent2(Builder builder, ComponentToken token) {
        // The context source is DelegateHolder over builder.appModule. Whatever module the builder
        // holds, including null, is passed in without a check here.
        ErrorHandler context = new DelegateHolder(builder.appModule);
        Object uninitialized = DoubleCheckLazy.UNINITIALIZED;
        // This wrap-once test recurs throughout. A value that already is a DoubleCheckLazy is kept
        // as is; anything else gets one new DoubleCheckLazy around it. For example, a plain
        // DelegateHolder becomes a new DoubleCheckLazy, while a DoubleCheckLazy passed in again
        // would come out as the same object, so no provider is wrapped twice.
        contextProvider = !(context instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(context) : context;
        // The task executor is built in two stages: the static ExecutorProvider.INSTANCE, wrapped
        // once, then a module step through SwitchingProviderOne.
        ErrorHandler executorFactory = ExecutorProvider.INSTANCE;
        ErrorHandler executor = !(executorFactory instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(executorFactory) : executorFactory;
        // The wrapped executor passes through SwitchingProviderOne with the module before it
        // becomes taskExecutorProvider. That field is handed to every local-storage
        // CompositeProvider and CacheProvider and to both use cases in injectApplication.
        ErrorHandler taskExecutor = new SwitchingProviderOne(builder.appModule, executor, 14);
        taskExecutorProvider = !(taskExecutor instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(taskExecutor) : taskExecutor;
        // The result provider follows the same two-stage pattern as the executor:
        // ServiceProviderFactory.INSTANCE is wrapped once, then passed through
        // SwitchingProviderOne with the module.
        ErrorHandler resultFactory = ServiceProviderFactory.INSTANCE;
        ErrorHandler result = !(resultFactory instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(resultFactory) : resultFactory;
        ErrorHandler resultSource = new SwitchingProviderOne(builder.appModule, result, 9);
        resultProviderProvider = !(resultSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(resultSource) : resultSource;
        // The auth mapper is the static ProfileMapperProvider.INSTANCE, wrapped once and stored in
        // a field because it is read twice further down.
        ErrorHandler authMapperFactory = ProfileMapperProvider.INSTANCE;
        authMapperProvider = !(authMapperFactory instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(authMapperFactory) : authMapperFactory;
        // Preferences are built in two PreferencesProvider layers, both from builder.intrinsics.
        // The first reads contextProvider; the second reads the scoped first layer. build() sets
        // intrinsics before the constructor runs, so neither layer receives a null module from
        // this builder.
        ErrorHandler preferences = new PreferencesProvider(builder.intrinsics, contextProvider, 1);
        ErrorHandler preferencesScoped = !(preferences instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(preferences) : preferences;
        // Only this second layer is kept in a field. The first layer stays in the local
        // preferencesScoped and is reachable only through this one.
        ErrorHandler preferencesCleaner = new PreferencesProvider(builder.intrinsics, preferencesScoped, 0);
        if (!(preferencesCleaner instanceof DoubleCheckLazy)) {
            preferencesCleaner = new DoubleCheckLazy<>(preferencesCleaner);
        }
        this.preferencesCleanerProvider = preferencesCleaner;
        // The API client is built by MappingProvider from the preferences provider and the
        // context. The same class joins repositories with mappers further down, so here the
        // inputs, not the class name, decide what it yields.
        ErrorHandler apiClient = new MappingProvider(preferencesCleaner, contextProvider, 1);
        apiClientProvider = !(apiClient instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(apiClient) : apiClient;
        // SingleProvider builds the connectivity checker from the context alone. The local
        // variable and the field that follows refer to the same object.
        ErrorHandler connectivityChecker = new SingleProvider(contextProvider, 12);
        if (!(connectivityChecker instanceof DoubleCheckLazy)) {
            connectivityChecker = new DoubleCheckLazy<>(connectivityChecker);
        }
        connectivityCheckerProvider = connectivityChecker;
        // The auth remote reads the local connectivityChecker, which is the object just stored in
        // connectivityCheckerProvider, so it gets the same input as the later remotes that read
        // the field.
        ErrorHandler authRemote = new RemoteProvider(authMapperProvider, apiClientProvider, connectivityChecker, 7);
        ErrorHandler authRemoteScoped = !(authRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(authRemote) : authRemote;
        // The auth remote source goes through SwitchingProviderThree, while the auth API step at
        // the end of the chain uses SwitchingProviderOne.
        ErrorHandler authRemoteSource = new SwitchingProviderThree(builder.appModule, authRemoteScoped, 20);
        ErrorHandler authRemoteSourceScoped = !(authRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(authRemoteSource) : authRemoteSource;
        // Here ProviderPair joins the context provider with the remote source, not a local
        // CompositeProvider, so no local-storage provider takes part in the auth chain.
        ErrorHandler authRepository = new ProviderPair(contextProvider, authRemoteSourceScoped, 2);
        ErrorHandler authRepositoryScoped = !(authRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(authRepository) : authRepository;
        // ChainProvider takes the place that MappingProvider holds in most chains. Its inputs are
        // the auth repository, the same auth mapper the remote used, and the preferences provider.
        // The vendor chain in initRepositories is the only other place ChainProvider is used.
        ErrorHandler authChain = new ChainProvider(authRepositoryScoped, authMapperProvider, this.preferencesCleanerProvider, 0);
        ErrorHandler authChainScoped = !(authChain instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(authChain) : authChain;
        // authApiProvider is read by getAuthApi and by injectApplication, which passes it to
        // ProfileDataUseCase.
        ErrorHandler authApi = new SwitchingProviderOne(builder.appModule, authChainScoped, 15);
        authApiProvider = !(authApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(authApi) : authApi;
        // Account overview uses the remote-only shape. The steps are: mapper, RemoteProvider, a
        // module step, a SingleProvider wrapper, MappingProvider with the same mapper, and a final
        // module step. There is no local source and no ProviderPair.
        ErrorHandler accountOverviewMapper = ReportParserFactory.INSTANCE;
        if (!(accountOverviewMapper instanceof DoubleCheckLazy)) {
            accountOverviewMapper = new DoubleCheckLazy<>(accountOverviewMapper);
        }
        this.accountOverviewMapperProvider = accountOverviewMapper;
        ErrorHandler accountOverviewRemote = new RemoteProvider(accountOverviewMapper, apiClientProvider, connectivityCheckerProvider, 14);
        ErrorHandler accountOverviewRemoteScoped = !(accountOverviewRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountOverviewRemote) : accountOverviewRemote;
        // The remote source passes through SwitchingProviderOne with the module before it is
        // wrapped. It is not kept in a field because nothing outside this chain reads it.
        ErrorHandler accountOverviewRemoteSource = new SwitchingProviderOne(builder.appModule, accountOverviewRemoteScoped, 6);
        ErrorHandler accountOverviewRemoteSourceScoped = !(accountOverviewRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountOverviewRemoteSource) : accountOverviewRemoteSource;
        // The SingleProvider class also builds the connectivity checker and the order mapper from
        // other inputs. The class name alone does not say what this wrapper yields; its input here
        // is the scoped remote source.
        ErrorHandler accountOverviewWrapped = new SingleProvider(accountOverviewRemoteSourceScoped, 6);
        ErrorHandler accountOverviewWrappedScoped = !(accountOverviewWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountOverviewWrapped) : accountOverviewWrapped;
        // MappingProvider gets the wrapped remote source and this.accountOverviewMapperProvider.
        // That is the same object handed to RemoteProvider above, so the remote and the mapping
        // step share one scoped mapper.
        ErrorHandler accountOverviewMapped = new MappingProvider(accountOverviewWrappedScoped, this.accountOverviewMapperProvider, 13);
        ErrorHandler accountOverviewMappedScoped = !(accountOverviewMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountOverviewMapped) : accountOverviewMapped;
        // The final module step produces what getAccountOverviewApi returns. No other step reads
        // accountOverviewApiProvider.
        ErrorHandler accountOverviewApi = new SwitchingProviderOne(builder.appModule, accountOverviewMappedScoped, 5);
        accountOverviewApiProvider = !(accountOverviewApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountOverviewApi) : accountOverviewApi;
        // Sign-out also uses the remote-only shape, but wraps its remote source with
        // SwitchingMapperProvider instead of SingleProvider. Its remote source step is
        // SwitchingProviderThree.
        ErrorHandler signOutMapper = GsonHolderFactory.INSTANCE;
        if (!(signOutMapper instanceof DoubleCheckLazy)) {
            signOutMapper = new DoubleCheckLazy<>(signOutMapper);
        }
        this.signOutMapperProvider = signOutMapper;
        ErrorHandler signOutRemote = new RemoteProvider(signOutMapper, apiClientProvider, connectivityCheckerProvider, 26);
        ErrorHandler signOutRemoteScoped = !(signOutRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(signOutRemote) : signOutRemote;
        ErrorHandler signOutRemoteSource = new SwitchingProviderThree(builder.appModule, signOutRemoteScoped, 24);
        ErrorHandler signOutRemoteSourceScoped = !(signOutRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(signOutRemoteSource) : signOutRemoteSource;
        ErrorHandler signOutWrapped = new SwitchingMapperProvider(signOutRemoteSourceScoped, 9);
        ErrorHandler signOutWrappedScoped = !(signOutWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(signOutWrapped) : signOutWrapped;
        // The mapping step reads signOutMapperProvider from the field. It is the same scoped
        // GsonHolderFactory wrapper that the sign-out remote received.
        ErrorHandler signOutMapped = new MappingProvider(signOutWrappedScoped, this.signOutMapperProvider, 26);
        ErrorHandler signOutMappedScoped = !(signOutMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(signOutMapped) : signOutMapped;
        // signOutApiProvider is read only by getSignOutApi.
        ErrorHandler signOutApi = new SwitchingProviderOne(builder.appModule, signOutMappedScoped, 12);
        signOutApiProvider = !(signOutApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(signOutApi) : signOutApi;
        // The report chain has the full shape. The module builds a remote source, CompositeProvider
        // the local source, ProviderPair joins them, MappingProvider adds the mapper, and the module
        // exposes the result as ReportApi. Only the remote source is kept in a field.
        ErrorHandler reportMapper = DetailMapperFactory.INSTANCE;
        if (!(reportMapper instanceof DoubleCheckLazy)) {
            reportMapper = new DoubleCheckLazy<>(reportMapper);
        }
        reportMapperProvider = reportMapper;
        // The report remote source is stored in reportRemoteDataSourceProvider and read back from
        // that field by the ProviderPair below. The assignment must therefore come before the pair
        // is built.
        ErrorHandler reportRemote = new RemoteProvider(reportMapper, apiClientProvider, connectivityCheckerProvider, 25);
        ErrorHandler reportRemoteScoped = !(reportRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(reportRemote) : reportRemote;
        ErrorHandler reportRemoteSource = new SwitchingProviderThree(builder.appModule, reportRemoteScoped, 22);
        reportRemoteDataSourceProvider = !(reportRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(reportRemoteSource) : reportRemoteSource;
        // The Gson holder and file reader are created in the middle of the report chain because
        // the report local source is their first reader. Every later local CompositeProvider and
        // CacheProvider reads both fields, so moving these assignments below any reader would hand
        // that reader a null field.
        ErrorHandler gsonHolderFactory = GsonHelperFactory.INSTANCE;
        this.gsonHolderProvider = !(gsonHolderFactory instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(gsonHolderFactory) : gsonHolderFactory;
        ErrorHandler fileContentReader = FileContentReaderFactory.INSTANCE;
        if (!(fileContentReader instanceof DoubleCheckLazy)) {
            fileContentReader = new DoubleCheckLazy<>(fileContentReader);
        }
        fileContentReaderProvider = fileContentReader;
        // The report local source receives the four shared local-storage inputs: context, Gson
        // holder, file reader and task executor. It passes the local fileContentReader, the same
        // object just stored in fileContentReaderProvider.
        ErrorHandler reportLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReader, taskExecutorProvider, 14);
        ErrorHandler reportLocalScoped = !(reportLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(reportLocal) : reportLocal;
        // No module step sits between the report local provider and the pair. reportLocalScoped is
        // already a DoubleCheckLazy after the previous line, so the test on the next line keeps
        // it: reportLocalSourceScoped ends up as the very same object, not a second wrapper.
        ErrorHandler reportLocalSource = reportLocalScoped;
        ErrorHandler reportLocalSourceScoped = !(reportLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(reportLocalSource) : reportLocalSource;
        // ProviderPair takes the remote source first and the local source second. The profile,
        // notification, cash, retail order, product, SelveNex, summary data, university, purchase
        // order, account and vendor pairs keep the same order.
        ErrorHandler reportRepository = new ProviderPair(reportRemoteDataSourceProvider, reportLocalSourceScoped, 12);
        ErrorHandler reportRepositoryScoped = !(reportRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(reportRepository) : reportRepository;
        // The mapper applied after the pair is the same reportMapperProvider object that the
        // report remote already received.
        ErrorHandler reportMapped = new MappingProvider(reportRepositoryScoped, reportMapperProvider, 25);
        ErrorHandler reportMappedScoped = !(reportMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(reportMapped) : reportMapped;
        // The mapped report repository becomes ReportApi through SwitchingProviderOne, and
        // getReportApi returns it.
        ErrorHandler reportApi = new SwitchingProviderOne(builder.appModule, reportMappedScoped, 11);
        reportApiProvider = !(reportApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(reportApi) : reportApi;
        // From profile on, full-shape chains also send the local CompositeProvider through a
        // module step before the pair, unlike the report chain. In profile, the remote, local and
        // API steps all use SwitchingProviderOne.
        ErrorHandler profileMapper = GroupStatsMapperFactory.INSTANCE;
        if (!(profileMapper instanceof DoubleCheckLazy)) {
            profileMapper = new DoubleCheckLazy<>(profileMapper);
        }
        profileMapperProvider = profileMapper;
        ErrorHandler profileRemote = new RemoteProvider(profileMapper, apiClientProvider, connectivityCheckerProvider, 4);
        ErrorHandler profileRemoteScoped = !(profileRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(profileRemote) : profileRemote;
        ErrorHandler profileRemoteSource = new SwitchingProviderOne(builder.appModule, profileRemoteScoped, 22);
        this.profileRemoteDataSourceProvider = !(profileRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(profileRemoteSource) : profileRemoteSource;
        // This local source reads fileContentReaderProvider from the field, which was assigned
        // during the report chain above. The report chain must stay ahead of this one.
        ErrorHandler profileLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 4);
        ErrorHandler profileLocalScoped = !(profileLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(profileLocal) : profileLocal;
        ErrorHandler profileLocalSource = new SwitchingProviderOne(builder.appModule, profileLocalScoped, 21);
        ErrorHandler profileLocalSourceScoped = !(profileLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(profileLocalSource) : profileLocalSource;
        // The pair reads the remote source from this.profileRemoteDataSourceProvider, assigned a
        // few steps earlier, and the scoped local source from a local variable.
        ErrorHandler profileRepository = new ProviderPair(this.profileRemoteDataSourceProvider, profileLocalSourceScoped, 1);
        ErrorHandler profileRepositoryScoped = !(profileRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(profileRepository) : profileRepository;
        ErrorHandler profileMapped = new MappingProvider(profileRepositoryScoped, profileMapperProvider, 4);
        ErrorHandler profileMappedScoped = !(profileMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(profileMapped) : profileMapped;
        ErrorHandler profileApi = new SwitchingProviderOne(builder.appModule, profileMappedScoped, 1);
        profileApiProvider = !(profileApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(profileApi) : profileApi;
        // Notification builds both its remote and local sources through SwitchingProviderTwo, but
        // its final API step uses SwitchingProviderOne.
        ErrorHandler notificationMapper = CourseMapperFactory.INSTANCE;
        if (!(notificationMapper instanceof DoubleCheckLazy)) {
            notificationMapper = new DoubleCheckLazy<>(notificationMapper);
        }
        this.notificationMapperProvider = notificationMapper;
        ErrorHandler notificationRemote = new RemoteProvider(notificationMapper, apiClientProvider, connectivityCheckerProvider, 12);
        ErrorHandler notificationRemoteScoped = !(notificationRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(notificationRemote) : notificationRemote;
        // The scoped notification remote source is kept in notificationRemoteDataSourceProvider so
        // that the notification pair can read it back from the field.
        ErrorHandler notificationRemoteSource = new SwitchingProviderTwo(builder.appModule, notificationRemoteScoped, 5);
        notificationRemoteDataSourceProvider = !(notificationRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(notificationRemoteSource) : notificationRemoteSource;
        ErrorHandler notificationLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 6);
        ErrorHandler notificationLocalScoped = !(notificationLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(notificationLocal) : notificationLocal;
        ErrorHandler notificationLocalSource = new SwitchingProviderTwo(builder.appModule, notificationLocalScoped, 4);
        ErrorHandler notificationLocalSourceScoped = !(notificationLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(notificationLocalSource) : notificationLocalSource;
        ErrorHandler notificationRepository = new ProviderPair(notificationRemoteDataSourceProvider, notificationLocalSourceScoped, 4);
        ErrorHandler notificationRepositoryScoped = !(notificationRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(notificationRepository) : notificationRepository;
        // The mapping step reuses this.notificationMapperProvider, the same scoped
        // CourseMapperFactory wrapper the notification remote took.
        ErrorHandler notificationMapped = new MappingProvider(notificationRepositoryScoped, this.notificationMapperProvider, 10);
        ErrorHandler notificationMappedScoped = !(notificationMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(notificationMapped) : notificationMapped;
        // The mapped notification repository ends up in notificationApiProvider, which is typed
        // ColaSummaryApi and returned by getColaSummaryApi.
        ErrorHandler notificationApi = new SwitchingProviderOne(builder.appModule, notificationMappedScoped, 4);
        notificationApiProvider = !(notificationApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(notificationApi) : notificationApi;
        // This chain produces CashApi. CashCache is built later in initServices from its own
        // CompositeProvider, so the API chain and the cache use different local-storage provider
        // objects.
        ErrorHandler cashMapper = QuizMapperFactory.INSTANCE;
        if (!(cashMapper instanceof DoubleCheckLazy)) {
            cashMapper = new DoubleCheckLazy<>(cashMapper);
        }
        cashMapperProvider = cashMapper;
        ErrorHandler cashRemote = new RemoteProvider(cashMapper, apiClientProvider, connectivityCheckerProvider, 9);
        ErrorHandler cashRemoteScoped = !(cashRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashRemote) : cashRemote;
        // The cash remote source passes through SwitchingProviderOne and is stored in a field for
        // the cash pair below.
        ErrorHandler cashRemoteSource = new SwitchingProviderOne(builder.appModule, cashRemoteScoped, 28);
        this.cashRemoteDataSourceProvider = !(cashRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashRemoteSource) : cashRemoteSource;
        ErrorHandler cashLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 5);
        ErrorHandler cashLocalScoped = !(cashLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashLocal) : cashLocal;
        ErrorHandler cashLocalSource = new SwitchingProviderOne(builder.appModule, cashLocalScoped, 27);
        ErrorHandler cashLocalSourceScoped = !(cashLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashLocalSource) : cashLocalSource;
        // The cash pair reads the remote source from its field and the module-processed local
        // source from a local variable.
        ErrorHandler cashRepository = new ProviderPair(this.cashRemoteDataSourceProvider, cashLocalSourceScoped, 3);
        ErrorHandler cashRepositoryScoped = !(cashRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashRepository) : cashRepository;
        ErrorHandler cashMapped = new MappingProvider(cashRepositoryScoped, cashMapperProvider, 7);
        ErrorHandler cashMappedScoped = !(cashMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashMapped) : cashMapped;
        ErrorHandler cashApi = new SwitchingProviderOne(builder.appModule, cashMappedScoped, 3);
        cashApiProvider = !(cashApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashApi) : cashApi;
        // Retail order passes both its remote and local sources through SwitchingProviderThree and
        // ends with a SwitchingProviderOne API step, which getRetailOrderApi returns.
        ErrorHandler retailOrderMapper = ZeroFactory.INSTANCE;
        if (!(retailOrderMapper instanceof DoubleCheckLazy)) {
            retailOrderMapper = new DoubleCheckLazy<>(retailOrderMapper);
        }
        retailOrderMapperProvider = retailOrderMapper;
        ErrorHandler retailOrderRemote = new RemoteProvider(retailOrderMapper, apiClientProvider, connectivityCheckerProvider, 22);
        ErrorHandler retailOrderRemoteScoped = !(retailOrderRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(retailOrderRemote) : retailOrderRemote;
        // The scoped remote source is stored in retailOrderRemoteDataSourceProvider before the
        // retail order pair reads it.
        ErrorHandler retailOrderRemoteSource = new SwitchingProviderThree(builder.appModule, retailOrderRemoteScoped, 10);
        retailOrderRemoteDataSourceProvider = !(retailOrderRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(retailOrderRemoteSource) : retailOrderRemoteSource;
        ErrorHandler retailOrderLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 11);
        ErrorHandler retailOrderLocalScoped = !(retailOrderLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(retailOrderLocal) : retailOrderLocal;
        ErrorHandler retailOrderLocalSource = new SwitchingProviderThree(builder.appModule, retailOrderLocalScoped, 21);
        ErrorHandler retailOrderLocalSourceScoped = !(retailOrderLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(retailOrderLocalSource) : retailOrderLocalSource;
        ErrorHandler retailOrderRepository = new ProviderPair(retailOrderRemoteDataSourceProvider, retailOrderLocalSourceScoped, 10);
        ErrorHandler retailOrderRepositoryScoped = !(retailOrderRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(retailOrderRepository) : retailOrderRepository;
        ErrorHandler retailOrderMapped = new MappingProvider(retailOrderRepositoryScoped, retailOrderMapperProvider, 22);
        ErrorHandler retailOrderMappedScoped = !(retailOrderMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(retailOrderMapped) : retailOrderMapped;
        ErrorHandler retailOrderApi = new SwitchingProviderOne(builder.appModule, retailOrderMappedScoped, 8);
        retailOrderApiProvider = !(retailOrderApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(retailOrderApi) : retailOrderApi;
        // Upload uses the remote-only shape with a SingleProvider wrapper. Its mapper,
        // RangeMapperFactory.INSTANCE, is stored in uploadMapperProvider and used at both the
        // remote and the mapping step.
        ErrorHandler uploadMapper = RangeMapperFactory.INSTANCE;
        if (!(uploadMapper instanceof DoubleCheckLazy)) {
            uploadMapper = new DoubleCheckLazy<>(uploadMapper);
        }
        uploadMapperProvider = uploadMapper;
        ErrorHandler uploadRemote = new RemoteProvider(uploadMapper, apiClientProvider, connectivityCheckerProvider, 5);
        ErrorHandler uploadRemoteScoped = !(uploadRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(uploadRemote) : uploadRemote;
        // The upload remote source goes through SwitchingProviderThree; the final upload API step
        // uses SwitchingProviderOne.
        ErrorHandler uploadRemoteSource = new SwitchingProviderThree(builder.appModule, uploadRemoteScoped, 19);
        ErrorHandler uploadRemoteSourceScoped = !(uploadRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(uploadRemoteSource) : uploadRemoteSource;
        ErrorHandler uploadWrapped = new SingleProvider(uploadRemoteSourceScoped, 3);
        ErrorHandler uploadWrappedScoped = !(uploadWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(uploadWrapped) : uploadWrapped;
        ErrorHandler uploadMapped = new MappingProvider(uploadWrappedScoped, uploadMapperProvider, 5);
        ErrorHandler uploadMappedScoped = !(uploadMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(uploadMapped) : uploadMapped;
        // uploadApiProvider is read only by getUploadApi.
        ErrorHandler uploadApi = new SwitchingProviderOne(builder.appModule, uploadMappedScoped, 10);
        uploadApiProvider = !(uploadApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(uploadApi) : uploadApi;
        // Cola uses the remote-only shape with a SwitchingMapperProvider wrapper. It is the first
        // chain in the constructor whose API step is SwitchingProviderThree rather than
        // SwitchingProviderOne.
        ErrorHandler colaMapper = SettingsMapperProvider.INSTANCE;
        if (!(colaMapper instanceof DoubleCheckLazy)) {
            colaMapper = new DoubleCheckLazy<>(colaMapper);
        }
        colaMapperProvider = colaMapper;
        ErrorHandler colaRemote = new RemoteProvider(colaMapper, apiClientProvider, connectivityCheckerProvider, 29);
        ErrorHandler colaRemoteScoped = !(colaRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(colaRemote) : colaRemote;
        // The cola remote source is kept in a scoped local only. No field holds it because the
        // cola chain has no pair that reads it back.
        ErrorHandler colaRemoteSource = new SwitchingProviderThree(builder.appModule, colaRemoteScoped, 28);
        ErrorHandler colaRemoteSourceScoped = !(colaRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(colaRemoteSource) : colaRemoteSource;
        ErrorHandler colaWrapped = new SwitchingMapperProvider(colaRemoteSourceScoped, 10);
        ErrorHandler colaWrappedScoped = !(colaWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(colaWrapped) : colaWrapped;
        ErrorHandler colaMapped = new MappingProvider(colaWrappedScoped, colaMapperProvider, 29);
        ErrorHandler colaMappedScoped = !(colaMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(colaMapped) : colaMapped;
        // colaApiProvider is read only by getColaApi.
        ErrorHandler colaApi = new SwitchingProviderThree(builder.appModule, colaMappedScoped, 0);
        colaApiProvider = !(colaApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(colaApi) : colaApi;
        // International note follows the upload pattern with a SingleProvider wrapper, but runs
        // both of its module steps through SwitchingProviderThree.
        ErrorHandler internationalNoteMapper = ExamAdapterFactory.INSTANCE;
        if (!(internationalNoteMapper instanceof DoubleCheckLazy)) {
            internationalNoteMapper = new DoubleCheckLazy<>(internationalNoteMapper);
        }
        internationalNoteMapperProvider = internationalNoteMapper;
        ErrorHandler internationalNoteRemote = new RemoteProvider(internationalNoteMapper, apiClientProvider, connectivityCheckerProvider, 19);
        ErrorHandler internationalNoteRemoteScoped = !(internationalNoteRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(internationalNoteRemote) : internationalNoteRemote;
        ErrorHandler internationalNoteRemoteSource = new SwitchingProviderThree(builder.appModule, internationalNoteRemoteScoped, 2);
        ErrorHandler internationalNoteRemoteSourceScoped = !(internationalNoteRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(internationalNoteRemoteSource) : internationalNoteRemoteSource;
        ErrorHandler internationalNoteWrapped = new SingleProvider(internationalNoteRemoteSourceScoped, 8);
        ErrorHandler internationalNoteWrappedScoped = !(internationalNoteWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(internationalNoteWrapped) : internationalNoteWrapped;
        // The mapping step reuses internationalNoteMapperProvider, the same scoped
        // ExamAdapterFactory wrapper the international note remote received.
        ErrorHandler internationalNoteMapped = new MappingProvider(internationalNoteWrappedScoped, internationalNoteMapperProvider, 19);
        ErrorHandler internationalNoteMappedScoped = !(internationalNoteMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(internationalNoteMapped) : internationalNoteMapped;
        ErrorHandler internationalNoteApi = new SwitchingProviderThree(builder.appModule, internationalNoteMappedScoped, 3);
        internationalNoteApiProvider = !(internationalNoteApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(internationalNoteApi) : internationalNoteApi;
        // The navigator is built by SwitchingMapperProvider from the outer preferences provider,
        // with no module step.
        ErrorHandler navigator = new SwitchingMapperProvider(this.preferencesCleanerProvider, 11);
        navigatorProvider = !(navigator instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(navigator) : navigator;
        // Product is a full-shape chain that runs every module step through SwitchingProviderTwo.
        // Its scoped mapper, ParserProvider0.INSTANCE, is also fed into the vendor remote below
        // and the vendor ChainProvider in initRepositories.
        ErrorHandler productMapper = ParserProvider0.INSTANCE;
        if (!(productMapper instanceof DoubleCheckLazy)) {
            productMapper = new DoubleCheckLazy<>(productMapper);
        }
        productMapperProvider = productMapper;
        // The product remote takes the scoped mapper plus the shared API client and connectivity
        // checker, like the other RemoteProvider steps.
        ErrorHandler productRemote = new RemoteProvider(productMapper, apiClientProvider, connectivityCheckerProvider, 16);
        ErrorHandler productRemoteScoped = !(productRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(productRemote) : productRemote;
        ErrorHandler productRemoteSource = new SwitchingProviderTwo(builder.appModule, productRemoteScoped, 19);
        productRemoteDataSourceProvider = !(productRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(productRemoteSource) : productRemoteSource;
        ErrorHandler productLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 9);
        ErrorHandler productLocalScoped = !(productLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(productLocal) : productLocal;
        ErrorHandler productLocalSource = new SwitchingProviderTwo(builder.appModule, productLocalScoped, 21);
        ErrorHandler productLocalSourceScoped = !(productLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(productLocalSource) : productLocalSource;
        // The product pair takes the remote from productRemoteDataSourceProvider and the
        // module-processed local source from a local.
        ErrorHandler productRepository = new ProviderPair(productRemoteDataSourceProvider, productLocalSourceScoped, 7);
        ErrorHandler productRepositoryScoped = !(productRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(productRepository) : productRepository;
        ErrorHandler productMapped = new MappingProvider(productRepositoryScoped, productMapperProvider, 15);
        ErrorHandler productMappedScoped = !(productMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(productMapped) : productMapped;
        // The mapped product repository becomes ProductApi through SwitchingProviderTwo, and
        // getProductApi returns it.
        ErrorHandler productApi = new SwitchingProviderTwo(builder.appModule, productMappedScoped, 20);
        productApiProvider = !(productApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(productApi) : productApi;
        // The vendor chain starts here and finishes in initRepositories.
        // ProductDetailMapperFactory.INSTANCE is passed as it is, without a scoped wrapper, while the
        // product mapper goes in through its scoped field. The vendor remote takes both mappers
        // plus the API client and the connectivity checker.
        ProductDetailMapperFactory vendorMapperFactory = ProductDetailMapperFactory.INSTANCE;
        ErrorHandler vendorRemote = new CompositeProvider(vendorMapperFactory, productMapperProvider, apiClientProvider, connectivityCheckerProvider, 16);
        ErrorHandler vendorRemoteScoped = !(vendorRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(vendorRemote) : vendorRemote;
        // The vendor remote source is stored in vendorRemoteDataSourceProvider rather than left in
        // a local, because initRepositories builds the vendor pair from this field.
        ErrorHandler vendorRemoteSource = new SwitchingProviderTwo(builder.appModule, vendorRemoteScoped, 13);
        vendorRemoteDataSourceProvider = !(vendorRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(vendorRemoteSource) : vendorRemoteSource;
        // The vendor local source uses the same four shared local-storage inputs as the other
        // local CompositeProvider instances.
        ErrorHandler vendorLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 8);
        ErrorHandler vendorLocalScoped = !(vendorLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(vendorLocal) : vendorLocal;
        ErrorHandler vendorLocalSource = new SwitchingProviderTwo(builder.appModule, vendorLocalScoped, 15);
        // The vendor local source, after its module step, is kept in vendorCacheProvider, the
        // second input of the vendor pair. No getter reads it.
        vendorCacheProvider = !(vendorLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(vendorLocalSource) : vendorLocalSource;
        // Both init calls come after every base field and both vendor fields are set. Neither
        // method reads a field the other assigns, and each uses the builder only for appModule.
        initRepositories(builder);
        initServices(builder);
    }

    /**
     * auditApiProvider is assigned in initRepositories. The constructor runs that method before
     * returning, so the field is set once construction finishes.
     */
    @Override
    public AuditApi getAuditApi() {
        return auditApiProvider.get();
    }

    /**
     * arReportsCacheProvider is assigned in initServices from a CompositeProvider and a
     * SwitchingProviderOne step.
     */
    @Override
    public ArReportsCache getArReportsCache() {
        return arReportsCacheProvider.get();
    }

    /**
     * The retail order API field is assigned in the constructor at the end of the retail order
     * chain.
     */
    @Override
    public RetailOrderApi getRetailOrderApi() {
        return retailOrderApiProvider.get();
    }

    /**
     * This returns the CacheProvider-based cache from initServices. It is separate from the local
     * source inside the purchase order API chain in initRepositories.
     */
    @Override
    public PurchaseOrderCache getPurchaseOrderCache() {
        return purchaseOrderCacheProvider.get();
    }

    /**
     * The university API comes from a full-shape chain in initRepositories that runs its module
     * steps through SwitchingProviderThree.
     */
    @Override
    public UniversityApi getUniversityApi() {
        return universityApiProvider.get();
    }

    @Override
    public SignOutApi getSignOutApi() {
        return signOutApiProvider.get();
    }

    /**
     * The OrderApi chain is built in initServices. It has no MappingProvider step; a ProviderPair
     * joins its wrapped remote with the order mapper instead.
     */
    @Override
    public OrderApi getOrderApi() {
        return orderApiProvider.get();
    }

    @Override
    public ExperienceApi getExperienceApi() {
        return experienceApiProvider.get();
    }

    /**
     * The profile API field is the end of the first full-shape chain whose local source passes
     * through a module step.
     */
    @Override
    public ProfileApi getProfileApi() {
        return profileApiProvider.get();
    }

    @Override
    public PurchaseOrderApi getPurchaseOrderApi() {
        return purchaseOrderApiProvider.get();
    }

    /**
     * The billing API comes from the remote-only billing chain in initServices, which ends with
     * SwitchingProviderOne.
     */
    @Override
    public BillingApi getBillingApi() {
        return billingApiProvider.get();
    }

    @Override
    public AccountsPayableCache getAccountsPayableCache() {
        return accountsPayableCacheProvider.get();
    }

    /**
     * The CashApi field comes from the constructor chain and is distinct from cashCacheProvider,
     * read by getCashCache.
     */
    @Override
    public CashApi getCashApi() {
        return cashApiProvider.get();
    }

    @Override
    public SalesInvoiceCache getSalesInvoiceCache() {
        return salesInvoiceCacheProvider.get();
    }

    @Override
    public InventoryByLocationGroupCache getInventoryByLocationGroupCache() {
        return inventoryByLocationGroupCacheProvider.get();
    }

    @Override
    public AccountOverviewApi getAccountOverviewApi() {
        return accountOverviewApiProvider.get();
    }

    @Override
    public ReportApi getReportApi() {
        return reportApiProvider.get();
    }

    /**
     * The summary API comes from the remote-only summary chain in initRepositories, which uses a
     * SwitchingMapperProvider wrapper.
     */
    @Override
    public SummaryApi getSummaryApi() {
        return summaryApiProvider.get();
    }

    @Override
    public UploadApi getUploadApi() {
        return uploadApiProvider.get();
    }

    @Override
    public SurveyApi getSurveyApi() {
        return surveyApiProvider.get();
    }

    /**
     * This returns the outer preferences layer, the same provider given to the API client, the
     * navigator and the analytics tracker.
     */
    @Override
    public PreferencesCleaner getPreferencesCleaner() {
        return preferencesCleanerProvider.get();
    }

    /**
     * selveNexApiProvider is assigned in initRepositories. It is unrelated to
     * selveNexCacheProvider, which initServices builds.
     */
    @Override
    public SelveNexApi getSelveNexApi() {
        return selveNexApiProvider.get();
    }

    /**
     * The task executor comes from ExecutorProvider.INSTANCE after its module step. All
     * local-storage providers share this same field.
     */
    @Override
    public TaskExecutor getTaskExecutor() {
        return taskExecutorProvider.get();
    }

    /**
     * The cash cache is assigned in initServices from its own CompositeProvider, not from the
     * CashApi chain's local source.
     */
    @Override
    public CashCache getCashCache() {
        return cashCacheProvider.get();
    }

    /**
     * The summary data API field is assigned in initRepositories at the end of a full-shape chain
     * run through SwitchingProviderTwo.
     */
    @Override
    public SummaryDataApi getSummaryDataApi() {
        return summaryDataApiProvider.get();
    }

    /**
     * Builds the vendor finish, audit, activity feed, SelveNex, catalog, summary data, experience,
     * company, chargeback, university, summary, cart, purchase order, account and client chains,
     * plus the analytics tracker and the FenbeRen cache. It reads only fields assigned in the
     * constructor. Calling it again replaces every field it assigns with a newly built provider;
     * fields already handed out elsewhere keep the old one.
     */
    public final void initRepositories(Builder builder) {
        // The vendor pair joins the remote and cache providers that the constructor stored for
        // exactly this step.
        ErrorHandler vendorRepository = new ProviderPair(vendorRemoteDataSourceProvider, vendorCacheProvider, 6);
        Object uninitialized = DoubleCheckLazy.UNINITIALIZED;
        ErrorHandler vendorRepositoryScoped = !(vendorRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(vendorRepository) : vendorRepository;
        ProductDetailMapperFactory vendorMapperFactory = ProductDetailMapperFactory.INSTANCE;
        // ChainProvider gets the scoped vendor pair plus the same two mappers the vendor remote
        // took: the unwrapped ProductDetailMapperFactory.INSTANCE and productMapperProvider.
        ErrorHandler vendorChain = new ChainProvider(vendorRepositoryScoped, vendorMapperFactory, productMapperProvider, 1);
        ErrorHandler vendorChainScoped = !(vendorChain instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(vendorChain) : vendorChain;
        // The vendor API step is SwitchingProviderTwo, matching the vendor remote and cache steps
        // in the constructor. getVendorApi returns the result.
        ErrorHandler vendorApi = new SwitchingProviderTwo(builder.appModule, vendorChainScoped, 14);
        vendorApiProvider = !(vendorApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(vendorApi) : vendorApi;
        // Audit keeps its mapper, ProductParserProvider.INSTANCE after one wrap, only in a local
        // variable; no field stores it.
        ErrorHandler auditMapperFactory = ProductParserProvider.INSTANCE;
        ErrorHandler auditMapper = !(auditMapperFactory instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(auditMapperFactory) : auditMapperFactory;
        ErrorHandler auditRemote = new RemoteProvider(auditMapper, apiClientProvider, connectivityCheckerProvider, 6);
        ErrorHandler auditRemoteScoped = !(auditRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(auditRemote) : auditRemote;
        ErrorHandler auditRemoteSource = new SwitchingProviderOne(builder.appModule, auditRemoteScoped, 24);
        ErrorHandler auditRemoteSourceScoped = !(auditRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(auditRemoteSource) : auditRemoteSource;
        // Audit wraps its remote source twice, first with SwitchingMapperProvider and then with
        // SingleProvider. It has no MappingProvider step, so its mapper reaches the chain only
        // through the RemoteProvider.
        ErrorHandler auditWrapped = new SwitchingMapperProvider(auditRemoteSourceScoped, 2);
        ErrorHandler auditWrappedScoped = !(auditWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(auditWrapped) : auditWrapped;
        ErrorHandler auditSingle = new SingleProvider(auditWrappedScoped, 2);
        ErrorHandler auditSingleScoped = !(auditSingle instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(auditSingle) : auditSingle;
        // The final audit module step is SwitchingProviderOne, and getAuditApi returns its scoped
        // result.
        ErrorHandler auditApi = new SwitchingProviderOne(builder.appModule, auditSingleScoped, 25);
        auditApiProvider = !(auditApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(auditApi) : auditApi;
        // The mapper is held in a variable typed ReportAdapterFactory. The Object cast in the test
        // lets instanceof compile whatever that type's declared relation to DoubleCheckLazy, and
        // the if/else does the same wrap-once work as the conditional elsewhere.
        ReportAdapterFactory activityFeedMapperFactory = ReportAdapterFactory.INSTANCE;
        ErrorHandler activityFeedMapper;
        if ((Object) activityFeedMapperFactory instanceof DoubleCheckLazy) {
            activityFeedMapper = activityFeedMapperFactory;
        } else {
            activityFeedMapper = new DoubleCheckLazy<>(activityFeedMapperFactory);
        }
        activityFeedMapperProvider = activityFeedMapper;
        // Activity feed, catalog and company use a CompositeProvider as their remote. It takes the
        // preferences provider as a fourth input besides the mapper, API client and connectivity
        // checker.
        ErrorHandler activityFeedRemote = new CompositeProvider(activityFeedMapper, apiClientProvider, connectivityCheckerProvider, this.preferencesCleanerProvider, 18);
        ErrorHandler activityFeedRemoteScoped = !(activityFeedRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(activityFeedRemote) : activityFeedRemote;
        ErrorHandler activityFeedRemoteSource = new SwitchingProviderThree(builder.appModule, activityFeedRemoteScoped, 5);
        ErrorHandler activityFeedRemoteSourceScoped = !(activityFeedRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(activityFeedRemoteSource) : activityFeedRemoteSource;
        // The activity feed remote source is wrapped by SwitchingMapperProvider before mapping,
        // like the other remote-only chains that use that wrapper.
        ErrorHandler activityFeedWrapped = new SwitchingMapperProvider(activityFeedRemoteSourceScoped, 7);
        ErrorHandler activityFeedWrappedScoped = !(activityFeedWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(activityFeedWrapped) : activityFeedWrapped;
        // The mapping step reads activityFeedMapperProvider, the same object the CompositeProvider
        // remote received.
        ErrorHandler activityFeedMapped = new MappingProvider(activityFeedWrappedScoped, activityFeedMapperProvider, 20);
        ErrorHandler activityFeedMappedScoped = !(activityFeedMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(activityFeedMapped) : activityFeedMapped;
        // The final activity feed step is SwitchingProviderThree; getActivityFeedApi returns the
        // scoped result.
        ErrorHandler activityFeedApi = new SwitchingProviderThree(builder.appModule, activityFeedMappedScoped, 4);
        activityFeedApiProvider = !(activityFeedApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(activityFeedApi) : activityFeedApi;
        // The cola waiver chain mirrors the report chain. Its local source is separate from the
        // SelveNexCache that initServices builds.
        ErrorHandler selveNexMapper = ReportMapperFactory.INSTANCE;
        if (!(selveNexMapper instanceof DoubleCheckLazy)) {
            selveNexMapper = new DoubleCheckLazy<>(selveNexMapper);
        }
        selveNexMapperProvider = selveNexMapper;
        // SelveNex runs its remote, local and API steps all through SwitchingProviderTwo, and its
        // remote source is kept in a field for the pair.
        ErrorHandler selveNexRemote = new RemoteProvider(selveNexMapper, apiClientProvider, connectivityCheckerProvider, 13);
        ErrorHandler selveNexRemoteScoped = !(selveNexRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexRemote) : selveNexRemote;
        ErrorHandler selveNexRemoteSource = new SwitchingProviderTwo(builder.appModule, selveNexRemoteScoped, 7);
        selveNexRemoteDataSourceProvider = !(selveNexRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexRemoteSource) : selveNexRemoteSource;
        ErrorHandler selveNexLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 7);
        ErrorHandler selveNexLocalScoped = !(selveNexLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexLocal) : selveNexLocal;
        ErrorHandler selveNexLocalSource = new SwitchingProviderTwo(builder.appModule, selveNexLocalScoped, 8);
        ErrorHandler selveNexLocalSourceScoped = !(selveNexLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexLocalSource) : selveNexLocalSource;
        // The SelveNex pair follows the same order as the others: the remote source from its field
        // first, the local source second.
        ErrorHandler selveNexRepository = new ProviderPair(selveNexRemoteDataSourceProvider, selveNexLocalSourceScoped, 5);
        ErrorHandler selveNexRepositoryScoped = !(selveNexRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexRepository) : selveNexRepository;
        ErrorHandler selveNexMapped = new MappingProvider(selveNexRepositoryScoped, selveNexMapperProvider, 11);
        ErrorHandler selveNexMappedScoped = !(selveNexMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexMapped) : selveNexMapped;
        ErrorHandler selveNexApi = new SwitchingProviderTwo(builder.appModule, selveNexMappedScoped, 9);
        selveNexApiProvider = !(selveNexApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexApi) : selveNexApi;
        // Catalog uses the remote-only shape with a SwitchingMapperProvider wrapper, and
        // SwitchingProviderTwo at both module steps.
        ErrorHandler catalogMapper = ResponseParserFactory.INSTANCE;
        if (!(catalogMapper instanceof DoubleCheckLazy)) {
            catalogMapper = new DoubleCheckLazy<>(catalogMapper);
        }
        catalogMapperProvider = catalogMapper;
        // The catalog remote is a CompositeProvider that also receives the preferences provider,
        // like the activity feed and company remotes.
        ErrorHandler catalogRemote = new CompositeProvider(catalogMapper, apiClientProvider, connectivityCheckerProvider, this.preferencesCleanerProvider, 15);
        ErrorHandler catalogRemoteScoped = !(catalogRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(catalogRemote) : catalogRemote;
        ErrorHandler catalogRemoteSource = new SwitchingProviderTwo(builder.appModule, catalogRemoteScoped, 11);
        ErrorHandler catalogRemoteSourceScoped = !(catalogRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(catalogRemoteSource) : catalogRemoteSource;
        ErrorHandler catalogWrapped = new SwitchingMapperProvider(catalogRemoteSourceScoped, 4);
        ErrorHandler catalogWrappedScoped = !(catalogWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(catalogWrapped) : catalogWrapped;
        ErrorHandler catalogMapped = new MappingProvider(catalogWrappedScoped, catalogMapperProvider, 12);
        ErrorHandler catalogMappedScoped = !(catalogMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(catalogMapped) : catalogMapped;
        // The final catalog step produces what getCatalogApi returns.
        ErrorHandler catalogApi = new SwitchingProviderTwo(builder.appModule, catalogMappedScoped, 12);
        catalogApiProvider = !(catalogApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(catalogApi) : catalogApi;
        // Summary data is a full-shape chain through SwitchingProviderTwo; of its intermediate
        // providers, only the remote source is kept in a field.
        ErrorHandler summaryDataMapper = ShipmentMapperProvider.INSTANCE;
        if (!(summaryDataMapper instanceof DoubleCheckLazy)) {
            summaryDataMapper = new DoubleCheckLazy<>(summaryDataMapper);
        }
        summaryDataMapperProvider = summaryDataMapper;
        ErrorHandler summaryDataRemote = new RemoteProvider(summaryDataMapper, apiClientProvider, connectivityCheckerProvider, 17);
        ErrorHandler summaryDataRemoteScoped = !(summaryDataRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryDataRemote) : summaryDataRemote;
        ErrorHandler summaryDataRemoteSource = new SwitchingProviderTwo(builder.appModule, summaryDataRemoteScoped, 23);
        summaryDataRemoteDataSourceProvider = !(summaryDataRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryDataRemoteSource) : summaryDataRemoteSource;
        ErrorHandler summaryDataLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 10);
        ErrorHandler summaryDataLocalScoped = !(summaryDataLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryDataLocal) : summaryDataLocal;
        ErrorHandler summaryDataLocalSource = new SwitchingProviderTwo(builder.appModule, summaryDataLocalScoped, 24);
        ErrorHandler summaryDataLocalSourceScoped = !(summaryDataLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryDataLocalSource) : summaryDataLocalSource;
        // The summary data pair reads its remote from summaryDataRemoteDataSourceProvider,
        // assigned just above.
        ErrorHandler summaryDataRepository = new ProviderPair(summaryDataRemoteDataSourceProvider, summaryDataLocalSourceScoped, 8);
        ErrorHandler summaryDataRepositoryScoped = !(summaryDataRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryDataRepository) : summaryDataRepository;
        ErrorHandler summaryDataMapped = new MappingProvider(summaryDataRepositoryScoped, summaryDataMapperProvider, 16);
        ErrorHandler summaryDataMappedScoped = !(summaryDataMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryDataMapped) : summaryDataMapped;
        ErrorHandler summaryDataApi = new SwitchingProviderTwo(builder.appModule, summaryDataMappedScoped, 26);
        summaryDataApiProvider = !(summaryDataApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryDataApi) : summaryDataApi;
        // Experience uses the remote-only shape with a SingleProvider wrapper, and
        // SwitchingProviderThree at both module steps.
        ErrorHandler experienceMapper = SimpleGsonRepositoryFactory.INSTANCE;
        if (!(experienceMapper instanceof DoubleCheckLazy)) {
            experienceMapper = new DoubleCheckLazy<>(experienceMapper);
        }
        this.experienceMapperProvider = experienceMapper;
        ErrorHandler experienceRemote = new RemoteProvider(experienceMapper, apiClientProvider, connectivityCheckerProvider, 23);
        ErrorHandler experienceRemoteScoped = !(experienceRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(experienceRemote) : experienceRemote;
        ErrorHandler experienceRemoteSource = new SwitchingProviderThree(builder.appModule, experienceRemoteScoped, 12);
        ErrorHandler experienceRemoteSourceScoped = !(experienceRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(experienceRemoteSource) : experienceRemoteSource;
        ErrorHandler experienceWrapped = new SingleProvider(experienceRemoteSourceScoped, 10);
        ErrorHandler experienceWrappedScoped = !(experienceWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(experienceWrapped) : experienceWrapped;
        // The mapping step reuses this.experienceMapperProvider, the scoped
        // SimpleGsonRepositoryFactory wrapper the experience remote also took.
        ErrorHandler experienceMapped = new MappingProvider(experienceWrappedScoped, this.experienceMapperProvider, 23);
        ErrorHandler experienceMappedScoped = !(experienceMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(experienceMapped) : experienceMapped;
        ErrorHandler experienceApi = new SwitchingProviderThree(builder.appModule, experienceMappedScoped, 13);
        experienceApiProvider = !(experienceApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(experienceApi) : experienceApi;
        // The company API field has two readers: getCompanyApi, and injectApplication, which
        // passes it to LorbeTroRequest.
        ErrorHandler companyMapper = ExamMapperFactory.INSTANCE;
        if (!(companyMapper instanceof DoubleCheckLazy)) {
            companyMapper = new DoubleCheckLazy<>(companyMapper);
        }
        this.companyMapperProvider = companyMapper;
        // The company remote is a CompositeProvider that takes the preferences provider as a
        // fourth input.
        ErrorHandler companyRemote = new CompositeProvider(companyMapper, apiClientProvider, connectivityCheckerProvider, this.preferencesCleanerProvider, 17);
        ErrorHandler companyRemoteScoped = !(companyRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(companyRemote) : companyRemote;
        ErrorHandler companyRemoteSource = new SwitchingProviderTwo(builder.appModule, companyRemoteScoped, 29);
        ErrorHandler companyRemoteSourceScoped = !(companyRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(companyRemoteSource) : companyRemoteSource;
        // Company wraps its remote source with SwitchingMapperProvider, then maps it and ends with
        // SwitchingProviderThree.
        ErrorHandler companyWrapped = new SwitchingMapperProvider(companyRemoteSourceScoped, 6);
        ErrorHandler companyWrappedScoped = !(companyWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(companyWrapped) : companyWrapped;
        ErrorHandler companyMapped = new MappingProvider(companyWrappedScoped, this.companyMapperProvider, 18);
        ErrorHandler companyMappedScoped = !(companyMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(companyMapped) : companyMapped;
        ErrorHandler companyApi = new SwitchingProviderThree(builder.appModule, companyMappedScoped, 1);
        companyApiProvider = !(companyApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(companyApi) : companyApi;
        // Chargeback uses the remote-only shape with a SingleProvider wrapper and
        // SwitchingProviderTwo at both module steps.
        ErrorHandler chargebackMapper = ChapterAdapterFactory.INSTANCE;
        if (!(chargebackMapper instanceof DoubleCheckLazy)) {
            chargebackMapper = new DoubleCheckLazy<>(chargebackMapper);
        }
        chargebackMapperProvider = chargebackMapper;
        ErrorHandler chargebackRemote = new RemoteProvider(chargebackMapper, apiClientProvider, connectivityCheckerProvider, 11);
        ErrorHandler chargebackRemoteScoped = !(chargebackRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(chargebackRemote) : chargebackRemote;
        ErrorHandler chargebackRemoteSource = new SwitchingProviderTwo(builder.appModule, chargebackRemoteScoped, 2);
        ErrorHandler chargebackRemoteSourceScoped = !(chargebackRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(chargebackRemoteSource) : chargebackRemoteSource;
        ErrorHandler chargebackWrapped = new SingleProvider(chargebackRemoteSourceScoped, 5);
        ErrorHandler chargebackWrappedScoped = !(chargebackWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(chargebackWrapped) : chargebackWrapped;
        ErrorHandler chargebackMapped = new MappingProvider(chargebackWrappedScoped, chargebackMapperProvider, 9);
        ErrorHandler chargebackMappedScoped = !(chargebackMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(chargebackMapped) : chargebackMapped;
        // The final chargeback step produces what getChargebackApi returns.
        ErrorHandler chargebackApi = new SwitchingProviderTwo(builder.appModule, chargebackMappedScoped, 3);
        chargebackApiProvider = !(chargebackApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(chargebackApi) : chargebackApi;
        // University is a full-shape chain run through SwitchingProviderThree for its remote,
        // local and API steps.
        ErrorHandler universityMapper = LocationMapperProvider.INSTANCE;
        if (!(universityMapper instanceof DoubleCheckLazy)) {
            universityMapper = new DoubleCheckLazy<>(universityMapper);
        }
        universityMapperProvider = universityMapper;
        ErrorHandler universityRemote = new RemoteProvider(universityMapper, apiClientProvider, connectivityCheckerProvider, 28);
        ErrorHandler universityRemoteScoped = !(universityRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(universityRemote) : universityRemote;
        ErrorHandler universityRemoteSource = new SwitchingProviderThree(builder.appModule, universityRemoteScoped, 26);
        this.universityRemoteDataSourceProvider = !(universityRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(universityRemoteSource) : universityRemoteSource;
        ErrorHandler universityLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 12);
        ErrorHandler universityLocalScoped = !(universityLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(universityLocal) : universityLocal;
        ErrorHandler universityLocalSource = new SwitchingProviderThree(builder.appModule, universityLocalScoped, 14);
        ErrorHandler universityLocalSourceScoped = !(universityLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(universityLocalSource) : universityLocalSource;
        // The university pair takes its remote from this.universityRemoteDataSourceProvider,
        // assigned a few steps earlier.
        ErrorHandler universityRepository = new ProviderPair(this.universityRemoteDataSourceProvider, universityLocalSourceScoped, 13);
        ErrorHandler universityRepositoryScoped = !(universityRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(universityRepository) : universityRepository;
        ErrorHandler universityMapped = new MappingProvider(universityRepositoryScoped, universityMapperProvider, 28);
        ErrorHandler universityMappedScoped = !(universityMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(universityMapped) : universityMapped;
        ErrorHandler universityApi = new SwitchingProviderThree(builder.appModule, universityMappedScoped, 27);
        universityApiProvider = !(universityApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(universityApi) : universityApi;
        // Summary uses the remote-only shape with a SwitchingMapperProvider wrapper; both of its
        // module steps use SwitchingProviderTwo.
        ErrorHandler summaryMapper = EmptyGsonRepositoryFactory.INSTANCE;
        if (!(summaryMapper instanceof DoubleCheckLazy)) {
            summaryMapper = new DoubleCheckLazy<>(summaryMapper);
        }
        this.summaryMapperProvider = summaryMapper;
        ErrorHandler summaryRemote = new RemoteProvider(summaryMapper, apiClientProvider, connectivityCheckerProvider, 15);
        ErrorHandler summaryRemoteScoped = !(summaryRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryRemote) : summaryRemote;
        ErrorHandler summaryRemoteSource = new SwitchingProviderTwo(builder.appModule, summaryRemoteScoped, 17);
        ErrorHandler summaryRemoteSourceScoped = !(summaryRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryRemoteSource) : summaryRemoteSource;
        ErrorHandler summaryWrapped = new SwitchingMapperProvider(summaryRemoteSourceScoped, 5);
        ErrorHandler summaryWrappedScoped = !(summaryWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryWrapped) : summaryWrapped;
        ErrorHandler summaryMapped = new MappingProvider(summaryWrappedScoped, this.summaryMapperProvider, 14);
        ErrorHandler summaryMappedScoped = !(summaryMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryMapped) : summaryMapped;
        ErrorHandler summaryApi = new SwitchingProviderTwo(builder.appModule, summaryMappedScoped, 18);
        summaryApiProvider = !(summaryApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(summaryApi) : summaryApi;
        // Cart uses the remote-only shape with a SingleProvider wrapper; both of its module steps
        // use SwitchingProviderTwo.
        ErrorHandler cartMapper = OrderMapperProvider.INSTANCE;
        if (!(cartMapper instanceof DoubleCheckLazy)) {
            cartMapper = new DoubleCheckLazy<>(cartMapper);
        }
        this.cartMapperProvider = cartMapper;
        ErrorHandler cartRemote = new RemoteProvider(cartMapper, apiClientProvider, connectivityCheckerProvider, 18);
        ErrorHandler cartRemoteScoped = !(cartRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cartRemote) : cartRemote;
        ErrorHandler cartRemoteSource = new SwitchingProviderTwo(builder.appModule, cartRemoteScoped, 27);
        ErrorHandler cartRemoteSourceScoped = !(cartRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cartRemoteSource) : cartRemoteSource;
        ErrorHandler cartWrapped = new SingleProvider(cartRemoteSourceScoped, 7);
        ErrorHandler cartWrappedScoped = !(cartWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cartWrapped) : cartWrapped;
        ErrorHandler cartMapped = new MappingProvider(cartWrappedScoped, this.cartMapperProvider, 17);
        ErrorHandler cartMappedScoped = !(cartMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cartMapped) : cartMapped;
        // The final cart step produces what getCartApi returns.
        ErrorHandler cartApi = new SwitchingProviderTwo(builder.appModule, cartMappedScoped, 28);
        cartApiProvider = !(cartApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cartApi) : cartApi;
        // Purchase order is a full-shape chain through SwitchingProviderThree. Its local source is
        // a separate CompositeProvider from the CacheProvider-based PurchaseOrderCache built in
        // initServices.
        ErrorHandler purchaseOrderMapper = ProductPageMapperFactory.INSTANCE;
        if (!(purchaseOrderMapper instanceof DoubleCheckLazy)) {
            purchaseOrderMapper = new DoubleCheckLazy<>(purchaseOrderMapper);
        }
        this.purchaseOrderMapperProvider = purchaseOrderMapper;
        ErrorHandler purchaseOrderRemote = new RemoteProvider(purchaseOrderMapper, apiClientProvider, connectivityCheckerProvider, 24);
        ErrorHandler purchaseOrderRemoteScoped = !(purchaseOrderRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderRemote) : purchaseOrderRemote;
        ErrorHandler purchaseOrderRemoteSource = new SwitchingProviderThree(builder.appModule, purchaseOrderRemoteScoped, 15);
        purchaseOrderRemoteDataSourceProvider = !(purchaseOrderRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderRemoteSource) : purchaseOrderRemoteSource;
        ErrorHandler purchaseOrderLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 13);
        ErrorHandler purchaseOrderLocalScoped = !(purchaseOrderLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderLocal) : purchaseOrderLocal;
        ErrorHandler purchaseOrderLocalSource = new SwitchingProviderThree(builder.appModule, purchaseOrderLocalScoped, 16);
        ErrorHandler purchaseOrderLocalSourceScoped = !(purchaseOrderLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderLocalSource) : purchaseOrderLocalSource;
        // The purchase order pair reads the remote source from the field assigned a few steps
        // above.
        ErrorHandler purchaseOrderRepository = new ProviderPair(purchaseOrderRemoteDataSourceProvider, purchaseOrderLocalSourceScoped, 11);
        ErrorHandler purchaseOrderRepositoryScoped = !(purchaseOrderRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderRepository) : purchaseOrderRepository;
        ErrorHandler purchaseOrderMapped = new MappingProvider(purchaseOrderRepositoryScoped, this.purchaseOrderMapperProvider, 24);
        ErrorHandler purchaseOrderMappedScoped = !(purchaseOrderMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderMapped) : purchaseOrderMapped;
        ErrorHandler purchaseOrderApi = new SwitchingProviderThree(builder.appModule, purchaseOrderMappedScoped, 17);
        purchaseOrderApiProvider = !(purchaseOrderApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderApi) : purchaseOrderApi;
        // Account is a full-shape chain that uses SwitchingProviderOne for its remote, local and
        // API steps.
        ErrorHandler accountMapper = SummaryMapperFactory.INSTANCE;
        if (!(accountMapper instanceof DoubleCheckLazy)) {
            accountMapper = new DoubleCheckLazy<>(accountMapper);
        }
        accountMapperProvider = accountMapper;
        ErrorHandler accountRemote = new RemoteProvider(accountMapper, apiClientProvider, connectivityCheckerProvider, 2);
        ErrorHandler accountRemoteScoped = !(accountRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountRemote) : accountRemote;
        ErrorHandler accountRemoteSource = new SwitchingProviderOne(builder.appModule, accountRemoteScoped, 16);
        this.accountRemoteDataSourceProvider = !(accountRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountRemoteSource) : accountRemoteSource;
        ErrorHandler accountLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 3);
        ErrorHandler accountLocalScoped = !(accountLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountLocal) : accountLocal;
        ErrorHandler accountLocalSource = new SwitchingProviderOne(builder.appModule, accountLocalScoped, 17);
        ErrorHandler accountLocalSourceScoped = !(accountLocalSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountLocalSource) : accountLocalSource;
        // The account pair follows the usual order: the remote source from its field first, then
        // the module-processed local source.
        ErrorHandler accountRepository = new ProviderPair(this.accountRemoteDataSourceProvider, accountLocalSourceScoped, 0);
        ErrorHandler accountRepositoryScoped = !(accountRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountRepository) : accountRepository;
        ErrorHandler accountMapped = new MappingProvider(accountRepositoryScoped, accountMapperProvider, 2);
        ErrorHandler accountMappedScoped = !(accountMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountMapped) : accountMapped;
        ErrorHandler accountApi = new SwitchingProviderOne(builder.appModule, accountMappedScoped, 18);
        accountApiProvider = !(accountApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountApi) : accountApi;
        // Client uses the remote-only shape with a SingleProvider wrapper and SwitchingProviderOne
        // at both module steps.
        ErrorHandler clientMapper = AccountSummaryMapperProvider.INSTANCE;
        if (!(clientMapper instanceof DoubleCheckLazy)) {
            clientMapper = new DoubleCheckLazy<>(clientMapper);
        }
        this.clientMapperProvider = clientMapper;
        ErrorHandler clientRemote = new RemoteProvider(clientMapper, apiClientProvider, connectivityCheckerProvider, 8);
        ErrorHandler clientRemoteScoped = !(clientRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(clientRemote) : clientRemote;
        ErrorHandler clientRemoteSource = new SwitchingProviderOne(builder.appModule, clientRemoteScoped, 26);
        ErrorHandler clientRemoteSourceScoped = !(clientRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(clientRemoteSource) : clientRemoteSource;
        ErrorHandler clientWrapped = new SingleProvider(clientRemoteSourceScoped, 4);
        ErrorHandler clientWrappedScoped = !(clientWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(clientWrapped) : clientWrapped;
        ErrorHandler clientMapped = new MappingProvider(clientWrappedScoped, this.clientMapperProvider, 6);
        ErrorHandler clientMappedScoped = !(clientMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(clientMapped) : clientMapped;
        ErrorHandler clientApi = new SwitchingProviderOne(builder.appModule, clientMappedScoped, 2);
        clientApiProvider = !(clientApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(clientApi) : clientApi;
        // The analytics tracker pairs the preferences provider with the context through
        // ProviderPair, the class that joins remote and local sources elsewhere. It has no module
        // step.
        ErrorHandler analyticsTracker = new ProviderPair(this.preferencesCleanerProvider, contextProvider, 14);
        analyticsTrackerProvider = !(analyticsTracker instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(analyticsTracker) : analyticsTracker;
        // The FenbeRen cache is a lone local source: a CompositeProvider with the four shared
        // inputs and a SwitchingProviderTwo step, with no remote and no mapper.
        ErrorHandler fenbeRenLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 24);
        ErrorHandler fenbeRenLocalScoped = !(fenbeRenLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(fenbeRenLocal) : fenbeRenLocal;
        ErrorHandler fenbeRenCache = new SwitchingProviderTwo(builder.appModule, fenbeRenLocalScoped, 16);
        fenbeRenCacheProvider = !(fenbeRenCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(fenbeRenCache) : fenbeRenCache;
    }

    @Override
    public AccountApi getAccountApi() {
        return accountApiProvider.get();
    }

    /**
     * Builds the standalone caches, the remote config loader and the order, shipping, billing,
     * invoice and survey chains. Like initRepositories, it reads only fields assigned in the
     * constructor. Calling it again replaces every field it assigns with a newly built provider.
     */
    public final void initServices(Builder builder) {
        // The sales invoice and purchase order caches use CacheProvider instead of
        // CompositeProvider, with the same four shared inputs.
        ErrorHandler salesInvoiceLocal = new CacheProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 0);
        Object uninitialized = DoubleCheckLazy.UNINITIALIZED;
        ErrorHandler salesInvoiceLocalScoped = !(salesInvoiceLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(salesInvoiceLocal) : salesInvoiceLocal;
        // The sales invoice cache's module step is SwitchingProviderThree; getSalesInvoiceCache
        // returns the scoped result.
        ErrorHandler salesInvoiceCache = new SwitchingProviderThree(builder.appModule, salesInvoiceLocalScoped, 23);
        salesInvoiceCacheProvider = !(salesInvoiceCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(salesInvoiceCache) : salesInvoiceCache;
        ErrorHandler arReportsLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 20);
        ErrorHandler arReportsLocalScoped = !(arReportsLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(arReportsLocal) : arReportsLocal;
        // The AR reports cache's module step is SwitchingProviderOne; getArReportsCache returns
        // it.
        ErrorHandler arReportsCache = new SwitchingProviderOne(builder.appModule, arReportsLocalScoped, 23);
        arReportsCacheProvider = !(arReportsCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(arReportsCache) : arReportsCache;
        // This CompositeProvider is a separate instance from the cash local source inside the
        // constructor's CashApi chain.
        ErrorHandler cashLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 21);
        ErrorHandler cashLocalScoped = !(cashLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashLocal) : cashLocal;
        ErrorHandler cashCache = new SwitchingProviderOne(builder.appModule, cashLocalScoped, 29);
        cashCacheProvider = !(cashCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(cashCache) : cashCache;
        ErrorHandler internationalShipmentLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 25);
        ErrorHandler internationalShipmentLocalScoped = !(internationalShipmentLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(internationalShipmentLocal) : internationalShipmentLocal;
        // The international shipment cache goes through SwitchingProviderTwo before it is stored.
        ErrorHandler internationalShipmentCache = new SwitchingProviderTwo(builder.appModule, internationalShipmentLocalScoped, 22);
        internationalShipmentCacheProvider = !(internationalShipmentCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(internationalShipmentCache) : internationalShipmentCache;
        ErrorHandler psUniversityLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 28);
        ErrorHandler psUniversityLocalScoped = !(psUniversityLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(psUniversityLocal) : psUniversityLocal;
        ErrorHandler psUniversityCache = new SwitchingProviderThree(builder.appModule, psUniversityLocalScoped, 11);
        psUniversityCacheProvider = !(psUniversityCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(psUniversityCache) : psUniversityCache;
        // SelveNexCache comes from its own CompositeProvider, separate from the SelveNex local
        // source built in initRepositories.
        ErrorHandler selveNexLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 23);
        ErrorHandler selveNexLocalScoped = !(selveNexLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexLocal) : selveNexLocal;
        ErrorHandler selveNexCache = new SwitchingProviderTwo(builder.appModule, selveNexLocalScoped, 10);
        selveNexCacheProvider = !(selveNexCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(selveNexCache) : selveNexCache;
        ErrorHandler inventoryLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 26);
        ErrorHandler inventoryLocalScoped = !(inventoryLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(inventoryLocal) : inventoryLocal;
        // The inventory cache goes through SwitchingProviderTwo and backs
        // getInventoryByLocationGroupCache.
        ErrorHandler inventoryCache = new SwitchingProviderTwo(builder.appModule, inventoryLocalScoped, 25);
        inventoryByLocationGroupCacheProvider = !(inventoryCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(inventoryCache) : inventoryCache;
        ErrorHandler colaLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 22);
        ErrorHandler colaLocalScoped = !(colaLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(colaLocal) : colaLocal;
        // The cola cache is separate from the remote-only cola API chain, which has no local
        // source.
        ErrorHandler colaCache = new SwitchingProviderTwo(builder.appModule, colaLocalScoped, 6);
        colaCacheProvider = !(colaCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(colaCache) : colaCache;
        ErrorHandler myOrderLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 27);
        ErrorHandler myOrderLocalScoped = !(myOrderLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(myOrderLocal) : myOrderLocal;
        // MyOrderCache skips the module step: myOrderCache is the scoped local provider itself, so
        // the test on the next line keeps that same object.
        ErrorHandler myOrderCache = myOrderLocalScoped;
        myOrderCacheProvider = !(myOrderCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(myOrderCache) : myOrderCache;
        // The purchase order cache is the second CacheProvider, built with the same inputs as the
        // sales invoice cache.
        ErrorHandler purchaseOrderLocal = new CacheProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 1);
        ErrorHandler purchaseOrderLocalScoped = !(purchaseOrderLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderLocal) : purchaseOrderLocal;
        ErrorHandler purchaseOrderCache = new SwitchingProviderThree(builder.appModule, purchaseOrderLocalScoped, 18);
        purchaseOrderCacheProvider = !(purchaseOrderCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(purchaseOrderCache) : purchaseOrderCache;
        ErrorHandler accountsPayableLocal = new CompositeProvider(contextProvider, this.gsonHolderProvider, fileContentReaderProvider, taskExecutorProvider, 19);
        ErrorHandler accountsPayableLocalScoped = !(accountsPayableLocal instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountsPayableLocal) : accountsPayableLocal;
        // The accounts payable cache goes through SwitchingProviderOne and backs
        // getAccountsPayableCache.
        ErrorHandler accountsPayableCache = new SwitchingProviderOne(builder.appModule, accountsPayableLocalScoped, 19);
        accountsPayableCacheProvider = !(accountsPayableCache instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(accountsPayableCache) : accountsPayableCache;
        // The loader is read from a lowercase static field, instance, rather than INSTANCE. Its
        // only reader is injectApplication.
        ErrorHandler remoteConfigLoaderFactory = RemoteConfigLoaderFactory.instance;
        remoteConfigLoaderProvider = !(remoteConfigLoaderFactory instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(remoteConfigLoaderFactory) : remoteConfigLoaderFactory;
        // The order mapper is not a static factory. SingleProvider builds it from the preferences
        // provider, and the result is wrapped once.
        ErrorHandler orderMapper = new SingleProvider(this.preferencesCleanerProvider, 1);
        if (!(orderMapper instanceof DoubleCheckLazy)) {
            orderMapper = new DoubleCheckLazy<>(orderMapper);
        }
        orderMapperProvider = orderMapper;
        ErrorHandler orderRemote = new RemoteProvider(orderMapper, apiClientProvider, connectivityCheckerProvider, 21);
        ErrorHandler orderRemoteScoped = !(orderRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(orderRemote) : orderRemote;
        ErrorHandler orderRemoteSource = new SwitchingProviderThree(builder.appModule, orderRemoteScoped, 8);
        ErrorHandler orderRemoteSourceScoped = !(orderRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(orderRemoteSource) : orderRemoteSource;
        // The order remote source is wrapped by SwitchingMapperProvider before the pair step.
        ErrorHandler orderWrapped = new SwitchingMapperProvider(orderRemoteSourceScoped, 8);
        ErrorHandler orderWrappedScoped = !(orderWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(orderWrapped) : orderWrapped;
        // Order uses ProviderPair, not MappingProvider, to join the wrapped remote with
        // orderMapperProvider. Here the pair's second input is the mapper, not a local source.
        ErrorHandler orderRepository = new ProviderPair(orderWrappedScoped, orderMapperProvider, 9);
        ErrorHandler orderRepositoryScoped = !(orderRepository instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(orderRepository) : orderRepository;
        // The final order step is SwitchingProviderOne; getOrderApi returns the scoped result.
        ErrorHandler orderApi = new SwitchingProviderOne(builder.appModule, orderRepositoryScoped, 7);
        orderApiProvider = !(orderApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(orderApi) : orderApi;
        // Shipping uses the remote-only shape with a SingleProvider wrapper. Its API field is
        // typed NotificationApi and is what getNotificationApi returns.
        ErrorHandler shippingMapper = LessonAdapterFactory.INSTANCE;
        if (!(shippingMapper instanceof DoubleCheckLazy)) {
            shippingMapper = new DoubleCheckLazy<>(shippingMapper);
        }
        shippingMapperProvider = shippingMapper;
        ErrorHandler shippingRemote = new RemoteProvider(shippingMapper, apiClientProvider, connectivityCheckerProvider, 20);
        ErrorHandler shippingRemoteScoped = !(shippingRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(shippingRemote) : shippingRemote;
        ErrorHandler shippingRemoteSource = new SwitchingProviderThree(builder.appModule, shippingRemoteScoped, 7);
        ErrorHandler shippingRemoteSourceScoped = !(shippingRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(shippingRemoteSource) : shippingRemoteSource;
        ErrorHandler shippingWrapped = new SingleProvider(shippingRemoteSourceScoped, 9);
        ErrorHandler shippingWrappedScoped = !(shippingWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(shippingWrapped) : shippingWrapped;
        ErrorHandler shippingMapped = new MappingProvider(shippingWrappedScoped, shippingMapperProvider, 21);
        ErrorHandler shippingMappedScoped = !(shippingMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(shippingMapped) : shippingMapped;
        // The final shipping step is SwitchingProviderThree, stored in shippingApiProvider.
        ErrorHandler shippingApi = new SwitchingProviderThree(builder.appModule, shippingMappedScoped, 6);
        shippingApiProvider = !(shippingApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(shippingApi) : shippingApi;
        // Billing uses the remote-only shape with a SwitchingMapperProvider wrapper and
        // SwitchingProviderOne at both module steps.
        ErrorHandler billingMapper = CheckedItemMapperFactory.INSTANCE;
        if (!(billingMapper instanceof DoubleCheckLazy)) {
            billingMapper = new DoubleCheckLazy<>(billingMapper);
        }
        billingMapperProvider = billingMapper;
        ErrorHandler billingRemote = new RemoteProvider(billingMapper, apiClientProvider, connectivityCheckerProvider, 3);
        ErrorHandler billingRemoteScoped = !(billingRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(billingRemote) : billingRemote;
        ErrorHandler billingRemoteSource = new SwitchingProviderOne(builder.appModule, billingRemoteScoped, 20);
        ErrorHandler billingRemoteSourceScoped = !(billingRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(billingRemoteSource) : billingRemoteSource;
        ErrorHandler billingWrapped = new SwitchingMapperProvider(billingRemoteSourceScoped, 1);
        ErrorHandler billingWrappedScoped = !(billingWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(billingWrapped) : billingWrapped;
        ErrorHandler billingMapped = new MappingProvider(billingWrappedScoped, billingMapperProvider, 3);
        ErrorHandler billingMappedScoped = !(billingMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(billingMapped) : billingMapped;
        ErrorHandler billingApi = new SwitchingProviderOne(builder.appModule, billingMappedScoped, 0);
        billingApiProvider = !(billingApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(billingApi) : billingApi;
        // Invoice uses the remote-only shape through SwitchingProviderTwo. Its API field is typed
        // PasswordApi and is returned by getPasswordApi.
        ErrorHandler invoiceMapper = StatsMapperFactory.INSTANCE;
        if (!(invoiceMapper instanceof DoubleCheckLazy)) {
            invoiceMapper = new DoubleCheckLazy<>(invoiceMapper);
        }
        invoiceMapperProvider = invoiceMapper;
        ErrorHandler invoiceRemote = new RemoteProvider(invoiceMapper, apiClientProvider, connectivityCheckerProvider, 10);
        ErrorHandler invoiceRemoteScoped = !(invoiceRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(invoiceRemote) : invoiceRemote;
        ErrorHandler invoiceRemoteSource = new SwitchingProviderTwo(builder.appModule, invoiceRemoteScoped, 1);
        ErrorHandler invoiceRemoteSourceScoped = !(invoiceRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(invoiceRemoteSource) : invoiceRemoteSource;
        ErrorHandler invoiceWrapped = new SwitchingMapperProvider(invoiceRemoteSourceScoped, 3);
        ErrorHandler invoiceWrappedScoped = !(invoiceWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(invoiceWrapped) : invoiceWrapped;
        ErrorHandler invoiceMapped = new MappingProvider(invoiceWrappedScoped, invoiceMapperProvider, 8);
        ErrorHandler invoiceMappedScoped = !(invoiceMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(invoiceMapped) : invoiceMapped;
        ErrorHandler invoiceApi = new SwitchingProviderTwo(builder.appModule, invoiceMappedScoped, 0);
        invoiceApiProvider = !(invoiceApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(invoiceApi) : invoiceApi;
        // The survey mapper is built from the context by SwitchingMapperProvider, not taken from a
        // static factory. It is wrapped once and reused at the remote and mapping steps.
        ErrorHandler surveyMapper = new SwitchingMapperProvider(contextProvider, 0);
        if (!(surveyMapper instanceof DoubleCheckLazy)) {
            surveyMapper = new DoubleCheckLazy<>(surveyMapper);
        }
        surveyMapperProvider = surveyMapper;
        ErrorHandler surveyRemote = new RemoteProvider(surveyMapper, apiClientProvider, connectivityCheckerProvider, 27);
        ErrorHandler surveyRemoteScoped = !(surveyRemote instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(surveyRemote) : surveyRemote;
        ErrorHandler surveyRemoteSource = new SwitchingProviderThree(builder.appModule, surveyRemoteScoped, 25);
        ErrorHandler surveyRemoteSourceScoped = !(surveyRemoteSource instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(surveyRemoteSource) : surveyRemoteSource;
        ErrorHandler surveyWrapped = new SingleProvider(surveyRemoteSourceScoped, 11);
        ErrorHandler surveyWrappedScoped = !(surveyWrapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(surveyWrapped) : surveyWrapped;
        ErrorHandler surveyMapped = new MappingProvider(surveyWrappedScoped, surveyMapperProvider, 27);
        ErrorHandler surveyMappedScoped = !(surveyMapped instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(surveyMapped) : surveyMapped;
        // The final survey step is SwitchingProviderOne; getSurveyApi returns the scoped result.
        ErrorHandler surveyApi = new SwitchingProviderOne(builder.appModule, surveyMappedScoped, 13);
        surveyApiProvider = !(surveyApi instanceof DoubleCheckLazy) ? new DoubleCheckLazy<>(surveyApi) : surveyApi;
    }

    /**
     * Reads shippingApiProvider, the NotificationApi-typed field built in initServices, and not
     * notificationApiProvider, which holds ColaSummaryApi.
     */
    @Override
    public NotificationApi getNotificationApi() {
        return shippingApiProvider.get();
    }

    /**
     * Fills the application's fields. It reads providers assigned in the constructor and in both
     * init methods, so the component must be fully constructed first. SecuritySettings and
     * KeyStoreManager are created anew on every call, while every other value comes from a field's
     * provider.
     */
    public void injectApplication(AndroidApplication application) {
        application.securityManager = new SecuritySettings(contextProvider.get());
        // The navigator and prefs come from providers assigned in the constructor.
        application.navigator = navigatorProvider.get();
        application.prefs = preferencesCleanerProvider.get();
        application.keyManager = new KeyStoreManager(contextProvider.get());
        // The header-data use case and the approval-status use case below read the same task
        // executor and result provider fields.
        application.authRepository = new ProfileDataUseCase(authApiProvider.get(), taskExecutorProvider.get(), resultProviderProvider.get(), 1);
        // appConfig reads remoteConfigLoaderProvider, which only initServices assigns.
        application.appConfig = remoteConfigLoaderProvider.get();
        // The three LorbeTroRequest inputs are read into locals first. taskExecutor and
        // resultProvider come through the same providers ProfileDataUseCase used just above;
        // companyApi comes from the field set in initRepositories.
        TaskExecutor taskExecutor = taskExecutorProvider.get();
        ResultProvider resultProvider = resultProviderProvider.get();
        CompanyApi companyApi = companyApiProvider.get();
        application.surveyRepository = new LorbeTroRequest(taskExecutor, resultProvider, companyApi);
    }

    /**
     * Reads notificationApiProvider, the ColaSummaryApi-typed end of the notification chain in the
     * constructor.
     */
    @Override
    public ColaSummaryApi getColaSummaryApi() {
        return notificationApiProvider.get();
    }

    @Override
    public ColaApi getColaApi() {
        return colaApiProvider.get();
    }

    /**
     * Returns the context that DelegateHolder produces from the module, through its single wrap.
     */
    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    /**
     * The product API field ends a full-shape chain run entirely through SwitchingProviderTwo.
     */
    @Override
    public ProductApi getProductApi() {
        return productApiProvider.get();
    }

    /**
     * The analytics tracker is built in initRepositories from the preferences provider and the
     * context.
     */
    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTrackerProvider.get();
    }

    @Override
    public CartApi getCartApi() {
        return cartApiProvider.get();
    }

    /**
     * The same navigator provider also fills application.navigator in injectApplication.
     */
    @Override
    public Navigator getNavigator() {
        return navigatorProvider.get();
    }

    @Override
    public CompanyApi getCompanyApi() {
        return companyApiProvider.get();
    }

    @Override
    public CatalogApi getCatalogApi() {
        return catalogApiProvider.get();
    }

    /**
     * Returns the end of the auth chain, which uses ChainProvider and pairs the context with the
     * remote source.
     */
    @Override
    public AuthApi getAuthApi() {
        return authApiProvider.get();
    }

    @Override
    public FenbeRenCache getFenbeRenCache() {
        return fenbeRenCacheProvider.get();
    }

    @Override
    public ColaCache getColaCache() {
        return colaCacheProvider.get();
    }

    @Override
    public PsUniversityCache getPsUniversityCache() {
        return psUniversityCacheProvider.get();
    }

    @Override
    public ChargebackApi getChargebackApi() {
        return chargebackApiProvider.get();
    }

    @Override
    public SelveNexCache getSelveNexCache() {
        return selveNexCacheProvider.get();
    }

    /**
     * The vendor chain spans two methods: the remote and cache providers are built in the
     * constructor, and the pair, ChainProvider and API step in initRepositories.
     */
    @Override
    public VendorApi getVendorApi() {
        return vendorApiProvider.get();
    }

    @Override
    public InternationalNoteApi getInternationalNoteApi() {
        return internationalNoteApiProvider.get();
    }

    /**
     * Returns the API client built from the preferences provider and the context, the same one
     * passed to each remote step.
     */
    @Override
    public ApiClient getApiClient() {
        return apiClientProvider.get();
    }

    @Override
    public InternationalShipmentCache getInternationalShipmentCache() {
        return internationalShipmentCacheProvider.get();
    }

    @Override
    public ClientApi getClientApi() {
        return clientApiProvider.get();
    }

    @Override
    public ResultProvider getResultProvider() {
        return resultProviderProvider.get();
    }

    /**
     * Reads invoiceApiProvider, the PasswordApi-typed field at the end of the invoice chain in
     * initServices.
     */
    @Override
    public PasswordApi getPasswordApi() {
        return invoiceApiProvider.get();
    }

    @Override
    public ActivityFeedApi getActivityFeedApi() {
        return activityFeedApiProvider.get();
    }

    /**
     * The MyOrderCache provider is the scoped local CompositeProvider itself, with no module step
     * in between.
     */
    @Override
    public MyOrderCache getMyOrderCache() {
        return myOrderCacheProvider.get();
    }

    /**
     * Collects the two modules the component reads during construction. Only appModule has a
     * fluent setter.
     */
    public static final class Builder {
        /**
         * appModule is passed to DelegateHolder and to every SwitchingProviderOne, Two and Three
         * step. build() does not check it, so an unset value reaches those constructors as null.
         */
        public AppModule appModule;
        /**
         * intrinsics feeds only the two PreferencesProvider layers. It can be set through this
         * public field; otherwise build() fills it.
         */
        public PreferencesModule intrinsics;

        public Builder(BuilderToken token) {}

        /**
         * Stores the module and returns the same builder, so calls can be chained before build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        /**
         * Returns a new component on each call. Both init methods run inside that constructor, so
         * the result is fully wired when build() returns.
         */
        public AppComponent2 build() {
            // The default is written back to the builder. A second build() on the same builder
            // therefore reuses that PreferencesModule instead of creating another.
            if (intrinsics == null) {
                intrinsics = new PreferencesModule();
            }
            // The null second argument is the constructor's token parameter.
            return new AppComponent2(this, null);
        }
    }
}
