/*
 * Creates a new SettingsMapper on each get call, through the shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class SettingsMapperProvider implements ErrorHandler {
	public static final SettingsMapperProvider INSTANCE = new SettingsMapperProvider();

	@Override
	public Object get() {
		return new SettingsMapper();
	}
}
