/*
 * Carries a notification request: a tId plus a Data holding the location id, device id, order id,
 * a delay kept as text and an integer notification type, all stored exactly as passed.
 */
package com.taldedex.pos.model;

public class SendNotificationRequestModel {
    String tId;
    Data data;

    public SendNotificationRequestModel(String tId, Data data) {
        this.tId = tId;
        this.data = data;
    }

    public static class Data{
        int locationId;
        String ipos_deviceid;
        String OrderId;
        String DelayTime;
        int NotificationType;

        public Data(int locationId, String ipos_deviceid, String orderId, String delayTime, int notificationType) {
            this.locationId = locationId;
            this.ipos_deviceid = ipos_deviceid;
            OrderId = orderId;
            DelayTime = delayTime;
            NotificationType = notificationType;
        }
    }
}
