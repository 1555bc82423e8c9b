/*
 * Holds a list of driver records, each with an integer id, an active flag and text fields for
 * name, contact details, vehicle and license numbers, username and password. The outer class only
 * stores the list reference, and getDriverList returns that same list, which is null until
 * setDriverList is called. A DriverListData record starts at 0, false or null and changes only
 * through its setters or through code in this package that writes the fields directly.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class DriverListModel {

        /**
         * Because this field is the same list object handed to setDriverList, additions made by
         * the caller are visible through getDriverList without another set.
         */
        ArrayList <DriverListData> DriverList;

        public ArrayList <DriverListData> getDriverList() {
            return DriverList;
        }

        public void setDriverList(ArrayList<DriverListModel.DriverListData> driverList) {
            DriverList = driverList;
        }

        /**
         * No constructor is declared, so every record starts empty and is filled one field at a
         * time.
         */
        public static class DriverListData {

            int DriverId;
            String DriverName;
            String EmailId;
            String PhoneNumber;

            String ProfilePic;
            String Installation;
            String LocationName;
            String BioInfo;

            /**
             * IsActive defaults to false, so isActive reports a record whose flag is never set as
             * inactive.
             */
            boolean IsActive;

            String Username;
            String VehicalNum;

            /**
             * The accessors for LicenseNum and Password come before those fields' declarations,
             * which Java allows because member order does not affect access.
             */
            public String getLicenseNum() {
                return LicenseNum;
            }

            public String getPassword() {
                return Password;
            }

            public void setPassword(String password) {
                Password = password;
            }

            public void setLicenseNum(String licenseNum) {
                LicenseNum = licenseNum;
            }

            /**
             * Password is stored and returned unchanged, with no transformation anywhere in this
             * class.
             */
            String Password;


            String LicenseNum;


            public String getVehicalNum() {
                return VehicalNum;
            }

            public void setVehicalNum(String vehicalNum) {
                VehicalNum = vehicalNum;
            }



            public String getUsername() {
                return Username;
            }

            public void setUsername(String username) {
                Username = username;
            }



            /**
             * isActive and setActive leave out the Is prefix that the field has.
             */
            public boolean isActive() {
                return IsActive;
            }

            public void setActive(boolean active) {
                IsActive = active;
            }



            public String getBioInfo() {
                return BioInfo;
            }

            public void setBioInfo(String bioInfo) {
                BioInfo = bioInfo;
            }

            public String getLocationName() {
                return LocationName;
            }

            public void setLocationName(String locationName) {
                LocationName = locationName;
            }

            public String getInstallation() {
                return Installation;
            }

            public void setInstallation(String installation) {
                Installation = installation;
            }

            public String getProfilePic() {
                return ProfilePic;
            }

            public void setProfilePic(String profilePic) {
                ProfilePic = profilePic;
            }

            /**
             * DriverId is an int, so an unset record reports 0 rather than null.
             */
            public int getDriverId() {
                return DriverId;
            }

            public void setDriverId(int driverId) {
                DriverId = driverId;
            }

            public String getDriverName() {
                return DriverName;
            }

            public void setDriverName(String driverName) {
                DriverName = driverName;
            }

            public String getEmailId() {
                return EmailId;
            }

            public void setEmailId(String emailId) {
                EmailId = emailId;
            }

            public String getPhoneNumber() {
                return PhoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                PhoneNumber = phoneNumber;
            }
        }
    }
