/*
 * Appends the given value and then the popup's string resource text, with no separator; for
 * example, value "Order 12 " followed by the resource text.
 */
package app.order;

import com.talbelix.parkstreet.view.customer.detail.addorder.OrderSubmittedPopup;

public final class TextAppender
{
    public static void appendResource(final StringBuilder builder, final String value, final OrderSubmittedPopup view, final int resource)
    {
        builder.append(value).append(view.getString(resource));
    }
}
