package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Asset Delivery (the Play Store's service, not served here): one pack's status and progress.
 */
public class AssetPackState {
    /**
     * No error code is kept, so a failed pack carries no reason, unlike the real state's
     * errorCode().
     */
    private final String name;
    private final int status;
    private final long totalBytesToDownload;
    private final long bytesDownloaded;
    private final int transferProgressPercentage;

    public AssetPackState(String name, int status, long totalBytesToDownload, long bytesDownloaded, int transferProgressPercentage) {
        this.name = name;
        this.status = status;
        this.totalBytesToDownload = totalBytesToDownload;
        this.bytesDownloaded = bytesDownloaded;
        this.transferProgressPercentage = transferProgressPercentage;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public int transferProgressPercentage() {
        return transferProgressPercentage;
    }
}
