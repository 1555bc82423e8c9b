/*
 * Gives access to the DeviceSettings table: reading or deleting all rows, single-row lookups,
 * inserts of one or many rows, and an update of a value by name.
 */
package com.taldedex.pos.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface DeviceSettingsDao {
    @Query("DELETE from DeviceSettings")
    void deleteDeviceSetting();

    @Query("SELECT * FROM DeviceSettings")
    List<DeviceSettings> getAll();

    @Query("SELECT * FROM DeviceSettings")
    List<DeviceSettings> getAllDeviceSettings();

    /**
     * Matches on NodeValue, not NodeName. When several rows match, the first row from the cursor
     * is returned, and null is returned when none match.
     */
    @Query("SELECT * FROM DeviceSettings WHERE NodeValue = :NodeValue")
    DeviceSettings getDeviceNodeName(String NodeValue);

    @Query("SELECT * FROM DeviceSettings WHERE NodeName=:NodeName")
    DeviceSettings getDeviceSettings(String NodeName);

    @Insert(onConflict = 1)
    void insertData(DeviceSettings... DeviceSettingsModel);

    @Insert(onConflict = 1)
    void insertDataList(ArrayList<DeviceSettings> DeviceSettingsModels);

    /**
     * Changes every row with that name and does nothing when none exists, so it never adds a
     * missing key.
     */
    @Query("UPDATE DeviceSettings SET NodeValue =:NodeValue WHERE NodeName=:NodeName")
    void updateDeviceSettings(String NodeName, String NodeValue);
}
