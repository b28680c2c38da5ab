// Stand-in for Amazon IAP's purchase updates response: one page of receipts.
package com.amazon.device.iap.model;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no request id or user data here, unlike Amazon's response, which has both.
 */
public class PurchaseUpdatesResponse {
    public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

    private final RequestStatus requestStatus;
    private final List<Receipt> receipts;
    private final boolean hasMore;

    public PurchaseUpdatesResponse(RequestStatus requestStatus, List<Receipt> receipts, boolean hasMore) {
        this.requestStatus = requestStatus;
        this.receipts = receipts;
        this.hasMore = hasMore;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public JSONObject toJSON() throws JSONException {
        JSONArray array = new JSONArray();
        for (Receipt receipt : receipts) {
            array.put(receipt.toJSON());
        }
        return new JSONObject().put("requestStatus", requestStatus).put("receipts", array).put("hasMore", hasMore);
    }
}
