/*
 * Start screen that keeps one current URL and passes it either to BrowserActivity with a chosen
 * mode or to SonicEngine for a preload. onCreate wires the buttons, creates the Sonic engine if
 * storage permission is already held, and seeds the URL from UrlListAdapter; the floating button's
 * dialog can later replace that URL. The engine may not exist while permission is pending or
 * denied, so the reset and preload handlers check SonicEngine.isGetInstanceAllowed() first, and
 * onRequestPermissionsResult finishes engine setup once the grant arrives.
 */
package com.sj.sjbrowser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.sj.sjbrowser.vassonic.BrowserActivity;
import com.sj.sjbrowser.vassonic.SonicRuntimeImpl;
import com.sj.sjbrowser.vassonic.UrlListAdapter;
import com.sj.sjbrowser.vassonic.UrlListDialog;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSessionConfig;

/**
 * Start screen. It picks a URL and either opens BrowserActivity in one of three modes or starts a
 * preload through SonicEngine.
 */
public class MainActivity extends Activity {

    /**
     * Mode values sent to BrowserActivity as the "param_mode" extra by openBrowser.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SONIC = 1;
    public static final int MODE_SONIC_WITH_OFFLINE_CACHE = 2;

    /**
     * Current URL: seeded from the adapter at the end of onCreate, replaced by the dialog's
     * onUrlAdded, and read by the preload handler and openBrowser.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, so this call must stay
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        ((Button) findViewById(R.id.btn_reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the engine (storage not granted) there is no cache to clear.
                if (SonicEngine.isGetInstanceAllowed()) {
                    SonicEngine.getInstance().cleanCache();
                }
            }
        });

        ((Button) findViewById(R.id.btn_default_mode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser(MODE_DEFAULT);
            }
        });

        ((Button) findViewById(R.id.btn_sonic_preload)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SonicSessionConfig.Builder sonicSessionConfigBuilder = new SonicSessionConfig.Builder();
                // The preload result is only reported in a toast; nothing else in this screen
                // depends on it. Without the engine (storage not granted) it fails.
                sonicSessionConfigBuilder.setSupportLocalServer(true);
                // Because && short-circuits, getInstance() is not called when the engine was never
                // created, and the result is simply false.
                boolean sonicPreloadSucess = SonicEngine.isGetInstanceAllowed() && SonicEngine.getInstance().preCreateSession(url,
                                sonicSessionConfigBuilder.build());
                Toast.makeText(getApplicationContext(), sonicPreloadSucess? "Preload start up success!" : "Preload start up fail!", Toast.LENGTH_LONG).show();
            }
        });

        ((Button) findViewById(R.id.btn_sonic)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser(MODE_SONIC);
            }
        });

        ((Button) findViewById(R.id.btn_sonic_with_offline)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser(MODE_SONIC_WITH_OFFLINE_CACHE);
            }
        });

        // Without permission the engine is not created here; it is created in
        // onRequestPermissionsResult once the grant arrives.
        if (hasStoragePermission()) {
            initSonic();
        } else {
            requestStoragePermission();
        }

        // The same adapter instance is handed to every dialog, and it also supplies the starting
        // URL below.
        final UrlListAdapter adapter = new UrlListAdapter(this);
        ((FloatingActionButton) findViewById(R.id.btn_fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlListDialog.show(MainActivity.this, adapter, new UrlListDialog.UrlAddListener() {
                    @Override
                    public void onUrlAdded(String item) {
                        MainActivity.this.url = item;
                    }
                });
            }
        });
        // This runs after the listeners are set, but before any click can arrive, so no button
        // sees an unset URL.
        url = adapter.getCurrentUrl();
    }

    private void initSonic() {
        // Reached from onCreate and from the permission callback. The engine is created only while
        // SonicEngine.isGetInstanceAllowed() returns false.
        if (!SonicEngine.isGetInstanceAllowed()) {
            // The runtime gets the application context rather than this activity.
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }
    }

    /**
     * Below API 23, permissions are granted at install time, so only API 23 and newer need the
     * runtime check.
     */
    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 1 is the value onRequestPermissionsResult matches.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (1 == requestCode) {
            // A denial asks again, unless the user chose not to be asked again; an interrupted
            // request (no results) counts as a denial. Only a grant leads to initSonic.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestStoragePermission();
                }
            } else {
                initSonic();
            }
        } else {
            // Results for any other request code go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void openBrowser(int mode) {
        Intent intent = new Intent(this, BrowserActivity.class);
        // BrowserActivity reads these extra keys, so the key names must match on both sides.
        intent.putExtra("param_url", url);
        intent.putExtra("param_mode", mode);
        // Time of the click in milliseconds, sent along with the URL and mode.
        intent.putExtra("clickTime", System.currentTimeMillis());
        // A negative request code makes Android deliver no result, so this behaves like
        // startActivity.
        startActivityForResult(intent, -1);
    }
}
