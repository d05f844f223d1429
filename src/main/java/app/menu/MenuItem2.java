/*
 * Gson model of one menu entry that maps snake_case JSON keys onto fields. Only id and routeName
 * have getters.
 */
package app.menu;

import com.google.gson.annotations.SerializedName;

public class MenuItem2 {
	@SerializedName("id") 			private int id;
	@SerializedName("type") 			private String type;
	@SerializedName("label") 		private String label;
	@SerializedName("description") 	private String description;
	@SerializedName("route_name") 	private String routeName;
	@SerializedName("url") 			private String url;
	/**
	 * Object-typed fields take whatever JSON shape arrives: Gson fills them with maps, lists,
	 * strings, numbers or booleans.
	 */
	@SerializedName("frontend_app_route") 			private Object frontendAppRoute;
	@SerializedName("route_parameters") 			private Object routeParameters;
	@SerializedName("mobile_route_parameters") 		private Object mobileRouteParameters;
	@SerializedName("icon") 			private Object icon;
	@SerializedName("module_permission_id") 			private Object modulePermissionId;
	/**
	 * Primitive flags read 0 when the key is missing, while the boxed Long fields below stay null.
	 */
	@SerializedName("show_mobile") 	private long showMobile;
	@SerializedName("show_desktop") 	private long showDesktop;
	@SerializedName("admin_only_item") private Long adminOnlyItem;
	@SerializedName("deleted") 		private Long deleted;

	public int getId() {
		return id;
	}

	public String getRouteName() {
		return routeName;
	}
}
