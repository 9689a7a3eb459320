package com.jaldevan.model;

/**
 * Reply of the farmer login (user_login): status, message and farmer_id.
 */
public class BaseRetrofitResp extends BaseResponseRetrofit<Object> {
}
