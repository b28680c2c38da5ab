// Stand-in for Amazon IAP's user data.
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the user id; Amazon's also has a marketplace.
 */
public class UserData {
    private final String userId;

    public UserData(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("userId", userId);
    }
}
