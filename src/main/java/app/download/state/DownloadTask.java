/*
 * Mutable holder for one download's title, URL, stream, target file, headers, progress and
 * pause/cancel flags, all public fields.
 */
package app.download.state;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.Map;

public final class DownloadTask
{
    public String title;
    public String url;
    public BufferedInputStream stream;
    public File file;
    public Map headers;
    public float progress;
    public boolean paused;
    public boolean cancelled;
}
