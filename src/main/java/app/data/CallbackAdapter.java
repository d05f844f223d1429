/*
 * Bundles many small callbacks into one class, which implements several interfaces. Each
 * constructor stores its argument as target and fixes an integer type, and most methods cast
 * target back to the class they expect. b() switches on type to read one cache2 file and report
 * the parsed object, or a CacheNotExist, to the emitter it is given. accept() switches on type to
 * save a value into one app.cache class or, by default, to store profile strings for the
 * application. The other methods never read type: a() converts permissions to AuditSettings, c()
 * reacts to an app update check, f() applies a remote config fetch, onChanged() reacts to a client
 * list and getHost() returns the target.
 */
package app.data;

import android.view.View;

import com.talbelix.data.exception.CacheNotExist;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.utils.CompanySwitcherUtil;
import com.talbelix.parkstreet.utils.UpdateChecker;
import com.talbelix.parkstreet.view.accountspayable.AccountsPayableActivity;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parkstreet.R;

import java.io.File;
import java.util.List;

import app.galsanex.GalsaNexData;
import app.stats.StatsPreferences;
import app.cache.AccountsPayableCache;
import app.cache.ArReportsCache;
import app.cache.CashCache;
import app.cache.ColaCache;
import app.cache.SelveNexCache;
import app.cache.FenbeRenCache;
import app.cache.InternationalShipmentCache;
import app.cache.InventoryByLocationGroupCache;
import app.cache.MyOrderCache;
import app.cache.PurchaseOrderCache;
import app.cache.SalesInvoiceCache;
import app.cache.StringPreferenceWriter;
import app.cache.UniversityCache;
import app.cache2.AccountsPayableCacheImpl;
import app.cache2.ArReportsCacheImpl;
import app.cache2.CashCacheImpl;
import app.cache2.ColaCacheImpl;
import app.cache2.SelveNexCacheImpl;
import app.cache2.FenbeRenCacheImpl;
import app.cache2.InternationalShipmentCacheImpl;
import app.cache2.InventoryByLocationGroupCacheImpl;
import app.cache2.MyOrderCacheImpl;
import app.cache2.PsUniversityCacheImpl;
import app.cache2.PurchaseOrderCacheImpl;
import app.cache2.SalesInvoiceCacheImpl;
import app.cash.NormeTorDetails;
import app.course.CourseDto;
import cola.ColaListState;
import report.ReportDto;
import app.selvenex.SelveNexState;
import app.common.RemoteConfigLoader;
import app.config.AppConfig;
import app.accounts.view.PayableSelection;
import app.fenberen.FenbeRenFilter;
import app.shipment.ShipmentRequestData;
import app.feed.AuditSettings;
import app.mapper.SettingsMapper;
import app.model.Lookups;
import myorder.MyOrderUiState;
import app.popup.PopupHost;
import app.purchaseorder.PurchaseOrderFilterState;
import app.report.model.ReportFilter;
import app.response.LookupData;
import app.model2.PermissionsResponse;
import app.salesinvoice.presenter.SalesInvoiceFilters;
import app.screens.InventoryState;
import app.fenberen.FenbeRenFilter;
import app.shipment.ShipmentRequestData;
import app.shipping.ShipmentSelection;
import university.UniversityTopicList;
import app.feed.model.LabeledValue;
import app.util2.Logger;
import data.order.ToolConfig;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * One object implements several callback interfaces, and type picks the behaviour. Some methods
 * switch on type, others cast target directly, so each method works only for the constructors
 * whose target it casts to: c() needs UpdateChecker (27), f() needs RemoteConfigLoader (26), onChanged()
 * needs AccountsPayableActivity (29).
 */
public final class CallbackAdapter implements pe.c_2, pe.b_2, me.m_2, f4.b_2, q5.b_2, PopupHost.Listener, androidx.lifecycle.Observer {
    /**
     * The object a method acts on; its runtime class must match the class that method casts it to,
     * otherwise the cast throws ClassCastException.
     */
    public final Object target;
    // Selects which callback this instance serves; fixed by the constructor used.
    public final int type;

    /**
     * Type 28 matches no case in b() or accept(), so both would take their default branches;
     * getHost() returns this target cast to PopupHost.
     */
    public CallbackAdapter(View view) {
        this.type = 28;
        this.target = view;
    }

    /**
     * Type 13 falls to accept()'s default branch, which casts target to AndroidApplication and
     * stores profile fields only while the user is logged in.
     */
    public CallbackAdapter(AndroidApplication application) {
        this.type = 13;
        this.target = application;
    }

    /**
     * Type 27 is not read by any switch; c() casts target to UpdateChecker directly whatever the
     * type is.
     */
    public CallbackAdapter(UpdateChecker updateChecker) {
        this.type = 27;
        this.target = updateChecker;
    }

    /**
     * Type 29 is not read by any switch; onChanged() casts target to AccountsPayableActivity.
     */
    public CallbackAdapter(AccountsPayableActivity accountsPayableActivity) {
        this.type = 29;
        this.target = accountsPayableActivity;
    }

    /**
     * Types 1 to 12 (this and the following app.cache constructors, not declared in numeric order)
     * select the save branches of accept().
     */
    public CallbackAdapter(AccountsPayableCache accountsPayableCache) {
        this.type = 1;
        this.target = accountsPayableCache;
    }

    public CallbackAdapter(UniversityCache universityCache) {
        this.type = 12;
        this.target = universityCache;
    }

    public CallbackAdapter(PurchaseOrderCache purchaseOrderCache) {
        this.type = 10;
        this.target = purchaseOrderCache;
    }

    public CallbackAdapter(SalesInvoiceCache salesInvoiceCache) {
        this.type = 11;
        this.target = salesInvoiceCache;
    }

    public CallbackAdapter(ArReportsCache arReportsCache) {
        this.type = 2;
        this.target = arReportsCache;
    }

    public CallbackAdapter(CashCache cashCache) {
        this.type = 3;
        this.target = cashCache;
    }

    public CallbackAdapter(ColaCache colaCache) {
        this.type = 4;
        this.target = colaCache;
    }

    public CallbackAdapter(SelveNexCache selveNexCache) {
        this.type = 5;
        this.target = selveNexCache;
    }

    public CallbackAdapter(FenbeRenCache fenbeRenCache) {
        this.type = 6;
        this.target = fenbeRenCache;
    }

    public CallbackAdapter(InternationalShipmentCache internationalShipmentCache) {
        this.type = 7;
        this.target = internationalShipmentCache;
    }

    public CallbackAdapter(InventoryByLocationGroupCache inventoryByLocationGroupCache) {
        this.type = 8;
        this.target = inventoryByLocationGroupCache;
    }

    public CallbackAdapter(MyOrderCache myOrderCache) {
        this.type = 9;
        this.target = myOrderCache;
    }

    /**
     * Type 0 matches no switch case, and a() does its conversion without reading target, so the
     * stored SettingsMapper is not read by a().
     */
    public CallbackAdapter(SettingsMapper settingsMapper) {
        this.type = 0;
        this.target = settingsMapper;
    }

    /**
     * Types 14 to 25 (the cache2 constructors) select the branches of b(); type 25 is served by
     * b()'s default branch.
     */
    public CallbackAdapter(AccountsPayableCacheImpl accountsPayableCacheImpl) {
        this.type = 14;
        this.target = accountsPayableCacheImpl;
    }

    public CallbackAdapter(ArReportsCacheImpl arReportsCacheImpl) {
        this.type = 15;
        this.target = arReportsCacheImpl;
    }

    public CallbackAdapter(CashCacheImpl cashCacheImpl) {
        this.type = 16;
        this.target = cashCacheImpl;
    }

    public CallbackAdapter(ColaCacheImpl colaCacheImpl) {
        this.type = 17;
        this.target = colaCacheImpl;
    }

    public CallbackAdapter(SelveNexCacheImpl selveNexCacheImpl) {
        this.type = 18;
        this.target = selveNexCacheImpl;
    }

    public CallbackAdapter(FenbeRenCacheImpl fenbeRenCacheImpl) {
        this.type = 19;
        this.target = fenbeRenCacheImpl;
    }

    public CallbackAdapter(InternationalShipmentCacheImpl internationalShipmentCacheImpl) {
        this.type = 20;
        this.target = internationalShipmentCacheImpl;
    }

    public CallbackAdapter(InventoryByLocationGroupCacheImpl inventoryByLocationGroupCacheImpl) {
        this.type = 21;
        this.target = inventoryByLocationGroupCacheImpl;
    }

    public CallbackAdapter(MyOrderCacheImpl myOrderCacheImpl) {
        this.type = 22;
        this.target = myOrderCacheImpl;
    }

    public CallbackAdapter(PsUniversityCacheImpl psUniversityCacheImpl) {
        this.type = 23;
        this.target = psUniversityCacheImpl;
    }

    public CallbackAdapter(PurchaseOrderCacheImpl purchaseOrderCacheImpl) {
        this.type = 24;
        this.target = purchaseOrderCacheImpl;
    }

    public CallbackAdapter(SalesInvoiceCacheImpl salesInvoiceCacheImpl) {
        this.type = 25;
        this.target = salesInvoiceCacheImpl;
    }

    /**
     * Type 26 is not switched on; f() casts target to RemoteConfigLoader.
     */
    public CallbackAdapter(RemoteConfigLoader remoteConfigLoader) {
        this.type = 26;
        this.target = remoteConfigLoader;
    }

    // Reads the cached JSON file and emits its content, or CacheNotExist when nothing could be parsed.
    @Override
    public void b(me.l_2 emitter) {
        // Every branch follows the same steps: resolve the cache file, read its text through
        // writer, then deserialize it into one fixed class with serializer. A non-null result is
        // passed to c() and then b() is called on the emitter; a null result goes to d() with a
        // new CacheNotExist. Each branch returns, so nothing falls through to the next case.
        switch (this.type) {
            case 14:
                AccountsPayableCacheImpl accountsPayableCacheImpl = (AccountsPayableCacheImpl) this.target;
                // getCacheFile() decides which file is read; writer.read returns its text, and
                // serializer turns that text into a PayableSelection.
                File cacheFile = accountsPayableCacheImpl.getCacheFile();
                String json = accountsPayableCacheImpl.writer.read(cacheFile);
                PayableSelection payableSelection = accountsPayableCacheImpl.serializer.fromJson(json, PayableSelection.class);
                if (payableSelection != null) {
                    // The parameter is declared as me.l_2, but every branch casts it to
                    // we.b_2.a_2, so an emitter of another class throws ClassCastException here.
                    we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
                    createEmitter.c(payableSelection);
                    createEmitter.b();
                    return;
                } else {
                    // Only a null parse result leads here; an exception thrown by read or fromJson
                    // is not caught, so it leaves b() instead of reaching the emitter.
                    CacheNotExist cacheNotExist = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist);
                    return;
                }
            // Type 15: the same steps for the ArReportsCacheImpl file, parsed into GalsaNexData.
            case 15:
                ArReportsCacheImpl arReportsCacheImpl = (ArReportsCacheImpl) this.target;
                String fileName = ArReportsCacheImpl.cacheName;
                File cacheFile2 = arReportsCacheImpl.getCacheFile();
                String json2 = arReportsCacheImpl.writer.read(cacheFile2);
                GalsaNexData galsaNexData = arReportsCacheImpl.serializer.fromJson(json2, GalsaNexData.class);
                if (galsaNexData != null) {
                    we.b_2.a_2 createEmitter2 = (we.b_2.a_2) emitter;
                    createEmitter2.c(galsaNexData);
                    createEmitter2.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist2 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist2);
                    return;
                }
            // Type 16: the same steps for the CashCacheImpl file, parsed into NormeTorDetails.
            case 16:
                CashCacheImpl cashCacheImpl = (CashCacheImpl) this.target;
                String fileName2 = CashCacheImpl.cacheName;
                File cacheFile3 = cashCacheImpl.getCacheFile();
                String json3 = cashCacheImpl.writer.read(cacheFile3);
                NormeTorDetails normeTorDetails = cashCacheImpl.serializer.fromJson(json3, NormeTorDetails.class);
                if (normeTorDetails != null) {
                    we.b_2.a_2 createEmitter3 = (we.b_2.a_2) emitter;
                    createEmitter3.c(normeTorDetails);
                    createEmitter3.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist3 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist3);
                    return;
                }
            // Type 17: the same steps for the ColaCacheImpl file, parsed into ColaListState.
            case 17:
                ColaCacheImpl colaCacheImpl = (ColaCacheImpl) this.target;
                String fileName3 = ColaCacheImpl.cacheName;
                File cacheFile4 = colaCacheImpl.getCacheFile();
                String json4 = colaCacheImpl.writer.read(cacheFile4);
                ColaListState colaListState = colaCacheImpl.serializer.fromJson(json4, ColaListState.class);
                if (colaListState != null) {
                    we.b_2.a_2 createEmitter4 = (we.b_2.a_2) emitter;
                    createEmitter4.c(colaListState);
                    createEmitter4.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist4 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist4);
                    return;
                }
            // Type 18: the same steps for the SelveNexCacheImpl file, parsed into SelveNexState.
            case 18:
                SelveNexCacheImpl selveNexCacheImpl = (SelveNexCacheImpl) this.target;
                String fileName4 = SelveNexCacheImpl.cacheName;
                File cacheFile5 = selveNexCacheImpl.getCacheFile();
                String json5 = selveNexCacheImpl.writer.read(cacheFile5);
                SelveNexState selveNexState = selveNexCacheImpl.serializer.fromJson(json5, SelveNexState.class);
                if (selveNexState != null) {
                    we.b_2.a_2 createEmitter5 = (we.b_2.a_2) emitter;
                    createEmitter5.c(selveNexState);
                    createEmitter5.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist5 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist5);
                    return;
                }
            case 19:
                FenbeRenCacheImpl fenbeRenCacheImpl = (FenbeRenCacheImpl) this.target;
                File cacheFile6 = fenbeRenCacheImpl.getCacheFile();
                String json6 = fenbeRenCacheImpl.writer.read(cacheFile6);
                // Unlike the other branches, this one calls fromJson on the serializer's gson
                // field rather than on the serializer itself.
                FenbeRenFilter fenbeRenState = fenbeRenCacheImpl.serializer.gson.fromJson(json6, FenbeRenFilter.class);
                if (fenbeRenState != null) {
                    we.b_2.a_2 createEmitter6 = (we.b_2.a_2) emitter;
                    createEmitter6.c(fenbeRenState);
                    createEmitter6.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist6 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist6);
                    return;
                }
            // Type 20: the same steps for the InternationalShipmentCacheImpl file, parsed into
            // ShipmentSelection.
            case 20:
                InternationalShipmentCacheImpl internationalShipmentCacheImpl = (InternationalShipmentCacheImpl) this.target;
                File cacheFile7 = internationalShipmentCacheImpl.getCacheFile();
                String json7 = internationalShipmentCacheImpl.writer.read(cacheFile7);
                ShipmentSelection shipmentSelection = internationalShipmentCacheImpl.serializer.fromJson(json7, ShipmentSelection.class);
                if (shipmentSelection != null) {
                    we.b_2.a_2 createEmitter7 = (we.b_2.a_2) emitter;
                    createEmitter7.c(shipmentSelection);
                    createEmitter7.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist7 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist7);
                    return;
                }
            // Type 21: the same steps for the InventoryByLocationGroupCacheImpl file, parsed into
            // InventoryState.
            case 21:
                InventoryByLocationGroupCacheImpl inventoryByLocationGroupCacheImpl = (InventoryByLocationGroupCacheImpl) this.target;
                String fileName5 = InventoryByLocationGroupCacheImpl.cacheName;
                File cacheFile8 = inventoryByLocationGroupCacheImpl.getCacheFile();
                String json8 = inventoryByLocationGroupCacheImpl.writer.read(cacheFile8);
                InventoryState inventoryState = inventoryByLocationGroupCacheImpl.serializer.fromJson(json8, InventoryState.class);
                if (inventoryState != null) {
                    we.b_2.a_2 createEmitter8 = (we.b_2.a_2) emitter;
                    createEmitter8.c(inventoryState);
                    createEmitter8.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist8 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist8);
                    return;
                }
            // Type 22: the same steps for the MyOrderCacheImpl file, parsed into MyOrderUiState.
            case 22:
                MyOrderCacheImpl myOrderCacheImpl = (MyOrderCacheImpl) this.target;
                File cacheFile9 = myOrderCacheImpl.getCacheFile();
                String json9 = myOrderCacheImpl.writer.read(cacheFile9);
                MyOrderUiState myOrderUiState = myOrderCacheImpl.serializer.fromJson(json9, MyOrderUiState.class);
                if (myOrderUiState != null) {
                    we.b_2.a_2 createEmitter9 = (we.b_2.a_2) emitter;
                    createEmitter9.c(myOrderUiState);
                    createEmitter9.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist9 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist9);
                    return;
                }
            // Type 23: the same steps for the PsUniversityCacheImpl file, parsed into
            // UniversityTopicList.
            case 23:
                PsUniversityCacheImpl psUniversityCacheImpl = (PsUniversityCacheImpl) this.target;
                File cacheFile10 = psUniversityCacheImpl.getCacheFile();
                String json10 = psUniversityCacheImpl.writer.read(cacheFile10);
                UniversityTopicList universityTopicList = psUniversityCacheImpl.serializer.fromJson(json10, UniversityTopicList.class);
                if (universityTopicList != null) {
                    we.b_2.a_2 createEmitter10 = (we.b_2.a_2) emitter;
                    createEmitter10.c(universityTopicList);
                    createEmitter10.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist10 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist10);
                    return;
                }
            // Type 24: the same steps for the PurchaseOrderCacheImpl file, parsed into
            // PurchaseOrderFilterState.
            case 24:
                PurchaseOrderCacheImpl purchaseOrderCacheImpl = (PurchaseOrderCacheImpl) this.target;
                File cacheFile11 = purchaseOrderCacheImpl.getCacheFile();
                String json11 = purchaseOrderCacheImpl.writer.read(cacheFile11);
                PurchaseOrderFilterState purchaseOrderFilterState = purchaseOrderCacheImpl.serializer.fromJson(json11, PurchaseOrderFilterState.class);
                if (purchaseOrderFilterState != null) {
                    we.b_2.a_2 createEmitter11 = (we.b_2.a_2) emitter;
                    createEmitter11.c(purchaseOrderFilterState);
                    createEmitter11.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist11 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist11);
                    return;
                }
            // Reached by type 25 and by every type without a case here, such as 0 or 28; for those
            // other types the cast to SalesInvoiceCacheImpl throws ClassCastException.
            default:
                SalesInvoiceCacheImpl salesInvoiceCacheImpl = (SalesInvoiceCacheImpl) this.target;
                String fileName6 = SalesInvoiceCacheImpl.cacheName;
                File cacheFile12 = salesInvoiceCacheImpl.getCacheFile();
                String json12 = salesInvoiceCacheImpl.writer.read(cacheFile12);
                SalesInvoiceFilters salesInvoiceFilters = salesInvoiceCacheImpl.serializer.fromJson(json12, SalesInvoiceFilters.class);
                if (salesInvoiceFilters != null) {
                    we.b_2.a_2 createEmitter12 = (we.b_2.a_2) emitter;
                    createEmitter12.c(salesInvoiceFilters);
                    createEmitter12.b();
                    return;
                } else {
                    CacheNotExist cacheNotExist12 = new CacheNotExist();
                    ((we.b_2.a_2) emitter).d(cacheNotExist12);
                    return;
                }
        }
    }

    @Override
    public void c(Object next) {
        // The whole body runs inside try, so any Throwable, including a ClassCastException from
        // the casts below, is rethrown unchanged through sneakyThrow.
        try {
            UpdateChecker updateChecker = (UpdateChecker) this.target;
            // The incoming value must be a Play Core AppUpdateInfo; it is wrapped in h5.a_2, and
            // the results of that wrapper's l() and p() are compared below with InstallStatus and
            // UpdateAvailability constants.
            h5.a_2 appUpdateInfo = new h5.a_2((com.google.android.play.core.appupdate.AppUpdateInfo) next);
            Logger.info("UpdateChecker", "[start -> OnSuccessListener] installStatus=" + appUpdateInfo.l() + " updateAvailability=" + appUpdateInfo.p());
            // First case: updateRequested is false and l() equals InstallStatus.DOWNLOADED, so the
            // dashboard shows its snackbar; updateChecker.listener must be a DashboardActivity for
            // the cast to pass.
            if (!updateChecker.updateRequested && appUpdateInfo.l() == InstallStatus.DOWNLOADED) {
                Logger.info("UpdateChecker", "Flexible update downloaded");
                ((DashboardActivity) updateChecker.listener).showUpdateDownloadedSnackbar();
            }
            else if (updateChecker.updateRequested && appUpdateInfo.p() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Reached only when updateRequested is true and p() equals
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS; any other combination, for example
                // updateRequested true with a DOWNLOADED status, does nothing.
                Logger.info("UpdateChecker", "Force update is invoked but not downloaded yet");
                DashboardActivity activity = (DashboardActivity) updateChecker.listener;
                // The flag and the manager used below come from the activity's own updateChecker
                // field, not from target, so if the two are different objects their
                // updateRequested values can differ.
                UpdateChecker checker = activity.updateChecker;
                Logger.info("UpdateChecker", kotlin.jvm.internal.Intrinsics.stringPlus("[resumeUpdate] isForceUpdate=", checker.updateRequested));
                // The second argument is 1 when checker.updateRequested is true and 0 otherwise;
                // the activity and request code 995 are passed along with the wrapped info.
                checker.appUpdateManager.d(appUpdateInfo, checker.updateRequested ? 1 : 0, activity, 995);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object a(Object obj) {
        // Reads no field of this object, so every adapter converts the same way whatever its type;
        // a non-null value that is not a Permissions throws ClassCastException.
        app.response.Permissions permissionsResponse = (app.response.Permissions) obj;
        AuditSettings auditSettings = null;
        // A null response yields null rather than an AuditSettings with default flags.
        if (permissionsResponse != null) {
            auditSettings = new AuditSettings();
            auditSettings.setAuditPermission(permissionsResponse.isAudit());
            auditSettings.setCreatePermission(permissionsResponse.isCreate());
            auditSettings.setDeletePermission(permissionsResponse.isDelete());
            // The names differ here: isUpdate feeds the edit permission, and on the next line
            // isRead feeds the view permission.
            auditSettings.setEditPermission(permissionsResponse.isUpdate());
            auditSettings.setViewPermission(permissionsResponse.isRead());
        }
        return auditSettings;
    }

    @Override
    public void accept(Object obj) {
        // Types 1 to 12 each cast target to one app.cache class and the value to the class its
        // save() takes; a value of any other class throws ClassCastException.
        switch (this.type) {
            // Three branches take a class named FilterOptions from different packages
            // (app.transaction here, app.model.filter for type 8, app.filter.model for type 11),
            // so the package in each cast matters.
            case 1:
                ((AccountsPayableCache) this.target).save((app.transaction.FilterOptions) obj);
                return;
            case 2:
                ((ArReportsCache) this.target).save((StatsPreferences) obj);
                return;
            case 3:
                ((CashCache) this.target).save((ReportFilter) obj);
                return;
            case 4:
                ((ColaCache) this.target).save((CourseDto) obj);
                return;
            case 5:
                ((SelveNexCache) this.target).save((ReportDto) obj);
                return;
            case 6:
                ((FenbeRenCache) this.target).save((ShipmentRequestData) obj);
                return;
            case 7:
                ((InternationalShipmentCache) this.target).save((LookupData) obj);
                return;
            case 8:
                ((InventoryByLocationGroupCache) this.target).save((app.model.filter.FilterOptions) obj);
                return;
            case 9:
                ((MyOrderCache) this.target).save((Lookups) obj);
                return;
            case 10:
                ((PurchaseOrderCache) this.target).save((ToolConfig) obj);
                return;
            case 11:
                ((SalesInvoiceCache) this.target).save((app.filter.model.FilterOptions) obj);
                return;
            case 12:
                ((UniversityCache) this.target).save((PermissionsResponse) obj);
                return;
            // Reached by type 13 and by every type without a case, such as 0 or 14 to 29; for
            // those other types the cast to AndroidApplication throws ClassCastException.
            default:
                AndroidApplication application = (AndroidApplication) this.target;
                LabeledValue labeled = (LabeledValue) obj;
                androidx.lifecycle.p_2<String> sessionState = AndroidApplication.sessionState;
                // When isLoggedIn() returns false nothing is written, and the value is dropped.
                if (application.isLoggedIn()) {
                    // The fields map to differently named keys: value to firstName, hint to
                    // lastName and label to profilePicture.
                    StringPreferenceWriter.writeString(application.prefs.preferences, "firstName", labeled.value);
                    StringPreferenceWriter.writeString(application.prefs.preferences, "lastName", labeled.hint);
                    StringPreferenceWriter.writeString(application.prefs.preferences, "profilePicture", labeled.label);
                    return;
                }
                return;
        }
    }

    @Override
    public void f(com.google.android.gms.tasks.c_2 task) {
        RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) this.target;
        // When task.n() returns false only the failure lines at the end run, so
        // remoteConfigLoader.version and AppConfig.preprod keep their previous values.
        if (task.n()) {
            h7.c_2 handler = remoteConfigLoader.remoteConfig.h;
            // The version is looked up first in handler.a and then in handler.b. When both return
            // null, h7.c_2.b is called with the key and "String", and the version becomes the
            // empty string.
            String version = h7.c_2.a(handler.a, "min_supported_android_version");
            if (version == null) {
                version = h7.c_2.a(handler.b, "min_supported_android_version");
                if (version == null) {
                    h7.c_2.b("min_supported_android_version", "String");
                    version = "";
                }
            }
            remoteConfigLoader.version = version;
            AppConfig appConfig = AppConfig.getInstance();
            h7.c_2 handler2 = remoteConfigLoader.remoteConfig.h;
            String activeValue = h7.c_2.a(handler2.a, "pre_production");
            // Starts as true, so breaking out early on a match of pattern c keeps the value true.
            boolean preProduction = true;
            // Active value first, then the default value; anything unparsable counts as false.
            resolve: {
                // Trace: an active value matching c gives true, and one matching d gives false. An
                // active value matching neither pattern, or no active value at all, falls through
                // to the default value below, which can still give true.
                if (activeValue != null) {
                    if (h7.c_2.c.matcher(activeValue).matches()) {
                        break resolve;
                    }
                    if (h7.c_2.d.matcher(activeValue).matches()) {
                        preProduction = false;
                        break resolve;
                    }
                }
                String defaultValue = h7.c_2.a(handler2.b, "pre_production");
                // For the default value, a c match keeps true and a d match gives false. A value
                // matching neither pattern calls h7.c_2.b with the key and "Boolean" before giving
                // false.
                if (defaultValue != null) {
                    if (!h7.c_2.c.matcher(defaultValue).matches()) {
                        if (!h7.c_2.d.matcher(defaultValue).matches()) {
                            h7.c_2.b("pre_production", "Boolean");
                        }
                        preProduction = false;
                    }
                } else {
                    // A missing default value also calls h7.c_2.b and gives false.
                    h7.c_2.b("pre_production", "Boolean");
                    preProduction = false;
                }
            }
            // The result is stored in a static field, so it is seen through the class as a whole
            // rather than through the instance fetched above.
            AppConfig.preprod = preProduction;
            Logger.info("FirebaseConfig", "Config fetched");
            return;
        }
        // The failure is logged locally and recorded with Crashlytics, but no value is changed and
        // nothing is thrown.
        Logger.info("FirebaseConfig", "Config failed");
        FirebaseCrashlytics.getInstance().log("Failed to fetch the remote configs");
    }

    @Override
    public void onChanged(Object obj) {
        // The value must be a List. The hasLoaded flag lives on the activity, so it persists
        // across calls to this observer.
        AccountsPayableActivity accountsPayableActivity = (AccountsPayableActivity) this.target;
        int defaultIndex = AccountsPayableActivity.DEFAULT_INDEX;
        // The first call only sets hasLoaded, even when the list is non-null; from the second call
        // on, a non-null list is checked. Example: calls with [A] and then [A, B] skip [A] and
        // check [A, B].
        if (((List) obj) != null && accountsPayableActivity.hasLoaded) {
            String string = accountsPayableActivity.getString(R.string.menu_charge_backs);
            // hasClientNamed is given the list and the localized menu_charge_backs text; true
            // replaces the content fragment and false finishes the activity.
            if (CompanySwitcherUtil.hasClientNamed((List) obj, string)) {
                accountsPayableActivity.replaceContentFragment();
            } else {
                accountsPayableActivity.finish();
            }
        }
        // Set after the check, and also for a null list, so a null first value still uses up the
        // skipped first call.
        accountsPayableActivity.hasLoaded = true;
    }

    // Only an adapter whose target is a tooltip serves as its listener.
    @Override
    public PopupHost getHost() {
        // The cast is unchecked at compile time, so a target that does not implement PopupHost,
        // for example a plain View, throws ClassCastException here.
        return (PopupHost) this.target;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast checks nothing at run time and the original Throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
