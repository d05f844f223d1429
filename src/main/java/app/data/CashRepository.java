/*
 * Implements CashApi by fetching cash data from a CashSource and converting each emission with a
 * CashMapper, whose type picks the conversion. The filter call can read from a LocalSource when
 * offline mode is cached. The list, summary and types calls cast getApi() to CashRemoteSource and
 * use its api directly. getCashTypes also passes each emission through a CacheFunction, built on
 * the remote source's cache, before mapping.
 */
package app.data;

import api.CashApi;
import app.cache.CashCache;
import app.feed.Bundle2;
import app.feed.CashItem;
import app.feed.Envelope;
import app.local.LocalSource;
import app.mapper.QuizMapper;
import app.provider.CashSource;
import app.provider.CashRemoteSource;
import java.util.List;
import java.util.Objects;
import operators.MapObservable;
import reactive.core.Observable;

public class CashRepository implements CashApi {
    public final CashSource source;
    public final QuizMapper mapper;

    public CashRepository(CashSource source, QuizMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public reactive.core.k_2<Bundle2> getCashFilters() {
        CashSource cashSource = this.source;
        // Uses the local source when offline mode is enabled
        Observable reportFilterObservable = (cashSource.offlineMode.isCached() ? new LocalSource(cashSource.offlineMode) : cashSource.getApi()).getFilters();
        QuizMapper quizMapper = this.mapper;
        Objects.requireNonNull(quizMapper);
        // Type 0 hands each emitted ReportFilter to mapQuiz.
        CashMapper cashMapper = new CashMapper(quizMapper, 0);
        return reportFilterObservable.map(cashMapper);
    }


    @Override
    public reactive.core.k_2<List<CashItem>> getCashList(String str) {
        // This call ignores offline mode and always uses getApi(). That source must be a
        // ShippingRateProvider or the cast throws. cashMemo receives the caller's filter.
        Observable reportDataPageObservable = ((CashRemoteSource) this.source.getApi()).api.cashMemo(str);
        QuizMapper quizMapper = this.mapper;
        Objects.requireNonNull(quizMapper);
        // Type 1 turns a ReportDataPage into a list of CashItem. The list is empty when the page
        // reports an error.
        CashMapper cashMapper = new CashMapper(quizMapper, 1);
        Objects.requireNonNull(reportDataPageObservable);
        // Wraps the source in a MapObservable instead of calling map. The source was checked for
        // null just above, so a null source fails here and not when someone subscribes.
        return new MapObservable<>(reportDataPageObservable, cashMapper);
    }

    @Override
    public reactive.core.k_2<Envelope> cashSummary(String filter) {
        // Same cast as getCashList. The filter string goes to cashSummary unchanged.
        Observable responseObservable = ((CashRemoteSource) this.source.getApi()).api.cashSummary(filter);
        QuizMapper quizMapper = this.mapper;
        Objects.requireNonNull(quizMapper);
        // Type 3 reaches CashMapper's default branch, which builds an Envelope. An error during
        // mapping reaches the subscriber as an error.
        CashMapper cashMapper = new CashMapper(quizMapper, 3);
        return responseObservable.map(cashMapper);
    }

    @Override
    public reactive.core.k_2<Bundle2> getCashTypes() {
        CashRemoteSource paymentProvider = (CashRemoteSource) this.source.getApi();
        Observable cashTypesObservable = paymentProvider.api.getCashHistory();
        CashCache cache = paymentProvider.cache;
        Objects.requireNonNull(cache);
        CacheFunction cacheFunction = new CacheFunction(cache);
        // flatMap lets the cache function replace each emission with an observable of its own.
        // Only what that observable emits reaches the type 2 mapping.
        Observable flatMapObservable = cashTypesObservable.flatMap(cacheFunction);
        QuizMapper quizMapper = this.mapper;
        Objects.requireNonNull(quizMapper);
        // Type 2 takes the same path as type 0: mapQuiz on a ReportFilter.
        CashMapper cashMapper = new CashMapper(quizMapper, 2);
        return flatMapObservable.map(cashMapper);
    }
}
