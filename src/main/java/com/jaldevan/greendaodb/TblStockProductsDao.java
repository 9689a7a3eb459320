/*
 * Maps TblStockProducts objects to and from rows of the TBL_STOCK_PRODUCTS SQLite table through
 * greenDAO's AbstractDao, keyed by the Long stockId. The Properties ordinals, the column order in
 * createTable, the 1-based bind positions in both bindValues methods and the 0-based cursor
 * offsets in both readEntity methods all describe the same ten columns in the same order, so
 * adding or moving a column means changing all of them together. Every field is a nullable wrapper
 * type: a null is left unbound on writes and read back as null. After an insert, the new row id is
 * written back into the entity as its key.
 */
package com.jaldevan.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TBL_STOCK_PRODUCTS".
*/
public class TblStockProductsDao extends AbstractDao<TblStockProducts, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "TBL_STOCK_PRODUCTS";

    /**
     * Properties of entity TblStockProducts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 must match the column order in createTable and the cursor offsets in
         * readEntity. Only StockId passes true as the fourth argument, which marks it as the
         * primary key.
         */
        public final static Property StockId = new Property(0, Long.class, "stockId", true, "STOCK_ID");
        public final static Property ProductId = new Property(1, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductDetailsId = new Property(2, Integer.class, "productDetailsId", false, "PRODUCT_DETAILS_ID");
        public final static Property CategoryId = new Property(3, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ProductName = new Property(4, String.class, "productName", false, "PRODUCT_NAME");
        /**
         * The five quantity fields are Float in Java but REAL in SQL. They are bound with
         * bindDouble and read back with getFloat, so values keep only float precision when read.
         */
        public final static Property OpeningStock = new Property(5, Float.class, "openingStock", false, "OPENING_STOCK");
        public final static Property ClosingStock = new Property(6, Float.class, "closingStock", false, "CLOSING_STOCK");
        public final static Property ClosingStockCases = new Property(7, Float.class, "closingStockCases", false, "CLOSING_STOCK_CASES");
        public final static Property ClosingStockUnits = new Property(8, Float.class, "closingStockUnits", false, "CLOSING_STOCK_UNITS");
        public final static Property UnitsPerCase = new Property(9, Float.class, "unitsPerCase", false, "UNITS_PER_CASE");
    }


    public TblStockProductsDao(DaoConfig config) {
        super(config);
    }
    
    public TblStockProductsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring STOCK_ID as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert
        // with a null stockId gets an id assigned by SQLite, and updateKeyAfterInsert then stores
        // that id.
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_STOCK_PRODUCTS\" (" + //
                "\"STOCK_ID\" INTEGER PRIMARY KEY ," + // 0: stockId
                "\"PRODUCT_ID\" INTEGER," + // 1: productId
                "\"PRODUCT_DETAILS_ID\" INTEGER," + // 2: productDetailsId
                "\"CATEGORY_ID\" INTEGER," + // 3: categoryId
                "\"PRODUCT_NAME\" TEXT," + // 4: productName
                "\"OPENING_STOCK\" REAL," + // 5: openingStock
                "\"CLOSING_STOCK\" REAL," + // 6: closingStock
                "\"CLOSING_STOCK_CASES\" REAL," + // 7: closingStockCases
                "\"CLOSING_STOCK_UNITS\" REAL," + // 8: closingStockUnits
                "\"UNITS_PER_CASE\" REAL);"); // 9: unitsPerCase
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_STOCK_PRODUCTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblStockProducts entity) {
        // Bindings persist on a statement until cleared. Without this step, a field that is null
        // now would keep the value bound for an earlier entity instead of becoming SQL NULL.
        stmt.clearBindings();
 
        Long stockId = entity.getStockId();
        if (stockId != null) {
            // Bind positions are 1-based, so stockId goes to position 1 while its cursor offset is
            // 0. A null stockId stays unbound and is inserted as NULL, which lets SQLite choose
            // the key.
            stmt.bindLong(1, stockId);
        }
 
        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Integer productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(3, productDetailsId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(4, categoryId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(5, productName);
        }
 
        Float openingStock = entity.getOpeningStock();
        if (openingStock != null) {
            // Float widens to double for the REAL column, so 0.1f binds as 0.10000000149011612,
            // not 0.1.
            stmt.bindDouble(6, openingStock);
        }
 
        Float closingStock = entity.getClosingStock();
        if (closingStock != null) {
            stmt.bindDouble(7, closingStock);
        }
 
        Float closingStockCases = entity.getClosingStockCases();
        if (closingStockCases != null) {
            stmt.bindDouble(8, closingStockCases);
        }
 
        Float closingStockUnits = entity.getClosingStockUnits();
        if (closingStockUnits != null) {
            stmt.bindDouble(9, closingStockUnits);
        }
 
        Float unitsPerCase = entity.getUnitsPerCase();
        if (unitsPerCase != null) {
            stmt.bindDouble(10, unitsPerCase);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TblStockProducts entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // overloads must stay identical, or rows written through one path would differ from rows
        // written through the other.
        stmt.clearBindings();
 
        Long stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindLong(1, stockId);
        }
 
        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Integer productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(3, productDetailsId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(4, categoryId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(5, productName);
        }
 
        Float openingStock = entity.getOpeningStock();
        if (openingStock != null) {
            stmt.bindDouble(6, openingStock);
        }
 
        Float closingStock = entity.getClosingStock();
        if (closingStock != null) {
            stmt.bindDouble(7, closingStock);
        }
 
        Float closingStockCases = entity.getClosingStockCases();
        if (closingStockCases != null) {
            stmt.bindDouble(8, closingStockCases);
        }
 
        Float closingStockUnits = entity.getClosingStockUnits();
        if (closingStockUnits != null) {
            stmt.bindDouble(9, closingStockUnits);
        }
 
        Float unitsPerCase = entity.getUnitsPerCase();
        if (unitsPerCase != null) {
            stmt.bindDouble(10, unitsPerCase);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. The offset is nonzero when these columns follow other
        // columns in a cursor; for example, with offset 3 the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TblStockProducts readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns starting at offset, so the constructor
        // argument order must match the column order. Each isNull check keeps SQL NULL as a Java
        // null rather than 0 or 0.0.
        TblStockProducts entity = new TblStockProducts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stockId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // productDetailsId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // categoryId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productName
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // openingStock
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // closingStock
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // closingStockCases
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // closingStockUnits
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9) // unitsPerCase
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TblStockProducts entity, int offset) {
        // Overwrites every field of an existing entity in place, including its key, using the same
        // column layout as the other readEntity.
        entity.setStockId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setProductDetailsId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCategoryId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setProductName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpeningStock(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setClosingStock(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setClosingStockCases(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setClosingStockUnits(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setUnitsPerCase(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TblStockProducts entity, long rowId) {
        // rowId is the SQLite rowid of the inserted row, which equals STOCK_ID because that column
        // is the rowid alias. Storing it here lets later updates and deletes find the row by key.
        entity.setStockId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TblStockProducts entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getStockId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TblStockProducts entity) {
        // The entity must be non-null here; only a set stockId counts as having a key.
        return entity.getStockId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run UPDATE statements for these entities by
        // their key.
        return true;
    }
    
}
