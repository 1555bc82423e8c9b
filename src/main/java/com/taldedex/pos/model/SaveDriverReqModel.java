/*
 * Carries a driver-save request: a tId, then a Data with the location id, the ipos_deviceid and
 * one DriverDetailsD record. Each constructor only stores its arguments, and the fields have no
 * accessors, so the object tree is built inside out: DriverDetailsD first, then Data, then the
 * outer object.
 */
package com.taldedex.pos.model;

public class SaveDriverReqModel {
    String tId;
    Data data;

    public SaveDriverReqModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data{

        int locationId;
        String ipos_deviceid;
        DriverDetailsD DriverDetails;

        public Data(int locationId, String ipos_deviceid, DriverDetailsD driverDetails) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            // The field is capitalized and the parameter is not, so this assignment reaches the
            // field; naming the parameter DriverDetails would make it assign to itself.
            DriverDetails = driverDetails;
        }


        public static class DriverDetailsD{
            int DriverId;
            String Name;
            String EmailId;
            String LicenseNum;
            String VehicalNum;
            String Username;
            String Password;
            boolean IsActive;
            String BioInfo;
            String LocationName;
            String Installation;
            String PhoneNumber;
            String ProfilePic;

            /**
             * Stores all thirteen values as given, with no null or format checks.
             */
            public DriverDetailsD(int driverId, String name, String emailId, String licenseNum, String vehicalNum, String username, String password, boolean isActive, String bioInfo, String locationName, String installation, String phoneNumber, String profilePic) {
                DriverId = driverId;
                Name = name;
                EmailId = emailId;
                LicenseNum = licenseNum;
                VehicalNum = vehicalNum;
                Username = username;
                Password = password;
                IsActive = isActive;
                BioInfo = bioInfo;
                LocationName = locationName;
                Installation = installation;
                PhoneNumber = phoneNumber;
                ProfilePic = profilePic;
            }
        }
    }
}
