/*
 * Converts payout-related API objects, and the integer type picks the conversion. Type 0 turns
 * products into TextValue options. Types 2 and 3 pass Lookups to mapExam. Type 4 builds a
 * PagedResponse by mapping each Order through mapSection with the configured base URL. Type 1 and
 * any other value pass an ApiResponse to convertResponse.
 */
package app.data;

import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.PagedResponse;
import app.feed.TextValue;
import app.mapper.TestMapper;
import app.model.Lookups;
import app.model.Order;
import app.model.Product;
import app.response2.ApiResponse;
import app.util2.Logger;
import functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PayoutMapper implements Function {
    /**
     * Fixed at construction. apply casts its input to the class this value expects.
     */
    public final int type;
    public final TestMapper mapper;

    public PayoutMapper(TestMapper mapper, int type) {
        this.type = type;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0:
                TestMapper testMapperA = mapper;
                List<Product> products = (List<Product>) o;
                Objects.requireNonNull(testMapperA);

                ArrayList<TextValue> listR = new ArrayList<>();
                // A null product list gives an empty list. A null product becomes a null entry at
                // the same index.
                if (products != null) {

                    for (Object o2 : products) {
                        TextValue textValueL = null;
                        if (o2 != null) {
                            Product product = (Product) o2;

                            TextValue textValue = new TextValue();

                            // The price goes into code, the id into name and the product name into
                            // text.
                            textValue.code = product.getPrice();
                            textValue.name = product.getId();
                            textValue.text = product.getName();
                            textValueL = textValue;
                        }
                        listR.add(textValueL);
                    }

                }
                return listR;
            case 1:
                return this.mapper.convertResponse((ApiResponse) o);
            case 2:
                return this.mapper.mapExam((Lookups) o);
            case 3:
                return this.mapper.mapExam((Lookups) o);
            case 4:
                TestMapper testMapperB = this.mapper;
                app.model.PagedResponse pr = (app.model.PagedResponse) o;
                Objects.requireNonNull(testMapperB);
                PagedResponse pagedResponse = new PagedResponse();
                // Any exception is logged and rethrown to the caller. Data is set only after the
                // whole loop succeeds. If getData() is null or mapSection throws, the call fails.
                try {
                    // The paging fields are set before the loop. On failure the exception
                    // propagates, so this half-filled response is never returned.
                    pagedResponse.setCurrentPage(pr.getCurrentPage());
                    pagedResponse.setPageCount(pr.getPageCount());
                    pagedResponse.setPageSize(pr.getPageSize());
                    pagedResponse.setTotalCount(pr.getTotalCount());
                    ArrayList<PagedResponse.PageDetail> pageDetailList = new ArrayList<>();
                    // The base URL is read once per call and passed to every mapSection call.
                    String baseUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                    for (Order order : pr.getData()) {
                        PagedResponse.PageDetail sectionDetail = testMapperB.mapSection(order, baseUrl);
                        pageDetailList.add(sectionDetail);
                    }
                    pagedResponse.setData(pageDetailList);
                } catch (Exception exception) {
                    Logger.error("Exception", exception.toString());
                    // Wraps the failure in a RuntimeException with the original as its cause, so
                    // callers see the wrapper and must unwrap it to get the original.
                    throw new RuntimeException(exception);
                }
                return pagedResponse;
            default:
                return this.mapper.convertResponse((ApiResponse) o);
        }
    }
}
