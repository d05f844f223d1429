/*
 * Runs one of three summary reads, chosen by the kind that the public constructor picked. b hands
 * ApiTask.run the emitter, the repository's network checker, its response parser with that
 * parser's Gson, the reply class to parse into and a lambda that makes the call. The lambda builds
 * an ApiService from the repository's apiFactory and sends the stored JSON body as the argument.
 */
package app.remote;

import billing.summary.PageSummary;
import com.talbelix.data.net.retrofit.ApiService;
import report.BalanceResponse;

/**
 * One blocking summary read of a report repository, with the JSON request body it was given:
 * the AR report page (InvoiceRepositoryImpl), the sales invoice summary (DropdownRepositoryImpl)
 * or the purchase order summary (ProductItemRepository). Errors as in ApiTask.
 */
public final class CashPresenterImpl implements me.m_2 {

    /**
     * Held as Object. b casts it back by kind, so a target whose type does not match its kind
     * would throw ClassCastException there.
     */
    public final Object target;
    public final String argument;
    /**
     * 0 means InvoiceRepositoryImpl, 1 DropdownRepositoryImpl and 2 ProductItemRepository. Only
     * the public constructors set it, so kind and target always agree.
     */
    public final int kind;

    public CashPresenterImpl(InvoiceRepositoryImpl target, String argument) {
        this(target, argument, 0);
    }

    public CashPresenterImpl(DropdownRepositoryImpl target, String argument) {
        this(target, argument, 1);
    }

    public CashPresenterImpl(ProductItemRepository target, String argument) {
        this(target, argument, 2);
    }

    /**
     * Private, so no caller can pair a target with the wrong kind.
     */
    private CashPresenterImpl(Object target, String argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void b(me.l_2 emitter) {
        // The emitter is cast to the concrete type that ApiTask.run takes, so an emitter of any
        // other type fails here.
        we.b_2.a_2 create = (we.b_2.a_2) emitter;
        switch (kind) {
            case 0: {
                InvoiceRepositoryImpl repository = (InvoiceRepositoryImpl) target;
                // The service is created and the request made only when ApiTask.run invokes the
                // lambda, not at this point.
                ApiTask.run(create, repository.networkChecker, repository.gateway, repository.gateway.gson, BalanceResponse.class,
                        () -> repository.apiFactory.createService(ApiService.class).getGalsaNexSummary(argument));
                return;
            }
            case 1: {
                DropdownRepositoryImpl repository = (DropdownRepositoryImpl) target;
                ApiTask.run(create, repository.networkChecker, repository.gateway, repository.gateway.gson, PageSummary.class,
                        () -> repository.apiFactory.createService(ApiService.class).getSummary(argument));
                return;
            }
            // Covers kind 2. ProductItemRepository keeps its response handler in a field named
            // parser, not gateway.
            default: {
                ProductItemRepository repository = (ProductItemRepository) target;
                ApiTask.run(create, repository.networkChecker, repository.parser, repository.parser.gson,
                        data.order.PagedResponse.class,
                        () -> repository.apiFactory.createService(ApiService.class).purchaseOrderSummary(argument));
            }
        }
    }
}
