/*
 * Plain holder of shipment fields; dates and status are kept as unparsed strings.
 */
package app.feed;

public class ContactInfo {
    public String estimatedArrivalDate;
    public String destination;
    public String id;
    public String estimatedPickupDate;
    public String shipmentNumber;
    public String status;
}
