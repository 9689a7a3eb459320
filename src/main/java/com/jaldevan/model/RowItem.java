/*
 * Holds a product name, a description and an integer image id for one row, each set through its
 * own setter.
 */
package com.jaldevan.model;

public class RowItem {
	String Product_Name;
	String Product_Description;
	/**
	 * An int, so it reads 0 until setImageId is called.
	 */
	int ImageId;

	public void setImageId(int imageId) {
		ImageId = imageId;
	}

	public int getImageId() {
		return ImageId;
	}

	public void setProduct_Name(String product_Name) {
		Product_Name = product_Name;
	}

	public void setProduct_Description(String product_Description) {
		Product_Description = product_Description;
	}

	public String getProduct_Name() {
		return Product_Name;
	}

	public String getProduct_Description() {
		return Product_Description;
	}
}
