/*
 * Response model wrapping one Detail record, whose nested Owner, Contact and Reference types carry
 * its people and coded references; callers reach the record only through getDetailData and
 * setDetailData.
 */
package app.feed;

import java.util.List;

public class DetailResponse2 extends BaseResponse {

    /**
     * Contact, Owner, Reference and Detail are non-static inner classes, so creating any of them
     * needs an enclosing DetailResponse2 instance.
     */
    public class Contact {
        public String name;
        public String phone;
    }

    public class Owner {
        public String email;
        public String name;
    }

    public class Reference {
        public String code;
        public String value;
        public String label;
        public String note;
    }

    public class Detail {
        public String title;
        public String status;
        public long timestamp;
        public Owner owner;
        public List<NamedOption> items;
        public List<Contact> contacts;
        public List<Reference> references;
        public List<String> tags;
        public String summary;
    }

    private String id;
    private Detail detailData;

    public Detail getDetailData() {
        return detailData;
    }

    public void setDetailData(Detail detailData) {
        this.detailData = detailData;
    }
}
