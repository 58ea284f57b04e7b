package app.network;

import com.android.model.BulletinModel;

import n8.f;
import n8.s_2;

public interface BulletinApi {
	/**
	 * The {language} placeholder and the parameter's "language" argument must stay spelled the
	 * same.
	 */
	@f("{language}/bulletin/bulletin.json")
	w6.f<BulletinModel> fetchBulletin(@s_2("language") String language);
}
