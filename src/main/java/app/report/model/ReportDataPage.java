/*
 * Extends ApiResponse with one annotated list of CashMemoItemResponse items, which getData returns
 * as stored.
 */
package app.report.model;

import java.util.List;

import app.response2.ApiResponse;
import k7.b_2;

public class ReportDataPage extends ApiResponse {
    @b_2("data")
    private List<CashMemoItemResponse> data;

    public List<CashMemoItemResponse> getData() {
        return data;
    }
}
