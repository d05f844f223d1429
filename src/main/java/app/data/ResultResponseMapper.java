package app.data;

import java.util.Objects;

import app.feed.Page;
import app.mapper.ProductPageMapper;
import app.util2.Logger;
import data.order.PagedResponse;
import data.order.ToolConfig;

/**
 * Kind 1 maps a paged response. Every other kind maps a ToolConfig to a product page.
 */
public final class ResultResponseMapper implements pe.c_2 {
    // Selects which response type this instance maps
    public final int kind;

    public final ProductPageMapper mapper;

    public ResultResponseMapper(ProductPageMapper mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object a(Object obj) {
        switch (kind) {
            case 1: {
                ProductPageMapper pageMapper = mapper;
                PagedResponse referralResponseResult = (PagedResponse) obj;
                Objects.requireNonNull(pageMapper);
                Page page = new Page();
                // Any exception here, including one from a null response, is logged and swallowed.
                // The caller then gets the page filled only up to the failing setter, flagged as an error.
                try {
                    page.setHasError(referralResponseResult.getHasError());
                    page.setMessage(referralResponseResult.getMessage());
                    page.setPageSize(referralResponseResult.getPageSize());
                    page.setTotalCount(referralResponseResult.getTotalCount());
                    page.setData(pageMapper.toNestedItems(referralResponseResult.getData(), page));
                } catch (Exception e) {
                    Logger.error("Exception", e.toString());
                    page.setHasError(true);
                }
                return page;
            }
            default: {
                return mapper.toProductPage((ToolConfig) obj);
            }
        }
    }
}
