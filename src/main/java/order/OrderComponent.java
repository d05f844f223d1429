package order;

/**
 * The retail order screens' component type, built by AddOrderComponent.Builder.
 */
public interface OrderComponent {
}
