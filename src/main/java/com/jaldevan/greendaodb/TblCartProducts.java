/*
 * Plain data holder for one row of the cart table, filled by TblCartProductsDao from a cursor or
 * by callers through the constructor and setters. Every field is a boxed type, so any column can
 * be null: a null field is left unbound on insert and is read back as null.
 */
package com.jaldevan.greendaodb;

/**
 * Entity mapped to table "TBL_CART_PRODUCTS": one product line of the order cart, keyed by its product details id.
 */
public class TblCartProducts {

    /**
     * Primary key; null until the row is inserted, after which the DAO writes SQLite's row id
     * here.
     */
    private Long productDetailsId;
    private Long productId;
    /**
     * Stored in a REAL column, but read back as a float, so values keep only float precision.
     */
    private Float mrp;
    private Integer caseQuantity;
    private Integer quantity;
    private Integer unitsPerCase;
    private Float totalAmount;
    private String packingSize;
    private String productName;
    private Integer categoryId;
    private String productImage;
    private String productDescription;
    /**
     * Stored as INTEGER 1 or 0; on read, any non-zero value becomes true and NULL stays null.
     */
    private Boolean isQuantitySelected;

    public TblCartProducts() {
    }

    /**
     * Parameter order matches column positions 0 to 12, which readEntity relies on when it builds
     * an entity from a cursor; reordering the parameters means changing readEntity as well.
     */
    public TblCartProducts(Long productDetailsId, Long productId, Float mrp, Integer caseQuantity, Integer quantity, Integer unitsPerCase, Float totalAmount, String packingSize, String productName, Integer categoryId, String productImage, String productDescription, Boolean isQuantitySelected) {
        this.productDetailsId = productDetailsId;
        this.productId = productId;
        this.mrp = mrp;
        this.caseQuantity = caseQuantity;
        this.quantity = quantity;
        this.unitsPerCase = unitsPerCase;
        this.totalAmount = totalAmount;
        this.packingSize = packingSize;
        this.productName = productName;
        this.categoryId = categoryId;
        this.productImage = productImage;
        this.productDescription = productDescription;
        this.isQuantitySelected = isQuantitySelected;
    }

    public Long getProductDetailsId() {
        return productDetailsId;
    }

    public void setProductDetailsId(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Float getMrp() {
        return mrp;
    }

    public void setMrp(Float mrp) {
        this.mrp = mrp;
    }

    public Integer getCaseQuantity() {
        return caseQuantity;
    }

    public void setCaseQuantity(Integer caseQuantity) {
        this.caseQuantity = caseQuantity;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getUnitsPerCase() {
        return unitsPerCase;
    }

    public void setUnitsPerCase(Integer unitsPerCase) {
        this.unitsPerCase = unitsPerCase;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPackingSize() {
        return packingSize;
    }

    public void setPackingSize(String packingSize) {
        this.packingSize = packingSize;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Boolean getIsQuantitySelected() {
        return isQuantitySelected;
    }

    public void setIsQuantitySelected(Boolean isQuantitySelected) {
        this.isQuantitySelected = isQuantitySelected;
    }
}
