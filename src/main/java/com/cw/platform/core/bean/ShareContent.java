/*
 * Keeps two values of one reply, a link id string and an int activation state, with plain
 * accessors; activation reads 0 until set.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * Reply to the device activation (100001).
 */
public class ShareContent implements Serializable {
    private static final long serialVersionUID = 1L;
    private String linkId;
    private int activation; // SdkConstants.ActivationState

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getActivation() {
        return activation;
    }

    public void setActivation(int activation) {
        this.activation = activation;
    }
}
