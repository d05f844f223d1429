/*
 * Creates a new LocationMapper on each get call, through a single shared provider instance.
 */
package app.mapper;

import inject.ErrorHandler;

public final class LocationMapperProvider implements ErrorHandler {
	public static final LocationMapperProvider INSTANCE = new LocationMapperProvider();

	@Override
	public Object get() {
		return new LocationMapper();
	}
}
