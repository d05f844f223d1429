/*
 * Converts report and waiver replies into feed models, with the kind number set at construction
 * picking the branch in a. Kind 0 builds an ItemPage from a summary reply, kinds 1 and 2 hand the
 * reply to ReportMapper.mapReport, and every other kind reads a WaiverDto into a WaiverResponse.
 * Branch 0 and the default branch return a model even when the reply is null, leaving its fields
 * at their defaults.
 */
package app.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.feed.ItemPage;
import app.feed.WaiverResponse;
import app.mapper.ReportMapper;
import report.ReportItems;
import report.WaiverDto;

public final class SelveNexResponseMapper implements pe.c_2 {
    // Selects which response type this instance maps
    public final int kind;

    /**
     * Helper shared by all branches. Branch 0 and the default branch null-check it before reading
     * the reply.
     */
    public final ReportMapper mapper;

    public SelveNexResponseMapper(ReportMapper mapper, int kind) {
        this.kind = kind;
        // The single default arm stores the mapper for every kind and then returns, so no kind is
        // rejected at construction.
        switch(kind) {
            default: {
                this.mapper = mapper;
                return ;
            }
        }
    }

    @Override
    public final Object a(Object obj) {
        switch(kind) {
            case 0: {
                ReportMapper reportMapper = mapper;
                ReportItems selveNexSummaryResponse = (ReportItems)obj;
                Objects.requireNonNull(reportMapper);
                ItemPage selveNexSummaryDto = new ItemPage();
                if (selveNexSummaryResponse != null) {
                    // totalCount and items are set only when the item list exists. Otherwise the
                    // page keeps its default values.
                    if (selveNexSummaryResponse.getItems() != null) {
                        selveNexSummaryDto.totalCount = selveNexSummaryResponse.getTotalCount();
                        ArrayList arrayList = new ArrayList();
                        Iterator iterator = selveNexSummaryResponse.getItems().iterator();

                        while(iterator.hasNext()) {
                            report.ReportItems.ReportItem item = (report.ReportItems.ReportItem)iterator.next();
                            // A record is created for every element, even a null one, so the
                            // output list matches the input in length and order. A null element
                            // becomes an empty record.
                            ItemPage.ItemRecord itemRecord = selveNexSummaryDto.new ItemRecord();
                            if (item != null) {
                                itemRecord.date = item.getDate();
                                itemRecord.id = item.getId();
                                itemRecord.name = item.getName();
                                itemRecord.code = item.getCode();
                                itemRecord.type = item.getType();
                                itemRecord.status = item.getStatus();
                            }

                            arrayList.add(itemRecord);
                        }

                        selveNexSummaryDto.items = arrayList;
                    }
                }

                return selveNexSummaryDto;
            }
            // Kinds 1 and 2 share this path. SelveNexServiceAdapter uses kind 2 for filters and
            // kind 1 for types.
            case 1:
            case 2: {
                return mapper.mapReport((report.ReportDto)obj);
            }
            default: {
                ReportMapper reportMapper = mapper;
                WaiverDto selveNexResponse = (WaiverDto)obj;
                Objects.requireNonNull(reportMapper);
                WaiverResponse selveNexInfo = new WaiverResponse();
                // detail stays null when the reply is null, so the check below also covers a
                // missing reply, and no detail is attached.
                report.WaiverDetailDto detail = null;
                if (selveNexResponse != null) {
                    detail = selveNexResponse.getDetail();
                    selveNexInfo.setHasError(selveNexResponse.getHasError());
                    selveNexInfo.setId(selveNexResponse.getId());
                }

                if (detail != null) {
                    WaiverResponse.WaiverDetail selveNexDetail = selveNexInfo.new WaiverDetail();
                    selveNexDetail.setSelveNexReference(detail.getSelveNexReference());
                    selveNexDetail.setSelveNexStatus(detail.getSelveNexStatus());
                    selveNexDetail.setContactEmail(detail.getContactEmail());
                    selveNexDetail.setContactName(detail.getContactName());
                    selveNexDetail.setCountryOfOrigin(detail.getCountryOfOrigin());
                    selveNexDetail.setRequestedBy(detail.getRequestedBy());
                    selveNexDetail.setDateApproved(detail.getDateApproved());
                    selveNexDetail.setDateRequested(detail.getDateRequested());
                    selveNexDetail.setDateSubmitted(detail.getDateSubmitted());
                    selveNexDetail.setId(detail.getId());
                    selveNexDetail.setProducerFdaNumber(detail.getProducerFdaNumber());
                    selveNexDetail.setProducerName(detail.getProducerName());
                    selveNexDetail.setPurposeOfSamples(detail.getPurposeOfSamples());
                    selveNexDetail.setPurposeOfSamplesAdditional(detail.getPurposeOfSamplesAdditional());
                    List products = detail.getProducts();
                    // The product list is created before the null and empty checks, so an attached
                    // detail always carries a list, which is empty when the reply has no products.
                    java.util.ArrayList productList = new ArrayList();
                    if (products != null) {
                        if (!products.isEmpty()) {
                            Iterator iterator = products.iterator();

                            while(iterator.hasNext()) {
                                report.WaiverProductDto productDto = (report.WaiverProductDto)iterator.next();
                                // WaiverProduct is an inner class of WaiverResponse, created
                                // through selveNexInfo. Only alcohol by volume, category,
                                // description and bottle count are copied.
                                WaiverResponse.WaiverProduct product = selveNexInfo.new WaiverProduct();
                                product.setAlcoholByVolume(productDto.getAlcoholByVolume());
                                product.setCategory(productDto.getCategory());
                                product.setDescription(productDto.getDescription());
                                product.setNumberOfBottles(productDto.getNumberOfBottles());
                                productList.add(product);
                            }
                        }
                    }

                    selveNexDetail.setProducts(productList);
                    selveNexInfo.setDetail(selveNexDetail);
                }

                return selveNexInfo;
            }
        }
    }
}
