/*
 * Builds the request that updates service delays: the outer object holds a tId and a Data, Data
 * holds the location id, the ipos_deviceid and an IPOSData, and IPOSData holds a list of Services
 * entries. Each entry carries Id, Name, ReadyInMin, Available, TempMinDelay and TempMinDelayDate,
 * all as Strings. Every level has getters and setters that read or replace the stored reference
 * directly, so an object can be built partly and filled in later.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class ServiceDelayUpdateRequestModel {

    String tId;

    Data data;

    public ServiceDelayUpdateRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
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

        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public String getIpos_deviceid() {
            return ipos_deviceid;
        }

        public void setIpos_deviceid(String ipos_deviceid) {
            this.ipos_deviceid = ipos_deviceid;
        }

        public IPOSData getiPOSData() {
            return iPOSData;
        }

        public void setiPOSData(IPOSData iPOSData) {
            this.iPOSData = iPOSData;
        }

        public static class IPOSData{
            ArrayList<Services> Services;

            /**
             * Starts with an empty list so getServices returns a list ready for add calls instead
             * of null.
             */
            public IPOSData() {
                this.Services = new ArrayList<>();
            }

            /**
             * Keeps the caller's list reference itself, so later changes to that list show up
             * here, and a null argument leaves Services null.
             */
            public IPOSData(ArrayList<Services> services) {
                this.Services = services;
            }

            public ArrayList<Services> getServices() {
                return Services;
            }

            public void setServices(ArrayList<Services> services) {
                Services = services;
            }

            /**
             * Id is a String here while ServiceDelayResponseModel.Id is an int, so copying a
             * response value into an entry needs a conversion, for example 12 becoming "12".
             */
            public static class Services{
                public String Id;
                public String Name;
                public String ReadyInMin;
                public String Available;
                public String TempMinDelay;
                public String TempMinDelayDate;

                /**
                 * Leaves all six fields null until their setters or public fields are assigned.
                 */
                public Services() {
                }

                /**
                 * Assigns the arguments in the order id, name, readyInMin, available,
                 * tempMinDelay, tempMinDelayDate; since all six are Strings, the compiler cannot
                 * catch two swapped arguments.
                 */
                public Services(String id, String name, String readyInMin, String available, String tempMinDelay, String tempMinDelayDate) {
                    Id = id;
                    Name = name;
                    ReadyInMin = readyInMin;
                    Available = available;
                    TempMinDelay = tempMinDelay;
                    TempMinDelayDate = tempMinDelayDate;
                }

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getReadyInMin() {
                    return ReadyInMin;
                }

                public void setReadyInMin(String readyInMin) {
                    ReadyInMin = readyInMin;
                }

                public String getAvailable() {
                    return Available;
                }

                public void setAvailable(String available) {
                    Available = available;
                }

                public String getTempMinDelay() {
                    return TempMinDelay;
                }

                public void setTempMinDelay(String tempMinDelay) {
                    TempMinDelay = tempMinDelay;
                }

                public String getTempMinDelayDate() {
                    return TempMinDelayDate;
                }

                public void setTempMinDelayDate(String tempMinDelayDate) {
                    TempMinDelayDate = tempMinDelayDate;
                }
            }
        }
    }

}
