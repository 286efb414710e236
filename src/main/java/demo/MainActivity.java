/*
 * Starts and hosts the game: onCreate loads config.ini, checks the network and an optional
 * self-update, and on a go-ahead initEngine sets the engine view as content and lays the real-name
 * form and the adult, 20:55 and 21:00 overlays on top of it. The form checks the name and ID
 * number and reads the birth date from the ID digits. Minors go through a backend play-time check,
 * then, like adults, through a backend ID check, and the outcome is stored in SharedPreferences so
 * showCertificationView can skip the form later. Verified minors get a one-minute timer that shows
 * the warning and lock overlays. Interstitial, rewarded and full-screen video ads are preloaded
 * through the mediation SDK and reloaded after each close. Static show methods and the toast,
 * vibration and policy helpers reach the activity through static fields, so they need onCreate to
 * have run first.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

import org.json.JSONObject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class MainActivity extends Activity {

	/**
	 * Engine plugin created in initEngine; it stays null until the update check gives the
	 * go-ahead, which is why the lifecycle callbacks test isLoad before touching it.
	 */
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	/**
	 * Set true as the last step of initEngine; onPause, onResume and onDestroy forward to mPlugin
	 * only when it is true.
	 */
	boolean isLoad = false;
	boolean isExit = false;

	/**
	 * Static handle to the running activity, set in onCreate before the update check; static
	 * methods use it for resources, the layout inflater and runOnUiThread.
	 */
	public static MainActivity app;
	static View mCertificationView;

	/**
	 * Points at the same activity as app and is the context passed to the ad objects, toasts,
	 * vibrator and policy intent; it is assigned after checkApkUpdate returns.
	 */
	public static Activity mAppActivity;
	public static View mAppView;
	/**
	 * Filled by getAndroiodScreenProperty; the DP values are the pixel values divided by density
	 * and truncated.
	 */
	public static int screenDPWidth;
	public static int screenDPHeight;
	public static int screenPXWidth;
	public static int screenPXHeight;

	/**
	 * Bound to the main looper, so a Runnable posted from an SDK callback runs on the UI thread.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());

	/**
	 * Blocking overlay shown when a minor may not play; its buttons either end the process or
	 * reopen the real-name form.
	 */
	static View adultDialog;
	static EditText userName;
	static EditText userIDCardNumber;
	static View tips2055Dialog;
	static View tips2100Dialog;
	/**
	 * The "canShowCer" preference file; it holds the keys canShowCer, creisAdult and birthday that
	 * the certification flow writes and showCertificationView reads.
	 */
	static SharedPreferences preferences;
	/**
	 * True when the form was reopened from the adult overlay; the form's close button then returns
	 * to that overlay instead of ending the process.
	 */
	static boolean isReCer = false;
	/**
	 * Keeps the 20:55 warning to one showing per timer run; it is reset to false before each
	 * startCheckTime call.
	 */
	static boolean tips55minute = false;
	/**
	 * Result of the latest form submission's birth-date check; realCheckIdCard reads it later on a
	 * worker thread when it stores creisAdult.
	 */
	static boolean isAdult = false;
	/**
	 * Read once in onCreate from the configuration; it picks the banner width and the orientation
	 * value passed to both video slots.
	 */
	static boolean isPortrait = true;
	/**
	 * Banner width in pixels, computed in loadBannerAd and reused when the loaded view gets its
	 * layout params.
	 */
	static int adWidth = 100;
	/**
	 * Checked when a banner finishes loading, so a load that completes after hideBannerAd does not
	 * attach its view.
	 */
	static boolean isBannerHide = false;
	/**
	 * Built on form submission and read by realCheckIdCard, so a submission has to happen before
	 * any ID check.
	 */
	static String idCardUrl;
	/**
	 * Birth date as "yyyy-MM-dd", cut from characters 7 to 14 of the ID number.
	 */
	static String dateStr;

	/**
	 * Request code for the network settings screen; onActivityResult reruns the update check when
	 * it comes back.
	 */
	public static final int AR_CHECK_UPDATE = 1;

	/**
	 * The decor view's content frame; the banner is added here as a sibling above the engine view,
	 * anchored to the bottom.
	 */
	private static FrameLayout mBannerContainer;
	/**
	 * Each load method replaces its ad field with a new instance, so the show methods act on the
	 * most recent load.
	 */
	private static GMBannerAd mTTBannerViewAd;
	private static View bannerView;
	private static GMInterstitialAd mInterstitialAd;

	private static GMRewardAd mttRewardAd;
	private static GMFullVideoAd mTTFullVideoAd;
	/**
	 * Banner events are logged only; the banner is attached in the load callback, not here.
	 */
	static GMBannerAdListener ttAdBannerListener = new GMBannerAdListener() {
		@Override
		public void onAdOpened() {
			Log.d(Constants.LogTag,"onAdOpened");
		}

		@Override
		public void onAdLeftApplication() {
			Log.d(Constants.LogTag,"onAdLeftApplication");

		}

		@Override
		public void onAdClosed() {
			Log.d(Constants.LogTag,"onAdClosed");

		}

		@Override
		public void onAdClicked() {
			Log.d(Constants.LogTag,"onAdClicked");

		}

		@Override
		public void onAdShow() {
			Log.d(Constants.LogTag,"onAdShow");
		}

		@Override
		public void onAdShowFail(AdError adError) {
			Log.d(Constants.LogTag,"onAdShowFail");
		}
	};

	/**
	 * Interstitial events are logged; closing one starts loading the next.
	 */
	static GMInterstitialAdListener interstitialListener = new GMInterstitialAdListener() {
		@Override
		public void onInterstitialShow() {
			Log.d(Constants.LogTag,"onInterstitialShow");
		}

		@Override
		public void onInterstitialShowFail(AdError adError) {
			Log.d(Constants.LogTag,"onInterstitialShowFail");
		}

		@Override
		public void onInterstitialAdClick() {
			Log.d(Constants.LogTag,"onInterstitialAdClick");
		}

		@Override
		public void onInterstitialClosed() {
			Log.d(Constants.LogTag,"onInterstitialClosed");
			// Starts a new load after each close so the next showIntersAd call has a fresh ad to
			// check.
			loadInteractionAdWithCallback();
		}

		@Override
		public void onAdOpened() {
			Log.d(Constants.LogTag,"onAdOpened");
		}

		@Override
		public void onAdLeftApplication() {
			Log.d(Constants.LogTag,"onAdLeftApplication");
		}
	};


	/**
	 * Rewarded-video events: the game is told of a reward from onRewardVerify, not from completion
	 * or close, and a skip tells the game nothing.
	 */
	private static GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {

		@Override
		public void onRewardedAdShow() {
			Log.d(Constants.LogTag,"onRewardedAdShow");
		}

		@Override
		public void onRewardedAdShowFail(AdError error) {
			// Fallbacks of 0 and "" are logged when the SDK passes a null error.
			int errCode = 0;
			String errMsg = "";
			if (error != null) {
				errCode = error.thirdSdkErrorCode;
				errMsg = error.thirdSdkErrorMessage;
			}
			Log.d(Constants.LogTag,"onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);

		}

		@Override
		public void onRewardClick() {
			Log.d(Constants.LogTag,"onRewardClick");
		}

		@Override
		public void onRewardedAdClosed() {
			Log.d(Constants.LogTag,"onRewardedAdClosed");
			// Queues the next rewarded video as soon as one is closed.
			laodVideoAdWithCallback();
		}

		@Override
		public void onVideoComplete() {
			Log.d(Constants.LogTag,"onVideoComplete");
		}

		@Override
		public void onVideoError() {
			Log.d(Constants.LogTag,"onVideoError");
		}

		/**
		 * 激励视频奖励验证回调：记录gdt的transId，并通知游戏视频已看完
		 */
		@Override
		public void onRewardVerify(RewardItem rewardItem) {
			// Custom data from the SDK may be null, in which case only the game notification below
			// runs.
			Map<String, Object> map = rewardItem.getCustomData();
			if (map!=null){
				String adnName = (String) map.get("adnName");
				// A missing "adnName" is switched on as "". Only "gdt" is logged; other networks
				// fall through silently.
				switch (adnName == null ? "" : adnName) {
					case "gdt": {
						Log.d(Constants.LogTag, "rewardItem gdt: " + map.get("transId"));
						break;
					}
				}
			}
			// RunJS is posted to the main looper so the JavaScript callback runs on the UI thread
			// whatever thread delivered the reward.
			m_Handler.post(new Runnable() {
				@Override
				public void run() {
					Log.d(Constants.LogTag, "videoShowComplete====22222");
					ConchJNI.RunJS("videoShowComplete(true);");
				}
			});
			Log.d(Constants.LogTag,"onRewardVerify");
		}

		/**
		 * 激励视频跳过时的回调
		 */
		@Override
		public void onSkippedVideo() {
		}

	};



	/**
	 * Full-screen video events: closing reloads the next ad; show, click, skip and completion do
	 * nothing beyond logging.
	 */
	static private GMFullVideoAdListener mTTFullVideoAdListener = new GMFullVideoAdListener() {
		@Override
		public void onFullVideoAdShow() {
			Log.d(Constants.LogTag,"onFullVideoAdShow");
		}

		@Override
		public void onFullVideoAdShowFail(AdError error) {
			Log.d(Constants.LogTag,"onFullVideoAdShowFail");
		}

		@Override
		public void onFullVideoAdClosed() {
			Log.d(Constants.LogTag,"onFullVideoAdClosed");
			laodFullVideoAdWithCallback();
		}

		@Override
		public void onVideoError() {
			Log.d(Constants.LogTag,"onVideoError");
		}

		@Override
		public void onFullVideoAdClick() {


		}

		@Override
		public void onSkippedVideo() {

		}

		// 全屏视频播放完成
		@Override
		public void onVideoComplete() {

		}

	};

	/**
	 * Window features are requested before any content view exists, since initEngine may call
	 * setContentView from inside checkApkUpdate. When the config does not hand over updates,
	 * checkApkUpdate runs initEngine synchronously, so app must already be set, while
	 * mAppActivity, the screen sizes and mBannerContainer are only set after it returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		JSBridge.mMainActivity = this;
		app = MainActivity.this;
		// 检查APK更新
		checkApkUpdate(this);

		mAppActivity = MainActivity.this;
		mAppView = getWindow().getDecorView();
		getAndroiodScreenProperty();

		// android.R.id.content is a FrameLayout, so the banner's FrameLayout params and bottom
		// gravity apply in it.
		mBannerContainer = this.getWindow().getDecorView().findViewById(android.R.id.content);

		GMMediationAdSdk.requestPermissionIfNecessary(this);
		// All three full-screen ad types are preloaded here; each waits for the SDK config if it
		// has not loaded yet.
		loadInteractionAdWithCallback();
		laodVideoAdWithCallback();
		laodFullVideoAdWithCallback();
		preferences = getSharedPreferences("canShowCer", Context.MODE_PRIVATE);
		preferences.getBoolean("canShowCer", true);
		// Orientation is read once at creation and is not updated elsewhere in this class.
		if (app.getApplicationContext().getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = true;
			Log.d(Constants.LogTag, "isPortrait true");
		} else {
			isPortrait = false;
			Log.d(Constants.LogTag, "isPortrait false");
		}
	}
	/**
	 * Inflates three overlays into the first child of the content frame, which is the engine view
	 * once initEngine has set it, and hides each one. Their root click listeners only log, but a
	 * click listener makes a view clickable, so a visible overlay takes the taps and the game
	 * underneath gets none.
	 */
	void createAdultDialog(){
		adultDialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(),"view_adult", "layout"), null, false);
		ViewGroup g1 = (ViewGroup) ((FrameLayout) app.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup.LayoutParams lp1 = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		g1.addView(adultDialog, lp1);
		adultDialog.setVisibility(View.INVISIBLE);
		adultDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(Constants.LogTag, "adultDialog========");
			}
		});
		// The adult overlay's "view_ad_click" button ends the whole process.
		ImageView cerClose = adultDialog.findViewById(Constants.getResourceId(app.getApplication(),"view_ad_click", "id"));
		cerClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				android.os.Process.killProcess(android.os.Process.myPid()); //关闭程序
			}
		});
		// Re-certify swaps the adult overlay for the form and marks the visit as a re-check, which
		// changes what the form's close button does.
		ImageView reCer = adultDialog.findViewById(Constants.getResourceId(app.getApplication(),"reCer", "id"));
		reCer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCertificationView.setVisibility(View.VISIBLE);
				adultDialog.setVisibility(View.INVISIBLE);
				isReCer = true;
			}
		});

		// The 20:55 warning can be dismissed with its button, unlike the 21:00 overlay.
		tips2055Dialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(),"view_tips2055", "layout"), null, false);
		g1.addView(tips2055Dialog, lp1);
		tips2055Dialog.setVisibility(View.INVISIBLE);
		tips2055Dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(Constants.LogTag, "20:55Dialog========");
			}
		});
		ImageView tip55c = tips2055Dialog.findViewById(Constants.getResourceId(app.getApplication(),"view_ad_click", "id"));
		tip55c.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tips2055Dialog.setVisibility(View.INVISIBLE);
			}
		});

		tips2100Dialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(),"view_tips2100", "layout"), null, false);
		g1.addView(tips2100Dialog, lp1);
		tips2100Dialog.setVisibility(View.INVISIBLE);
		tips2100Dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(Constants.LogTag, "2100Dialog========");
			}
		});
		// The 21:00 overlay's button ends the process; it has no way to return to the game.
		ImageView tip2100c = tips2100Dialog.findViewById(Constants.getResourceId(app.getApplication(),"view_ad_click", "id"));
		tip2100c.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				android.os.Process.killProcess(android.os.Process.myPid()); //关闭程序
			}
		});
	}

	/**
	 * Inflates the real-name form into the engine view, hidden, and wires its close and confirm
	 * buttons; showCertificationView makes it visible.
	 */
	void createCertificationView(){
		mCertificationView = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(),"view_certification", "layout"), null, false);
		ViewGroup g = (ViewGroup) ((FrameLayout) app.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
		g.addView(mCertificationView, lp);
		mCertificationView.setVisibility(View.INVISIBLE);
		userName = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(),"view_name","id"));
		userIDCardNumber = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(),"view_number","id"));
		mCertificationView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(Constants.LogTag, "mCertificationView========");
			}
		});
		// When the form was opened from the adult overlay, closing it goes back there; on a first
		// launch closing ends the process.
		ImageView closeCerView = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(),"view_ad_close","id"));
		closeCerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(Constants.LogTag, "cerClose onClose========");
				if (isReCer){
					adultDialog.setVisibility(View.VISIBLE);
					mCertificationView.setVisibility(View.INVISIBLE);
				} else {
					android.os.Process.killProcess(android.os.Process.myPid()); //关闭程序
				}
			}
		});

		// Confirm validates both fields, derives the birth date and branches: minors go to the
		// play-time check with isReal true, adults straight to the backend ID check.
		ImageView cerConfirm = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(),"view_ad_click","id"));
		cerConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = userName.getText().toString();
				String userIDCardNumber = MainActivity.userIDCardNumber.getText().toString();
				Log.e(Constants.LogTag, "cerConfirm");
				boolean checkName = false;
				boolean checkID = false;
				isAdult = false;

				// Name, ID number and the configured game key form a JSON string that is encoded
				// and sent as the content query parameter of the ID-check URL.
				String content = "{\"name\":\"" + name + "\",\"cardNo\":\"" + userIDCardNumber + "\",\"gameAppkey\":\"" + Constants.getSdkConfigString(getApplication(), "game_app_key") + "\"}";
				idCardUrl = config.GetInstance().getProperty("GameBackendUrl", "https://api.game-backend.example") + "/api/idCard/check?content=" + AES.encode(content);

				// The name must pass Utils.checkStrChese and be at least two characters; a failure
				// shows a toast but the ID check below still runs, so both toasts can appear.
				if (Utils.checkStrChese(name)&&name.length()>1){
					checkName = true;
				} else {
					showToast("姓名输入有误，请重新输入！");
				}

				if (Utils.checkIDCard(userIDCardNumber)){
					checkID = true;
					// Example: if characters 7 to 14 of the ID are 20080315, dateStr becomes
					// "2008-03-15".
					dateStr = userIDCardNumber.substring(6,10) + "-" +  userIDCardNumber.substring(10,12) + "-" +
							userIDCardNumber.substring(12,14);
					Log.e(Constants.LogTag, "出生日期： " + dateStr);
					//判断成年
					SimpleDateFormat sdf=new SimpleDateFormat("yyy-MM-dd");
					// For parsing, SimpleDateFormat reads a year field of other than two letters
					// literally, so "yyy" takes the four-digit year as written; a parse failure
					// falls to the catch and counts as a minor.
					try{
						if (Utils.checkAdult(sdf.parse(dateStr))){
							isAdult = true;
						} else {
							isAdult = false;
						}
					}
					catch(Exception e){
						e.printStackTrace();
						isAdult = false;
					}
				} else {
					showToast("身份证号输入有误，请重新输入！");
				}

				// Nothing further happens unless both checks pass; the form stays open for
				// correction.
				if (checkName && checkID){
					if (!isAdult){
						//判断节假日
						checkHolidayAndGameTime(true);
						// The birthday is saved as soon as the play-time check thread starts,
						// before its reply arrives, and is used by showCertificationView on later
						// launches.
						SharedPreferences.Editor edit = preferences.edit();
						edit.putString("birthday",dateStr);
						edit.commit();
					} else {
						realCheckIdCard();
					}
				}
			}
		});
	}

	/**
	 * Shows the form while canShowCer is true or missing. After a successful verification it reads
	 * creisAdult, missing counting as adult; for a stored minor it re-evaluates the saved birthday
	 * now, so someone who has since come of age skips the checks, and an unparsable birthday is
	 * treated as a minor.
	 */
	static void showCertificationView(){
		if (preferences.getBoolean("canShowCer", true)){
			mCertificationView.setVisibility(View.VISIBLE);
			isReCer = false;
		} else {
			Log.e(Constants.LogTag, "已实名认证过：isAdult " + preferences.getBoolean("creisAdult", true));
			if (!preferences.getBoolean("creisAdult", true)){
				//未成年，判断节假日
				String birthday = preferences.getString("birthday", "1991-11-11");
				Log.e(Constants.LogTag, "认证时的出生日期： " + birthday);
				//判断成年
				SimpleDateFormat sdf=new SimpleDateFormat("yyy-MM-dd");
				try{
					if (!Utils.checkAdult(sdf.parse(birthday))){
						checkHolidayAndGameTime(false);
					}
				}
				catch(Exception e){
					checkHolidayAndGameTime(false);
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Utils.checkGameTime gates everything: when it is false the adult overlay is shown at once.
	 * Otherwise the backend is asked on a new thread whether play is allowed; allowed leads to the
	 * ID check when isReal is true, or to the play-time timer for an already verified minor, and
	 * refused shows the adult overlay.
	 */
	static void checkHolidayAndGameTime(boolean isReal){
		if (Utils.checkGameTime()){
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = Utils.httpGet(config.GetInstance().getProperty("GameBackendUrl", "https://api.game-backend.example") + "/api/juvenile/playGame");
					Log.e(Constants.LogTag, result);
					try{
						// The reply must be JSON with data.playGame as a boolean; a missing key or
						// bad body throws into the catch below.
						JSONObject object = new JSONObject(result);
						Log.e(Constants.LogTag, "playGame: " + object.getJSONObject("data").getBoolean("playGame"));
						if (object.getJSONObject("data").getBoolean("playGame")){
							//可以玩
							if (isReal){
								realCheckIdCard();
							} else {
								tips55minute = false;
								startCheckTime();
							}
						} else {
							// View changes go through runOnUiThread because this code runs on the
							// worker thread.
							app.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									adultDialog.setVisibility(View.VISIBLE);
									mCertificationView.setVisibility(View.INVISIBLE);
								}
							});
						}
					}catch (Exception e){
						// With no readable reply the form tells of the failure, and a verified
						// minor still gets the play-time timer.
						if (isReal){
							showToast("认证失败");
						} else {
							tips55minute = false;
							startCheckTime();
						}
						e.printStackTrace();
					}
				}
			}).start();
		} else {
			app.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adultDialog.setVisibility(View.VISIBLE);
					mCertificationView.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	/**
	 * Sends the URL stored in idCardUrl on a new thread. A data.resultCode of 0 hides the form,
	 * stores canShowCer false and creisAdult from isAdult, and starts the play-time timer for
	 * minors; any other code shows a mismatch toast and leaves the form open, and a bad reply
	 * shows a failure toast.
	 */
	static void realCheckIdCard(){
		Log.e(Constants.LogTag, "开始验证身份信息。。。。");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = Utils.httpGet(idCardUrl);
				Log.e(Constants.LogTag, "reslut: " + result);
				try{
					JSONObject object = new JSONObject(result);
					Log.e(Constants.LogTag, "认证结果: " + object.getJSONObject("data").getInt("resultCode"));
					if (object.getJSONObject("data").getInt("resultCode") == 0){
						Log.e(Constants.LogTag, "实名认证成功：" + (isAdult?"成年":"未成年"));
						app.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mCertificationView.setVisibility(View.INVISIBLE);
								// Writing canShowCer false here is what lets showCertificationView
								// skip the form on later launches.
								SharedPreferences.Editor edit = preferences.edit();
								edit.putBoolean("canShowCer", false);
								edit.putBoolean("creisAdult", isAdult);
								edit.commit();
								if (!isAdult){
									tips55minute = false;
									startCheckTime();
								}
							}
						});
						showToast("实名认证成功!");
					} else {
						Log.e(Constants.LogTag, "实名认证失败。。。");
						showToast("身份信息不匹配");
					}
				}catch (Exception e){
					Log.e(Constants.LogTag, "实名认证失败1。。。");
					showToast("认证失败");
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Creates a new Timer on each call that fires at once and then every 60000 ms. The 20:55
	 * warning shows the first time a tick lands in that minute while tips55minute is false; the
	 * 21:00 overlay is set visible on every tick during hour 21. Example: started at 20:54:30,
	 * ticks at 20:55:30 show the warning and at 21:00:30 show the lock overlay.
	 */
	static void startCheckTime(){
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// 每分钟检查一次，20:55提醒，21点强制下线
				try {
					Date nowTime = new Date(System.currentTimeMillis());
					Log.e(Constants.LogTag, "nowTime-> " + Utils.getHour(nowTime) +":"+Utils.getMinute(nowTime));
					if(!tips55minute&&(Utils.getHour(nowTime) == 20 && Utils.getMinute(nowTime)== 55)){
						Log.e(Constants.LogTag, "游戏时间还剩5分钟");
						tips55minute = true;
						app.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tips2055Dialog.setVisibility(View.VISIBLE);
							}
						});
					}

					if (Utils.getHour(nowTime) == 21){
						Log.e(Constants.LogTag, "时间到了，强制下线！");
						app.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tips2100Dialog.setVisibility(View.VISIBLE);
							}
						});
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		},0,60* 1000);
	}

	/**
	 * Clears the hidden flag and requests a new banner on every call; the old banner view is
	 * swapped out when the new one loads.
	 */
	public static void showBannerAd(){
		Log.e(Constants.LogTag, "showBannerAd==========================");
		isBannerHide = false;
		loadBannerAdWithCallback();
	}

	public static void hideBannerAd(){
		Log.e(Constants.LogTag, "hideBannerAd==========================");
		// The hidden flag is set even before the first banner view exists, so a banner still
		// loading stays off screen.
		isBannerHide = true;
		if(mBannerContainer != null&&bannerView != null){
			mBannerContainer.removeView(bannerView);
		}
	}

	/**
	 * Loads at once if the mediation config is already present; otherwise the load is deferred to
	 * the config callback.
	 */
	private static void loadBannerAdWithCallback() {
		if (GMMediationAdSdk.configLoadSuccess()) {
			Log.e(Constants.LogTag, "load banner ad 当前config配置存在，直接加载广告");
			loadBannerAd();
		} else {
			Log.e(Constants.LogTag,"load banner ad 当前config配置不存在，正在请求config配置....");
			GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
				@Override
				public void configLoad() {
					Log.e(Constants.LogTag,"load ad 在config 回调中加载广告");
					loadBannerAd();
				}
			});
		}
	}

	/**
	 * Builds a new banner object each call. In portrait the banner spans the full pixel width;
	 * otherwise it takes 75% of it, e.g. 1920 px gives 1440 px. The slot asks for adWidth by 100
	 * image pixels with a close button.
	 */
	private static void loadBannerAd() {
		Log.e(Constants.LogTag, "load banner ad=============");
		//初始化AdView，传入当前页面activity及SDK分配的代码位id
		mTTBannerViewAd = new GMBannerAd(app, Constants.getSdkConfigString(app.getApplication(),"ad_banner"));
		//设置Banner广告宽度,单位为像素
		if (isPortrait){
			adWidth = screenPXWidth;
		} else {
			adWidth = (int) (screenPXWidth*0.75);
		}
		//设置广告监听器
		mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
		//创建广告请求参数AdSlot
		GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
				.setBannerSize(6)
				.setImageAdSize(adWidth, 100)
				.setRefreshTime(30)
				.setAllowShowCloseBtn(true)
				.build();

		mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(AdError adError) {
				Log.e(Constants.LogTag, "load banner ad error : "  + adError.code + ", " + adError.message);
				if (mTTBannerViewAd != null) {
					Log.d(Constants.LogTag, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
				}
			}

			@Override
			public void onAdLoaded() {
				// The previous banner view is removed first so at most one banner from this class
				// sits in the container.
				if (bannerView != null) {
					mBannerContainer.removeView(bannerView);
				}
				// A hide call made while this load was pending leaves the new view unattached.
				if (mTTBannerViewAd != null&&!isBannerHide) {
					//展示广告，并将广告添加到parent中
					bannerView = mTTBannerViewAd.getBannerView();
					if (bannerView != null) {
						// Height is 90 dp converted to pixels, e.g. 180 px at density 2.0.
						FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(adWidth,dp2px(90));
						layoutParams1.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
						bannerView.setLayoutParams(layoutParams1);
						mBannerContainer.addView(bannerView);
						Log.e(Constants.LogTag, "adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() +
								"   adNetworkRitId："  + mTTBannerViewAd.getAdNetworkRitId() + "   preEcpm: " + mTTBannerViewAd.getPreEcpm());

					}
				}
				Log.i(Constants.LogTag, "banner load success ");
				if (mTTBannerViewAd != null) {
					Log.d(Constants.LogTag, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
				}
			}
		});
	}

	/**
	 * Shows the interstitial when one is ready; otherwise it only starts a load, and the caller
	 * has to call again later to see it.
	 */
	public static void showIntersAd(){
		Log.e(Constants.LogTag, "showIntersAd==========================");
		if (mInterstitialAd != null&&mInterstitialAd.isReady()) {
			mInterstitialAd.setAdInterstitialListener(interstitialListener);
			mInterstitialAd.showAd(mAppActivity);
			Log.e(Constants.LogTag, "adNetworkPlatformId: " + mInterstitialAd.getAdNetworkPlatformId() +
					"   adNetworkRitId："  + mInterstitialAd.getAdNetworkRitId() + "   preEcpm: " + mInterstitialAd.getPreEcpm());
		} else {
			loadInteractionAdWithCallback();
		}
	}

	/**
	 * Same config gating as the banner loader, applied to interstitials.
	 */
	private static void loadInteractionAdWithCallback() {
		Log.d(Constants.LogTag, "loadInteractionAdWithCallback===============");
		if (GMMediationAdSdk.configLoadSuccess()) {
			Log.e(Constants.LogTag, "load inters ad 当前config配置存在，直接加载广告");
			loadInteractionAd();
		} else {
			Log.e(Constants.LogTag,"load inters ad 当前config配置不存在，正在请求config配置....");
			GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
				@Override
				public void configLoad() {
					loadInteractionAd();
				}
			});
		}
	}

	/**
	 * Each call replaces mInterstitialAd with a new instance, asking for 600x600 images at half
	 * volume.
	 */
	private static void loadInteractionAd() {
		Log.d(Constants.LogTag, "loadInteractionAd===============");
		mInterstitialAd = new GMInterstitialAd(mAppActivity,Constants.getSdkConfigString(app.getApplication(),"ad_inters"));
		//创建广告请求参数AdSlot

		GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
				.setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
				.setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
				.setImageAdSize(600,600)//设置期望广告图片宽高
				.setVolume(0.5f)//广告声音大小
				.build();
		//执行广告加载
		mInterstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {
			@Override
			public void onInterstitialLoadFail(AdError error) {
				Log.e(Constants.LogTag, "load interaction ad error : "  + error.code + ", " + error.message);
				if (mInterstitialAd != null) {
					Log.d(Constants.LogTag, "ad interaction load infos: " + mInterstitialAd.getAdLoadInfoList());
				}
			}

			@Override
			public void onInterstitialLoad() {
				Log.e(Constants.LogTag, "load interaction ad success ! ");
				if (mInterstitialAd != null) {
					Log.d(Constants.LogTag, "ad interaction load infos: " + mInterstitialAd.getAdLoadInfoList());
				}
			}
		});
	}

	/**
	 * Plays a ready rewarded video; otherwise shows a wait toast and starts a new load, and the
	 * game receives no callback for the failed attempt.
	 */
	public static void showVideoAd() {
		Log.d(Constants.LogTag,"showVideoAd===========");
		if (mttRewardAd != null && mttRewardAd.isReady()) {
			mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
			mttRewardAd.showRewardAd(mAppActivity);
			Log.e(Constants.LogTag, "adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() +
					"   adNetworkRitId："  + mttRewardAd.getAdNetworkRitId() + "   preEcpm: " + mttRewardAd.getPreEcpm());
		} else {
			showToast("暂无视频广告，请稍后...");
			Log.d(Constants.LogTag,",mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd != null && mttRewardAd.isReady()));
			laodVideoAdWithCallback();
		}
	}

	/**
	 * Same config gating, applied to rewarded videos.
	 */
	private static void laodVideoAdWithCallback() {
		Log.d(Constants.LogTag,"laodVideoAdWithCallback============");
		if (GMMediationAdSdk.configLoadSuccess()) {
			Log.e(Constants.LogTag, "load video ad 当前config配置存在，直接加载广告");
			loadVideoAd();
		} else {
			Log.e(Constants.LogTag,"load video ad 当前config配置不存在，正在请求config配置....");
			GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
				@Override
				public void configLoad() {
					loadVideoAd();
				}
			});
		}
	}

	/**
	 * Replaces mttRewardAd with a new instance and loads it muted with per-network custom data.
	 * The orientation value is 1 in portrait and 2 otherwise.
	 */
	private static void loadVideoAd() {
		Log.d(Constants.LogTag,"laodVideoAdWithCallback============");
		mttRewardAd = new GMRewardAd(mAppActivity,Constants.getSdkConfigString(app.getApplication(),"ad_video"));
		//各广告平台的自定义数据

		Map<String, String> customData = new HashMap<>();
		customData.put("pangle", "pangle media_extra");
		customData.put("gdt", "gdt custom data");
		customData.put("ks", "ks custom data");

		int screenOries = 0;
		if (isPortrait){
			screenOries = 1;
		} else {
			screenOries = 2;
		}
		// Reward name and amount are passed to the SDK with the slot; the game is notified
		// separately from onRewardVerify.
		GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
				.setMuted(true)
				.setVolume(0.0f)
				.setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
				.setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
				.setCustomData(customData)
				.setRewardName("金币")
				.setRewardAmount(3)
				.setUserID("user123")
				.setUseSurfaceView(true)//使用SurfaceView播放视频
				.setOrientation(screenOries).build();

		// Load results are logged only; showVideoAd polls isReady instead of relying on these
		// callbacks.
		mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
			@Override
			public void onRewardVideoLoadFail(AdError error) {
				Log.e(Constants.LogTag, "load RewardVideo ad error : "  + error.code + ", " + error.message);
				if (mttRewardAd != null) {
					Log.d(Constants.LogTag, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
				}
			}

			@Override
			public void onRewardVideoAdLoad() {
				Log.e(Constants.LogTag, "load RewardVideo ad success !" + mttRewardAd.isReady());
				if (mttRewardAd != null) {
					Log.d(Constants.LogTag, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
				}
			}

			@Override
			public void onRewardVideoCached() {
				Log.d(Constants.LogTag,"onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
			}
		});
	}

	/**
	 * Same config gating, applied to full-screen videos.
	 */
	private static void laodFullVideoAdWithCallback() {
		Log.d(Constants.LogTag,"laodFullVideoAdWithCallback============");
		if (GMMediationAdSdk.configLoadSuccess()) {
			Log.e(Constants.LogTag, "load fullvideo ad 当前config配置存在，直接加载广告");
			loadFullVideoAd();
		} else {
			Log.e(Constants.LogTag,"load fullvideo ad 当前config配置不存在，正在请求config配置....");
			GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
				@Override
				public void configLoad() {
					loadFullVideoAd();
				}
			});
		}
	}

	/**
	 * Replaces mTTFullVideoAd with a new instance; the orientation value follows the same 1 or 2
	 * rule as the rewarded slot.
	 */
	private static void loadFullVideoAd() {
		Log.d(Constants.LogTag,"laodFullVideoAdWithCallback============");
		int screenOries = 0;
		if (isPortrait){
			screenOries = 1;
		} else {
			screenOries = 2;
		}
		mTTFullVideoAd = new GMFullVideoAd(mAppActivity,Constants.getSdkConfigString(app.getApplication(),"ad_inters_video"));
		//创建广告请求参数AdSlot
		GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
				.setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
				.setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
				.setUserID("user123") //用户id
				.setOrientation(screenOries) //设置横竖屏
				.build();


		mTTFullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
			@Override
			public void onFullVideoLoadFail(AdError error) {
				Log.e(Constants.LogTag,"onFullVideoLoadFail....全屏加载失败: " +"code=" + error.code + ",msg=" + error.message);
				if (mTTFullVideoAd != null) {
					Log.e(Constants.LogTag, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
				}
			}

			@Override
			public void onFullVideoAdLoad() {
				//获取广告的多阶信息
				List<GMAdEcpmInfo> GMAdEcpmInfoList = mTTFullVideoAd.getMultiBiddingEcpm();
				if (GMAdEcpmInfoList != null) {
					for (GMAdEcpmInfo GMAdEcpmInfo : GMAdEcpmInfoList) {
						Log.e(Constants.LogTag, "多阶+client相关信息 AdNetworkPlatformId" + GMAdEcpmInfo.getAdNetworkPlatformId() +
								 "  AdNetworkRitId:" + GMAdEcpmInfo.getAdNetworkRitId() +
								"  ReqBiddingType:" + GMAdEcpmInfo.getReqBiddingType() + "  PreEcpm:" + GMAdEcpmInfo.getPreEcpm() +
								 "  LevelTag:" + GMAdEcpmInfo.getLevelTag() + "  ErrorMsg:"+ GMAdEcpmInfo.getErrorMsg());
					}
				}
				Log.d(Constants.LogTag,"onFullVideoAdLoad....加载成功！");
				if (mTTFullVideoAd != null) {
					Log.d(Constants.LogTag, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
				}
			}

			@Override
			public void onFullVideoCached() {
				Log.d(Constants.LogTag,"onFullVideoCached....缓存成功！");

			}
		});
	}

	/**
	 * Plays a ready full-screen video; otherwise it starts a load, so the current request shows
	 * nothing.
	 */
	public static void showFullVideoAd() {
		Log.d(Constants.LogTag, "showFullVideoAd============");
		if (mTTFullVideoAd != null && mTTFullVideoAd.isReady()) {
			mTTFullVideoAd.setFullVideoAdListener(mTTFullVideoAdListener);
			mTTFullVideoAd.showFullAd(mAppActivity);
			Log.e(Constants.LogTag, "adNetworkPlatformId: " + mTTFullVideoAd.getAdNetworkPlatformId() +
					"   adNetworkRitId："  + mTTFullVideoAd.getAdNetworkRitId() + "   preEcpm: " + mTTFullVideoAd.getPreEcpm());
		} else {
			Log.d(Constants.LogTag,",mttRewardAd=" + mTTFullVideoAd + ", mttRewardAd.isReady():" + (mTTFullVideoAd != null && mTTFullVideoAd.isReady()));
			laodFullVideoAdWithCallback();
		}
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 90 dp at density 2.75 is
	 * 247.5, giving 248.
	 */
	public static int dp2px(double v) {
		float scale = app.getApplicationContext().getResources().getDisplayMetrics().density;
		return (int) ((v * scale) + 0.5);
	}

	/**
	 * Inverse of dp2px with the same rounding, e.g. 301 px at density 2.0 is 150.5 plus 0.5,
	 * giving 151.
	 */
	public static int px2dip(double v) {
		float scale = app.getApplicationContext().getResources().getDisplayMetrics().density;
		return (int) ((v / scale) + 0.5);
	}

	/**
	 * Opens the URL under the SDK config key "policy_url" with a view intent, using mAppActivity
	 * as the starting context.
	 */
	public static void openPolicy(){
		Log.e(Constants.LogTag, "openPolicy========");
		Uri uri = Uri.parse(Constants.getSdkConfigString(mAppActivity.getApplication(),"policy_url"));
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(uri);
		mAppActivity.startActivity(intent);
	}

	//显示吐司提示
	public static void showToast(String msg){
		// Every toast in this class goes through here with mAppActivity as the context.
		TToast.show(mAppActivity, msg);
	}

	//震动
	public static void vibrate(boolean isLong){
		// A long buzz lasts 400 ms and a short one 50 ms.
		Vibrator vibrator = (Vibrator) mAppActivity.getSystemService(VIBRATOR_SERVICE);
		if (isLong){
			vibrator.vibrate(400);
		} else {
			vibrator.vibrate(50);
		}
	}

	/**
	 * Reads the default display's metrics and stores pixel and DP sizes in the static fields. The
	 * DP values are truncated, not rounded: 1080 px at density 2.75 is 392.7, stored as 392.
	 */
	public void getAndroiodScreenProperty() {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		int width = dm.widthPixels;         // 屏幕宽度（像素）
		int height = dm.heightPixels;       // 屏幕高度（像素）
		float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
		int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）
		// 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
		int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
		int screenHeight = (int) (height / density);// 屏幕高度(dp)
		Log.d(Constants.LogTag, "屏幕宽度（像素）：" + width);
		Log.d(Constants.LogTag, "屏幕高度（像素）：" + height);
		Log.d(Constants.LogTag, "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
		Log.d(Constants.LogTag, "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
		Log.d(Constants.LogTag, "屏幕宽度（dp）：" + screenWidth);
		Log.d(Constants.LogTag, "屏幕高度（dp）：" + screenHeight);
		screenDPWidth = screenWidth;
		screenDPHeight = screenHeight;
		screenPXWidth = width;
		screenPXHeight = height;
	}

	/**
	 * The runtime proxy and options are set before game_plugin_init, and the engine view becomes
	 * the content view before the overlays are built on it; isLoad is set last so lifecycle
	 * forwarding starts only after setup.
	 */
	public void initEngine() {
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		mPlugin.game_plugin_init(3);
		setContentView(mPlugin.game_plugin_get_view());
		// Both overlay builders attach to the first child of the content frame, which is now the
		// engine view; they read app, which onCreate sets before the update check.
		createAdultDialog();
		// Built after the adult overlays, so the form sits above them in the engine view's child
		// order.
		createCertificationView();
		isLoad = true;
	}

	/**
	 * When the config turns off network checking this returns true without looking; otherwise the
	 * active network must be both available and connected, and no active network gives false.
	 */
	public boolean isOpenNetwork(Context context) {
		if (config.GetInstance().m_bCheckNetwork == false) return true;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager.getActiveNetworkInfo() != null) {
			return connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected();
		}
		return false;

	}

	/**
	 * Asks whether to open network settings. Yes starts the settings screen for a result with
	 * p_nType as the request code, which brings control back to onActivityResult; No finishes the
	 * activity.
	 */
	public void settingNetwork(final Context context, final int p_nType) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");

		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = null;

				try {

					String sdkVersion = android.os.Build.VERSION.SDK;

					// Build.VERSION.SDK is the API level as a string; GINGERBREAD_MR1 is level 10,
					// and anything newer uses the wireless settings action instead of the explicit
					// component.
					if (Integer.valueOf(sdkVersion) > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
						intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

					} else {
						intent = new Intent();
						ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
						intent.setComponent(comp);
						intent.setAction("android.intent.action.VIEW");
					}
					((Activity) context).startActivityForResult(intent, p_nType);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog dialog = builder.create();
		// 禁止点击空白处取消屏幕
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * With no network it shows the settings dialog and does not call back, since the retry comes
	 * through onActivityResult. When IsHandleUpdateAPK is anything but "0", AutoUpdateAPK reports
	 * the result; with "0" or the key missing, the callback gets 1 at once on the calling thread.
	 */
	public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
		// 检查网络是否打开
		if (!isOpenNetwork(context)) {
			settingNetwork(context, AR_CHECK_UPDATE);
		} else {
			// 由配置项决定，是否由系统托管更新AppUpdate过程
			if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
				Log.e("0", "==============Java流程 checkApkUpdate");
				new AutoUpdateAPK(context, new ValueCallback<Integer>() {
					@Override
					public void onReceiveValue(Integer integer) {
						Log.e("", ">>>>>>>>>>>>>>>>>>");
						callback.onReceiveValue(integer);
					}
				});

			} else {
				Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
				callback.onReceiveValue(1);
			}
		}
	}

	/**
	 * config.ini is loaded into the shared config before the check reads any property; because
	 * onActivityResult calls this again, the file is re-read on each retry.
	 */
	public void checkApkUpdate(Context context) {

		// 读取配置文件并保存下来
		InputStream is = getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(is);

		// A result of 1 starts the engine; any other value closes the activity.
		checkApkUpdate(context, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer integer) {
				if (integer == 1) {
					initEngine();
				} else {
					finish();
				}
			}
		});
	}

	/**
	 * Returning from the settings screen reruns the whole update check whatever resultCode says;
	 * other request codes are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case AR_CHECK_UPDATE:
				checkApkUpdate(this);
				break;
			default:
				break;
		}
	}

	/**
	 * Forwarded to the engine only after initEngine has run.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (isLoad) {
			mPlugin.game_plugin_onPause();
		}
	}

	/**
	 * Same isLoad guard as onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (isLoad) {
			mPlugin.game_plugin_onResume();
		}
	}

	/**
	 * Same isLoad guard; before initEngine there is no plugin to release.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isLoad) {
			mPlugin.game_plugin_onDestory();
		}
	}

	/**
	 * Key events get the default Activity handling only.
	 */
	@Override
	public boolean onKeyDown(int p_nKeyCode, KeyEvent p_oKeyEvent) {
		return super.onKeyDown(p_nKeyCode, p_oKeyEvent);
	}
}
