/*
 * Calculates a product price from two lists of named options, a category string and an integer
 * type, all carried in Args.
 */
package app.usecase;

import api.ProductApi;
import app.feed.NamedOption;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.List;
import reactive.core.Observable;

public class SearchRequest extends BaseUseCase {
	
	public final ProductApi api;
	
	public SearchRequest(TaskExecutor executor, ResultProvider completionCallback, ProductApi api) {
		super(executor, completionCallback, 1);
		this.api = api;
	}
	
	@Override
	public Observable createObservableFor(Object args) {
		SearchRequest.Args typedArgs = (SearchRequest.Args) args;
		// The API takes the int type first, then the two lists, then the string. Args stores them
		// in a different order, so swapping fields here changes which list goes where.
		return api.calculateProductPrice(typedArgs.fourth, typedArgs.value, typedArgs.second, typedArgs.third);
	}
	
	public static class Args {
		/**
		 * These fields are public and not final, so callers may change them after construction.
		 * createObservableFor reads whatever they hold at that moment.
		 */
		public List<NamedOption> value;
		public List<NamedOption> second;
		public String third;
		public int fourth;
		
		public Args(List<NamedOption> value, List<NamedOption> second, String categoryData, int type) {
			this.value = value;
			this.second = second;
			this.third = categoryData;
			this.fourth = type;
		}
	}
	
}
