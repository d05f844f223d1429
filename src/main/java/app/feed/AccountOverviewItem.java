/*
 * Serializable record for one overview entry: string fields with getters and setters, an integer
 * order number, and two public total strings.
 */
package app.feed;

import java.io.Serializable;

public class AccountOverviewItem implements Serializable {

    private String data;
    private String url;
    private String typeId;
    private String typeName;
    private String label;
    private String tooltip;
    /**
     * Stays 0 until setOrderNumber is called, since an int field has no null state.
     */
    private int orderNumber;

    public String getLabel() {
        return label;
    }

    public String getData() {
        return data;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getUrl() {
        return url;
    }

    public void setLabel(String s) {
        this.label = s;
    }

    public void setData(String s) {
        this.data = s;
    }

    public void setOrderNumber(int n) {
        this.orderNumber = n;
    }

    public void setTooltip(String s) {
        this.tooltip = s;
    }

    public void setUrl(String s) {
        this.url = s;
    }

    /**
     * Prints the seven private fields, including typeId and typeName, which have no getters;
     * totalAmount and totalSales are left out.
     */
    @Override
    public String toString() {
        return "AccountOverviewItem{" +
                "data='" + data + '\'' +
                ", url='" + url + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", label='" + label + '\'' +
                ", tooltip='" + tooltip + '\'' +
                ", orderNumber=" + orderNumber +
                '}';
    }

    public void setTypeId(String s) {
        this.typeId = s;
    }

    public void setTypeName(String s) {
        this.typeName = s;
    }

    /**
     * Public and outside toString, so these two values only show up when read directly.
     */
    public String totalAmount;
    public String totalSales;

}
