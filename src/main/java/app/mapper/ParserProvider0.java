/*
 * Hands out a new OrderMapper each time get is called, through the shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ParserProvider0 implements ErrorHandler {
	public static final ParserProvider0 INSTANCE = new ParserProvider0();

	@Override
	public Object get() {
		return new OrderMapper();
	}
}
