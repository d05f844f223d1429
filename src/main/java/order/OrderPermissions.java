package order;

/** The permissions of an order (OrderLookup.getPermissions). */
public class OrderPermissions {
}
