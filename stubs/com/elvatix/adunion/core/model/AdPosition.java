/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: an ad position and the ad network's placement that serves it. */
package com.elvatix.adunion.core.model;

public class AdPosition {
    public final String positionId;
    public final String placementId;

    public AdPosition(String positionId, String placementId) {
        this.positionId = positionId;
        this.placementId = placementId;
    }
}
