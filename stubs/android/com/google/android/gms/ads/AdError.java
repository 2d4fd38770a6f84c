// Stand-in for the Google Mobile Ads class of the same name (an ad service, not served here): an
// ad error with its code, message and domain.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** An error from the ad SDK. */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    /** The error as JSON: Code, Message, Domain and Cause. */
    @NonNull
    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("Code", code)
                    .put("Message", message)
                    .put("Domain", domain)
                    .put("Cause", "null")
                    .toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
