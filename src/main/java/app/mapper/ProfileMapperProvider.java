/*
 * Creates a new ProfileMapper on each get call, through the shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ProfileMapperProvider implements ErrorHandler {
	public static final ProfileMapperProvider INSTANCE = new ProfileMapperProvider();

	@Override
	public Object get() {
		return new ProfileMapper();
	}
}
