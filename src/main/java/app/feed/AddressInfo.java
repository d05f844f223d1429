/*
 * Public string fields for a shipment id, destination, status and two dates.
 */
package app.feed;

public class AddressInfo {
    public String shipmentId;
    public String destination;
    public String id;
    public String status;
    public String arrivalDate;
    public String departureDate;
}
