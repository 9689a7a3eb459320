/*
 * Holds one product line for saving: name, package name, id, and rate, discount, quantity, amount
 * and extra discount, all kept as strings. The constructor sets the identity, rate and discount;
 * quantity, amount and extra discount come later through setters and have no getters here.
 */
package com.jaldevan.model;

public class ProductSave {
    String productName, productPackageName;
    long productId;
    /**
     * No number is parsed or checked here; quantity, amount and extra discount stay null until
     * their setters run.
     */
    String productRate, productDiscount, productQty, productAmount, productExtraDiscount;

    /**
     * Quantity, amount and extra discount are left null by this constructor.
     */
    public ProductSave(String productName, String productPackageName, long productId, String productRate, String productDiscount) {
        this.productName = productName;
        this.productPackageName = productPackageName;
        this.productId = productId;
        this.productRate = productRate;
        this.productDiscount = productDiscount;
    }

    public void setProductExtraDiscount(String productExtraDiscount) {
        this.productExtraDiscount = productExtraDiscount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductDiscount() {
        return productDiscount;
    }

    public String getProductRate() {
        return productRate;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPackageName() {
        return productPackageName;
    }
}
