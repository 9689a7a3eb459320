package com.jaldevan.model;

import java.util.List;

/**
 * Envelope of the getProductScanList reply: status, message and the farmer's scanned products.
 */
public class BaseResponseProductList extends BaseRetroResponse<List<ProductListModel>> {
}
