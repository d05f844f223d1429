/*
 * Supplies a new OrderMapper2 on every get call, through one shared provider instance.
 */
package app.mapper;

import inject.ErrorHandler;

public final class OrderMapperProvider implements ErrorHandler {
	public static final OrderMapperProvider INSTANCE = new OrderMapperProvider();

	@Override
	public Object get() {
		return new OrderMapper2();
	}
}
