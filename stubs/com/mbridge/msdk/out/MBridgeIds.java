/* Stand-in for Mintegral's ad network SDK (com.mbridge.msdk.out), an ad service not rebuilt here: the ids of an ad. */
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
