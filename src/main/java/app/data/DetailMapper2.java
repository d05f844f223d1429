/*
 * Converts one response object into an app-level model, with the conversion chosen by an integer
 * code fixed when the instance is built. Codes 0, 1, 4, 7 and 19 build their models field by field
 * inline, and code 3 builds a list of metric records. The other codes hand the cast response to
 * ProfileMapper's mapResponse, mapTransaction or mapAuthResponse. Each code casts its input to one
 * response class, so the caller must pair the code with a matching value or get a
 * ClassCastException. For most inline codes a null input gives an empty model rather than null.
 */
package app.data;

import app.common.BaseMapper;
import app.feed.ArchiveRecord;
import app.feed.Contact;
import app.feed.FieldValue;
import app.feed.MetricRecord;
import app.feed.PagedPayload;
import app.feed.ProductDataResponse;
import app.mapper.ProfileMapper;
import app.model.base.BasicResponse;
import app.model.contact.ContactResponse;
import app.field.model.FieldResponse;
import app.model.metric.MetricItem;
import app.model.metric.MetricListResponse;
import app.model.product.ProductDataDto;
import app.model.records.PagedResponse;
import app.model.records.TransactionResponse;
import app.model.response.ApiResponse;
import app.model.response.ArchiveResponse;
import app.config.AppConfig;
import app.config.UrlProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DetailMapper2 implements pe.c_2 {
    /**
     * Selects the branch taken by a(); being final, one instance always performs the same
     * conversion.
     */
    public final int type;
    public final ProfileMapper mapper;
    public DetailMapper2(final ProfileMapper mapper, final int type) {
        this.type = type;
        // Every code stores the mapper the same way and none is rejected, so an unexpected code
        // only shows itself when a() reaches its default branch.
        switch (type) {
        case 0:
        {
            this.mapper = mapper;
            return;
        }
        default:{
            this.mapper = mapper;
            return;
        }
        }
    }

    @Override
    public final Object a(Object value) {
        switch (this.type) {
        case 0:
        {
            BaseMapper baseMapper = this.mapper;
            PagedResponse pagedResponse = (PagedResponse) value;
            Objects.requireNonNull(baseMapper);
            PagedPayload payload = new PagedPayload();
            // A null response yields an empty PagedPayload with neither header nor page info.
            if (pagedResponse != null) {
                baseMapper.copyHeader(pagedResponse, payload);
                PagedResponse.Paging paging = pagedResponse.getPaging();
                // PageInfo is an inner class created through payload.new, so it is bound to this
                // payload; the four paging values are copied one to one.
                PagedPayload.PageInfo pi = payload.new PageInfo();
                pi.offset = paging.getOffset();
                pi.limit = paging.getLimit();
                pi.sortKey = paging.getSortKey();
                pi.sortOrder = paging.getSortOrder();
                payload.setData(pi);
            }
            return payload;
        }
        case 1:
        {
            ProfileMapper profileMapper = this.mapper;
            ContactResponse contactResponse = (ContactResponse) value;

            Objects.requireNonNull(profileMapper);
            Contact con = new Contact();
            // A null response gives a Contact with no status, code or data.
            if (contactResponse != null) {
                con.setStatus(contactResponse.getStatus());
                con.setCode(contactResponse.getCode());
                ContactResponse.PersonData contact = contactResponse.getData();
                // The Person is set on the result even when the response has no person data, so a
                // non-null response always yields non-null data.
                Contact.Person person = con.new Person();

                if (contact != null) {
                    person.setName(contact.getName());
                    person.setTitle(contact.getTitle());
                    // A missing score becomes -1; otherwise the string is parsed, e.g. "4.5" gives
                    // 4.5, and a non-numeric string throws NumberFormatException.
                    person.setScore(contact.getScore() == null ? -1 : Double.parseDouble(contact.getScore()));
                    List<ContactResponse.EmailData> emails = contact.getEmails();
                    // The email and phone lists are always set, left empty when the response has
                    // none, so a filled Person never holds null lists.
                    List<Contact.Email> emailsl = new ArrayList<>();
                    if (emails != null) {
                        for (ContactResponse.EmailData email : emails) {
                            Contact.Email emails2 = con.new Email();
                            emails2.setEmail(email.getEmail());
                            emails2.setLabel(email.getLabel());
                            emailsl.add(emails2);
                        }
                    }
                    person.setEmails(emailsl);
                    List<ContactResponse.PhoneData> phones = contact.getPhones();
                    List<Contact.Phone> phonesl = new ArrayList<>();
                    if (phones != null) {
                        for (ContactResponse.PhoneData phone : phones) {
                            Contact.Phone phones2 = con.new Phone();
                            phones2.setLabel(phone.getLabel());
                            phones2.setNumber(phone.getNumber());
                            phonesl.add(phones2);
                        }
                    }
                    person.setPhones(phonesl);
                }
                con.setData(person);
            }
            return con;
        }
        case 2:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            // Codes 2, 5, 6, 8, 9, 10, 12, 13, 15, 16, 17, 20 and 21 all pass a BasicResponse to
            // mapResponse; unlike the inline branches they do not check the mapper for null first.
            return profileMapper.mapResponse(response);
        }
        case 3:
        {
            ProfileMapper profileMapper = this.mapper;
            MetricListResponse sr = (MetricListResponse) value;
            Objects.requireNonNull(profileMapper);
            // An error response yields an empty list; otherwise each MetricItem becomes one
            // MetricRecord in the same order. Neither value nor its data list is checked for null
            // here.
            List<MetricRecord> metricRecords = new ArrayList<>();
            if (!sr.isError()) {
                for (MetricItem stockResponse : sr.getData()) {
                    MetricRecord rec = new MetricRecord();
                    rec.timestamp = stockResponse.getTimestamp();
                    rec.name = stockResponse.getName();
                    rec.description = stockResponse.getDescription();
                    rec.code = stockResponse.getCode();
                    rec.count = stockResponse.getCount();
                    metricRecords.add(rec);
                }
            }
            return metricRecords;
        }
        case 4:
        {
            final BaseMapper baseMapper = this.mapper;
            final ProductDataDto dto = (ProductDataDto) value;
            Objects.requireNonNull(baseMapper);
            // A null dto gives a ProductDataResponse with nothing set.
            ProductDataResponse pdr = new ProductDataResponse();
            if (dto != null) {
                pdr.setStatus(dto.getStatus());
                pdr.setCode(dto.getCode());
                ProductDataDto.ProductGroupData productGroup = dto.getData();
                // The group is created before its source is checked, so a dto without data still
                // carries an empty ProductGroup.
                ProductDataResponse.ProductGroup pg = pdr.new ProductGroup();
                if (productGroup != null) {
                    List<ProductDataDto.ProductItem> items = productGroup.getProducts();
                    List<ProductDataResponse.ProductDetails> pdl = new ArrayList<>();
                    // The base URL is read once per conversion from the AppConfig singleton and
                    // shared by every item.
                    final String base = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                    if (items != null) {
                        for (ProductDataDto.ProductItem item : items) {
                            ProductDataResponse.ProductDetails pdd = pdr.new ProductDetails();
                            Objects.requireNonNull(item);
                            pdd.code = item.getCode();
                            pdd.name = item.getName();
                            pdd.type = item.getType();
                            // Drops the last character of the base URL before appending the item's
                            // size, e.g. a base ending in a slash loses that slash so the size
                            // value supplies its own.
                            pdd.size = base.substring(0, base.length() - 1) + item.getSize();
                            pdd.abv = item.getAbv();
                            pdd.count = item.getCount();
                            pdd.enabled = item.isEnabled();
                            // Permissions go through the mapper's own conversion rather than being
                            // copied.
                            pdd.permissions = baseMapper.mapPermissions(item.getPermissions());
                            pdl.add(pdd);
                        }
                    }
                    pg.details = pdl;
                    pg.tags = productGroup.getSelectedNames();
                    List<ProductDataResponse.ProductDetails> sel = pg.details;
                    // pg.selected carries the user's free-user flag, not an item choice;
                    // PrefsSaver code 0 later stores this field under isFreeUser. Without a user
                    // status it keeps its default.
                    if (productGroup.getUserStatus() != null) {
                        pg.selected = productGroup.getUserStatus().isFreeUser();
                    }
                    List<String> pr = pg.tags;
                    // With exactly one selected name, flag the matching item; otherwise flag the first item.
                    if (pr != null && pr.size() > 1 && sel != null && !sel.isEmpty()) {
                        // With more than one tag only the first item is set; the others keep the
                        // value they were built with.
                        sel.get(0).selected = true;
                    } else if (pr != null && pr.size() == 1 && sel != null && !sel.isEmpty()) {
                        for (ProductDataResponse.ProductDetails pp : sel) {
                            // Names and the tag are compared after trimming and case-sensitively,
                            // e.g. " Red " matches "Red" but not "red"; every match is flagged, so
                            // several items or none may end up selected.
                            if (pp.name.trim().equals(pr.get(0).trim())) {
                                pp.selected =true;
                            } else {
                                pp.selected = false;
                            }
                        }
                    } else if (sel != null && !sel.isEmpty()) {
                        // Reached when the tag list is null or empty but there is at least one
                        // item.
                        sel.get(0).selected = true;
                    }
                }
                pdr.setData(pg);
            }
            return pdr;
        }
        case 5:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 6:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 7:
        {
            final ProfileMapper profileMapper = this.mapper;
            final ArchiveResponse archive = (ArchiveResponse) value;
            Objects.requireNonNull(profileMapper);
            ArchiveRecord record = new ArchiveRecord();
            // A null archive yields an ArchiveRecord with all fields unset; otherwise the seven
            // fields are copied as is.
            if (archive != null) {
                record.timestamp = archive.getTimestamp();
                record.name = archive.getName();
                record.code = archive.getCode();
                record.description = archive.getDescription();
                record.value = archive.getValue();
                record.label = archive.getLabel();
                record.count = archive.getCount();
            }
            return record;
        }
        case 8:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 9:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 10:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 11:
        {
            final ProfileMapper profileMapper = this.mapper;
            final TransactionResponse transaction = (TransactionResponse) value;
            // Codes 11 and 14 both pass a TransactionResponse to mapTransaction.
            return profileMapper.mapTransaction(transaction);
        }
        case 12:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 13:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 14:
        {
            final ProfileMapper profileMapper = this.mapper;
            final TransactionResponse transaction = (TransactionResponse) value;
            return profileMapper.mapTransaction(transaction);
        }
        case 15:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 16:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 17:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 18:
        {
            final ProfileMapper profileMapper = this.mapper;
            final ApiResponse apiResponse = (ApiResponse) value;
            // Codes 18, 22, 23 and 24 pass an ApiResponse to mapAuthResponse.
            return profileMapper.mapAuthResponse(apiResponse);
        }
        case 19:
        {
            ProfileMapper profileMapper = this.mapper;
            FieldResponse ap = (FieldResponse) value;
            Objects.requireNonNull(profileMapper);
            FieldValue fv  = new FieldValue();
            if (ap != null) {
                fv.setStatus(ap.getStatus());
                fv.setMessage(ap.getMessage());
                fv.setCode(ap.getCode());
                // Status, message, code and data are set straight from the response without
                // conversion.
                fv.setData(ap.getData());
            }
            return fv;
        }
        case 20:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 21:
        {
            final ProfileMapper profileMapper = this.mapper;
            final BasicResponse response = (BasicResponse) value;
            return profileMapper.mapResponse(response);
        }
        case 22:
        {
            final ProfileMapper profileMapper = this.mapper;
            final ApiResponse apiResponse = (ApiResponse) value;
            return profileMapper.mapAuthResponse(apiResponse);
        }
        case 23:
        {
            final ProfileMapper profileMapper = this.mapper;
            final ApiResponse apiResponse = (ApiResponse) value;
            return profileMapper.mapAuthResponse(apiResponse);
        }
        case 24:
        {
            final ProfileMapper profileMapper = this.mapper;
            final ApiResponse apiResponse = (ApiResponse) value;
            return profileMapper.mapAuthResponse(apiResponse);
        }
        // Any code not listed, including negative ones, takes the same mapAuthResponse path as 18
        // and 22 to 24.
        default:
            final ProfileMapper profileMapper = this.mapper;
            final ApiResponse apiResponse = (ApiResponse) value;
            return profileMapper.mapAuthResponse(apiResponse);
        }
    }
}
