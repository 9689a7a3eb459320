package com.jaldevan.model;

/**
 * Envelope of the getDiscountFromFarmerToDealer reply: status, message and one voucher discount.
 */
public class BaseResponseVoucherDiscount extends BaseRetroResponse<VoucherDiscountModel> {
}
