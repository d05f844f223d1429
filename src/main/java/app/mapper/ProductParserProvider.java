/*
 * Creates a new ProductParser on each get call, through the shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ProductParserProvider implements ErrorHandler {
	public static final ProductParserProvider INSTANCE = new ProductParserProvider();

	@Override
	public Object get() {
		return new ProductParser();
	}
}
