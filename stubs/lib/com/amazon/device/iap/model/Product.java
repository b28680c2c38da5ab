// Stand-in for Amazon IAP's product (SKU and price).
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Product {
    private final String sku;
    private final String price;

    public Product(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Only sku and price go in, unlike Amazon's fuller product.
     */
    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("sku", sku).put("price", price);
    }
}
