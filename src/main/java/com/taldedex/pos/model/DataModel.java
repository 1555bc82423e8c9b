/*
 * The envelope every LunchAPI call answers with: serviceStatus "S" on success, a message to show,
 * and data, the Base64 of the JSON payload (read through
 * ConstantVariables.getStringFromEncodedBase64String).
 */
package com.taldedex.pos.model;

public class DataModel {
    private String serviceStatus;
    private String message;
    private String data;

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
