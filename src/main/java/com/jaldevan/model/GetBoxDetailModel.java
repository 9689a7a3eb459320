package com.jaldevan.model;

import java.util.List;

/**
 * Envelope of the getBoxQrDetails reply: status, message and the scanned box's challan lines.
 */
public class GetBoxDetailModel extends BaseRetroResponse<List<DriverScanBox>> {
}
