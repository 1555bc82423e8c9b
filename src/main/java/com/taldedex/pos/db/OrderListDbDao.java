/*
 * Declares the reads and writes on the orderlist table, and Room supplies the implementation.
 * Reads return either the whole table or a single row matched on one column. Writes insert, update
 * or delete whole entities, and reset chains deleteAll and insertData inside one transaction.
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
public interface OrderListDbDao {
    @Query("SELECT * FROM orderlist")
    List<OrderListDBModel> getAll();

    /**
     * key is quoted with backticks because KEY is an SQL keyword.
     */
    @Query("SELECT * FROM orderlist WHERE `key` = :key")
    OrderListDBModel getSingleItem(String key);

    @Insert
    void insertData(OrderListDBModel... orderListDBModels);

    @Insert
    public void insertDataList(ArrayList<OrderListDBModel> list);

    @Update
    void updateData(OrderListDBModel... orderListDBModels);

    @Query("DELETE FROM orderlist")
    void deleteAll();

    @Delete
    void delete(OrderListDBModel orderListDBModel);

    /**
     * Returns a single row. When several orders share the value, only the first cursor row comes
     * back, and when none match the result is null. The same rule applies to the lookups by type,
     * name, orderfrom and createdOn.
     */
    @Query("SELECT * FROM orderlist WHERE status = :status")
    OrderListDBModel getOrderByStatus(String status);

    @Query("SELECT * FROM orderlist WHERE type = :type")
    OrderListDBModel getOrderByType(String type);

    @Query("SELECT * FROM orderlist WHERE customerName = :name")
    OrderListDBModel getOrderByName(String name);

    // Clears the table and inserts the new rows in the same transaction
    @Transaction
    default void reset(List<OrderListDBModel> newAppDataBs) {

        deleteAll();
        // toArray with a zero-length array allocates a correctly sized array. An empty list leaves
        // the table empty, and an exception here also rolls back the deleteAll.
        insertData(newAppDataBs.toArray(new OrderListDBModel[0]));

    }

    /**
     * Sorting on key descending returns the row with the highest key, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM orderlist ORDER BY `key` DESC LIMIT 1")
    OrderListDBModel getLastItem();

    @Query("SELECT * FROM orderlist WHERE orderfrom = :orderFrom")
    OrderListDBModel getOrderByOrderFrom(String orderFrom);

    @Query("SELECT * FROM orderlist WHERE createdOn = :createdOn")
    OrderListDBModel getOrderByCreatedOn(String createdOn);
}
