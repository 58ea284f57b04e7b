package app.chooser;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.LanguageModel;
import com.android.model.SavetypeModel;
import com.android.model.ThemeModel;

import java.util.ArrayList;

import app.channel.PrefsHolder;
import app.core.BaseDialog;
import app.dialog3.BackgroundTask;
import app.listener.ClickHandler;
import app.listener2.FileNameFormat;
import app.resources.AppResources;
import app.theme.ThemeMode;
import app.tls.AppConfig;
import decoration.ItemDecorator;
import storage.StorageNameConstants;
import ui.adapters.SelectionAdapter;
import videodownloader.instagram.videosaver.R;

/**
 * A list of radio rows to pick one setting from: kind 0 the theme, 1 the language, 2 the save
 * location, 3 the save file naming. OK hands the picked row to ClickHandler, which stores it.
 */
public final class ChooserDialog extends BaseDialog {
    /** The ClickHandler action that stores the pick of each kind. */
    private static final int[] OK_ACTIONS = {1, 18, 21, 22};
    private static final int[] TITLES = {R.string.theme, R.string.language, R.string.download_location, R.string.save_type};
    /** The row layout of each kind, holding the views that SelectionAdapter's branch binds. */
    private static final int[] ITEM_LAYOUTS = {R.layout.item_theme, R.layout.item_language, R.layout.item_savetype, R.layout.item_savetype};

    public RecyclerView recyclerView;
    public Object adapter;
    /** Told of the pick: a MainLoginCallback for the theme, a SettingCallback for the others. */
    public Object callback;

    public ChooserDialog(Context context, int kind) {
        super(context, R.style.DefaultDialogTheme, kind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chooser;
    }

    @Override
    public void initViews() {
        int kind = layoutType;
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[kind]);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        findViewById(R.id.tv_ok).setOnClickListener(new ClickHandler(OK_ACTIONS[kind], this));
        if (kind == 2) {
            // The storage volumes are looked up off the main thread; the list comes back through
            // MainThreadTask.
            AppResources.ResourceHolder.execute(new BackgroundTask(0, this));
            return;
        }
        ArrayList items = new ArrayList();
        if (kind == 0) {
            String theme = PrefsHolder.prefs.getString2("THEME_TYPE", StorageNameConstants.FOLLOW_SYSTEM_NAME);
            for (ThemeMode mode : ThemeMode.values()) {
                ThemeModel model = new ThemeModel(mode.name(), AppResources.ResourceHolder.getString(mode.title));
                model.setSelected(mode.name().equals(theme));
                items.add(model);
            }
        } else if (kind == 1) {
            String code = PrefsHolder.prefs.getString2("SAVE_SETTING_LANGUAGE_CODE", "*");
            // Follow the system, or English: the one language that the app's resources hold.
            for (String each : new String[] {"*", "en"}) {
                LanguageModel model = AppConfig.instance.findLanguage(each);
                if (each.equals("*")) {
                    model.setLabel(AppResources.ResourceHolder.getString(R.string.follow_system));
                }
                model.setSelected(each.equals(code));
                items.add(model);
            }
        } else {
            String type = PrefsHolder.prefs.getString2("SAVE_TYPE", StorageNameConstants.DEFAULT_STORAGE_NAME);
            int[] titles = {R.string.save_type1_title, R.string.save_type2_title, R.string.save_type3_title, R.string.save_type4_title};
            int[] descs = {R.string.save_type1_desc, R.string.save_type2_desc, R.string.save_type3_desc, R.string.save_type4_desc};
            for (FileNameFormat format : FileNameFormat.values()) {
                SavetypeModel model = new SavetypeModel(format.name(),
                        AppResources.ResourceHolder.getString(titles[format.ordinal()]),
                        AppResources.ResourceHolder.getString(descs[format.ordinal()]));
                model.setSelected(format.name().equals(type));
                items.add(model);
            }
        }
        SelectionAdapter selectionAdapter = new SelectionAdapter(ITEM_LAYOUTS[kind], kind, items);
        selectionAdapter.setAdapterAnimation(new ItemDecorator(9));
        adapter = selectionAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectionAdapter);
    }
}
