package menu;

/** One account overview tile as ReportParser reads it from a dashboard component. */
public class MenuItem2 {
    /** Dollars of a sales tile ("%.2f"), handed on to the sales invoice report. */
    public String hint;
    /** Cases of a sales tile ("%.2f"). */
    public String badge;
    private String data;
    private String label;
    private int orderNumber;
    private String tooltip;
    private String typeId;
    private String typeName;
    private String url;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
