/*
 * Initializes app-wide libraries once per process when the Application is created: multidex
 * support, vector drawables from resources, the mobile ads SDK, SdkSetup and TapsellPlus.
 */
package com.calnovan.cocogamebox;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ir.tapsell.plus.TapsellPlus;

import sdk.setup.SdkSetup;

public class AppController extends Application {

	@Override
	public void attachBaseContext(Context context) {
		super.attachBaseContext(context);

		// MultiDex must be installed here, before any class from a secondary dex file is loaded.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		// The completion callback is left empty, so nothing waits for ads initialization to
		// finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		SdkSetup.init(getApplicationContext());
		TapsellPlus.initialize(this,"YOUR_TAPSELL_APP_KEY");
	}
}
