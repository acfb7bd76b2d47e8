/*
 * Declares the single callback through which an asset-pack plug-in reports a code and a message.
 */
package com.ey.sdk.base.listener;

/**
 * Receives the asset-pack reports of an IBPad plug-in.
 */
public interface IPadListener {
    void onPadResult(String code, String msg);
}
