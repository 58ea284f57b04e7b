/*
 * Retrofit endpoint fetching the bulletin JSON for one language, which is substituted into the
 * relative path.
 */
package app.network;

import com.android.model.BulletinModel;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BulletinApi {
	@GET("{language}/bulletin/bulletin.json")
	Observable<BulletinModel> fetchBulletin(@Path("language") String language);
}
