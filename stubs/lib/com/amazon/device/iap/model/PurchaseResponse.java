// Stand-in for Amazon IAP's purchase response; the receipt is null unless the purchase succeeded.
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no request id or user data, unlike Amazon's response.
 */
public class PurchaseResponse {
    public enum RequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_PURCHASED, NOT_SUPPORTED }

    private final RequestStatus requestStatus;
    private final Receipt receipt;

    public PurchaseResponse(RequestStatus requestStatus, Receipt receipt) {
        this.requestStatus = requestStatus;
        this.receipt = receipt;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("requestStatus", requestStatus).put("receipt", receipt == null ? null : receipt.toJSON());
    }
}
