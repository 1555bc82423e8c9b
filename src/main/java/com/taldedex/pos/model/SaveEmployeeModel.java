/*
 * Carries an employee-save request: a tId and a Data that pairs the location id and ipos_deviceid
 * with one IPOSData employee record. The parts are built inside out through the constructors,
 * since no setters exist.
 */
package com.taldedex.pos.model;

public class SaveEmployeeModel {
    String tId;
    Data data;

    public SaveEmployeeModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data{
        int locationId;
        String ipos_deviceid;
        IPOSData iPOSData;

        public Data(int locationId, String ipos_deviceid, IPOSData iPOSData) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            this.iPOSData = iPOSData;
        }

        /**
         * Every employee field, wages and status included, is a String, so numeric or coded values
         * must already be text when passed in; none are checked or converted here.
         */
        public static class IPOSData{
            String emp_Id;	     //   Employee Id
            String emp_Name;	 //   Employee Name
            String emp_Telephone;
            String emp_emailId;
            String emp_passcode;
            String emp_Wages;
            String emp_RoleId;
            String emp_status;

            public IPOSData(String emp_Id, String emp_Name, String emp_Telephone, String emp_emailId, String emp_passcode, String emp_Wages, String emp_RoleId, String emp_status) {
                this.emp_Id = emp_Id;
                this.emp_Name = emp_Name;
                this.emp_Telephone = emp_Telephone;
                this.emp_emailId = emp_emailId;
                this.emp_passcode = emp_passcode;
                this.emp_Wages = emp_Wages;
                this.emp_RoleId = emp_RoleId;
                this.emp_status = emp_status;
            }
        }
    }
}
