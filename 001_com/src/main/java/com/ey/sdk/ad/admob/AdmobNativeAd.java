/*
 * Loads one native ad through the Google Mobile Ads AdLoader and shows it full screen in a
 * container from AdUtils, with a top bar that holds a countdown and a close button. load() flips
 * the loading and ready flags and keeps the NativeAd and its ResponseInfo. show() attaches a
 * paid-event listener, builds the container and calls renderAd(), which inflates a layout, binds
 * the assets, sizes the media view and starts the countdown. When the countdown ends it reveals
 * the close view; a click on it, or onResume after an ad click, calls hide(), which destroys the
 * ad, drops the container and resets the flags so load() is accepted again. Layout choices depend
 * on orientation, icon presence, the ad source name and a ';'-separated style string from
 * SDKManager.
 */
package com.ey.sdk.ad.admob;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.common.utils.AdUtils;
import com.ey.sdk.base.common.utils.BaseUtils;
import com.ey.sdk.base.model.NativeStyle;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.ey.sdk.base.service.SDKManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.json.JSONObject;

public class AdmobNativeAd extends IBBaseAd {
    /**
     * Replaced on every renderAd call; the previous instance only has its children removed before
     * the new one is inflated.
     */
    private NativeAdView nativeAdView;
    private NativeAd nativeAd;
    private ResponseInfo responseInfo;
    /**
     * Created once and reused, so keys written by an earlier call stay in it unless a later putOpt
     * overwrites them.
     */
    private JSONObject adInfoJson = null;

    /**
     * Set in renderAd from the top bar and read by startCountDown, so renderAd must run before the
     * first tick.
     */
    private TextView disTimeView;
    private View closeView;
    /**
     * Refilled by loadCloseStyle on every render, so a changed style string applies on the next
     * show.
     */
    private NativeStyle nativeStyle;
    /**
     * Overwritten in renderAd with at least 3 and decremented once per second by startCountDown.
     */
    private int countDown = 5;
    /**
     * Height in dp kept free for the non-media parts of the layout; the deferred layout callback
     * in renderAd reads it after renderAd has returned.
     */
    private int mediaHeightDp = 160;
    /**
     * Set when the ad is clicked, checked by onResume to close the ad, and cleared by hide().
     */
    private boolean clicked = false;

    @Override
    public String getAdInfo() {
        try {
            if (adInfoJson == null) {
                adInfoJson = new JSONObject();
            }
            // putOpt skips null values, so a null adPosId leaves "ad_idea" absent or at its
            // earlier value.
            adInfoJson.putOpt("ad_plug_name", "admob");
            adInfoJson.putOpt("ad_revenue", revenue);
            adInfoJson.putOpt("ad_idea", adPosId);

            if (responseInfo != null) {
                // These three keys describe the adapter that actually served the ad; while
                // responseInfo is null they are not written, and values from an earlier ad stay in
                // the reused object.
                adInfoJson.putOpt("ad_channel", responseInfo.getLoadedAdapterResponseInfo().getAdSourceName());
                adInfoJson.putOpt("ad_channel_idea_pos", responseInfo.getLoadedAdapterResponseInfo().getAdSourceInstanceId());
                adInfoJson.putOpt("ad_display_name", responseInfo.getLoadedAdapterResponseInfo().getAdSourceInstanceName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adInfoJson.toString();
    }

    @Override
    public void hide() {
        // View removal must run on the UI thread, so the whole reset is posted there.
        mActivity.runOnUiThread(() -> {
            // mContainer is nulled below, so a second hide() does nothing and onAdClose fires only
            // once per shown container.
            if (mContainer != null) {
                // Clearing ready is what lets the next load() pass its guard.
                this.revenue = 0D;
                this.ready = false;
                clicked = false;
                if (nativeAd != null) {
                    nativeAd.destroy();
                }

                mContainer.removeAllViews();
                AdUtils.destroySelf(mContainer);
                // With mContainer null, the next show() builds a fresh container and any pending
                // countdown tick stops.
                mContainer = null;

                if (this.targetListener != null) {
                    this.targetListener.onAdClose();
                }
            }
        });
    }

    @Override
    public void load(String posId) {
        // 防止重复load
        if (loading) {
            Log.w("NativeAd is already loading. ignored");
            return;
        }

        // A loaded ad must be closed with hide() before another load is accepted.
        if (ready) {
            Log.w("NativeAd is already loaded. ignored");
            return;
        }

        this.adPosId = posId;

        Log.d("NativeAd load begin. admob posId:" + this.adPosId);

        // responseInfo is cleared so getAdInfo does not report the previous ad's source while this
        // request is in flight.
        this.loading = true;
        this.ready = false;
        this.responseInfo = null;

        // Success goes to the forNativeAd callback, while clicks and failures go to the
        // AdListener; AdChoices is placed top left.
        AdLoader loader = new AdLoader.Builder(mActivity, this.adPosId)
                .forNativeAd(ad -> {
                    Log.i("native load platform ============================= " + ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
                    // The flags and the ad are stored before onAdReady, so a listener that calls
                    // show() straight away finds nativeAd set.
                    this.loading = false;
                    this.ready = true;
                    this.nativeAd = ad;
                    this.responseInfo = ad.getResponseInfo();

                    if (this.targetListener != null) {
                        this.targetListener.onAdReady();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        if (targetListener != null) {
                            targetListener.onAdClick();
                        }
                        // The flag is set after the listener call; onResume reads it later to
                        // close the ad.
                        clicked = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failure clears all load state, so a new load() is accepted at once.
                        AdmobNativeAd.this.loading = false;
                        AdmobNativeAd.this.ready = false;
                        AdmobNativeAd.this.responseInfo = null;
                        AdmobNativeAd.this.nativeAd = null;
                        if (targetListener != null) {
                            targetListener.onAdFailed("Native ad is load fail msg :" + adError.getMessage());
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build())
                .build();

        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Parses "delay;size;position;adSize" into nativeStyle; for example "5;0;0;1" gives delay 5,
     * size 0 (20dp close and timer), position 0 (left close button for other sources) and adSize 1
     * (media ratio 0.5 for portrait ads where isAdmobOrMeta() is true).
     */
    public void loadCloseStyle() {
        if (nativeStyle == null) {
            nativeStyle = new NativeStyle();
        }

        String style = SDKManager.getInstance().getAdNativeInterStyle();
        Log.d("NativeAd style =========================== " + style);
        // split drops trailing empty parts, so "5;0;0;" gives three parts and the defaults are
        // used; a non-number part makes parseInt throw, which renderAd catches and answers with
        // hide().
        String[] styles = style.split(";");
        if (styles.length == 4) {
            nativeStyle.setDelayTime(Integer.parseInt(styles[0]));
            nativeStyle.setSize(Integer.parseInt(styles[1]));
            nativeStyle.setPosition(Integer.parseInt(styles[2]));
            nativeStyle.setAdSize(Integer.parseInt(styles[3]));
        } else {
            nativeStyle.setDelayTime(3);
            nativeStyle.setPosition(1);
            nativeStyle.setSize(1);
            nativeStyle.setAdSize(0);
        }
    }

    /**
     * Releases only the ad object; flags and container are left as they are.
     */
    @Override
    public void onDestroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
    }

    @Override
    public void onResume() {
        // Closes the ad when the activity resumes after a click on it.
        if (this.clicked) {
            hide();
        }
    }

    @Override
    public void show() {
        Log.d("NativeAd begin ==================== show");

        // Without a loaded ad, show() does nothing and no listener is called.
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(adValue -> {

                // Converts micros to currency units, for example 1,500,000 micros becomes 1.5.
                revenue = adValue.getValueMicros() / 1000000.00;

                if (this.targetListener != null) {
                    AdmobRevenue ar = new AdmobRevenue();
                    ar.setAdUnitId(adPosId);
                    ar.setResponseInfo(nativeAd.getResponseInfo());
                    targetListener.onAdRevenue(adValue, ar);
                }

                Log.i("NativeAd revenue ============================= value:" + String.format("%.10f", revenue) + " code:" + adValue.getCurrencyCode());
            });

            //初始化容器
            if (mContainer == null) {
                // 全屏 native 广告
                mContainer = AdUtils.generateFullViewContainer(mActivity);
                mContainer.setBackgroundResource(R.drawable.half_ad_bg);
                // A clickable container consumes touches, so they do not reach the views behind
                // the full-screen ad.
                mContainer.setClickable(true);
            }

            renderAd(nativeAd);
        }
    }

    // 判断是否是 Pangle Ad
    private boolean isPangleAd() {
        // Case-insensitive substring match on the serving adapter's source name; a missing
        // response info gives false.
        return nativeAd.getResponseInfo() != null && nativeAd.getResponseInfo().getLoadedAdapterResponseInfo() != null && nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName().toLowerCase().contains("pangle");
    }

    /**
     * Each call posts one tick one second later, and a tick re-posts itself while countDown is
     * above 1. Starting at 3, the text goes "3", then "2" after 1s, "1" after 2s, and after 3s the
     * timer is hidden and the close view shown.
     */
    private void startCountDown() {
        // 延迟 1s 后执行
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Once hide() has nulled the container, the pending tick does nothing and the chain
            // stops.
            if (mContainer != null) {
                if (countDown > 1) {
                    disTimeView.setText(String.format("%s", --countDown));
                    // 递归调用
                    startCountDown();
                } else {
                    Log.d("NativeAd ======================== close time out");
                    disTimeView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }

    @SuppressLint("InflateParams")
    private void renderAd(NativeAd nativeAd) {
        // Any exception while rendering, including a bad style string, is logged and answered with
        // hide(), which also fires onAdClose.
        try {
            LayoutInflater inflater = LayoutInflater.from(mActivity);

            if (nativeAdView != null) {
                nativeAdView.removeAllViews();
            }

            // The icon layout is used whenever an icon drawable exists or the screen is landscape;
            // a portrait ad without an icon gets the other layout.
            if (hasIcon(nativeAd) || BaseUtils.isLandscape(mActivity)) {
                nativeAdView = (NativeAdView) inflater.inflate(R.layout.native_ad_standard, null);
            } else {
                nativeAdView = (NativeAdView) inflater.inflate(R.layout.native_ad_standard_site, null);
            }

            MediaView mediaView = nativeAdView.findViewById(R.id.native_ad_media);
            MediaContent mediaContent = nativeAd.getMediaContent();
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.setMediaContent(mediaContent);
            nativeAdView.setMediaView(mediaView);

            NativeAd.Image icon = nativeAd.getIcon();
            ImageView iconView = nativeAdView.findViewById(R.id.native_ad_icon);
            // The icon view is registered with the ad view only when a drawable exists; otherwise
            // it is removed from layout.
            if (icon != null && icon.getDrawable() != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon.getDrawable());
                nativeAdView.setIconView(iconView);
            } else {
                iconView.setVisibility(View.GONE);
                Log.d("NativeAd icon =========================== miss");
            }

            TextView titleView = nativeAdView.findViewById(R.id.native_ad_title);
            if (nativeAd.getHeadline() != null) {
                titleView.setText(nativeAd.getHeadline());
                nativeAdView.setHeadlineView(titleView);
            } else {
                // INVISIBLE keeps the title's space, so the rest of the layout does not shift.
                titleView.setVisibility(View.INVISIBLE);
                Log.d("NativeAd title =========================== miss");
            }

            TextView bodyView = nativeAdView.findViewById(R.id.native_ad_body);
            // The null check allows a layout that has no body view.
            if (bodyView != null) {
                if (!TextUtils.isEmpty(nativeAd.getBody())) {
                    bodyView.setText(nativeAd.getBody());
                    nativeAdView.setBodyView(bodyView);
                } else {
                    bodyView.setVisibility(View.INVISIBLE);
                    Log.d("NativeAd body =========================== miss");
                }
            }

            TextView actionView = nativeAdView.findViewById(R.id.native_ad_action);
            if (nativeAd.getCallToAction() != null) {
                actionView.setText(nativeAd.getCallToAction());
                nativeAdView.setCallToActionView(actionView);
            } else {
                actionView.setVisibility(View.INVISIBLE);
                Log.d("NativeAd action =========================== miss");
            }

            RatingBar ratingBar = nativeAdView.findViewById(R.id.native_ad_rating);
            if (ratingBar != null) {
                // A missing or zero rating still shows five stars, but the bar is then not
                // registered as the rating asset.
                if (nativeAd.getStarRating() != null && nativeAd.getStarRating().floatValue() > 0) {
                    ratingBar.setRating(nativeAd.getStarRating().floatValue());
                    nativeAdView.setStarRatingView(ratingBar);
                } else {
                    ratingBar.setRating(5f);
                }
            }

            float aspectRatio = mediaContent.getAspectRatio();
            // A ratio of 0 means unknown; landscape falls back to 16:9, while portrait keeps 0 and
            // uses the measured height further down.
            if (aspectRatio == 0 && BaseUtils.isLandscape(mActivity)) {
                aspectRatio = 16f / 9f;
            }

            loadCloseStyle();

            if (!BaseUtils.isLandscape(mActivity) && isAdmobOrMeta()) {
                if (nativeStyle.getAdSize() > 0) {
                    // A ratio of 0.5 makes the portrait media height twice the screen width, for
                    // example 2160 px on a 1080 px wide screen, before the clamp below.
                    aspectRatio = 0.5f;
                }
            }

            Log.i("NativeAd media aspectRatio ===================================== source:" + mediaContent.getAspectRatio() + ", now:" + aspectRatio);

            View topView = inflater.inflate(R.layout.native_ad_top, null);

            // For these sources the right close button is always used; for others, style position
            // 0 picks the left one and hides the right.
            if (isAdmobOrMeta() || isPangleAd()) {
                closeView = topView.findViewById(R.id.native_ad_close);
            } else {
                View closeLeftView = topView.findViewById(R.id.native_ad_close_left);
                View closeRightView = topView.findViewById(R.id.native_ad_close);
                if (nativeStyle.getPosition() == 0) {
                    closeView = closeLeftView;
                    closeRightView.setVisibility(View.GONE);
                } else {
                    closeView = closeRightView;
                    closeLeftView.setVisibility(View.GONE);
                }
            }

            // The close button stays hidden until the countdown ends.
            closeView.setVisibility(View.GONE);
            closeView.setOnClickListener(v -> hide());

            // Style size 0 shrinks the close button to 20dp; the timer below gets the same size.
            if (nativeStyle.getSize() == 0) {
                ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
                layoutParams.width = BaseUtils.dp2px(mActivity, 20f);
                layoutParams.height = BaseUtils.dp2px(mActivity, 20f);
                closeView.setLayoutParams(layoutParams);
            }

            // The delay is never below 3 seconds: a style delay of 1 still counts from 3.
            countDown = Math.max(nativeStyle.getDelayTime(), 3);

            // 倒计时 count down view
            disTimeView = topView.findViewById(R.id.native_dis_time);
            disTimeView.setText(String.format("%s", countDown));
            disTimeView.setVisibility(View.VISIBLE);

            if (nativeStyle.getSize() == 0) {
                ViewGroup.LayoutParams layoutParams = disTimeView.getLayoutParams();
                layoutParams.width = BaseUtils.dp2px(mActivity, 20f);
                layoutParams.height = BaseUtils.dp2px(mActivity, 20f);
                disTimeView.setLayoutParams(layoutParams);
            }

            DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();

            // Only read in the landscape branches, where it is assigned first.
            int mediaWidth = -1;
            int mediaHeight;

            if (BaseUtils.isLandscape(mActivity)) {
                if (isAdmobOrMeta()) {
                    mediaHeightDp = nativeStyle.getSize() == 0 ? 85 : 90;
                } else {
                    mediaHeightDp = 60;
                }
                // The media height is the screen height minus the reserved dp plus 10. With a 1080
                // px high screen, a 90dp reserve and dp2px(100) giving 300, that is 780 px; at
                // 16:9 the width is max(1386, 60% of 2340 = 1404) = 1404.
                mediaHeight = displayMetrics.heightPixels - BaseUtils.dp2px(mActivity, mediaHeightDp + 10);
                mediaWidth = (int) Math.max((mediaHeight * aspectRatio), displayMetrics.widthPixels * 0.6f);
                Log.i("NativeAd media size ===================================== width:" + mediaWidth + ", height:" + mediaHeight);

                // 设置宽高
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaView.getLayoutParams();
                params.height = mediaHeight;
                params.width = mediaWidth;
                mediaView.setLayoutParams(params);
            } else {
                // In portrait the reserved space depends on the inflated layout (icon or not) and
                // on the ad source.
                if (hasIcon(nativeAd)) {
                    if (isAdmobOrMeta()) {
                        mediaHeightDp = nativeStyle.getSize() == 0 ? 155 : 160;
                    } else {
                        mediaHeightDp = 130;
                    }
                } else {
                    if (isAdmobOrMeta()) {
                        mediaHeightDp = nativeStyle.getSize() == 0 ? 85 : 90;
                    } else {
                        mediaHeightDp = 60;
                    }
                }

                if (aspectRatio > 0) {
                    // 计算 widget 真实高度以满足 media view 高度自适应
                    mediaHeight = (int) ((1f * displayMetrics.widthPixels) / aspectRatio);
                    int ratioHeight = mediaHeight + BaseUtils.dp2px(mActivity, mediaHeightDp);
                    // If media plus reserve would overflow the screen, the height is clamped to
                    // the screen height minus the reserve plus 50dp.
                    if (ratioHeight > displayMetrics.heightPixels) {
                        mediaHeight = displayMetrics.heightPixels - BaseUtils.dp2px(mActivity, mediaHeightDp + 50);
                    }
                    Log.i("NativeAd media size ===================================== ratio height:" + ratioHeight + ", max height:" + displayMetrics.heightPixels + ", media height:" + mediaHeight);
                    //手动设置高度
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaView.getLayoutParams();
                    params.height = mediaHeight;
                    mediaView.setLayoutParams(params);
                } else {
                    // With an unknown ratio the height is read after the first layout pass; the
                    // listener removes itself so the check runs once.
                    mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // 延迟 100 毫秒再获取真实展示高度
                            new Handler().postDelayed(() -> {
                                int currentHeight = mediaView.getHeight() + BaseUtils.dp2px(mActivity, mediaHeightDp);
                                Log.i("NativeAd media real size ===================================== height:" + currentHeight + ", max height:" + displayMetrics.heightPixels);
                                if (currentHeight > displayMetrics.heightPixels) {
                                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaView.getLayoutParams();
                                    params.height = displayMetrics.heightPixels - BaseUtils.dp2px(mActivity, mediaHeightDp + 50);
                                    mediaView.setLayoutParams(params);
                                }
                            }, 100);
                        }
                    });
                }
            }

            // Called after every asset view is registered, so the SDK binds them all.
            nativeAdView.setNativeAd(nativeAd);

            // Clears any earlier layout so repeated show() calls do not stack ads.
            mContainer.removeAllViews();

            // For these sources the top bar sits above the ad in a vertical LinearLayout; others
            // get a FrameLayout, where the top bar, added last, is drawn over the ad.
            if (isAdmobOrMeta()) {
                if (isMeta()) {
                    topView.setBackgroundColor(Color.parseColor("#a19b9a"));
                }

                LinearLayout layout = new LinearLayout(mActivity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(topView);
                layout.addView(nativeAdView);

                if (BaseUtils.isLandscape(mActivity)) {
                    // In landscape the ad gets the computed media width and the screen height
                    // minus 10dp, centred in the container.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mediaWidth, displayMetrics.heightPixels - BaseUtils.dp2px(mActivity, 10f));
                    params.gravity = Gravity.CENTER;
                    mContainer.addView(layout, params);
                } else {
                    mContainer.addView(layout);
                }
            } else {
                FrameLayout layout = new FrameLayout(mActivity);
                layout.addView(nativeAdView);
                layout.addView(topView);

                if (BaseUtils.isLandscape(mActivity)) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mediaWidth, displayMetrics.heightPixels - BaseUtils.dp2px(mActivity, 10f));
                    params.gravity = Gravity.CENTER;
                    mContainer.addView(layout, params);
                } else {
                    mContainer.addView(layout);
                }
            }

            // onAdShow fires once the views are attached, before the countdown starts.
            if (this.targetListener != null) {
                this.targetListener.onAdShow();
            }

            // The video callbacks only log playback events.
            VideoController videoController = mediaContent.getVideoController();
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        Log.d("NativeAd video =========================== end");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.d("NativeAd video =========================== pause");
                    }

                    @Override
                    public void onVideoPlay() {
                        Log.d("NativeAd video =========================== play");
                    }

                    @Override
                    public void onVideoStart() {
                        Log.d("NativeAd video =========================== start");
                    }
                });
            }

            // The countdown starts only after the top bar is attached, since ticks write to
            // disTimeView and closeView.
            startCountDown();
        } catch (Exception e) {
            e.printStackTrace();
            hide();
        }
    }

    private boolean isAdmobOrMeta() {
        return isMeta() || isAdmob();
    }

    private boolean hasIcon(NativeAd nativeAd) {
        // Same test as the icon branch in renderAd, so layout choice and icon visibility agree.
        return nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null;
    }

    private boolean isAdmob() {
        // Case-insensitive substring match on the serving adapter's source name, as in isPangleAd.
        return nativeAd.getResponseInfo() != null && nativeAd.getResponseInfo().getLoadedAdapterResponseInfo() != null && nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName().toLowerCase().contains("admob");
    }

    private boolean isMeta() {
        // Same substring test as isAdmob with a different token; a true result also gives the top
        // bar a gray background.
        return nativeAd.getResponseInfo() != null && nativeAd.getResponseInfo().getLoadedAdapterResponseInfo() != null && nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName().toLowerCase().contains("meta");
    }
}
