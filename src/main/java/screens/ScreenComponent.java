package screens;

/**
 * The Inventory by Location screens' component type, built by
 * DaggerInventoryByLocationComponent.Builder.
 */
public interface ScreenComponent {
}
