package app.usecase;

import api.ProductApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for a product list.
 */
public class ProductListByCategoryRequest extends BaseUseCase {

    /**
     * Category Api
     */
    public final ProductApi categoryApi;

    /**
     * Instantiates new Product list by category request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param categoryApi the category api
     */
    public ProductListByCategoryRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final ProductApi categoryApi) {
        super(executor, provider, 1);
        this.categoryApi = categoryApi;
    }

    /**
     * Expects a CategoryParams. A null object fails at the field read with NullPointerException,
     * and another type fails at the cast, before getProducts is called.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final CategoryParams p = (CategoryParams) parameters;
        return categoryApi.getProducts(p.categoryId);
    }

    /**
     * A Parameter class for Product list by category params.
     */
    public static class CategoryParams {

        /**
         * Id of the category.
         */
        public final String categoryId;

        /**
         * Instantiates new Category params.
         *
         * @param categoryId the category id
         */
        public CategoryParams(final String categoryId) {
            // The category id is passed on unchanged, with no check for null or empty.
            this.categoryId = categoryId;
        }
    }
}
