/*
 * Room entity of the local order list table: one row per order with its source, status, service
 * type, customer name, amount and creation time, all kept as text. Table and column names are the
 * ones OrderListDbDao_Impl and AppDataBase_Impl map (table OrderListDBModel, auto-generated id).
 */
package com.taldedex.pos.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class OrderListDBModel {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String OrderFrom;
    public String OrderStatus;
    public String OrderType;
    public String name;
    public String orderAmount;
    public String createdOn;
}
