/*
 * Plain data holder for one dealer stock row: the product it refers to, the opening stock, and the
 * closing stock as a total and as cases and units. Every field is a boxed type, so each can be
 * null.
 */
package com.jaldevan.greendaodb;

/**
 * Entity mapped to table "TBL_STOCK_PRODUCTS": a dealer's opening and closing stock of one product.
 */
public class TblStockProducts {

    /**
     * Long key, while the product ids below are Integer; they are also Integer here but Long in
     * TblCartProducts, so copying ids between the two entities needs a conversion.
     */
    private Long stockId;
    private Integer productId;
    private Integer productDetailsId;
    private Integer categoryId;
    private String productName;
    /**
     * All stock figures, including unitsPerCase, are Float here, unlike the Integer counts in
     * TblCartProducts.
     */
    private Float openingStock;
    private Float closingStock;
    private Float closingStockCases;
    private Float closingStockUnits;
    private Float unitsPerCase;

    public TblStockProducts() {
    }

    /**
     * Parameter order is the column order that code building this entity from rows must follow.
     */
    public TblStockProducts(Long stockId, Integer productId, Integer productDetailsId, Integer categoryId, String productName, Float openingStock, Float closingStock, Float closingStockCases, Float closingStockUnits, Float unitsPerCase) {
        this.stockId = stockId;
        this.productId = productId;
        this.productDetailsId = productDetailsId;
        this.categoryId = categoryId;
        this.productName = productName;
        this.openingStock = openingStock;
        this.closingStock = closingStock;
        this.closingStockCases = closingStockCases;
        this.closingStockUnits = closingStockUnits;
        this.unitsPerCase = unitsPerCase;
    }

    public Long getStockId() {
        return stockId;
    }

    public void setStockId(Long stockId) {
        this.stockId = stockId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getProductDetailsId() {
        return productDetailsId;
    }

    public void setProductDetailsId(Integer productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Float getOpeningStock() {
        return openingStock;
    }

    public void setOpeningStock(Float openingStock) {
        this.openingStock = openingStock;
    }

    public Float getClosingStock() {
        return closingStock;
    }

    public void setClosingStock(Float closingStock) {
        this.closingStock = closingStock;
    }

    public Float getClosingStockCases() {
        return closingStockCases;
    }

    public void setClosingStockCases(Float closingStockCases) {
        this.closingStockCases = closingStockCases;
    }

    public Float getClosingStockUnits() {
        return closingStockUnits;
    }

    public void setClosingStockUnits(Float closingStockUnits) {
        this.closingStockUnits = closingStockUnits;
    }

    public Float getUnitsPerCase() {
        return unitsPerCase;
    }

    public void setUnitsPerCase(Float unitsPerCase) {
        this.unitsPerCase = unitsPerCase;
    }
}
