package com.jaldevan.model;

import java.util.List;

/**
 * Envelope of the getRedeemSlabList reply: status, message and the redeem slabs.
 */
public class BaseRetrofitRespSlabpoint extends BaseRetroResponse<List<SlabModel>> {
}
