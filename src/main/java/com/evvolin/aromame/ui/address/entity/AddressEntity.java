/*
 * Holds the address list reply: code and msg at the top, and data.list with one ListEntity per
 * address. There are getters only, so the fields are filled when Gson parses the reply, each
 * matched by its field name.
 */
package com.evvolin.aromame.ui.address.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Address list reply: every shipping address of the user.
 */
public class AddressEntity {

    private String msg;
    private int code;
    /**
     * Null when the reply carries no data; AddressActivity reads data.list only for code 200.
     */
    private DataEntity data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * The rows in the order the server sent them. AddressActivity hands this list straight to
         * its adapter.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One address; it goes to the editor as a Serializable extra, so it implements Serializable.
         */
        public static class ListEntity implements Serializable {

            private String addressId;
            private String name;
            private String phone;
            /**
             * Each region comes as an id beside a display name: province, city and county each
             * have one of each.
             */
            private String provinceId;
            private String cityId;
            private String countyId;
            private String province;
            private String city;
            private String county;
            private String addressDetail;
            /**
             * True for the user's default address; false when the reply leaves the key out.
             */
            private boolean isDefault;

            public String getAddressId() {
                return addressId;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCountyId() {
                return countyId;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public boolean isIsDefault() {
                return isDefault;
            }
        }
    }
}
