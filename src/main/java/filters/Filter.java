package filters;

/** A test on one list element; CollectionUtils.filter keeps the elements it answers TRUE for. */
public interface Filter {
    Object test(Object t);
}
