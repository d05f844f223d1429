/*
 * Carries one sales invoice and its product lines across a Parcel so the detail screen can rebuild
 * them. The header fields come from the shared invoice field class and travel as sixteen strings,
 * followed by the lines as a typed list. Each InvoiceLine parcels its own thirteen strings the
 * same way. The parcel constructors and writeToParcel methods must keep one field order. The two
 * CREATOR fields are what the receiving side and readTypedList use to build each object.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.feed.SalesInvoiceSummary;

/** One sales invoice handed from the list to SalesInvoiceDetailActivity ("sales_invoice_detail"). */
public class SalesInvoiceDetail extends SalesInvoiceSummary.InvoiceFields implements Parcelable {
    /**
     * Starts as an empty list, so the parcel constructor, whose body runs after this initializer,
     * has a list for readTypedList to fill. An invoice with no lines still parcels as a count of
     * zero.
     */
    public List<InvoiceLine> lines = new ArrayList<>();

    public SalesInvoiceDetail() {
    }

    /**
     * Reads the sixteen header strings in the order writeToParcel writes them, then the lines,
     * which are the last thing written.
     */
    public SalesInvoiceDetail(Parcel in) {
        invoiceId = in.readString();
        invoiceNumber = in.readString();
        invoiceDate = in.readString();
        customerName = in.readString();
        customerType = in.readString();
        licensedState = in.readString();
        poNumber = in.readString();
        clientName = in.readString();
        transactionType = in.readString();
        origin = in.readString();
        salesRep = in.readString();
        status = in.readString();
        notes = in.readString();
        totalCases = in.readString();
        totalBottles = in.readString();
        totalAmount = in.readString();
        // Each line is rebuilt through InvoiceLine.CREATOR; a count of three written by
        // writeTypedList gives three InvoiceLine objects here.
        in.readTypedList(lines, InvoiceLine.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceId);
        dest.writeString(invoiceNumber);
        dest.writeString(invoiceDate);
        dest.writeString(customerName);
        dest.writeString(customerType);
        dest.writeString(licensedState);
        dest.writeString(poNumber);
        dest.writeString(clientName);
        dest.writeString(transactionType);
        dest.writeString(origin);
        dest.writeString(salesRep);
        dest.writeString(status);
        dest.writeString(notes);
        dest.writeString(totalCases);
        dest.writeString(totalBottles);
        dest.writeString(totalAmount);
        // Writes the line count, then passes each line to its own writeToParcel, so the lines must
        // stay last to match the read.
        dest.writeTypedList(lines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalesInvoiceDetail> CREATOR = new Creator<SalesInvoiceDetail>() {
        @Override
        public SalesInvoiceDetail createFromParcel(Parcel in) {
            return new SalesInvoiceDetail(in);
        }

        @Override
        public SalesInvoiceDetail[] newArray(int size) {
            return new SalesInvoiceDetail[size];
        }
    };

    /** One product line of the invoice. */
    public static class InvoiceLine extends SalesInvoiceSummary.InvoiceLine implements Parcelable {

        public InvoiceLine() {
        }

        /**
         * Reads the line's strings in the order the nested writeToParcel writes them; it does not
         * touch the invoice fields.
         */
        public InvoiceLine(Parcel in) {
            sku = in.readString();
            productName = in.readString();
            brand = in.readString();
            subBrand = in.readString();
            size = in.readString();
            packSize = in.readString();
            cases = in.readString();
            bottles = in.readString();
            casePrice = in.readString();
            bottlePrice = in.readString();
            discount = in.readString();
            amount = in.readString();
            notes = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sku);
            dest.writeString(productName);
            dest.writeString(brand);
            dest.writeString(subBrand);
            dest.writeString(size);
            dest.writeString(packSize);
            dest.writeString(cases);
            dest.writeString(bottles);
            dest.writeString(casePrice);
            dest.writeString(bottlePrice);
            dest.writeString(discount);
            dest.writeString(amount);
            dest.writeString(notes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InvoiceLine> CREATOR = new Creator<InvoiceLine>() {
            @Override
            public InvoiceLine createFromParcel(Parcel in) {
                return new InvoiceLine(in);
            }

            @Override
            public InvoiceLine[] newArray(int size) {
                return new InvoiceLine[size];
            }
        };
    }
}
