package com.jaldevan.model;

import java.util.List;

/**
 * Envelope of the getVoucherList reply: status, message and the farmer's vouchers.
 */
public class BaseResponseRespVoucher extends BaseRetroResponse<List<VoucherModel>> {
}
