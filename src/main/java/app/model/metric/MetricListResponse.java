package app.model.metric;

import java.util.List;

import app.model.base.BasicResponse;

/** A list reply of metric rows. */
public class MetricListResponse extends BasicResponse {
    @k7.b_2("data")
    private List<MetricItem> data;

    public List<MetricItem> getData() {
        return data;
    }
}
