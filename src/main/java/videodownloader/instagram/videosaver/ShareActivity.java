/*
 * Receives text shared from another app and forwards it to the main screen. If no MainActivity is
 * registered, StartupActivity is launched with the text as an extra. Otherwise MainActivity is
 * brought forward, and the registered instance gets the text, is moved last in the registry, the
 * stacks are cleared and a delayed task is posted.
 */
package videodownloader.instagram.videosaver;

import app.base.BaseDownloadActivity;
import app.listener.ActivityStacksHolder;
import app.listener2.MainDelayedTask;
import app.util.CommonHelper;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;

import kotlin.reflect.f;

import app.resources.AppResources;

public class ShareActivity extends BaseDownloadActivity {

	@Override
	public final int getLayoutResId() {
		return R.layout.activity_share;
	}

	@Override
	public final void initData(Bundle savedInstanceState) {
		Intent intent=getIntent();
		String action=intent.getAction();
		String type=intent.getType();
		String sharedText = "";

		// 获取分享的数据
		if (savedInstanceState != null) {
            sharedText=savedInstanceState.getString(Intent.EXTRA_TEXT);
        } else if (Intent.ACTION_SEND.equals(action) && "text/plain".equals(type)) {
			sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
		}

		if (f.i(sharedText)) {
			sharedText = "";
		}

		String key=MainActivity.class.getName();
		// A registered MainActivity is detected by a non-null map entry under its class name.
		boolean contains=(((LinkedHashMap) ActivityStacksHolder.registry.activities).get(key)!=null);

		if (!contains) {
			Intent i = new Intent(this, StartupActivity.class);
			i.putExtra("SEND_SHARE_TEXT", sharedText);
			i.addFlags(872415232);
			CommonHelper.startActivitySafelyOrLog(this,i);
		} else {
			Intent i1 = new Intent(this, MainActivity.class);
			i1.addFlags(872415232);
			CommonHelper.startActivitySafelyOrLog(this,i1);

			String s=MainActivity.class.getName();
			MainActivity mp=(MainActivity) ((LinkedHashMap) ActivityStacksHolder.registry.activities).get(s);
			if (mp !=null){
				mp.shareText= sharedText;
				((LinkedHashMap) ActivityStacksHolder.registry.activities).remove(mp.getClass().getName());
				((LinkedHashMap) ActivityStacksHolder.registry.activities).put(mp.getClass().getName(),mp);
				mp.isFirstBoot=false;
				ActivityStacksHolder.registry.clearStacks();
				AppResources.ResourceHolder.postDelayed(new MainDelayedTask(mp,sharedText,0),300L);
			}
		}
	}
}
