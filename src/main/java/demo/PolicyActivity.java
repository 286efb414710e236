/*
 * Decides at launch whether to show the privacy consent screen. On first use it shows the policy
 * panel. Accepting stores a flag and moves on to SplashActivity, and declining ends the process. A
 * policy button reveals a web view of the policy URL along with a back button that hides it again.
 * On later launches the activity forwards straight to SplashActivity.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

public class PolicyActivity extends Activity {

    /**
     * These fields are resolved from resource names in onCreate. preferences is assigned near the
     * end of onCreate, but the click listeners can only run after onCreate returns, so it is set
     * by then.
     */
    View policyView;
    ImageView btnBack;
    WebView webView;
    SharedPreferences preferences;
    private boolean isFirstUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is found by name. A missing "custom_policy" gives id 0, and setContentView
        // then throws.
        setContentView(getResources().getIdentifier("custom_policy","layout",getPackageName()));
        // From API 28 on, the window may draw into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        policyView = findViewById(Constants.getResourceId(getApplication(),"view_ad_view","id" ));
        // The panel stays hidden until the first-use check below decides whether to show it.
        policyView.setVisibility(View.INVISIBLE);
        ImageView btnPolicy= findViewById(Constants.getResourceId(getApplication(),"btn_policy","id" ));
        btnPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(Constants.LogTag, "btnPolicy click========");
                // webView and btnBack are assigned later in onCreate. That order is safe only
                // because a click cannot arrive before onCreate finishes.
                webView.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.VISIBLE);
            }
        });

        ImageView btnYesClick= findViewById(Constants.getResourceId(getApplication(),"btn_yes_click","id" ));
        btnYesClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(Constants.LogTag, "btnYes click========");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isFirstUse", false);
                // commit writes the flag synchronously, so it is stored before SplashActivity
                // starts. The next launch then skips the panel.
                editor.commit();
                toSplashActivity();
            }
        });

        ImageView btnNoClick= findViewById(Constants.getResourceId(getApplication(),"btn_no_click","id" ));
        btnNoClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(Constants.LogTag, "btnNo click========");
                // 结束进程
                Process.killProcess(Process.myPid());
            }
        });

        webView= findViewById(Constants.getResourceId(getApplication(),"web_view","id" ));
        // The URL is loaded at once while the view is hidden, so the page can be ready when the
        // policy button shows it.
        webView.loadUrl(Constants.getSdkConfigString(getApplication(),"policy_url"));
        webView.setVisibility(View.INVISIBLE);

        btnBack = findViewById(Constants.getResourceId(getApplication(),"btn_back","id" ));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(Constants.LogTag, "btnBack click========");
                webView.setVisibility(View.INVISIBLE);
                btnBack.setVisibility(View.INVISIBLE);
            }
        });
        btnBack.setVisibility(View.INVISIBLE);

        //判断是否是第一次开启应用
        preferences = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        // The default is true, so a missing key, as on a fresh install, counts as first use.
        isFirstUse = preferences.getBoolean("isFirstUse", true);

        //如果是第一次运行则显示隐私政策界面，否则跳转到开屏界面
        if(isFirstUse){
            policyView.setVisibility(View.VISIBLE);
        }else{
            // Navigating from inside onCreate finishes this activity before it is ever visible.
            toSplashActivity();
        }
    }

    /**
     * finish removes this activity from the back stack, so pressing back in the splash screen does
     * not return here.
     */
    public void toSplashActivity(){
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }
}
