// Stand-in for Amazon IAP's product data response: the products found and the SKUs not available.
package com.amazon.device.iap.model;

import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no request id or user data here, unlike Amazon's response, which carries both.
 */
public class ProductDataResponse {
    public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

    private final RequestStatus requestStatus;
    private final Map<String, Product> productData;
    private final Set<String> unavailableSkus;

    public ProductDataResponse(RequestStatus requestStatus, Map<String, Product> productData, Set<String> unavailableSkus) {
        this.requestStatus = requestStatus;
        this.productData = productData;
        this.unavailableSkus = unavailableSkus;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public Map<String, Product> getProductData() {
        return productData;
    }

    public Set<String> getUnavailableSkus() {
        return unavailableSkus;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject products = new JSONObject();
        for (Map.Entry<String, Product> entry : productData.entrySet()) {
            products.put(entry.getKey(), entry.getValue().toJSON());
        }
        return new JSONObject().put("requestStatus", requestStatus).put("productData", products)
                .put("unavailableSkus", new JSONArray(unavailableSkus));
    }
}
