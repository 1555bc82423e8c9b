/*
 * Maps a response holding a list of AverageTimeModel entries; each entry keeps AvgTime as text and
 * its counts and totals as boxed numbers, exposed through plain getters and setters.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class SosResModel {
    ArrayList<AverageTimeModel> AverageTime;

    public ArrayList<AverageTimeModel> getAverageTime() {
        return AverageTime;
    }

    public void setAverageTime(ArrayList<AverageTimeModel> averageTime) {
        AverageTime = averageTime;
    }


    public static class AverageTimeModel {
        String AvgTime;
        /**
         * DispatchCount, RecentOrdersInMin and TotalDeliveryTime are boxed types and can be null;
         * unboxing a null one, as in double d = getDispatchCount(), throws NullPointerException.
         */
        Double DispatchCount;
        Integer RecentOrdersInMin;
        Double TotalDeliveryTime;

        public Double getDispatchCount() {
            return DispatchCount;
        }

        public void setDispatchCount(Double dispatchCount) {
            DispatchCount = dispatchCount;
        }

        public Double getTotalDeliveryTime() {
            return TotalDeliveryTime;
        }

        public void setTotalDeliveryTime(Double totalDeliveryTime) {
            TotalDeliveryTime = totalDeliveryTime;
        }

        public String getAvgTime() {
            return AvgTime;
        }

        public void setAvgTime(String avgTime) {
            AvgTime = avgTime;
        }

        public Integer getRecentOrdersInMin() {
            return RecentOrdersInMin;
        }

        public void setRecentOrdersInMin(Integer recentOrdersInMin) {
            RecentOrdersInMin = recentOrdersInMin;
        }
    }
}
