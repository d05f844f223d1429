/*
 * Converts survey REST responses into app-level feed objects for SurveyRepository, picking the
 * conversion by the kind fixed at construction. Kinds 1, 4, 5, 8 and 9 pass an ApiResponse to
 * ContactMapper.mapError. The other kinds cast the input to one response type and copy fields into
 * a new result object, some calling copyBase for the shared response fields. Kind 2 also rewrites
 * the local geofence table through the mapper's context. Kind 10, or any unlisted kind, builds the
 * full question set. Branches that build a result return a new object even when the response data
 * is missing.
 */
package app.data;

import app.feed.AddressBook;
import app.feed.ContactDetails;
import app.feed.DimensionResponse;
import app.feed.EntryList;
import app.feed.LocationItem;
import app.feed.MapResponse;
import app.feed.ReportDataResponse;
import app.feed.OrderFlowState;
import app.mapper.ContactMapper;
import app.response2.ApiResponse;
import app.storage.DatabaseHolder;
import app.storage.GeoFence;
import app.util2.Logger;
import com.talbelix.data.storageUtils.GeoFenceDaoImpl;
import reactive.functions.Function;
import survey.CustomerSurveyResponse;
import survey.FileResponse;
import survey.GeoFenceResponse;
import survey.GeolocationResponse;
import survey.ImageListResponse;
import survey.ProductsItem;
import survey.SurveyQuestionEntity;

import java.util.ArrayList;
import java.util.List;

public final class SurveyResponseMapper implements Function {
    /**
     * Selects the branch in apply; if the kind does not match the emitted response type, the cast
     * fails with ClassCastException.
     */
    public final int kind;
    /**
     * Provides copyBase, mapError, mapAddress and mapContacts, plus the context used to open the
     * database in kind 2.
     */
    public final ContactMapper mapper;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ContactMapper summaryMapper = this.mapper;
                CustomerSurveyResponse customerSurveyResponse = (CustomerSurveyResponse) obj;
                EntryList entryList = new EntryList();
                // copyBase runs only when the list is present, so a null list gives an EntryList
                // with neither base fields nor entries.
                if (customerSurveyResponse.getData() != null) {
                    ArrayList<EntryList.KeyValue> entries = new ArrayList<>();
                    summaryMapper.copyBase(customerSurveyResponse, entryList);
                    for (CustomerSurveyResponse.CustomerSurvey customerSurvey : customerSurveyResponse.getData()) {
                        EntryList.KeyValue keyValue = entryList.new KeyValue();
                        // Each survey becomes a key/value pair of customer name and visited date,
                        // kept in response order.
                        keyValue.key = customerSurvey.getCustomerName();
                        keyValue.value = customerSurvey.getVisitedDate();
                        entries.add(keyValue);
                    }
                    entryList.setEntries(entries);
                }
                return entryList;
            case 1:
                return this.mapper.mapError((ApiResponse) obj);
            case 2:
                ContactMapper geoMapper = this.mapper;
                GeoFenceResponse geoFenceResponse = (GeoFenceResponse) obj;
                MapResponse mapResponse = new MapResponse();
                // Unlike kind 0, base fields are copied even when data is null.
                geoMapper.copyBase(geoFenceResponse, mapResponse);
                if (geoFenceResponse.getData() != null) {
                    MapResponse.MapData mapData = mapResponse.new MapData();
                    GeoFenceResponse.GeoData data = geoFenceResponse.getData();
                    mapData.latitude = data.getLatitude();
                    mapData.longitude = data.getLongitude();
                    mapData.radius = data.getRadius();
                    mapResponse.setData(mapData);
                    List<GeoFenceResponse.GeoFence> geoFences = geoFenceResponse.getData().getGeoFences();
                    // Replace the stored geofences with the ones from the response
                    ((GeoFenceDaoImpl) DatabaseHolder.getInstance(geoMapper.context).database.geoFenceDao()).deleteAllGeoFences();
                    // The table is cleared whenever data is present, even if the response holds no
                    // geofences. The count read right after the delete is logged.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Size:");
                    List<GeoFence> allGeoFences = ((GeoFenceDaoImpl) DatabaseHolder.getInstance(geoMapper.context).database.geoFenceDao()).getAllGeoFences().source.blockingFirst();
                    sb.append(allGeoFences.size());
                    Logger.error("database", sb.toString());
                    // With a null or empty list, shapes stays unset, nothing is inserted and the
                    // table is left empty.
                    if (geoFences != null && !geoFences.isEmpty()) {
                        ArrayList<MapResponse.MapShape> shapes = new ArrayList<>();
                        for (GeoFenceResponse.GeoFence geoFence : geoFences) {
                            GeoFence storedGeoFence = new GeoFence();
                            // The numeric id is stored in its string form, e.g. 42 becomes "42".
                            storedGeoFence.setGeoFenceId(String.valueOf(geoFence.getId()));
                            storedGeoFence.setLatitude(geoFence.getCustomerLocationLatitude());
                            storedGeoFence.setLongitude(geoFence.getCustomerLocationLongitude());
                            storedGeoFence.setRadius(geoFence.getCustomerLocationRadius());
                            ((GeoFenceDaoImpl) DatabaseHolder.getInstance(geoMapper.context).database.geoFenceDao()).insertGeoFence(storedGeoFence);
                            // Keep the geofences whose distance lies within their radius
                            if (geoFence.getDistance() <= geoFence.getCustomerLocationRadius()) {
                                // Only the id is carried into the shape. For example, distance 40
                                // with radius 50 is kept, distance 60 with radius 50 is not, and
                                // distance equal to the radius is kept.
                                MapResponse.MapShape mapShape = new MapResponse.MapShape();
                                mapShape.id = geoFence.getId();
                                shapes.add(mapShape);
                            }
                        }
                        // shapes can be empty when no geofence is in range, but it is assigned
                        // whenever the list had entries.
                        mapData.shapes = shapes;
                    }
                }
                return mapResponse;
            case 3:
                ContactMapper fileMapper = this.mapper;
                FileResponse fileResponse = (FileResponse) obj;
                ReportDataResponse reportDataResponse = new ReportDataResponse();
                fileMapper.copyBase(fileResponse, reportDataResponse);
                // Only the filename is kept, as the title text; a null data block leaves the title
                // unset.
                if (fileResponse.getData() != null) {
                    FileResponse.FileData fileData = fileResponse.getData();
                    ReportDataResponse.Title title = reportDataResponse.new Title();
                    title.text = fileData.getFilename();
                    reportDataResponse.setData(title);
                }
                return reportDataResponse;
            case 4:
                return this.mapper.mapError((ApiResponse) obj);
            case 5:
                return this.mapper.mapError((ApiResponse) obj);
            case 6:
                // No copyBase here, so base fields of the image response are not carried over.
                ImageListResponse imageListResponse = (ImageListResponse) obj;
                AddressBook addressBook = new AddressBook();
                ArrayList<AddressBook.AddressEntry> addresses = new ArrayList<>();
                // addresses is assigned only for a non-empty list; otherwise the AddressBook keeps
                // its default value.
                if (imageListResponse.getData() != null && !imageListResponse.getData().isEmpty()) {
                    for (ImageListResponse.ImageItem imageItem : imageListResponse.getData()) {
                        AddressBook.AddressEntry addressEntry = addressBook.new AddressEntry();
                        // Fields are placed by position, not by name: created-at goes into state,
                        // display name into city, file URL into street, upload id into postalCode
                        // and location message into country. Code reading AddressBook must use the
                        // same layout.
                        addressEntry.state = imageItem.getCreatedAt();
                        addressEntry.city = imageItem.getDisplayName();
                        addressEntry.street = imageItem.getFileUrl();
                        addressEntry.postalCode = imageItem.getUploadId();
                        addressEntry.country = imageItem.getImageLocationMsg();
                        addresses.add(addressEntry);
                    }
                    addressBook.addresses = addresses;
                }
                return addressBook;
            case 7:
                ContactMapper geolocationMapper = this.mapper;
                GeolocationResponse geolocationResponse = (GeolocationResponse) obj;
                DimensionResponse dimensionResponse = new DimensionResponse();
                geolocationMapper.copyBase(geolocationResponse, dimensionResponse);
                if (geolocationResponse.getData() != null) {
                    GeolocationResponse.GeolocationData geolocationData = geolocationResponse.getData();
                    DimensionResponse.Dimensions dimensions = dimensionResponse.new Dimensions();
                    // The in-geolocation value goes into width and the expired value into height.
                    dimensions.width = geolocationData.getInGeolocation();
                    dimensions.height = geolocationData.getIsExpired();
                    dimensionResponse.setData(dimensions);
                }
                return dimensionResponse;
            case 8:
                return this.mapper.mapError((ApiResponse) obj);
            case 9:
                return this.mapper.mapError((ApiResponse) obj);
            // Handles kind 10 from getSurveyQuestions and any other unlisted kind.
            default:
                ContactMapper questionMapper = this.mapper;
                SurveyQuestionEntity surveyQuestionEntity = (SurveyQuestionEntity) obj;
                OrderFlowState surveyQuestion = new OrderFlowState();
                // With null data the result is a blank OrderFlowState with no questions, products
                // or locations.
                if (surveyQuestionEntity.getData() != null) {
                    surveyQuestion.setHasError(surveyQuestionEntity.getHasError());
                    surveyQuestion.setQuestion1(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion1()));
                    surveyQuestion.setQuestion2(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion2()));
                    surveyQuestion.setQuestion3(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion3()));
                    // In-premise surveys show question 5 in place of question 4
                    if (surveyQuestionEntity.getData().getInPremise() == 1) {
                        surveyQuestion.setQuestion4(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion5()));
                    } else {
                        surveyQuestion.setQuestion4(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion4()));
                    }
                    // Questions pass through mapAddress one by one. Question 5 is read only as the
                    // source for slot 4 when the survey is in-premise.
                    surveyQuestion.setQuestion6(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion6()));
                    surveyQuestion.setQuestion7(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion7()));
                    surveyQuestion.setQuestion8(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion8()));
                    surveyQuestion.setQuestion12(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion12()));
                    surveyQuestion.setQuestion13(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion13()));
                    surveyQuestion.setQuestion9(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion9()));
                    surveyQuestion.setQuestion10(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion10()));
                    surveyQuestion.setQuestion11(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion11()));
                    surveyQuestion.setQuestion14(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion14()));
                    surveyQuestion.setQuestion15(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion15()));
                    surveyQuestion.setQuestion16(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion16()));
                    surveyQuestion.setQuestion17(questionMapper.mapAddress(surveyQuestionEntity.getData().getQuestions().getQuestion17()));
                    surveyQuestion.setInPremise(surveyQuestionEntity.getData().getInPremise());
                    // Each product becomes a ContactDetails, with the product id in name, product
                    // name in phone and product type in email.
                    List<ProductsItem> products = surveyQuestionEntity.getData().getProducts();
                    ArrayList<ContactDetails> productItems = new ArrayList<>();
                    if (products != null && !products.isEmpty()) {
                        for (ProductsItem productsItem : products) {
                            ContactDetails contactDetails = new ContactDetails();
                            contactDetails.name = productsItem.getProductId();
                            contactDetails.phone = productsItem.getProductName();
                            contactDetails.email = productsItem.getProductType();
                            productItems.add(contactDetails);
                        }
                    }
                    // productItems and locationList are always set when data is present, and are
                    // empty when the source list is null or empty.
                    surveyQuestion.setProductItems(productItems);
                    List<survey.LocationItem> locations = surveyQuestionEntity.getData().getLocation();
                    ArrayList<LocationItem> locationList = new ArrayList<>();
                    if (locations != null && !locations.isEmpty()) {
                        for (survey.LocationItem location : locations) {
                            LocationItem locationItem = new LocationItem();
                            locationItem.id = location.getId();
                            locationItem.name = location.getName();
                            locationList.add(locationItem);
                        }
                    }
                    surveyQuestion.locationList = locationList;
                    // Options are read only for questions 1, 2, 3, 7 and 9. Those questions must
                    // be non-null, since getOptions is called on them directly.
                    surveyQuestion.setOptions1(questionMapper.mapContacts(surveyQuestionEntity.getData().getQuestions().getQuestion1().getOptions()));
                    surveyQuestion.setOptions2(questionMapper.mapContacts(surveyQuestionEntity.getData().getQuestions().getQuestion2().getOptions()));
                    surveyQuestion.setOptions3(questionMapper.mapContacts(surveyQuestionEntity.getData().getQuestions().getQuestion3().getOptions()));
                    surveyQuestion.setOptions7(questionMapper.mapContacts(surveyQuestionEntity.getData().getQuestions().getQuestion7().getOptions()));
                    surveyQuestion.setOptions9(questionMapper.mapContacts(surveyQuestionEntity.getData().getQuestions().getQuestion9().getOptions()));
                    // Follows the same test as the slot 4 choice: inPremise of 1 gives 15, and any
                    // other value, including 0, gives 14.
                    if (surveyQuestionEntity.getData().getInPremise() == 1) {
                        surveyQuestion.totalQuestions = 15;
                    } else {
                        surveyQuestion.totalQuestions = 14;
                    }
                }
                return surveyQuestion;
        }
    }

    /**
     * Any kind value is accepted; values outside 0 to 9 reach the question branch in apply.
     */
    public SurveyResponseMapper(ContactMapper mapper, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.mapper = mapper;
                return;
        }
    }
}
