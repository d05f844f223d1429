/*
 * Wraps one of many delegate objects and implements many unrelated interfaces on top of it, with
 * the constructor that ran deciding both the delegate and the numeric tag. Each interface method
 * casts the delegate to the one type it expects, so calling a method on a holder built around a
 * different type throws ClassCastException. Only getBillingDetail2 and loadEntries branch on the
 * tag; the others ignore it. The int constructor builds a bare collection instead, which
 * getLibraries reads as the library registry that LibraryVersionComponent creates once and stores
 * in the static instance field, and that UserAgentPublisher reads on every call.
 */
package app.libraries;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.google.firebase.abt.AbtException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talbelix.parkstreet.AndroidApplication;

import app.model2.PermissionsResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.remote.ActivityFeedRepository3;
import app.remote.BillingApi;
import app.remote.CatalogService;
import app.remote.ChargebackService;

import reactive.core.Observable;

import app.provider.GalsaNexSource;
import app.provider.BillingDetailSource;
import app.provider.ColaSource;
import app.provider.PurchaseOrderFilterSource;

import org.json.JSONArray;
import org.json.JSONException;

import auth.FaAuthStore;

import scheduling.ContextRescheduler;

import app.cache.ArReportsCache;
import app.cache.ColaCache;
import app.cache.FenbeRenCache;
import app.cache.InventoryByLocationGroupCache;
import app.cache.PurchaseOrderCache;
import app.cache.UniversityCache;

import app.di.AppModule;

import tokens.AllocationItem;
import tokens.BackButtonState;
import tokens.ConfirmEmailViewModel;

import survey.ContentValuesLoader;
import survey.SurveyViewModel;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import sync.LockGuard;

import callbacks.CompletionCallback;
import callbacks.SuccessCallback;

import inject.ErrorHandler;

import app.course.CourseDto;
import app.stats.StatsPreferences;
import data.order.ToolConfig;

import androidx.collection.ArrayMap;

import storage.ConfigFileStore;

public class DelegateHolder implements FileEncoder,
        LockGuard.Section,
        SurveyViewModel,
        CompletionCallback,
        BackButtonState,
        SuccessCallback,
        com.google.android.gms.tasks.a_2,
        com.google.android.gms.tasks.b_2,
        BillingDetailSource,
        GalsaNexSource,
        ColaSource,
        PurchaseOrderFilterSource,
        ErrorHandler {

    // The wrapped object; its type is selected by tag.
    public Object delegate;
    /**
     * Records which constructor ran; getBillingDetail2 and loadEntries switch on it to choose the
     * cast, and every other method ignores it.
     */
    public final int tag;

    /**
     * Volatile so that the double-checked locking in LibraryVersionComponent never hands out a
     * holder whose delegate set is not yet visible to another thread.
     */
    public static volatile DelegateHolder instance;

    public DelegateHolder(ContextRescheduler multiplex) {
        tag = 3;
        this.delegate = multiplex;
    }

    public DelegateHolder(ContentValuesLoader helper) {
        tag = 5;
        this.delegate = helper;
    }

    public DelegateHolder(AllocationItem item) {
        tag = 6;
        this.delegate = item;
    }

    public DelegateHolder(ExecutorService service) {
        tag = 7;
        this.delegate = service;
    }

    public DelegateHolder(FirebaseMessaging impl) {
        tag = 8;
        this.delegate = impl;
    }

    public DelegateHolder(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        tag = 9;
        this.delegate = remoteConfig;
    }

    public DelegateHolder(com.google.firebase.remoteconfig.internal.c_2.a_2 remoteConfig) {
        tag = 10;
        this.delegate = remoteConfig;
    }

    public DelegateHolder(Map map) {
        tag = 11;
        this.delegate = map;
    }

    public DelegateHolder(ColaCache colaCache) {
        tag = 20;
        this.delegate = colaCache;
    }

    public DelegateHolder(InventoryByLocationGroupCache inventoryByLocationGroupCache) {
        tag = 22;
        this.delegate = inventoryByLocationGroupCache;
    }

    public DelegateHolder(ArReportsCache cache) {
        tag = 19;
        this.delegate = cache;
    }

    public DelegateHolder(UniversityCache cache) {
        tag = 24;
        this.delegate = cache;
    }

    public DelegateHolder(PurchaseOrderCache cache) {
        tag = 23;
        this.delegate = cache;
    }

    public DelegateHolder(AppModule module) {
        tag = 25;
        this.delegate = module;
    }

    public DelegateHolder(BillingApi api) {
        tag = 13;
        this.delegate = api;
    }

    public DelegateHolder(ActivityFeedRepository3 feedRepository) {
        tag = 14;
        this.delegate = feedRepository;
    }

    public DelegateHolder(ChargebackService chargebackService) {
        tag = 16;
        this.delegate = chargebackService;
    }

    public DelegateHolder(FenbeRenCache fenbeRenCache) {
        tag = 21;
        this.delegate = fenbeRenCache;
    }

    public DelegateHolder(CatalogService catalogService) {
        tag = 15;
        this.delegate = catalogService;
    }

    public DelegateHolder(ArrayPool arrayPool) {
        tag = 1;
        this.delegate = arrayPool;
    }

    /**
     * Unlike the other constructors, the tag comes from the caller: 2 gives an empty ArrayList,
     * and any other value, including the 0 used for the shared registry, gives an empty HashSet,
     * which is the shape getLibraries expects.
     */
    public DelegateHolder(int i) {
        tag = i;
        if (i != 2) {
            this.delegate = new HashSet<>();
            return;
        }
        this.delegate = new ArrayList<>();
    }

    /**
     * Tag 13 routes to BillingApi.getBillingDetail; every other tag is cast to CatalogService, so
     * a holder wrapping anything else fails with ClassCastException rather than returning a
     * result.
     */
    public Observable getBillingDetail2(String id) {
        switch (tag) {

            case 13:
                return ((BillingApi) this.delegate).getBillingDetail(id);

            default:
                return ((CatalogService) this.delegate).getCatalogItem(id);

        }
    }

    @Override
    public Object loadValues() {
        // Queries the loader's resolver at its uri with PROJECTION and no selection or sort order;
        // a null cursor yields the immutable empty map without entering the try block.
        ContentValuesLoader loader = (ContentValuesLoader) this.delegate;
        Cursor query = loader.resolver.query(loader.uri, ContentValuesLoader.PROJECTION, null, null, null);
        if (query == null) {
            return Collections.EMPTY_MAP;
        }
        try {
            // Returning early on zero rows still runs the finally block, so the cursor is closed
            // on every path past the null check, including exceptions thrown while reading rows.
            int count = query.getCount();
            if (count == 0) {
                return Collections.EMPTY_MAP;
            }
            // Up to 256 rows use ArrayMap. Above that, a HashMap sized to the row count with
            // load factor 1.0 holds all rows without resizing. Column 0 is the key and column 1
            // the value, and a repeated key keeps the last row.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            query.close();
        }
    }

    /**
     * The task argument is ignored; completion is simply forwarded to the wrapped AllocationItem.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.c_2 task) {
        ((AllocationItem) this.delegate).complete();
    }

    @Override
    public Object execute() {
        // Schedules each context returned by the event store's activeContexts, passing the same
        // argument 1 for each, and returns null because the section has no value to give back.
        ContextRescheduler multiplex = (ContextRescheduler) this.delegate;

        for (FaAuthStore store : multiplex.eventStore.activeContexts()) {
            multiplex.scheduler.schedule(store, 1);
        }
        return null;
    }

    /**
     * The parameter is ignored, so every call returns the same cached load regardless of the key
     * passed in.
     */
    @Override
    public Observable<PermissionsResponse> lookup(String param) {
        return ((UniversityCache) this.delegate).load();
    }

    @Override
    public Object get() {
        AndroidApplication application = ((AppModule) this.delegate).application;
        // Throws NullPointerException with this message when the module's application field is
        // null, instead of returning null from a provider.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    @Override
    public Observable<CourseDto> loadColaData() {
        return ((ColaCache) this.delegate).load();
    }

    @Override
    public Observable loadEntries() {

        // Tag 21 means FenbeRenCache. Any other tag is treated as
        // InventoryByLocationGroupCache.
        switch (tag) {
            case 21:
                return ((FenbeRenCache) this.delegate).load();
            default:
                return ((InventoryByLocationGroupCache) this.delegate).load();
        }
    }

    @Override
    public Observable<StatsPreferences> loadArReports() {
        return ((ArReportsCache) this.delegate).load();

    }

    @Override
    public boolean encodeToFile(Object inputStream, File file, EncodeOptions options) {
        // The input stream is read to its end but never closed here, so the caller keeps ownership
        // of it.
        InputStream inputStream2 = (InputStream) inputStream;
        ArrayPool arrayPool = (ArrayPool) this.delegate;
        // Borrows a 65536-byte buffer from the pool; each read fills at most that much, so a
        // 150000-byte stream might come in reads of 65536, 65536 and 18928 before read returns -1.
        byte[] buffer = arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream2.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means success is set only after the final flush to disk has
            // also succeeded, so a failing close reports false.
            outputStream.close();
            success = true;
        } catch (IOException e_3) {
            // The failure is logged only when debug logging is enabled for this tag.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e_3);
            }
        } finally {
            // Closing again in finally covers the failure path; on success the stream is already
            // closed, and a second close on a FileOutputStream has no effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            // The buffer goes back to the pool on every path, so a failed copy does not leak
            // pooled memory.
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public Observable<ToolConfig> purchaseOrderFilter() {
        return ((PurchaseOrderCache) this.delegate).load();
    }

    public Set<Library> getLibraries() {
        // Locks the set while wrapping it; the returned unmodifiable view still reflects later
        // additions, but iterating it later is not done under this lock.
        Set<Library> set = (Set) this.delegate;
        synchronized (set) {
            return Collections.unmodifiableSet(set);
        }
    }

    @Override
    public com.google.android.gms.tasks.c_2 h(Object obj) {
        // The argument is ignored; the result depends only on the wrapped object, which is passed
        // straight to d_2.e.
        com.google.firebase.remoteconfig.internal.c_2.a_2 response =
                (com.google.firebase.remoteconfig.internal.c_2.a_2) this.delegate;
        int[] fetchStatuses = com.google.firebase.remoteconfig.internal.c_2.j;
        return com.google.android.gms.tasks.d_2.e(response);
    }

    @Override
    public void onSuccess(Object obj) {
        // Acts only when auto-init is enabled and h.a() is non-null; g is read while holding the
        // subscriber's monitor, and b(0L) is called only when g was false.
        FirebaseMessaging messaging = (FirebaseMessaging) this.delegate;
        com.google.firebase.messaging.b_2 subscriber = (com.google.firebase.messaging.b_2) obj;
        if (messaging.isAutoInitEnabled() && subscriber.h.a() != null) {
            boolean running;
            synchronized (subscriber) {
                running = subscriber.g;
            }
            if (!running) {
                subscriber.b(0L);
            }
        }
    }

    @Override
    public Object i(com.google.android.gms.tasks.c_2 task) {


        com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2) this.delegate;
        // Throws NullPointerException on a null delegate before the task is inspected at all.
        Objects.requireNonNull(remoteConfig);

        boolean value = false;
        // When task.n() is false, the method returns false with no side effects; otherwise it
        // always returns true, even if parsing or the experiment update below fails.
        if (task.n()) {
            com.google.firebase.remoteconfig.internal.a_2 remoteConfigInternal = remoteConfig.d;

            // Each object is changed under its own monitor: first c is replaced with the result of
            // d_2.e(null), then the store's file is deleted through its context.
            synchronized (remoteConfigInternal) {
                remoteConfigInternal.c = com.google.android.gms.tasks.d_2.e(null);
            }
            ConfigFileStore tvFile = remoteConfigInternal.b;

            synchronized (tvFile) {
                tvFile.context.deleteFile(tvFile.fileName);
            }

            // Metadata goes to remoteConfig.b only when the task result and b are both non-null; a
            // JSONException from a_2.a is logged as an error, and an AbtException from the update
            // is logged as a warning.
            if (task.j() != null) {
                JSONArray metadata = ((com.google.firebase.remoteconfig.internal.b_2) task.j()).d;
                if (remoteConfig.b != null) {
                    try {
                        List<Map<String, String>> validateActiveConfigString = com.google.firebase.remoteconfig.a_2.a(metadata);

                        remoteConfig.b.c(validateActiveConfigString);
                    } catch (JSONException e10) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e10);
                    } catch (AbtException e11) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e11);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            value = true;
        }
        return value;
    }

    @Override
    public com.google.android.gms.tasks.c_2<Integer> process(Intent intent) {
        // Passes the wrapped executor and a ConfirmEmailViewModel built from the intent to d_2.c,
        // and returns the task that call produces.
        return com.google.android.gms.tasks.d_2.c((ExecutorService) this.delegate, new ConfirmEmailViewModel(intent));
    }
}
