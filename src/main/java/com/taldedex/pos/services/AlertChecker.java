package com.taldedex.pos.services;

import java.util.HashMap;

public class AlertChecker {

    private static final HashMap<String, Long> alertTimestamps = new HashMap<>();

    public static boolean wasAlertHitInLastTenSeconds(String alertType) {
        long currentTime = System.currentTimeMillis();

        // Check if the alert type exists in the HashMap and if the timestamp is within the last 10 seconds
        if (alertTimestamps.containsKey(alertType) && (currentTime - alertTimestamps.get(alertType)) <= 10000) {
            return true;
        } else {
            // Update or add the timestamp for the current alert type
            alertTimestamps.put(alertType, currentTime);
            return false;
        }
    }
}
