/*
 * Wraps the Play Asset Delivery AssetPackManager. init gets the manager from the application
 * context and registers a state listener. requestAssetDelivery first queries the current states of
 * the named packs and then starts a fetch on a new thread, while cancelPack, removePack and
 * getAssetPath pass straight to the manager. Each report goes to padListener as onPadResult(status
 * code, map text), built in the shared statusMap, which is cleared and refilled every time.
 * Completed, failed, canceled and not-installed reports also send a "pad_event" tracking event.
 */
package com.ey.sdk.pad.google;

import android.content.Context;
import android.text.TextUtils;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.plugins.pad.IBPad;
import com.ey.sdk.base.pub.EasyPlatform;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class GooglePad extends IBPad {

    public GooglePad() {
        // statusMap is final, so it is created here once and reused by every report from both the
        // listener and the state-query callback.
        statusMap = new HashMap<String, String>();
    }

    /**
     * Stays null until init succeeds; if init throws, cancelPack and removePack do nothing,
     * getAssetPath returns "" and requestAssetDelivery returns early.
     */
    public AssetPackManager assetPackManager;

    /**
     * Its toString is the report text, e.g. {status=pending, packName=level2}; HashMap does not
     * fix the key order.
     */
    public final HashMap<String, String> statusMap;

    /**
     * Calls assetPackManager without a null check, so it must run after the manager is assigned,
     * as init does.
     */
    public final void initStateListener() {
        AssetPackStateUpdateListener assetPackStateUpdateListener = new AssetPackStateUpdateListener() {
            @Override
            public void onStateUpdate(AssetPackState state) {
                // In every case the first argument to onPadResult is the numeric status turned
                // into text, and the map carries a readable status word plus the pack name.
                switch (state.status()) {
                    case AssetPackStatus.PENDING: // 未下载
                        Log.d("Asset Pack(" + state.name() + ") status PENDING");

                        // Both the report and the map update are skipped when no padListener is
                        // set.
                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "pending");
                            statusMap.put("packName", state.name());
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                        }

                        break;
                    case AssetPackStatus.DOWNLOADING: // 正在下载中

                        Log.d("Asset Pack(" + state.name() + ") status DOWNLOADING\n" +
                                " - totalBytesToDownload = " + state.totalBytesToDownload() + "\n" +
                                " - bytesDownloaded = " + state.bytesDownloaded());

                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "downloading");
                            statusMap.put("packName", state.name());
                            // Downloading reports add the byte counts, e.g.
                            // totalBytesToDownload=5000 and bytesDownloaded=1200 for a pack about
                            // a quarter done.
                            statusMap.put("totalBytesToDownload", state.totalBytesToDownload() + "");
                            statusMap.put("bytesDownloaded", state.bytesDownloaded() + "");
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                        }

                        break;
                    case AssetPackStatus.TRANSFERRING: // 下载完成，解压中

                        Log.d("Asset Pack(" + state.name() + ") status TRANSFERRING\n" +
                                " - transferProgressPercentage = " + state.transferProgressPercentage());

                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "transferring");
                            statusMap.put("packName", state.name());
                            // While transferring, only the percentage is reported; byte counts are
                            // left out.
                            statusMap.put("transferProgressPercentage", state.transferProgressPercentage() + "");
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                        }

                        break;
                    case AssetPackStatus.COMPLETED: // 下载完成，解压完成
                        Log.d("Asset Pack(" + state.name() + ") status COMPLETED\n" +
                                " - totalBytesToDownload = " + state.totalBytesToDownload() + "\n" +
                                " - bytesDownloaded = " + state.bytesDownloaded() + "\n" +
                                " - transferProgressPercentage = " + state.transferProgressPercentage());

                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "completed");
                            statusMap.put("packName", state.name());
                            statusMap.put("totalBytesToDownload", state.totalBytesToDownload() + "");
                            statusMap.put("bytesDownloaded", state.bytesDownloaded() + "");
                            statusMap.put("transferProgressPercentage", state.transferProgressPercentage() + "");
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                            // Tracking happens inside the listener check, so with no padListener a
                            // completed pack is neither reported nor tracked.
                            trackPadEvent(state.name(), "completed", String.valueOf(state.status()));
                        }

                        break;
                    case AssetPackStatus.FAILED: // 下载失败
                        Log.d("Asset Pack(" + state.name() + ") status FAILED");

                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "failed");
                            statusMap.put("packName", state.name());
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                            trackPadEvent(state.name(), "failed", String.valueOf(state.status()));
                        }
                        break;
                    case AssetPackStatus.CANCELED:  // 取消下载
                        Log.e("Asset Pack(" + state.name() + ") status CANCELED");

                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "cancel");
                            statusMap.put("packName", state.name());
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                            trackPadEvent(state.name(), "cancel", String.valueOf(state.status()));
                        }

                        break;

                    case AssetPackStatus.WAITING_FOR_WIFI: // 等待下载（wifi）
                        Log.e("Asset Pack(" + state.name() + ") status WAITING_FOR_WIFI");

                        // Waiting-for-Wi-Fi, pending, downloading, transferring and unknown states
                        // are reported but not tracked.
                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "wait wifi");
                            statusMap.put("packName", state.name());
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                        }
                        break;

                    case AssetPackStatus.NOT_INSTALLED:

                        Log.d("Asset Pack(" + state.name() + ") status NOT_INSTALLED");

                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "not installed");
                            statusMap.put("packName", state.name());
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                            trackPadEvent(state.name(), "not installed", String.valueOf(state.status()));
                        }

                        break;
                    case AssetPackStatus.UNKNOWN: // 暂无状态

                        Log.e("Asset Pack(" + state.name() + ") status UNKNOWN");

                        if (padListener != null) {
                            statusMap.clear();
                            statusMap.put("status", "unknown");
                            statusMap.put("packName", state.name());
                            padListener.onPadResult(state.status() + "", statusMap.toString());
                        }

                        break;

                    // Any status not listed above is dropped without a report.
                    default:

                        break;

                }
            }
        };
        assetPackManager.registerListener(assetPackStateUpdateListener);
    }

    @Override
    public void cancelPack(String packName) {
        Log.d("asset pack manager =================  cancel pack");
        if (assetPackManager != null) {
            assetPackManager.cancel(Collections.singletonList(packName));
        }
    }

    /**
     * Returns the pack's assets path, or "" when the manager is missing or the pack has no
     * location.
     */
    @Override
    public String getAssetPath(String packName) {
        Log.d("pad asset pack getPath ================= packName:" + packName);
        if (assetPackManager == null) {
            Log.w("asset pack manager is null");
            return "";
        }
        AssetPackLocation packLocation = assetPackManager.getPackLocation(packName);
        if (packLocation == null) {
            Log.w("asset pack path is null");
            return "";
        }
        Log.d("pad asset pack ================= path:" + packLocation.assetsPath());
        return packLocation.assetsPath();
    }

    @Override
    public void init(Context context, JSONObject jsonObject) {
        try {
            Log.i("pad ========================= ========================== ============================ init");
            /**
             * 创建AssetPackManager实例
             */
            assetPackManager = AssetPackManagerFactory.getInstance(context.getApplicationContext());
            /**
             * 创建监听器 监听状态
             */
            initStateListener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removePack(String packName) {
        Log.d("asset pack manager =================  remove pack");
        if (assetPackManager != null) {
            assetPackManager.removePack(packName);
        }
    }

    /**
     * packNames is a semicolon-separated list, e.g. "a;b" becomes [a, b]; a null or empty string,
     * or a missing manager, returns without any report.
     */
    @Override
    public void requestAssetDelivery(final String packNames) {
        Log.d("pad download ========================= asset pack name " + packNames);
        if (this.assetPackManager == null || TextUtils.isEmpty(packNames)) {
            return;
        }

        List<String> packList = Arrays.asList(packNames.split(";"));

        // The completion callback reports only packs that are already completed or not installed;
        // progress of the fetch arrives through the listener registered in init.
        assetPackManager.getPackStates(packList).addOnCompleteListener(task -> {
            // Starts as the whole input string so the "size 0" and exception reports name the
            // request; inside the loop it becomes each pack's name, so an exception after that
            // names the last pack reached.
            String name = packNames;
            try {
                Log.i("pad get asset pack states on complete");
                AssetPackStates assetPackStates = task.getResult();
                Map<String, AssetPackState> states = assetPackStates.packStates();

                if (states != null && states.size() > 0) {
                    Set<Map.Entry<String, AssetPackState>> entries = states.entrySet();
                    for (Map.Entry<String, AssetPackState> entry : entries) {
                        AssetPackState packState = entry.getValue();
                        name = packState.name();
                        Log.e("pack data msg :".concat(String.format("asset pack(%s) status = %d\n%s\n%s\n%s", packState.name(), packState.status(), " - totalBytesToDownload = " + packState.totalBytesToDownload(), " - bytesDownloaded = " + packState.bytesDownloaded(), " - transferProgressPercentage = " + packState.transferProgressPercentage())));
                        if (AssetPackStatus.COMPLETED == packState.status()) {
                            Log.i("asset pack downloaded and transfer");
                            // Reports a completed pack with the same fields and tracking event as
                            // the listener's COMPLETED case.
                            if (padListener != null) {
                                statusMap.clear();
                                statusMap.put("status", "completed");
                                statusMap.put("packName", packState.name());
                                statusMap.put("totalBytesToDownload", packState.totalBytesToDownload() + "");
                                statusMap.put("bytesDownloaded", packState.bytesDownloaded() + "");
                                statusMap.put("transferProgressPercentage", packState.transferProgressPercentage() + "");
                                padListener.onPadResult(packState.status() + "", statusMap.toString());
                                trackPadEvent(packState.name(), "completed", String.valueOf(packState.status()));
                            }

                        } else if (AssetPackStatus.NOT_INSTALLED == packState.status()) {
                            Log.i("asset pack not installed");
                            if (padListener != null) {
                                statusMap.clear();
                                statusMap.put("packName", packState.name());
                                statusMap.put("status", "not installed");
                                padListener.onPadResult(packState.status() + "", statusMap.toString());
                                trackPadEvent(packState.name(), "not installed", String.valueOf(packState.status()));
                            }
                        }
                    }
                } else {
                    // An empty or null state map is reported with the code "-1" and status "size
                    // 0".
                    if (padListener != null) {
                        statusMap.clear();
                        statusMap.put("packName", name);
                        statusMap.put("status", "size 0");
                        padListener.onPadResult("-1", statusMap.toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // getResult throws when the state query failed, and that is reported with the code
                // "-100" and status "exception".
                if (padListener != null) {
                    statusMap.clear();
                    statusMap.put("packName", name);
                    statusMap.put("status", "exception");
                    padListener.onPadResult("-100", statusMap.toString());
                }
            }

        });

        // The fetch starts on its own thread right after the query is issued, so it does not wait
        // for the query's callback; the task it returns is not used.
        new Thread(() -> {
            this.assetPackManager.fetch(Arrays.asList(packNames.split(";")));
        }).start();

    }

    /**
     * putOpt leaves out any null argument, so a null pack name gives an event without
     * pad_pack_name; any exception from building or sending is printed and dropped.
     */
    public static void trackPadEvent(String pad_pack_name, String pad_state, String pad_message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("pad_pack_name", pad_pack_name);
            jsonObject.putOpt("pad_state", pad_state);
            jsonObject.putOpt("pad_msg", pad_message);
            Log.i("pad event ================================== param : " + jsonObject);
            EasyPlatform.getInstance().track(10, "pad_event", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
