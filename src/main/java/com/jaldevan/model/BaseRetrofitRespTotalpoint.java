package com.jaldevan.model;

import java.util.List;

/**
 * Envelope of the getTotalPointsOfFarmer reply: status, message and the farmer's point totals.
 */
public class BaseRetrofitRespTotalpoint extends BaseRetroResponse<List<FarmerTotalPointModel>> {
}
