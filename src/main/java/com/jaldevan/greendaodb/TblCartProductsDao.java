/*
 * Maps TblCartProducts objects to the TBL_CART_PRODUCTS table for greenDAO. The Properties
 * indices, the column order in createTable, the bind positions and the cursor offsets all follow
 * the same 0 to 12 order. bindValues writes an entity into an insert or update statement, while
 * readEntity and readKey turn a cursor row back into an entity. The base DAO calls
 * updateKeyAfterInsert, getKey and hasKey to manage the product details id key.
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
 * DAO for table "TBL_CART_PRODUCTS".
*/
public class TblCartProductsDao extends AbstractDao<TblCartProducts, Long> {

    /**
     * Table name; createTable and dropTable spell it out again in their own SQL, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "TBL_CART_PRODUCTS";

    /**
     * Properties of entity TblCartProducts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and the fourth marks the primary key; only
         * ProductDetailsId is flagged true, so it is the one key column.
         */
        public final static Property ProductDetailsId = new Property(0, Long.class, "productDetailsId", true, "PRODUCT_DETAILS_ID");
        public final static Property ProductId = new Property(1, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property Mrp = new Property(2, Float.class, "mrp", false, "MRP");
        public final static Property CaseQuantity = new Property(3, Integer.class, "caseQuantity", false, "CASE_QUANTITY");
        public final static Property Quantity = new Property(4, Integer.class, "quantity", false, "QUANTITY");
        public final static Property UnitsPerCase = new Property(5, Integer.class, "unitsPerCase", false, "UNITS_PER_CASE");
        public final static Property TotalAmount = new Property(6, Float.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property PackingSize = new Property(7, String.class, "packingSize", false, "PACKING_SIZE");
        public final static Property ProductName = new Property(8, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property CategoryId = new Property(9, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ProductImage = new Property(10, String.class, "productImage", false, "PRODUCT_IMAGE");
        public final static Property ProductDescription = new Property(11, String.class, "productDescription", false, "PRODUCT_DESCRIPTION");
        public final static Property IsQuantitySelected = new Property(12, Boolean.class, "isQuantitySelected", false, "IS_QUANTITY_SELECTED");
    }


    public TblCartProductsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table is already there instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes the key column SQLite's row id, so inserting a row with no key
        // gets a new id from SQLite, which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_CART_PRODUCTS\" (" + //
                "\"PRODUCT_DETAILS_ID\" INTEGER PRIMARY KEY ," + // 0: productDetailsId
                "\"PRODUCT_ID\" INTEGER," + // 1: productId
                "\"MRP\" REAL," + // 2: mrp
                "\"CASE_QUANTITY\" INTEGER," + // 3: caseQuantity
                "\"QUANTITY\" INTEGER," + // 4: quantity
                "\"UNITS_PER_CASE\" INTEGER," + // 5: unitsPerCase
                "\"TOTAL_AMOUNT\" REAL," + // 6: totalAmount
                "\"PACKING_SIZE\" TEXT," + // 7: packingSize
                "\"PRODUCT_NAME\" TEXT," + // 8: productName
                "\"CATEGORY_ID\" INTEGER," + // 9: categoryId
                "\"PRODUCT_IMAGE\" TEXT," + // 10: productImage
                "\"PRODUCT_DESCRIPTION\" TEXT," + // 11: productDescription
                "\"IS_QUANTITY_SELECTED\" INTEGER);"); // 12: isQuantitySelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_CART_PRODUCTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblCartProducts entity) {
        // Cleared first because a statement is reused: without this, a field that is null now
        // would keep the value bound for the previous entity rather than becoming NULL.
        stmt.clearBindings();
 
        Long productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            // Bind positions are 1-based, one more than the Properties index; for example,
            // productId at index 1 binds to position 2.
            stmt.bindLong(1, productDetailsId);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Float mrp = entity.getMrp();
        if (mrp != null) {
            // The float is widened to double for the REAL column.
            stmt.bindDouble(3, mrp);
        }
 
        Integer caseQuantity = entity.getCaseQuantity();
        if (caseQuantity != null) {
            stmt.bindLong(4, caseQuantity);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(5, quantity);
        }
 
        Integer unitsPerCase = entity.getUnitsPerCase();
        if (unitsPerCase != null) {
            stmt.bindLong(6, unitsPerCase);
        }
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(7, totalAmount);
        }
 
        String packingSize = entity.getPackingSize();
        if (packingSize != null) {
            stmt.bindString(8, packingSize);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(9, productName);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(10, categoryId);
        }
 
        String productImage = entity.getProductImage();
        if (productImage != null) {
            stmt.bindString(11, productImage);
        }
 
        String productDescription = entity.getProductDescription();
        if (productDescription != null) {
            stmt.bindString(12, productDescription);
        }
 
        Boolean isQuantitySelected = entity.getIsQuantitySelected();
        if (isQuantitySelected != null) {
            // The boolean is stored as 1 or 0 in the INTEGER column.
            stmt.bindLong(13, isQuantitySelected ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TblCartProducts entity) {
        stmt.clearBindings();
 
        Long productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(1, productDetailsId);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        Float mrp = entity.getMrp();
        if (mrp != null) {
            stmt.bindDouble(3, mrp);
        }
 
        Integer caseQuantity = entity.getCaseQuantity();
        if (caseQuantity != null) {
            stmt.bindLong(4, caseQuantity);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(5, quantity);
        }
 
        Integer unitsPerCase = entity.getUnitsPerCase();
        if (unitsPerCase != null) {
            stmt.bindLong(6, unitsPerCase);
        }
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(7, totalAmount);
        }
 
        String packingSize = entity.getPackingSize();
        if (packingSize != null) {
            stmt.bindString(8, packingSize);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(9, productName);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(10, categoryId);
        }
 
        String productImage = entity.getProductImage();
        if (productImage != null) {
            stmt.bindString(11, productImage);
        }
 
        String productDescription = entity.getProductDescription();
        if (productDescription != null) {
            stmt.bindString(12, productDescription);
        }
 
        Boolean isQuantitySelected = entity.getIsQuantitySelected();
        if (isQuantitySelected != null) {
            stmt.bindLong(13, isQuantitySelected ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is read from the
        // first column at that offset; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TblCartProducts readEntity(Cursor cursor, int offset) {
        // Values are read in column order straight into the constructor's parameter order; each
        // NULL column becomes a null field.
        TblCartProducts entity = new TblCartProducts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // productDetailsId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // mrp
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // caseQuantity
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // quantity
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // unitsPerCase
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // totalAmount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // packingSize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // productName
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // categoryId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // productImage
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // productDescription
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // isQuantitySelected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TblCartProducts entity, int offset) {
        // Fills an existing object in place rather than creating one, using the same offsets as
        // the constructor path above.
        entity.setProductDetailsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMrp(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setCaseQuantity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setQuantity(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUnitsPerCase(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotalAmount(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setPackingSize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProductName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategoryId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setProductImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProductDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsQuantitySelected(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TblCartProducts entity, long rowId) {
        // Since the key column is the row id, the id SQLite returns is the key itself; for
        // example, inserting an entity whose key is null and getting row id 7 sets
        // productDetailsId to 7.
        entity.setProductDetailsId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TblCartProducts entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getProductDetailsId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TblCartProducts entity) {
        // An entity that has no key yet has never been inserted, or has its id cleared.
        return entity.getProductDetailsId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets the base DAO run update calls for this entity.
        return true;
    }
    
}
