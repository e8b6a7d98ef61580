// Stand-in for the ad SDK's error type: a code and a description.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String description;

    public AdError(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + description;
    }
}
