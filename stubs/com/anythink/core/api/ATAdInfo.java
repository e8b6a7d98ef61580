// Stand-in for the ad SDK's ad info: the placement id and the extras the ad was requested with.
package com.anythink.core.api;

import java.util.Map;

public class ATAdInfo {
    private final String placementId;
    private final Map<String, Object> localExtra;

    public ATAdInfo(String placementId, Map<String, Object> localExtra) {
        this.placementId = placementId;
        this.localExtra = localExtra;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", localExtra=" + localExtra + "}";
    }
}
