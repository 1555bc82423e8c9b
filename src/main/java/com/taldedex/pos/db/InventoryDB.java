/*
 * A background executor for database writes.
 */
package com.taldedex.pos.db;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InventoryDB {
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(2);
}
