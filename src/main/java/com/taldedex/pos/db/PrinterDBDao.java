/*
 * Declares the Room reads and writes on the printers table. Lookups return one row matched on id,
 * port name, or port settings and model name together. reset clears the table and refills it
 * inside one transaction.
 */
package com.taldedex.pos.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface PrinterDBDao {
    @Query("SELECT * FROM printers")
    List<PrinterDBModel> getAll();

    /**
     * The String argument is compared against the integer id column.
     */
    @Query("SELECT * FROM printers WHERE id = :key")
    PrinterDBModel getSingleItem(String key);

    @Insert
    void insertData(PrinterDBModel... printerDBModels);

    @Insert
    public void insertDataList(ArrayList<PrinterDBModel> list);

    @Update
    void updateData(PrinterDBModel... printerDBModels);

    @Query("DELETE FROM printers")
    void deleteAll();

    @Delete
    void delete(PrinterDBModel printerDBModel);

    @Query("SELECT * FROM printers WHERE portName = :portName")
    PrinterDBModel getPrinterByPortName(String portName);

    // Clears the table and inserts the new rows in the same transaction
    @Transaction
    default void reset(List<PrinterDBModel> newAppDataBs) {

        deleteAll();
        // Runs inside reset's transaction, so a failed insert also restores the rows that
        // deleteAll removed.
        insertData(newAppDataBs.toArray(new PrinterDBModel[0]));

    }

    /**
     * Returns the printer with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM printers ORDER BY `id` DESC LIMIT 1")
    PrinterDBModel getLastItem();

    /**
     * The mac argument is compared with the portSettings column and brand with the modelName
     * column. Only the first matching row is returned, or null if there is none.
     */
    @Query("SELECT * FROM printers WHERE portSettings = :mac AND modelName = :brand")
    PrinterDBModel getPrinterGenericByMac(String mac, String brand);


}
