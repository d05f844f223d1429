/*
 * Wraps the companies reply: the inherited error flag and message, plus a data block with the
 * company rows, a list of selected client names and the active user's free-user flag.
 */
package app.model.product;

import java.util.List;

import app.model.base.BasicResponse;

/** The companies reply: the company items, the selected names and the user's status. */
public class ProductDataDto extends BasicResponse {
    @k7.b_2("data")
    private ProductGroupData data;

    public ProductGroupData getData() {
        return data;
    }

    public static class ProductGroupData {
        /**
         * Several fields carry names unlike their annotation strings: products is annotated
         * "companies" and selectedNames "clients", so search by the annotation text when tracing a
         * reply key.
         */
        @k7.b_2("companies")
        private List<ProductItem> products;
        @k7.b_2("clients")
        private List<String> selectedNames;
        @k7.b_2("activeUser")
        private UserStatus userStatus;

        public List<ProductItem> getProducts() {
            return products;
        }

        public List<String> getSelectedNames() {
            return selectedNames;
        }

        public UserStatus getUserStatus() {
            return userStatus;
        }
    }

    public static class UserStatus {
        @k7.b_2("isFreeUser")
        private boolean isFreeUser;

        public boolean isFreeUser() {
            return isFreeUser;
        }
    }

    public static class ProductItem {
        /**
         * Likewise code, type, size, abv, count and enabled are annotated company_id,
         * quickbooks_id, company_image, class_id, notification_count and is_default.
         */
        @k7.b_2("company_id")
        private String code;
        @k7.b_2("company_name")
        private String name;
        @k7.b_2("quickbooks_id")
        private String type;
        @k7.b_2("company_image")
        private String size;
        @k7.b_2("class_id")
        private String abv;
        @k7.b_2("notification_count")
        private int count;
        @k7.b_2("is_default")
        private int enabled;
        @k7.b_2("permissions")
        private List<app.filter.model.NamedOption> permissions;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getSize() {
            return size;
        }

        public String getAbv() {
            return abv;
        }

        public int getCount() {
            return count;
        }

        /**
         * Only a value of exactly 1 counts as enabled: 0, 2 or -1 all give false, as does an unset
         * field, which stays 0.
         */
        public boolean isEnabled() {
            return enabled == 1;
        }

        public List<app.filter.model.NamedOption> getPermissions() {
            return permissions;
        }
    }
}
