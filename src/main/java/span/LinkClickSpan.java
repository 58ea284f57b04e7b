package span;

import android.app.Activity;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.CommonHelper;
import message.MessageType;

/**
 * A link in an HtmlTextView. A click is first handed to clickHandler; when enableLinkOpen is set
 * the url is then opened, in the app's web view for INTERNAL and in a browser for AUTO.
 */
public final class LinkClickSpan extends ClickableSpan {
    public final String url;
    public MessageType openType = MessageType.AUTO;
    public Context context;
    public boolean enableLinkOpen;
    public Runnable clickHandler;

    public LinkClickSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (clickHandler != null) {
            clickHandler.run();
        }
        if (!enableLinkOpen || !(context instanceof Activity)) {
            return;
        }
        if (openType == MessageType.INTERNAL) {
            CommonHelper.openUrlInWebView((Activity) context, url);
        } else {
            CommonHelper.openUrlInBrowserOrWebView((Activity) context, url);
        }
    }
}
