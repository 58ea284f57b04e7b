package htmlsupport;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import app.resources.AppResources;

/**
 * Images in the app's HTML texts name one of its drawables, as in &lt;img src="icon_vector_star"&gt;.
 * Nothing is fetched: an unknown name gives null, which Html shows as its default image.
 */
public final class HtmlImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Context context = AppResources.ResourceHolder.context;
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = context.getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
