/*
 * Creates a new ShipmentMapper on each get call, through the shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ShipmentMapperProvider implements ErrorHandler {
	public static final ShipmentMapperProvider INSTANCE = new ShipmentMapperProvider();

	@Override
	public Object get() {
		return new ShipmentMapper();
	}
}
