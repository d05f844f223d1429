/*
 * Builds one-shot loaders and converters behind a single class: each constructor records which
 * kind of work to do and the object to do it with, and subscribe or apply later dispatches on that
 * record. Kinds 0 to 11 read a cache file and deserialize it. Kinds 12 to 27 run a blocking
 * Retrofit call and parse the string body with the source's Gson. Kinds 28 and 29 convert an
 * ApiResponse in apply. Results reach the emitter, cast to CallEmitter, as onSuccess followed by
 * onComplete, or as a single onError; several cache kinds deserialize to the same type a network
 * kind fetches, for example kinds 2 and 15 both yield ReportFilter, and the only shared state
 * touched is the AppConfig singleton's enabled flag around the kind 27 request.
 */
package app.cache;

import app.config.AppConfig;
import app.filter.model.FilterOptions;
import app.model.Lookups;
import app.model.Settings2;
import app.model2.PermissionsResponse;
import app.remote.ColaRepository2;
import app.remote.SelveNexRepository;
import app.remote.CashRepository;
import app.remote.ApiRepository;
import app.remote.ApiRepositoryImpl;
import app.remote.DropdownRepositoryImpl;
import app.remote.FeedRepository;
import app.remote.InvoiceRepositoryImpl;
import app.remote.IptRepository;
import app.remote.ProductItemRepository;
import app.remote.SessionRepositoryImpl;
import app.remote.ShipmentRepository;
import app.remote.ShipmentRepository2;
import app.remote.SummaryRepository;
import app.remote.SurveyRepository2;
import app.remote.UserRepository;
import app.report.model.ReportFilter;
import app.response.LookupData;
import app.response2.ApiResponse;
import app.util2.Logger;
import app.mapper.ChapterListTypeToken;
import app.mapper.GsonHolder;
import app.mapper.StatsMapper;
import billing.model.UserAccount;
import data.order.ToolConfig;
import app.course.CourseDto;
import report.ReportDto;
import app.dto.FilterResponse;
import app.stats.StatsPreferences;
import app.shipment.ShipmentRequestData;
import survey.CustomerSurveyResponse;
import observable.ApiObservable.CallEmitter;
import functions.Converter;
import reactive.OnSubscribeAction;
import reactive.core.SingleConsumer;

import com.talbelix.data.exception.CacheNotExist;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements both OnSubscribeAction and Converter, so one instance can be handed to either.
 * subscribe names kinds 0 to 26 and sends everything else to its default branch, while apply names
 * kind 28 and sends everything else to its default branch.
 */
public final class RequestTask implements OnSubscribeAction, Converter {
   /**
    * Set once by the constructor and never changed; it selects the switch branch. Each constructor
    * sets a distinct value from 0 to 29, so the parameter type chosen at construction decides the
    * behaviour. For example, passing a CashRepository gives 15 and therefore a cashDropDown
    * request.
    */
   public final int kind;
   /**
    * Holds the object the constructor received, typed as Object and cast back in the branch for
    * kind. The casts line up with source only because kind and source are always assigned together
    * in the same constructor.
    */
   public final Object source;

   /**
    * Kind 24 fetches the purchase order filter and emits it as ToolConfig, the same type kind 10
    * reads from its cache file. Unlike the inline network cases, an exception here is reported
    * through ConnectionErrors.emitConnectionError rather than as a bare ServerConnectionException.
    */
   private final void loadPurchaseOrders(SingleConsumer emitter) {
      ProductItemRepository repository = (ProductItemRepository)this.source;
      // This check runs before any request. When the network is reported unavailable, no call is
      // made and the else branch emits NetworkConnectionException.
      if (repository.networkChecker.isNetworkAvailable()) {
         try {
            // execute() is synchronous, so this thread waits for the response. Transport failures
            // throw and land in the catch below.
            Response<String> response = repository.apiFactory.createService(ApiService.class).purchaseOrderFilter().execute();
            // The branches are tried in order: a live emitter with a 2xx status, then a non-2xx
            // response with an error body whose message becomes a GeneralException, then
            // ServerConnectionException when neither holds but the emitter is still live. If the
            // emitter is disposed, none of them emits.
            if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
               // The body is parsed with the repository parser's Gson. A body that Gson cannot map
               // throws inside fromJson and is handled by the catch, not by the error branches.
               String body = response.body();
               ((CallEmitter)emitter).onSuccess(((ToolConfig)repository.parser.gson.fromJson(body, ToolConfig.class)));
               ((CallEmitter)emitter).onComplete();
            } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
               ((CallEmitter)emitter).onError(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMsg()));
            } else if (!((CallEmitter)emitter).isDisposed()) {
               ((CallEmitter)emitter).onError(new ServerConnectionException());
            }
         } catch (Exception e) {
            // A disposed emitter gets nothing, not even a failure. Beyond this check the exception
            // object is not used.
            if (!((CallEmitter)emitter).isDisposed()) {
               // Which error reaches the subscriber is decided inside ConnectionErrors; this code
               // only passes the emitter.
               ConnectionErrors.emitConnectionError((CallEmitter)emitter);
            }
         }
      } else {
         // This error is emitted without checking isDisposed, unlike the other paths in this
         // method.
         NetworkConnectionException exception = new NetworkConnectionException();
         ((CallEmitter)emitter).onError(exception);
      }
   }

   /**
    * Kind 25 fetches the invoice dropdown and emits it as the imported FilterOptions, the type
    * kind 11 reads from its cache file. It keeps the same branch order as loadPurchaseOrders but
    * parses through repository.gateway.
    */
   private final void loadInvoiceDropDown(SingleConsumer emitter) {
      DropdownRepositoryImpl repository = (DropdownRepositoryImpl)this.source;
      if (repository.networkChecker.isNetworkAvailable()) {
         try {
            // The call has the same blocking shape as kind 24; only the endpoint and the parsing
            // object differ.
            Response<String> response = repository.apiFactory.createService(ApiService.class).inVoiceDropDown().execute();
            if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
               String body = response.body();
               ((CallEmitter)emitter).onSuccess(((FilterOptions)repository.gateway.gson.fromJson(body, FilterOptions.class)));
               ((CallEmitter)emitter).onComplete();
            } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
               ((CallEmitter)emitter).onError(new GeneralException(repository.gateway.parseError(response.errorBody().string()).getMsg()));
            } else if (!((CallEmitter)emitter).isDisposed()) {
               ((CallEmitter)emitter).onError(new ServerConnectionException());
            }
         } catch (Exception e) {
            // As in loadPurchaseOrders, a failure after disposal is not reported.
            if (!((CallEmitter)emitter).isDisposed()) {
               ConnectionErrors.emitConnectionError((CallEmitter)emitter);
            }
         }
      } else {
         NetworkConnectionException exception = new NetworkConnectionException();
         ((CallEmitter)emitter).onError(exception);
      }
   }

   /**
    * Kind 26 calls the sign-out endpoint and emits whatever repository.app.parse returns for the
    * body, not a Gson-mapped type. In this repository, connectivity and api fill the roles that
    * networkChecker and the service factory fill elsewhere.
    */
   private final void signOut(SingleConsumer emitter) {
      SessionRepositoryImpl repository = (SessionRepositoryImpl)this.source;
      // When offline, no sign-out request is sent and the subscriber gets
      // NetworkConnectionException instead of a result.
      if (repository.connectivity.isNetworkAvailable()) {
         try {
            Response<String> response = repository.api.createService(ApiService.class).signOut().execute();
            if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
               // The body is handed to parse as a raw string. No target class is chosen here, so
               // the emitted object's type depends entirely on parse.
               String body = response.body();
               ((CallEmitter)emitter).onSuccess(repository.app.parse(body));
               ((CallEmitter)emitter).onComplete();
            } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
               ((CallEmitter)emitter).onError(new GeneralException(repository.app.parseError(response.errorBody().string()).getMsg()));
            } else if (!((CallEmitter)emitter).isDisposed()) {
               ((CallEmitter)emitter).onError(new ServerConnectionException());
            }
         } catch (Exception e) {
            if (!((CallEmitter)emitter).isDisposed()) {
               ConnectionErrors.emitConnectionError((CallEmitter)emitter);
            }
         }
      } else {
         NetworkConnectionException exception = new NetworkConnectionException();
         ((CallEmitter)emitter).onError(exception);
      }
   }

   /**
    * Kind 27, served by the default branch of subscribe, fetches the completed survey summary as
    * CustomerSurveyResponse while the AppConfig enabled flag is set. Like kinds 24 to 26, it
    * reports exceptions through ConnectionErrors.
    */
   private final void loadCompletedSurveySummary(SingleConsumer emitter) {
      SurveyRepository2 repository = (SurveyRepository2)this.source;
      if (repository.networkChecker.isNetworkAvailable()) {
         try {
            // The config flag is raised only around execute(). If execute() throws, the catch
            // below clears it.
            AppConfig.getInstance().setEnabled(true);
            Response<String> response = repository.serviceFactory.createService(ApiService.class).getCompletedSurveySummary().execute();
            // The flag is cleared as soon as execute() returns, before any parsing or emission. It
            // is therefore already off when the subscriber receives a result or an error response.
            AppConfig.getInstance().setEnabled(false);
            if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
               String body = response.body();
               ((CallEmitter)emitter).onSuccess(((CustomerSurveyResponse)repository.mapper.gson.fromJson(body, CustomerSurveyResponse.class)));
               ((CallEmitter)emitter).onComplete();
            } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
               ((CallEmitter)emitter).onError(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
            } else if (!((CallEmitter)emitter).isDisposed()) {
               ((CallEmitter)emitter).onError(new ServerConnectionException());
            }
         } catch (Exception e) {
            // This runs whether the exception came from execute(), when the flag is still on, or
            // from parsing afterwards, when it was already cleared. Either way the flag ends up
            // false before anything is emitted.
            AppConfig.getInstance().setEnabled(false);
            if (!((CallEmitter)emitter).isDisposed()) {
               ConnectionErrors.emitConnectionError((CallEmitter)emitter);
            }
         }
      } else {
         NetworkConnectionException exception = new NetworkConnectionException();
         ((CallEmitter)emitter).onError(exception);
      }
   }

   /**
    * Dispatches on kind. Each branch emits at most one outcome: onSuccess followed by onComplete,
    * or a single onError. The emitter must be a CallEmitter because every branch casts it.
    */
   @Override
   public void subscribe(SingleConsumer emitter) {
      // This variable is reused in the cache branches, first for the File returned by cacheFile()
      // and then for the deserialized object.
      Object value;
      String json;
      String cacheName;
      // Cases 0 to 11 are cache reads, 12 to 23 are inline network requests, and 24 to 26 delegate
      // to helper methods. The default branch handles kind 27.
      switch(this.kind) {
      // Every cache branch has the same shape: locate the file, read it as a JSON string with
      // fileReader, deserialize it to the kind's type, then emit it, or emit CacheNotExist when
      // deserialize returns null. None of these branches consults the network or checks
      // isDisposed.
      case 0:
         // cacheFile() returns an object that the next line casts to File.
         value = ((AccountsPayableCacheImpl)this.source).cacheFile();
         json = ((AccountsPayableCacheImpl)this.source).fileReader.read((File)value);
         // The type is written fully qualified because another FilterOptions is imported. It is
         // also the type kind 12 fetches from the network.
         value = ((AccountsPayableCacheImpl)this.source).serializer.deserialize(json, app.transaction.FilterOptions.class);
         // A null from deserialize is reported as CacheNotExist. That exception is distinct from
         // the NetworkConnectionException and ServerConnectionException the network kinds emit.
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            // There is no try block in the cache branches, so an exception thrown by read or
            // deserialize leaves subscribe directly.
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 1 reads StatsPreferences, the type kind 13 fetches with galsaNexDropDown.
      case 1:
         cacheName = ArReportsCacheImpl.fileName;
         value = ((ArReportsCacheImpl)this.source).cacheFile();
         json = ((ArReportsCacheImpl)this.source).fileReader.read((File)value);
         value = ((ArReportsCacheImpl)this.source).serializer.deserialize(json, StatsPreferences.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 2 reads ReportFilter, the type kind 15 fetches with cashDropDown.
      case 2:
         cacheName = CashCacheImpl.fileName;
         value = ((CashCacheImpl)this.source).cacheFile();
         json = ((CashCacheImpl)this.source).fileReader.read((File)value);
         value = ((CashCacheImpl)this.source).serializer.deserialize(json, ReportFilter.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 3 reads CourseDto, the type kind 17 fetches with colaDropDown.
      case 3:
         cacheName = ColaCacheImpl.fileName;
         value = ((ColaCacheImpl)this.source).cacheFile();
         json = ((ColaCacheImpl)this.source).fileReader.read((File)value);
         value = ((ColaCacheImpl)this.source).serializer.deserialize(json, CourseDto.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 4 reads ReportDto, the type kind 18 fetches. The result is cast into a typed local
      // rather than stored in value, but it is emitted the same way as in the other cache
      // branches.
      case 4:
         cacheName = SelveNexCacheImpl.fileName;
         value = ((SelveNexCacheImpl)this.source).cacheFile();
         json = ((SelveNexCacheImpl)this.source).fileReader.read((File)value);
         ReportDto selveNex = (ReportDto)((SelveNexCacheImpl)this.source).serializer.deserialize(json, ReportDto.class);
         if (selveNex != null) {
            ((CallEmitter)emitter).onSuccess(selveNex);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 5 reads ShipmentRequestData, the type kind 19 fetches with getFenbeRenFilters.
      case 5:
         value = ((FenbeRenCacheImpl)this.source).cacheFile();
         json = ((FenbeRenCacheImpl)this.source).fileReader.read((File)value);
         value = ((FenbeRenCacheImpl)this.source).serializer.deserialize(json, ShipmentRequestData.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 6 reads LookupData, the type kind 21 fetches with getInternationalShippingFilters.
      case 6:
         value = ((InternationalShipmentCacheImpl)this.source).cacheFile();
         json = ((InternationalShipmentCacheImpl)this.source).fileReader.read((File)value);
         value = ((InternationalShipmentCacheImpl)this.source).serializer.deserialize(json, LookupData.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 7 reads app.model.filter.FilterOptions, the type kind 22 fetches with
      // getInventoryByLocationFilters.
      case 7:
         cacheName = InventoryByLocationGroupCacheImpl.fileName;
         value = ((InventoryByLocationGroupCacheImpl)this.source).cacheFile();
         json = ((InventoryByLocationGroupCacheImpl)this.source).fileReader.read((File)value);
         value = ((InventoryByLocationGroupCacheImpl)this.source).serializer.deserialize(json, app.model.filter.FilterOptions.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 8 reads Lookups. No network kind in this class produces that type.
      case 8:
         value = ((MyOrderCacheImpl)this.source).cacheFile();
         json = ((MyOrderCacheImpl)this.source).fileReader.read((File)value);
         value = ((MyOrderCacheImpl)this.source).serializer.deserialize(json, Lookups.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 9 reads PermissionsResponse. No network kind in this class produces it either.
      case 9:
         value = ((UniversityCacheImpl)this.source).cacheFile();
         json = ((UniversityCacheImpl)this.source).fileReader.read((File)value);
         value = ((UniversityCacheImpl)this.source).serializer.deserialize(json, PermissionsResponse.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 10 reads ToolConfig, the type loadPurchaseOrders fetches as kind 24.
      case 10:
         value = ((PurchaseOrderCacheImpl)this.source).cacheFile();
         json = ((PurchaseOrderCacheImpl)this.source).fileReader.read((File)value);
         value = ((PurchaseOrderCacheImpl)this.source).serializer.deserialize(json, ToolConfig.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 11 reads the imported FilterOptions, the type loadInvoiceDropDown fetches as kind 25.
      case 11:
         value = ((SalesInvoiceCacheImpl)this.source).cacheFile();
         json = ((SalesInvoiceCacheImpl)this.source).fileReader.read((File)value);
         value = ((SalesInvoiceCacheImpl)this.source).serializer.deserialize(json, FilterOptions.class);
         if (value != null) {
            ((CallEmitter)emitter).onSuccess(value);
            ((CallEmitter)emitter).onComplete();
         } else {
            CacheNotExist exception = new CacheNotExist();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 12 fetches the accounts payable filter. Network cases 12 to 23 share this shape: an
      // availability check, a blocking execute, then success, error-body and fallback branches
      // guarded by isDisposed. Unlike the helper methods, these cases turn any exception into
      // ServerConnectionException.
      case 12:
         UserRepository userRepository = (UserRepository)this.source;
         // When offline, no request is sent and NetworkConnectionException is emitted at once.
         if (userRepository.networkChecker.isNetworkAvailable()) {
            try {
               // A thrown exception, whether from the transport or from parsing the body, jumps to
               // the catch and skips every branch below.
               Response<String> response = userRepository.retrofit.createService(ApiService.class).accountPayableFilter().execute();
               // For example, a 200 response yields the parsed filter options followed by
               // onComplete. A 500 response with an error body yields a GeneralException carrying
               // parseError's message, and a 500 without one yields ServerConnectionException.
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((app.transaction.FilterOptions)userRepository.mapper.gson.fromJson(body, app.transaction.FilterOptions.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(userRepository.mapper.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               // The exception's detail is not passed on; every failure in this case reaches the
               // subscriber as ServerConnectionException.
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            // This error is emitted regardless of isDisposed.
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 13 fetches the galsaNexDropDown payload as StatsPreferences, using the repository
      // gateway's Gson and parseError.
      case 13:
         InvoiceRepositoryImpl invoiceRepository = (InvoiceRepositoryImpl)this.source;
         if (invoiceRepository.networkChecker.isNetworkAvailable()) {
            try {
               // errorBody().string() reads the error stream and can throw IOException. Like any
               // other exception here, that ends in the catch below.
               Response<String> response = invoiceRepository.apiFactory.createService(ApiService.class).galsaNexDropDown().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((StatsPreferences)invoiceRepository.gateway.gson.fromJson(body, StatsPreferences.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(invoiceRepository.gateway.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               // The rule is the same as in kind 12: errors after disposal are dropped, and the
               // rest become ServerConnectionException.
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 14 fetches upload dropdown values as Settings2. No cache kind in this class stores
      // that type.
      case 14:
         ApiRepository apiRepository = (ApiRepository)this.source;
         if (apiRepository.networkChecker.isNetworkAvailable()) {
            try {
               Response<String> response = apiRepository.serviceFactory.createService(ApiService.class).getUploadDropdownValues().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((Settings2)apiRepository.mapper.gson.fromJson(body, Settings2.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(apiRepository.mapper.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 15 fetches the cash dropdown as ReportFilter, the type kind 2 reads from cache.
      case 15:
         CashRepository cashRepository = (CashRepository)this.source;
         if (cashRepository.networkChecker.isNetworkAvailable()) {
            try {
               Response<String> response = cashRepository.serviceFactory.createService(ApiService.class).cashDropDown().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((ReportFilter)cashRepository.parser.gson.fromJson(body, ReportFilter.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(cashRepository.parser.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 16 fetches chargeback filters and parses the body twice: once with Gson into
      // UserAccount, and once with org.json to copy a single field.
      case 16:
         ApiRepositoryImpl apiRepositoryImpl = (ApiRepositoryImpl)this.source;
         if (apiRepositoryImpl.networkChecker.isNetworkAvailable()) {
            try {
               Response<String> response = apiRepositoryImpl.apiProvider.createService(ApiService.class).getChargebacksFilter().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  // Gson fills the fields it can map. brandByClientJson is then set separately
                  // from the raw body.
                  UserAccount filters = apiRepositoryImpl.responseParser.gson.fromJson(body, UserAccount.class);
                  // the brands list is kept as its raw JSON text
                  try {
                     // If the key is absent, getString throws JSONException. That exception is
                     // caught just below, so the request still succeeds without this field.
                     filters.brandByClientJson = new JSONObject(body).getString("brands_by_client");
                  } catch (JSONException e) {
                     // The failure is only logged. filters is still emitted, with
                     // brandByClientJson left as Gson produced it.
                     Logger.error("Exception", e.toString());
                  }

                  ((CallEmitter)emitter).onSuccess(filters);
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(apiRepositoryImpl.responseParser.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 17 fetches the cola dropdown as CourseDto. Here connectivity plays the role
      // networkChecker plays in the other cases.
      case 17:
         ColaRepository2 colaRepository = (ColaRepository2)this.source;
         if (colaRepository.connectivity.isNetworkAvailable()) {
            try {
               Response<String> response = colaRepository.serviceFactory.createService(ApiService.class).colaDropDown().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((CourseDto)colaRepository.parser.gson.fromJson(body, CourseDto.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(colaRepository.parser.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 18 fetches the selveNex dropdown as ReportDto, the type kind 4 reads from cache.
      case 18:
         SelveNexRepository selveNexRepository = (SelveNexRepository)this.source;
         if (selveNexRepository.networkChecker.isNetworkAvailable()) {
            try {
               Response<String> response = selveNexRepository.apiFactory.createService(ApiService.class).selveNexDropDown().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ReportDto waiverOptions = selveNexRepository.parser.gson.fromJson(body, ReportDto.class);
                  ((CallEmitter)emitter).onSuccess(waiverOptions);
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(selveNexRepository.parser.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 19 fetches filters through getFenbeRenFilters and maps them with summaryMapper's Gson
      // into ShipmentRequestData, the type kind 5 reads.
      case 19:
         ShipmentRepository2 fenbeRenRepository = (ShipmentRepository2)this.source;
         if (fenbeRenRepository.networkChecker.isNetworkAvailable()) {
            try {
               Response<String> response = fenbeRenRepository.serviceFactory.createService(ApiService.class).getFenbeRenFilters().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((ShipmentRequestData)fenbeRenRepository.summaryMapper.gson.fromJson(body, ShipmentRequestData.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(fenbeRenRepository.summaryMapper.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 20 fetches the IPT dropdown as FilterResponse through responseHandler. No cache kind
      // in this class reads that type.
      case 20:
         IptRepository iptRepository = (IptRepository)this.source;
         if (iptRepository.connectivity.isNetworkAvailable()) {
            try {
               Response<String> response = iptRepository.apiFactory.createService(ApiService.class).getDropDownIPT().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((FilterResponse)iptRepository.responseHandler.gson.fromJson(body, FilterResponse.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(iptRepository.responseHandler.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 21 fetches international shipping filters as LookupData, the type kind 6 reads.
      case 21:
         ShipmentRepository shipmentRepository = (ShipmentRepository)this.source;
         if (shipmentRepository.networkChecker.isNetworkAvailable()) {
            try {
               Response<String> response = shipmentRepository.serviceFactory.createService(ApiService.class).getInternationalShippingFilters().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((LookupData)shipmentRepository.parser.gson.fromJson(body, LookupData.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(shipmentRepository.parser.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 22 fetches inventory-by-location filters as app.model.filter.FilterOptions, the type
      // kind 7 reads.
      case 22:
         SummaryRepository summaryRepository = (SummaryRepository)this.source;
         if (summaryRepository.networkChecker.isNetworkAvailable()) {
            try {
               Response<String> response = summaryRepository.retrofit.createService(ApiService.class).getInventoryByLocationFilters().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  String body = response.body();
                  ((CallEmitter)emitter).onSuccess(((app.model.filter.FilterOptions)summaryRepository.mapper.gson.fromJson(body, app.model.filter.FilterOptions.class)));
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(summaryRepository.mapper.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kind 23 fetches subscribed event lists. store answers the availability check and cache
      // builds the service, while api supplies the Gson, the list type token and parseError.
      case 23:
         FeedRepository feedRepository = (FeedRepository)this.source;
         if (feedRepository.store.isNetworkAvailable()) {
            try {
               Response<String> response = feedRepository.cache.createService(ApiService.class).getSubscribedEventLists().execute();
               if (!((CallEmitter)emitter).isDisposed() && response.isSuccessful()) {
                  // The body goes through two parsers: org.json pulls out one array, and that
                  // array's text is handed back to Gson with the list type from
                  // ChapterListTypeToken. If the body is not a JSON object, the JSONObject
                  // constructor throws and the catch emits ServerConnectionException.
                  String body = response.body();
                  // only the "data" array is parsed; a missing array yields null
                  JSONArray events = new JSONObject(body).optJSONArray("data");
                  ((CallEmitter)emitter).onSuccess(events != null ? (List)feedRepository.api.gson.fromJson(events.toString(), new ChapterListTypeToken(feedRepository.api).getType()) : null);
                  ((CallEmitter)emitter).onComplete();
               } else if (!((CallEmitter)emitter).isDisposed() && response.errorBody() != null) {
                  ((CallEmitter)emitter).onError(new GeneralException(feedRepository.api.parseError(response.errorBody().string()).getMsg()));
               } else if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            } catch (Exception e) {
               if (!((CallEmitter)emitter).isDisposed()) {
                  ((CallEmitter)emitter).onError(new ServerConnectionException());
               }
            }
         } else {
            NetworkConnectionException exception = new NetworkConnectionException();
            ((CallEmitter)emitter).onError(exception);
         }
         break;
      // Kinds 24 to 27 run in helper methods. Their catch blocks go through
      // ConnectionErrors.emitConnectionError instead of emitting ServerConnectionException
      // directly.
      case 24:
         this.loadPurchaseOrders(emitter);
         break;
      case 25:
         this.loadInvoiceDropDown(emitter);
         break;
      case 26:
         this.signOut(emitter);
         break;
      // This branch is reached by kind 27, which only the SurveyRepository2 constructor sets.
      default:
         this.loadCompletedSurveySummary(emitter);
      }

   }

   /**
    * Each constructor pairs one source type with one kind. Overload resolution at the call site
    * picks the constructor, so the argument's static type decides the branch, not its runtime
    * class.
    */
   public RequestTask(ShipmentRepository source) {
      this.kind = 21;
      this.source = source;
   }

   public RequestTask(SummaryRepository source) {
      this.kind = 22;
      this.source = source;
   }

   public RequestTask(UserRepository source) {
      this.kind = 12;
      this.source = source;
   }

   public RequestTask(ApiRepositoryImpl source) {
      this.kind = 16;
      this.source = source;
   }

   public RequestTask(ColaRepository2 source) {
      this.kind = 17;
      this.source = source;
   }

   public RequestTask(ProductItemRepository source) {
      this.kind = 24;
      this.source = source;
   }

   public RequestTask(DropdownRepositoryImpl source) {
      this.kind = 25;
      this.source = source;
   }

   public RequestTask(SelveNexRepository source) {
      this.kind = 18;
      this.source = source;
   }

   public RequestTask(InvoiceRepositoryImpl source) {
      this.kind = 13;
      this.source = source;
   }

   public RequestTask(SessionRepositoryImpl source) {
      this.kind = 26;
      this.source = source;
   }

   public RequestTask(ApiRepository source) {
      this.kind = 14;
      this.source = source;
   }

   /**
    * Kind 27 has no case label in subscribe and is served by its default branch.
    */
   public RequestTask(SurveyRepository2 source) {
      this.kind = 27;
      this.source = source;
   }

   public RequestTask(ShipmentRepository2 source) {
      this.kind = 19;
      this.source = source;
   }

   public RequestTask(FeedRepository source) {
      this.kind = 23;
      this.source = source;
   }

   public RequestTask(IptRepository source) {
      this.kind = 20;
      this.source = source;
   }

   public RequestTask(CashRepository source) {
      this.kind = 15;
      this.source = source;
   }

   /**
    * Cache constructors set kinds 0 to 11. The numbers do not follow declaration order, so only
    * the value, not the constructor's position, links it to its case.
    */
   public RequestTask(UniversityCacheImpl source) {
      this.kind = 9;
      this.source = source;
   }

   public RequestTask(PurchaseOrderCacheImpl source) {
      this.kind = 10;
      this.source = source;
   }

   public RequestTask(AccountsPayableCacheImpl source) {
      this.kind = 0;
      this.source = source;
   }

   public RequestTask(SalesInvoiceCacheImpl source) {
      this.kind = 11;
      this.source = source;
   }

   public RequestTask(ArReportsCacheImpl source) {
      this.kind = 1;
      this.source = source;
   }

   public RequestTask(CashCacheImpl source) {
      this.kind = 2;
      this.source = source;
   }

   public RequestTask(ColaCacheImpl source) {
      this.kind = 3;
      this.source = source;
   }

   public RequestTask(SelveNexCacheImpl source) {
      this.kind = 4;
      this.source = source;
   }

   public RequestTask(FenbeRenCacheImpl source) {
      this.kind = 5;
      this.source = source;
   }

   public RequestTask(InternationalShipmentCacheImpl source) {
      this.kind = 6;
      this.source = source;
   }

   public RequestTask(InventoryByLocationGroupCacheImpl source) {
      this.kind = 7;
      this.source = source;
   }

   public RequestTask(MyOrderCacheImpl source) {
      this.kind = 8;
      this.source = source;
   }

   /**
    * Kind 29 falls to the default branch of apply, which converts through GsonHolder.
    */
   public RequestTask(GsonHolder source) {
      this.kind = 29;
      this.source = source;
   }

   /**
    * Kind 28 is the only value apply matches by label.
    */
   public RequestTask(StatsMapper source) {
      this.kind = 28;
      this.source = source;
   }

   /**
    * Casts the incoming object to ApiResponse and returns the source's convert result unchanged.
    * An argument of any other class throws ClassCastException at the cast.
    */
   @Override
   public Object apply(Object response) {
      Object result;
      // Only the StatsMapper constructor sets 28 and only the GsonHolder constructor sets 29, so
      // the default case covers GsonHolder.
      switch(this.kind) {
      case 28:
         result = ((StatsMapper)this.source).convert((ApiResponse)response);
         return result;
      default:
         result = ((GsonHolder)this.source).convert((ApiResponse)response);
         return result;
      }
   }
}
