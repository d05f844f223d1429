/*
 * Wraps one waiver record in a reply with an error flag and a String id. WaiverDetail holds the
 * request: contact, origin, producer, purpose texts, three date Strings, a long id and a list of
 * WaiverProduct lines. Each product holds strength, size, category, description, bottle count and
 * unit as Strings plus long ids. WaiverDetail and WaiverProduct are inner classes, so creating one
 * needs an enclosing WaiverResponse. Readers go from getDetail to getProducts, and both return
 * null until their setters run.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class WaiverResponse implements Serializable {

    private WaiverDetail mDetail;
    /**
     * A primitive boolean, false until setHasError, so an unset flag reads as no error.
     */
    private boolean mHasError;
    /**
     * The reply id is a String, while WaiverDetail keeps its own id as a long.
     */
    private String mId;

    public WaiverResponse() {
    }

    public WaiverDetail getDetail() {
        return mDetail;
    }

    public boolean getHasError() {
        return mHasError;
    }

    public void setDetail(WaiverDetail detail) {
        mDetail = detail;
    }

    public void setHasError(boolean hasError) {
        mHasError = hasError;
    }

    public void setId(String id) {
        mId = id;
    }

    public class WaiverDetail implements Serializable {

        /**
         * Follows the m prefix like most fields here; the getters and setters drop it, e.g.
         * getSelveNexStatus.
         */
        private String mSelveNexReference;
        private String mSelveNexStatus;
        private String mContactEmail;
        private String mContactName;
        private String mCountryOfOrigin;
        /**
         * The three dates are plain Strings with no parsing here, so comparing or ordering them
         * needs a known format first.
         */
        private String mDateApproved;
        private String mDateRequested;
        private String mDateSubmitted;
        /**
         * Primitive long, 0 until setId runs.
         */
        private long mId;
        private String mProducerFdaNumber;
        private String mProducerName;
        /**
         * Null until setProducts runs; getProducts returns this same list.
         */
        private List<WaiverProduct> mProducts;
        private String mPurposeOfSamples;
        private String mPurposeOfSamplesAdditional;
        /**
         * The one field without the m prefix, so its setter needs this. to tell it apart from the
         * parameter of the same name.
         */
        private String requestedBy;

        public WaiverDetail() {
        }

        public String getSelveNexReference() {
            return mSelveNexReference;
        }

        public String getSelveNexStatus() {
            return mSelveNexStatus;
        }

        public String getContactEmail() {
            return mContactEmail;
        }

        public String getContactName() {
            return mContactName;
        }

        public String getCountryOfOrigin() {
            return mCountryOfOrigin;
        }

        public String getDateRequested() {
            return mDateRequested;
        }

        public String getProducerFdaNumber() {
            return mProducerFdaNumber;
        }

        public String getProducerName() {
            return mProducerName;
        }

        public List<WaiverProduct> getProducts() {
            return mProducts;
        }

        public String getPurposeOfSamples() {
            return mPurposeOfSamples;
        }

        public String getPurposeOfSamplesAdditional() {
            return mPurposeOfSamplesAdditional;
        }

        public String getRequestedBy() {
            return requestedBy;
        }

        public void setSelveNexReference(String selveNexReference) {
            mSelveNexReference = selveNexReference;
        }

        public void setSelveNexStatus(String selveNexStatus) {
            mSelveNexStatus = selveNexStatus;
        }

        public void setContactEmail(String contactEmail) {
            mContactEmail = contactEmail;
        }

        public void setContactName(String contactName) {
            mContactName = contactName;
        }

        public void setCountryOfOrigin(String countryOfOrigin) {
            mCountryOfOrigin = countryOfOrigin;
        }

        public void setDateApproved(String dateApproved) {
            mDateApproved = dateApproved;
        }

        public void setDateRequested(String dateRequested) {
            mDateRequested = dateRequested;
        }

        public void setDateSubmitted(String dateSubmitted) {
            mDateSubmitted = dateSubmitted;
        }

        public void setId(long id) {
            mId = id;
        }

        public void setProducerFdaNumber(String producerFdaNumber) {
            mProducerFdaNumber = producerFdaNumber;
        }

        public void setProducerName(String producerName) {
            mProducerName = producerName;
        }

        public void setProducts(List<WaiverProduct> products) {
            mProducts = products;
        }

        public void setPurposeOfSamples(String purposeOfSamples) {
            mPurposeOfSamples = purposeOfSamples;
        }

        public void setPurposeOfSamplesAdditional(String purposeOfSamplesAdditional) {
            mPurposeOfSamplesAdditional = purposeOfSamplesAdditional;
        }

        public void setRequestedBy(String requestedBy) {
            this.requestedBy = requestedBy;
        }
    }

    public class WaiverProduct implements Serializable {

        /**
         * Strength, size, category and unit stay as free-text Strings with no checks.
         */
        private String mAlcoholByVolume;
        private String mBottleSize;
        private String mCategory;
        private String mDescription;
        /**
         * mId and mWaiverId are primitive longs, so each reads 0 until assigned.
         */
        private long mId;
        /**
         * Bottle count as text, e.g. "24", must be parsed with Integer.parseInt before any
         * arithmetic; non-numeric text throws NumberFormatException.
         */
        private String mNumberOfBottles;
        private String mUnitOfMeasure;
        private long mWaiverId;

        public WaiverProduct() {
        }

        public String getCategory() {
            return mCategory;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getNumberOfBottles() {
            return mNumberOfBottles;
        }

        public void setAlcoholByVolume(String alcoholByVolume) {
            mAlcoholByVolume = alcoholByVolume;
        }

        public void setCategory(String category) {
            mCategory = category;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public void setNumberOfBottles(String numberOfBottles) {
            mNumberOfBottles = numberOfBottles;
        }
    }
}
