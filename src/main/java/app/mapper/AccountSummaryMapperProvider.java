/*
 * Supplies a fresh AccountSummaryMapper on every get call, through one shared static provider
 * instance.
 */
package app.mapper;

import inject.ErrorHandler;

public final class AccountSummaryMapperProvider implements ErrorHandler {
	public static final AccountSummaryMapperProvider INSTANCE = new AccountSummaryMapperProvider();

	@Override
	public Object get() {
		return new AccountSummaryMapper();
	}
}
