/*
 * Implements ChargebackApi by calling a ChargebackService and mapping each response with a
 * ChargebackMapper. The service is obtained on every call by casting the provider's delegate.
 * getChargebacksFilter uses type 0 to produce a FilterRequest, and getChargebacksSummary uses type
 * 5 to produce a ChargebacksSummary. Each of the five action calls uses a different type, but all
 * of those types share the ApiResponse to BaseResponse conversion. The string argument of each
 * method is passed to the service unchanged.
 */
package app.data;

import api.ChargebackApi;
import app.feed.BaseResponse;
import app.feed.ChargebacksSummary;
import app.feed.FilterRequest;
import app.mapper.ChapterAdapter;
import app.provider.ChargebackProvider;
import app.remote.ChargebackService;
import reactive.core.Observable;
import java.util.Objects;

public class ChargebackRepository implements ChargebackApi {
    /**
     * Each method casts its delegate to ChargebackService. A delegate of another class makes every
     * call throw ClassCastException.
     */
    public final ChargebackProvider source;
    public final ChapterAdapter mapper;

    public ChargebackRepository(ChargebackProvider source, ChapterAdapter mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public reactive.core.k_2<BaseResponse> deleteChargeback(String data) {
        ChargebackService service = (ChargebackService) this.source.getDelegateHolder().delegate;
        Observable apiDeleteResultObservable = service.updateChargebackBrand(data);
        ChapterAdapter mapper = this.mapper;
        Objects.requireNonNull(mapper);
        // Type 3, like types 1, 2, 4 and 6, passes the response to the adapter's convertResponse.
        ChargebackMapper chargebackMapper = new ChargebackMapper(mapper, 3);
        return apiDeleteResultObservable.map(chargebackMapper);
    }

    @Override
    public reactive.core.k_2<FilterRequest> getChargebacksFilter() {
        ChargebackService service = (ChargebackService) this.source.getDelegateHolder().delegate;
        Observable responseObservable = service.getChargebacksFilter();

        ChapterAdapter chapterAdapter = this.mapper;
        Objects.requireNonNull(chapterAdapter);
        // Type 0 builds a FilterRequest from the returned UserAccount. A null account gives an
        // empty request.
        ChargebackMapper chargebackMapper = new ChargebackMapper(chapterAdapter, 0);
        return responseObservable.map(chargebackMapper);

    }

    @Override
    public reactive.core.k_2<ChargebacksSummary> getChargebacksSummary(String data) {
        ChargebackService service = (ChargebackService) this.source.getDelegateHolder().delegate;
        Observable responseObservable = service.getChargebacksSummary(data);

        ChapterAdapter mapper = this.mapper;
        Objects.requireNonNull(mapper);
        // Type 5 maps the transactions and brands. A null or empty item list gives empty data
        // rather than an error.
        ChargebackMapper chargebackMapper = new ChargebackMapper(mapper, 5);
        return responseObservable.map(chargebackMapper);
    }

    @Override
    public reactive.core.k_2<BaseResponse> disputeChargeback(String data) {
        ChargebackService service = (ChargebackService) this.source.getDelegateHolder().delegate;
        Observable apiResultObservable = service.updateChargebackEffectiveDate(data);

        ChapterAdapter chapterAdapter = this.mapper;
        Objects.requireNonNull(chapterAdapter);
        // Type 6 gives the same BaseResponse conversion as the other action calls.
        ChargebackMapper chargebackMapper = new ChargebackMapper(chapterAdapter, 6);
        return apiResultObservable.map(chargebackMapper);
    }

    @Override
    public reactive.core.k_2<BaseResponse> acceptChargeback(String data) {
        ChargebackService service = (ChargebackService) this.source.getDelegateHolder().delegate;
        Observable apiResultObservable = service.updateChargebackAllocation(data);

        ChapterAdapter chapterAdapter = this.mapper;
        Objects.requireNonNull(chapterAdapter);
        // Type 4 gives the same BaseResponse conversion.
        ChargebackMapper chargebackMapper = new ChargebackMapper(chapterAdapter, 4);
        return apiResultObservable.map(chargebackMapper);
    }

    @Override
    public reactive.core.k_2<BaseResponse> reviewChargeback(String data) {
        ChargebackService service = (ChargebackService) this.source.getDelegateHolder().delegate;
        Observable responseObservable = service.changeChargebackStatus(data);

        ChapterAdapter chapterAdapter = this.mapper;
        Objects.requireNonNull(chapterAdapter);
        // Type 1 gives the same BaseResponse conversion.
        ChargebackMapper chargebackMapper = new ChargebackMapper(chapterAdapter, 1);
        return responseObservable.map(chargebackMapper);

    }

    @Override
    public reactive.core.k_2<BaseResponse> closeChargeback(String data) {
        ChargebackService service = (ChargebackService) this.source.getDelegateHolder().delegate;
        Observable apiResultObservable = service.updateChargebackMarket(data);

        ChapterAdapter chapterAdapter = this.mapper;
        Objects.requireNonNull(chapterAdapter);
        // Type 2 gives the same BaseResponse conversion.
        ChargebackMapper chargebackMapper = new ChargebackMapper(chapterAdapter, 2);
        return apiResultObservable.map(chargebackMapper);
    }
}
