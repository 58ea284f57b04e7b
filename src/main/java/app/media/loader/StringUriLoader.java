/*
 * Adapts String or URL models to another ModelLoader. Kind 0 turns a String into a Uri and
 * forwards it only when the wrapped loader handles that Uri. Any other kind wraps a URL in a
 * UrlHolder and forwards it without checking.
 */
package app.media.loader;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class StringUriLoader implements ModelLoader {
    public final int kind;
    public final ModelLoader loader;

    public StringUriLoader(ModelLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, loadconfig.LoadOptions options) {
        switch (kind) {
            case 0:
                // A leading '/' marks a file path. Otherwise the text is parsed as a Uri, falling
                // back to a file Uri when it has no scheme. For example, "/photos/a.jpg" and
                // "a.jpg" both become file Uris, while text with a scheme keeps its parsed form. A
                // null or empty string gives no Uri, and the method returns null.
                String str = (String) model;
                boolean empty = TextUtils.isEmpty(str);
                Uri uri = null;
                if (!empty) {
                    Uri fromFile;
                    if (str.charAt(0) == '/') {
                        fromFile = Uri.fromFile(new File(str));
                    } else {
                        fromFile = Uri.parse(str);
                        if (fromFile.getScheme() == null) {
                            fromFile = Uri.fromFile(new File(str));
                        }
                    }
                    uri = fromFile;
                }
                if (uri != null) {
                    ModelLoader modelLoader = this.loader;
                    if (modelLoader.handles(uri)) {
                        return modelLoader.buildLoadData(uri, width, height, options);
                    }
                }
                return null;
            default:
                URL url = (URL) model;
                LoadData loadData;
                UrlHolder urlHolder = new UrlHolder(url);
                loadData = this.loader.buildLoadData(urlHolder, width, height, options);
                return loadData;
        }
    }

    @Override
    public final boolean handles(Object model) {
        // Both kinds accept every model without inspecting it. Unusable strings are filtered out
        // later, when buildLoadData returns null.
        switch (kind) {
            case 0:
                String str = (String) model;
                return true;
            default:
                URL url = (URL) model;
                return true;
        }
    }
}
