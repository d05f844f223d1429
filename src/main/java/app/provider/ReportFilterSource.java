package app.provider;

import shipping.ShippingRate;

/** Source of the shipping rates the report filters offer. */
public interface ReportFilterSource {
    me.k_2<ShippingRate> getReportFilter();
}
