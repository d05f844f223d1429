/*
 * Converts invoice, shipment request, contact and address-option DTOs into the app's feed models,
 * with one conversion per instance chosen by the kind number given at construction. Kind 3 builds
 * an InvoiceDocument with line items and remarks, kinds 1 and 2 delegate to the shared
 * ProductDetailMapper, kind 0 builds a ListPage of contacts, and any other kind converts a list of
 * OptionDto into ItemOption objects. Each branch casts its input, so the input must match the type
 * its kind expects.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

import app.feed.ContactInfo;
import app.feed.InvoiceDocument;
import app.feed.ItemOption;
import app.feed.ListPage;
import app.mapper.ProductDetailMapper;
import functions.Function;
import invoicedata.DetailDto;
import invoicedata.LineDto;
import invoicedata.RemarkDto;
import productdata.ContactDto;
import productdata.ContactListDto;
import productdata.OptionDto;
import app.shipment.ShipmentRequestData;
import productdata.ResponseDto;

public final class ResponseMapper
implements Function {
    /**
     * Fixed at construction; values 0 to 3 have their own branches, and all others reach the
     * option-list conversion after the switch.
     */
    public final int kind;
    /**
     * Shared by kinds 1 and 2 and used for the option summaries in kind 3.
     */
    public final ProductDetailMapper converter;

    public ResponseMapper(ProductDetailMapper productDetailMapper, int n) {
        this.kind = n;
        this.converter = productDetailMapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object object) {
        switch (this.kind) {
            case 3: {
                ProductDetailMapper productDetailMapper = this.converter;
                ResponseDto responseDto = (ResponseDto) object;
                InvoiceDocument invoiceDocument = new InvoiceDocument();
                // A null response gives an empty document rather than null; approved and summary
                // are copied before the detail check, so a response without detail keeps them.
                if (responseDto == null) return invoiceDocument;
                invoiceDocument.approved = responseDto.getApproved();
                invoiceDocument.summary = responseDto.getSummary();
                DetailDto detailDto = responseDto.getDetail();
                if (detailDto == null) return invoiceDocument;
                // InvoiceDetails is an inner class, created through the document it is attached to
                // at the end.
                InvoiceDocument.InvoiceDetails details = invoiceDocument.new InvoiceDetails();
                details.title = detailDto.getTitle();
                details.contactPhone = detailDto.getContactPhone();
                details.shipToZip = detailDto.getShipToZip();
                // Options go through the ProductDetailMapper; every other detail field is copied
                // as is.
                details.options = productDetailMapper.mapItemSummaries(detailDto.getOptions());
                details.billToZip = detailDto.getBillToZip();
                details.dueDate = detailDto.getDueDate();
                details.poNumber = detailDto.getPoNumber();
                details.shipToState = detailDto.getShipToState();
                details.carrier = detailDto.getCarrier();
                details.taxAmount = detailDto.getTaxAmount();
                details.shipToCity = detailDto.getShipToCity();
                details.terms = detailDto.getTerms();
                details.subtotal = detailDto.getSubtotal();
                details.lineCount = detailDto.getLineCount();
                details.contactName = detailDto.getContactName();
                details.billToAddress = detailDto.getBillToAddress();
                details.shipDate = detailDto.getShipDate();
                details.totalAmount = detailDto.getTotalAmount();
                details.createdBy = detailDto.getCreatedBy();
                details.updatedBy = detailDto.getUpdatedBy();
                details.contactEmail = detailDto.getContactEmail();
                details.exchangeRate = detailDto.getExchangeRate();
                details.notes = detailDto.getNotes();
                details.currency = detailDto.getCurrency();
                details.shipToAddress = detailDto.getShipToAddress();
                details.billToCity = detailDto.getBillToCity();
                details.billToName = detailDto.getBillToName();
                details.shipToName = detailDto.getShipToName();
                details.trackingNumber = detailDto.getTrackingNumber();
                details.billToState = detailDto.getBillToState();
                List<LineDto> lineDtos = detailDto.getLineItems();
                ArrayList<InvoiceDocument.ProductLine> lineItems;
                // A null line list leaves lineItems null, while null entries inside it are kept as
                // null lines in their positions.
                if (lineDtos != null) {
                    // Sized to the source list, since every entry, null or not, is added.
                    lineItems = new ArrayList<InvoiceDocument.ProductLine>(lineDtos.size());
                    for (LineDto lineDto : lineDtos) {
                        InvoiceDocument.ProductLine productLine;
                        if (lineDto != null) {
                            productLine = new InvoiceDocument.ProductLine();
                            productLine.setId(lineDto.getId());
                            productLine.setNoOfCasesInBond(lineDto.getNoOfCasesInBond());
                            productLine.setNoOfCasesPallets(lineDto.getNoOfCasesPallets());
                            productLine.setNoOfCasesTaxPaid(lineDto.getNoOfCasesTaxPaid());
                            productLine.setNoOfTTBBoundedCases(lineDto.getNoOfTTBBoundedCases());
                            productLine.setNoOfUnitsPerCase(lineDto.getNoOfUnitsPerCase());
                            productLine.setProductAbv(lineDto.getProductAbv());
                            productLine.setProductDesc(lineDto.getProductDesc());
                            productLine.setProductId(lineDto.getProductId());
                            productLine.setProductSize(lineDto.getProductSize());
                            productLine.setTotalNoOfCases(lineDto.getTotalNoOfCases());
                            productLine.setStRequestId(lineDto.getStRequestId());
                            productLine.setCsWeight(lineDto.getCsWeight());
                            productLine.setTotalWeight(lineDto.getTotalWeight());
                        } else {
                            productLine = null;
                        }
                        lineItems.add(productLine);
                    }
                } else {
                    lineItems = null;
                }
                details.lineItems = lineItems;
                List<RemarkDto> remarkDtos = detailDto.getRemarks();
                // Remarks differ from lines: a null list also gives null, but null entries are
                // dropped, so remarkList may be shorter than the source.
                ArrayList<InvoiceDocument.Remark> remarks = null;
                if (remarkDtos != null) {
                    // Presized to the source list; dropped null entries just leave capacity
                    // unused.
                    remarks = new ArrayList<InvoiceDocument.Remark>(remarkDtos.size());
                    for (RemarkDto remarkDto : remarkDtos) {
                        if (remarkDto == null) continue;
                        InvoiceDocument.Remark remark = new InvoiceDocument.Remark();
                        remark.setId(remarkDto.getId());
                        remark.setName(remarkDto.getName());
                        remark.setComments(remarkDto.getComments());
                        remarks.add(remark);
                    }
                }
                details.remarkList = remarks;
                // Joins the remark names line by line; the "Other" remark also supplies its comments
                StringBuilder stringBuilder = new StringBuilder();
                List<InvoiceDocument.Remark> remarkList = details.remarkList;
                if (remarkList != null) {
                    for (InvoiceDocument.Remark remark : remarkList) {
                        // Remarks with no name are skipped entirely, neither joined nor checked
                        // for Other.
                        if (remark == null || remark.getName() == null) continue;
                        // The newline goes before each name after the first: names Damaged and
                        // Other build "Damaged\nOther", and the Other remark's comments become
                        // status; the match is exact and case-sensitive, and with several Other
                        // remarks the last one's comments win.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("\n");
                        }
                        stringBuilder.append(remark.getName());
                        if (remark.getName().equals("Other")) {
                            details.status = remark.getComments();
                        }
                    }
                }
                // channel is an empty string, not null, when there are no named remarks; status
                // stays unset when no remark is named Other.
                details.channel = stringBuilder.toString();
                invoiceDocument.details = details;
                return invoiceDocument;
            }
            case 2: 
            case 1: {
                // Kinds 1 and 2 share the same delegation to toProductDetail.
                return this.converter.toProductDetail((ShipmentRequestData) object);
            }
            case 0: {
                ContactListDto contactListDto = (ContactListDto) object;
                // A null contact list yields null; a null contacts field yields a ListPage with an
                // empty items list.
                if (contactListDto == null) return null;
                ListPage listPage = new ListPage();
                // The page and total values are narrowed to int, and pageCount takes the
                // response's total.
                listPage.pageIndex = (int) contactListDto.getPage();
                listPage.pageCount = (int) contactListDto.getTotal();
                List<ContactDto> contactDtos = contactListDto.getContacts();
                ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
                if (contactDtos != null) {
                    for (ContactDto contactDto : contactDtos) {
                        ContactInfo contactInfo;
                        // Null contacts stay as null entries, so items keeps the source size and
                        // order.
                        if (contactDto != null) {
                            contactInfo = new ContactInfo();
                            contactInfo.destination = contactDto.getDestination();
                            contactInfo.estimatedPickupDate = contactDto.getEstimatedPickupDate();
                            contactInfo.id = contactDto.getId();
                            contactInfo.shipmentNumber = contactDto.getShipmentNumber();
                            contactInfo.status = contactDto.getStatus();
                            contactInfo.estimatedArrivalDate = contactDto.getEstimatedArrivalDate();
                        } else {
                            contactInfo = null;
                        }
                        contacts.add(contactInfo);
                    }
                }
                listPage.items = contacts;
                return listPage;
            }
        }
        // Fallthrough for every kind outside 0 to 3: expects a non-null list whose elements are
        // all non-null, since neither is checked before use.
        List<OptionDto> optionDtos = (List<OptionDto>) object;
        ArrayList<ItemOption> itemOptions = new ArrayList<ItemOption>();
        for (OptionDto optionDto : optionDtos) {
            // Every option field is copied as is; the result has the same size and order as the
            // input, and an empty input gives an empty list.
            ItemOption itemOption = new ItemOption();
            itemOption.id = optionDto.getId();
            itemOption.companyName = optionDto.getCompanyName();
            itemOption.addressType = optionDto.getAddressType();
            itemOption.addressLine1 = optionDto.getAddressLine1();
            itemOption.addressLine2 = optionDto.getAddressLine2();
            itemOption.city = optionDto.getCity();
            itemOption.state = optionDto.getState();
            itemOption.zipCode = optionDto.getZipCode();
            itemOption.country = optionDto.getCountry();
            itemOption.phone = optionDto.getPhone();
            itemOption.email = optionDto.getEmail();
            itemOptions.add(itemOption);
        }
        return itemOptions;
    }
}
