/*
 * Default selections inside Lookups. Classification type and entity permissions each hold a single
 * NamedOption, order and transaction types are lists, and dates come as integers.
 */
package app.model;

import app.filter.model.NamedOption;

import json.JsonKey;

import java.util.List;

public class OrderOptions {

    @JsonKey("classification_type")
    private NamedOption classificationType;
    /**
     * These are integers, not date strings like the dates in Order.
     */
    @JsonKey("dates")
    private List<Integer> dates;
    @JsonKey("entity_permissions")
    private NamedOption entityPermissions;
    @JsonKey("order_status")
    private List<NamedOption> orderStatus;
    @JsonKey("transaction_type")
    private List<NamedOption> transactionType;

    public NamedOption getClassificationType() {
        return classificationType;
    }

    public List<Integer> getDates() {
        return dates;
    }

    public NamedOption getEntityPermissions() {
        return entityPermissions;
    }

    public List<NamedOption> getOrderStatus() {
        return orderStatus;
    }

    public List<NamedOption> getTransactionType() {
        return transactionType;
    }
}
