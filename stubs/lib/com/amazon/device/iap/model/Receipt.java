// Stand-in for Amazon IAP's receipt.
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only an id; Amazon's receipt also carries the sku.
 */
public class Receipt {
    private final String receiptId;

    public Receipt(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("receiptId", receiptId);
    }
}
