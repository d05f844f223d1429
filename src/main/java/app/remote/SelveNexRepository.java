package app.remote;

import app.cache.RequestTask;
import report.ReportDto;
import report.ReportItems;
import report.WaiverDto;
import app.mapper.ReportMapper;
import app.session.ApiClient;
import app.util2.NetworkChecker;

/**
 * Waiver requests go through SelveNexLoader with mode 1 for detail and 0 for summary. Swapping
 * them sends the wrong request and converts the reply to the wrong type.
 */
public class SelveNexRepository implements SelveNexDataSource
{
    public final ReportMapper parser;
    public final ApiClient apiFactory;
    public final NetworkChecker networkChecker;

    public SelveNexRepository(ReportMapper parser, ApiClient apiFactory, NetworkChecker networkChecker)
    {
        if (parser == null || apiFactory == null || networkChecker == null)
        {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.parser = parser;
        this.apiFactory = apiFactory;
        this.networkChecker = networkChecker;
    }

    @Override
    public me.k_2<WaiverDto> getSelveNexDetail(String waiverId)
    {
        // Mode 1 selects the detail branch, since SelveNexLoader treats every non-zero mode as
        // detail.
        SelveNexLoader borrowingLoader = new SelveNexLoader(this,  waiverId, 1);
        return new we.b_2<>(borrowingLoader);
    }

    @Override
    public me.k_2<ReportDto> selveNexDropDown()
    {
        RequestTask task = new RequestTask(this);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ReportItems> selveNexSummary(String keyToken)
    {
        // Mode 0 is the only value that selects the summary request.
        SelveNexLoader borrowingLoader = new SelveNexLoader(this, keyToken, 0);
        return new we.b_2<>(borrowingLoader);
    }
}
