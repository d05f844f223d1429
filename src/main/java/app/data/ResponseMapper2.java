/*
 * Turns order, product, filter, detail and cart responses into feed models, with the conversion
 * chosen by an integer code fixed at construction and OrderMapper2 supplying shared conversions.
 * Codes 0, 1, 7, 8, 10 and 11 build their models inline. Codes 2, 4, 5, 9 and any unlisted code
 * pass a BasicResponse to mapResponse, while 3 and 6 pass a CartPreferenceResponse to mapOrder.
 * Image URLs are formed by prefixing paths with the base URL from AppConfig. Each code casts to
 * one response class, so the caller must pair the code with a matching value.
 */
package app.data;

import android.text.TextUtils;

import app.feed.ItemCollection;
import app.feed.OrderDetails;
import app.feed.OrderPreferenceResult;
import app.feed.MarketPlaceDetail;
import app.feed.ProductFilters;
import app.feed.SalesOrderResponse;
import app.mapper.OrderMapper2;
import app.model.base.BasicResponse;
import app.model4.CartPreferenceResponse;
import app.model4.CartResponse;
import app.model4.FilterResponse;
import app.model4.OrderListResponse;
import app.model4.ProductDetailResponse;
import app.model4.ProductListResponse;
import app.config.AppConfig;
import app.config.UrlProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ResponseMapper2 implements pe.c_2 {
    /**
     * Selects the branch of a(); any code outside 0 to 11 falls to the default mapResponse path.
     */
    public final int type;
    public final OrderMapper2 mapper;
    public ResponseMapper2(OrderMapper2 mapper, int type) {
        this.type = type;
        switch (type) {
        }
        this.mapper  = mapper;
    }
    @Override
    public final Object a(Object value) {
        switch (this.type) {
        case 0:
        {
            OrderMapper2 orderMapper = this.mapper;
            OrderListResponse r = (OrderListResponse) value;
            Objects.requireNonNull(orderMapper);
            SalesOrderResponse result = new SalesOrderResponse();
            // Unlike the other inline branches, a null order list response throws
            // NullPointerException here instead of producing an empty model.
            Objects.requireNonNull(r);
            result.totalCount = r.getTotalRecords();
            List<OrderListResponse.OrderSummary> orr = r.getData();
            List<SalesOrderResponse.SalesOrder> list = new ArrayList<>();
            if (orr != null) {
                for (OrderListResponse.OrderSummary order: orr) {
                    // Null entries are skipped, so [a, null, b] gives two orders while totalCount
                    // still carries the server's total.
                    SalesOrderResponse.SalesOrder so = null;
                    if (order != null) {
                        so = new SalesOrderResponse.SalesOrder();
                        so.setCustomerId(order.getCustomerId());
                        so.setOrderStatusId(order.getOrderStatusId());
                        so.setPoNumber(order.getPoNumber());
                        so.setPostedDate(order.getPostedDate());
                        so.setSoStatus(order.getSoStatus());
                        so.setSourceTypeId(order.getSourceTypeId());
                        so.setTotal(order.getTotal());
                        so.setEstDeliveryWindowDate(order.getEstDeliveryWindowDate());
                    }
                    if (so != null) {
                        list.add(so);
                    }
                }
            }
            result.orders = list;
            // hasMore is filled from the order-preference flag of the response.
            result.hasMore = r.isOrderPreference();
            return result;
        }
        case 1:
            final ResponseMapper2 owner = this;
            final ProductListResponse plr = (ProductListResponse) value;
            Objects.requireNonNull(owner.mapper);
            ItemCollection ic = new ItemCollection();
            if (plr != null) {
                ic.totalCount = plr.getTotalRecords();
                List<ProductListResponse.ProductSummary> list = plr.getData();
                List<ItemCollection.ItemEntry> itemEntries = new ArrayList<>();
                // The base URL is read only when there is at least one product to map.
                if (list != null&&!list.isEmpty()) {
                    final String base = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                    for (ProductListResponse.ProductSummary productSummary : list) {
                        ItemCollection.ItemEntry ie = ic.new ItemEntry();
                        // A null product entry throws NullPointerException here, whereas code 0
                        // skips null orders.
                        Objects.requireNonNull(productSummary);
                        ie.code = productSummary.getId();
                        ie.name = productSummary.getTitle();
                        ie.price = productSummary.getPrice();
                        // The full base URL is prepended with nothing trimmed, unlike the size in
                        // DetailMapper2 code 4; a base ending in a slash plus a path of "img.png"
                        // gives that base followed directly by "img.png".
                        ie.imageUrl = base + productSummary.getImagePath();
                        itemEntries.add(ie);
                    }
                }
                // items is set only for a non-null response; an absent or empty product list gives
                // an empty list.
                ic.items = itemEntries;
            }
            return ic;
        case 2:
        {
            ResponseMapper2 self = this;
            BasicResponse rr = (BasicResponse) value;
            return self.mapper.mapResponse(rr);
        }
        case 3:
        {
            ResponseMapper2 self = this;
            CartPreferenceResponse rr2 = (CartPreferenceResponse) value;
            return self.mapper.mapOrder(rr2);
        }
        case 4:
        {
            ResponseMapper2 self = this;
            BasicResponse rr3 = (BasicResponse) value;
            return self.mapper.mapResponse(rr3);
        }
        case 5:
        {
            ResponseMapper2 self = this;
            BasicResponse rr4 = (BasicResponse) value;
            return self.mapper.mapResponse(rr4);
        }
        case 6:
            ResponseMapper2 orderSelf = this;
            CartPreferenceResponse rr5 = (CartPreferenceResponse) value;
            return orderSelf.mapper.mapOrder(rr5);
        case 7:
        {
            final ResponseMapper2 self = this;
            final FilterResponse fr = (FilterResponse) value;
            Objects.requireNonNull(self.mapper);
            ProductFilters pf = new ProductFilters();
            if (fr != null) {
                pf.setHasError(fr.getHasError());
                pf.setMessage(fr.getMsg());
                pf.setMarketPlaceId(fr.getMarketId());
                FilterResponse.FilterData filterData = fr.getData();
                if (filterData != null) {
                    // Categories and countries are added only when product types are present;
                    // without product types none of the three keys is put.
                    if (filterData.getProductTypes() != null) {
                        pf.getFilters().put("product_types", self.mapper.mapItemList(filterData.getProductTypes()));
                        pf.getFilters().put("categories", self.mapper.mapItemList(filterData.getCategories()));
                        pf.getFilters().put("countries", self.mapper.mapItemList(filterData.getCountries()));

                    }
                }
            }
            return pf;
        }
        case 8:
        {
            final ResponseMapper2 self = this;
            final ProductDetailResponse detailResponse = (ProductDetailResponse) value;
            Objects.requireNonNull(self.mapper);
            MarketPlaceDetail result = new MarketPlaceDetail();
            if (detailResponse != null) {
                result.setHasError(detailResponse.getHasError());
                result.setMessage(detailResponse.getMsg());
                ProductDetailResponse.ProductDetails product = detailResponse.getData();
                if (product != null) {
                    MarketPlaceDetail.Detail details = new MarketPlaceDetail.Detail();
                    // The base URL is read only once product details exist and is used only for
                    // the image path.
                    final String base = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                    details.productName = product.getMarketingTitle();
                    details.informativeText = product.getProductNote();
                    details.imageUrl = base + product.getImagePath();
                    details.price = product.getPrice();
                    details.category = product.getCategory();
                    details.vintage = product.getVintage();
                    details.country = product.getCountry();
                    details.abv = product.getAlcoholByVolume();
                    details.bottleType = product.getBottlesPerCase();
                    details.size = product.getSize();
                    details.description = product.getMarketingDescription();
                    details.additionalDescription = product.getTastingNotes();
                    List<MarketPlaceDetail.DiscountTier> discounts = new ArrayList<>();
                    // Missing discounts at either level give an empty tier list rather than null.
                    if (product.getDiscounts() != null && product.getDiscounts().getDiscounts() != null) {
                        for (ProductDetailResponse.DiscountTier tier : product.getDiscounts().getDiscounts()) {
                            MarketPlaceDetail.DiscountTier discount = new MarketPlaceDetail.DiscountTier();
                            discount.name = tier.getTierLabel();
                            discount.price = tier.getPrice();
                            discount.start = tier.getStart();
                            discount.end = tier.getEnd();
                            discounts.add(discount);
                        }
                    }
                    details.discounts = discounts;
                    result.setData(details);
                }
            }
            return result;
        }
        case 9:
            ResponseMapper2 responseSelf = this;
            BasicResponse rr10 = (BasicResponse) value;
            return responseSelf.mapper.mapResponse(rr10);
        case 10:
        {
            final ResponseMapper2 self = this;
            final CartPreferenceResponse cpr = (CartPreferenceResponse) value;
            Objects.requireNonNull(self.mapper);
            OrderPreferenceResult opr = new OrderPreferenceResult();
            if (cpr != null) {
                opr.setHasError(cpr.getHasError());
                opr.setMessage(cpr.getMsg());
                // The result is passed to mapOrderGroup together with the data, after its error
                // flag and message are already set.
                opr.setData(self.mapper.mapOrderGroup(cpr.getData(), opr));
            }
            return opr;
        }
        case 11:
        {
            final ResponseMapper2 self = this;
            final CartResponse sr = (CartResponse) value;
            Objects.requireNonNull(self.mapper);
            OrderDetails orderDetails = new OrderDetails();

            if (sr != null) {
                orderDetails.setSubTotal(sr.getSubTotal());
                orderDetails.setOrderPref(sr.isOrderPreference());
                List<CartResponse.CartLine> lines = sr.getData();
                List<OrderDetails.OrderLine> newLines = new ArrayList<>();
                if (lines != null) {
                    for (CartResponse.CartLine line : lines) {
                        OrderDetails.OrderLine ol = null;
                        if (line != null) {
                            ol = new OrderDetails.OrderLine();
                            ol.sku = line.getMarketingTitle();
                            ol.quantity = line.getQuantity();
                            ol.uom = line.getSize();
                            ol.price = line.getPrice();
                            ol.productId = line.getProductId();
                            // Several fields come from differently named getters, e.g. warehouse
                            // from the shipped quantity and taxable from isProductExist; readers
                            // of OrderLine must follow this mapping.
                            ol.warehouse = line.getShippedQuantity();
                            ol.total = line.getTotal();
                            // TextUtils.isEmpty treats null and "" alike; a sub-preference "Keep"
                            // wins, with it empty a preference "Any" is used, and with both empty
                            // the value is "".
                            ol.orderPref = !TextUtils.isEmpty(line.getSubPreferenceText())
                                    ? line.getSubPreferenceText()
                                    : !TextUtils.isEmpty(line.getPreferenceText())
                                            ? line.getPreferenceText()
                                            : "";
                            // An empty or null unit-of-measure text becomes "--".
                            ol.notes = TextUtils.isEmpty(line.getUomText())
                                    ? "--"
                                    : line.getUomText();
                            ol.taxable = line.isProductExist();
                        }
                        // Null cart lines are skipped, so the item list can be shorter than the
                        // response data.
                        if (ol != null) {
                            newLines.add(ol);
                        }
                    }
                }
                orderDetails.setItems(newLines);
            }
            return orderDetails;

        }
        // Unlisted codes, including negative ones, share this path with 2, 4, 5 and 9.
        default:
            ResponseMapper2 fallbackSelf = this;
            BasicResponse  rr12 = (BasicResponse) value;
            return fallbackSelf.mapper.mapResponse(rr12);
        }
    }

}
