/*
 * Shows a splash screen for two seconds, with two sprites and a logo sized and placed as fractions
 * of the screen size. It then opens Menu and finishes, so the splash does not stay on the back
 * stack.
 */
package com.calnovan.cocogamebox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovan.coco_gamebox.R;

import app.util.Utils;

public class SplashActivity extends AppCompatActivity {
	public ImageView sprite1View;
    public ImageView sprite2View;
    public ImageView logoView;


	@Override
	public void onBackPressed() {
		// discard back key
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Stores 0 under the key enter each time this activity is created.
		Utils.putInt(SplashActivity.this, "enter", 0);
		
        int width = Utils.getScreenWidth(this);
        int height = Utils.getScreenHeight(this);
		
		sprite1View = findViewById(R.id.s1);
        sprite2View = findViewById(R.id.s2);
        logoView = findViewById(R.id.logo);
					
		// Multiplying before dividing keeps integer precision. On a 1080 by 1920 screen, sprite1
		// is 756 by 65 pixels at x 162.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(70 * width / 100, 301 * width / 5000);
		sprite1View.setLayoutParams(layoutParams);
		sprite1View.setX(15 * width / 100);
		// bottom of the screen, less the sprite's height and a 7% margin
		int sprite1Y = (height - 301 * width / 5000) - 7 * height / 100;
		// On that screen this is 1920 - 65 - 134, so y is 1721.
		sprite1View.setY(sprite1Y);
		
		
		layoutParams = new RelativeLayout.LayoutParams(17 * width / 100, 17 * width / 100);
		sprite2View.setLayoutParams(layoutParams);			
		sprite2View.setX(12 * width / 100);
		// Placed 64 pixels above the top of sprite1, at y 1657 on the same screen.
		sprite2View.setY(sprite1Y - 6 * width / 100);
		
		
		// The logo height is 3056/4660 of the screen width, so it is 864 by 708 pixels on a
		// 1080-wide screen.
		layoutParams = new RelativeLayout.LayoutParams(8 * width / 10, 3056 * width / 4660);
		logoView.setLayoutParams(layoutParams);			
		logoView.setX(1 * width / 10);
		logoView.setY(1 * height / 5);

		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			startActivity(new Intent(SplashActivity.this, Menu.class));
			finish();
		}, 2000);
		

		
	}

	@Override
    public void onDestroy() {
		// Asks for finalization and garbage collection before teardown; the runtime is free to
		// ignore both requests.
		System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }




}
