/*
 * Dialog that lists the logged-in accounts, lets the user add one and keeps the list in step with
 * account events. initViews finds the views and builds a state view whose retry goes to
 * UserListCallback kind 0. onShowing builds the request chain, starts loading the current page,
 * attaches a fresh adapter and subscribes to events 400, 401 and 402. onHidden attaches the
 * add-user click handler. The one-argument constructor makes the dialog dismiss on selection. The
 * two-argument one makes selection also notify MainActivity before dismissing.
 */
package app.dialog3;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.LoginUserPageModel;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import androidx.fragment.app.FragmentActivity;
import app.download.tasks.DownloadController;
import app.core.BaseDialog;
import executor.TaskExecutor;
import app.resources.AppResources;
import app.instagram.events.RequestHolder;
import app.loader.HistoryPageTask;
import app.listener.ActivityRegistry;
import app.listener.ActivityStacksHolder;
import app.listener.ClickHandler;
import loading.NotifyHolder;
import loading.TagLoaderBuilder;
import app.listener2.ArgsHolder;
import app.listener2.MainStartupTask;
import app.download.ui.MixedItemAdapter;

import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;

public final class UserManagerDialog extends BaseDialog {

    public RecyclerView userListView;
    public RelativeLayout addUserLayout;
    public MixedItemAdapter userAdapter;
    /**
     * Reset to 1 by initViews, by retry and when deletions empty the list.
     */
    public int pageNumber = 1;
    public LoginUserPageModel pageModel;
    /**
     * Fixed by the constructor: true for the one-argument form, false for the two-argument form.
     */
    public final boolean dismissOnSelect;
    public RequestHolder requestHolder;
    public NotifyHolder stateView;
    public boolean closeAppOnSelect;

    public UserManagerDialog(Activity activity) {
        super(activity);
        dismissOnSelect = true;
    }

    /**
     * Looks up MainActivity in the registry's map by class name and posts MainStartupTask kind 1
     * to its viewPager's queue. A missing activity or viewPager skips the post, and any exception,
     * such as a failed cast, is only printed.
     */
    public static void notifyMainActivity() {
        try {
            ActivityRegistry registry = ActivityStacksHolder.registry;
            String name = MainActivity.class.getName();
            MainActivity home = (MainActivity) (FragmentActivity) ((LinkedHashMap) registry.activities).get(name);
            if (home != null && home.viewPager != null) {
                home.viewPager.post(new MainStartupTask(home, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_manager;
    }

    @Override
    public final void onShowing() {
        // Kind 1 args keep only a weak reference to the dialog, so the pending load does not hold
        // it strongly.
        ArgsHolder argsHolder = new ArgsHolder(1);
        argsHolder.fragmentRef = new WeakReference<>(UserManagerDialog.this);
        // requestHolder must exist before reloadUsers, which reads its target.
        requestHolder = new RequestHolder(12, false);
        requestHolder.target = new DownloadController(activity, argsHolder);
        reloadUsers();
        userAdapter = new MixedItemAdapter();
        userListView.setLayoutManager(new LinearLayoutManager(getContext()));
        userListView.setAdapter(userAdapter);
        // Event ids map to callback kinds: 400 adds, 401 removes, 402 closes.
        subscribe(400, new UserListCallback(this, 1));
        subscribe(401, new UserListCallback(this, 2));
        subscribe(402, new UserListCallback(this, 3));
    }

    @Override
    public final void onHidden() {
        // Attaches the add-user click handler (ClickHandler 23) when this hook runs.
        addUserLayout.setOnClickListener(new ClickHandler(23, this));
    }

    @Override
    public final void initViews() {
        pageNumber = 1;
        TextView titleView = findViewById(R.id.tv_title);
        userListView = findViewById(R.id.rv_user_list);
        addUserLayout = findViewById(R.id.rl_add_user);
        RelativeLayout emptyViewLayout = findViewById(R.id.rl_message_content);
        titleView.setTextColor(AppResources.ResourceHolder.getColor(R.color.color_default_text));
        TagLoaderBuilder builder = NotifyHolder.builder(getContext());
        builder.prepare();
        // The message layout is the content the state view swaps with its empty layout.
        builder.contentView = emptyViewLayout;
        builder.setEmptyLayout(R.layout.view_account_state_empty_white);
        builder.retryListener = new UserListCallback(this, 0);
        stateView = builder.build();
    }

    /**
     * Needs onShowing to have set requestHolder first, or the target read throws. It signals the
     * load start through the ArgsHolder callback, then queues HistoryPageTask for the current
     * pageNumber on the shared executor.
     */
    public final void reloadUsers() {
        RequestHolder holder = requestHolder;
        int page = pageNumber;
        DownloadController controller = (DownloadController) holder.target;
        ((ArgsHolder) controller.callback).onStart();
        // Reads poolSize so TaskExecutor is set up before its instance is used.
        int mode = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new HistoryPageTask(controller, page, 1));
    }

    /**
     * Selection here notifies MainActivity and then dismisses the dialog.
     */
    public UserManagerDialog(Activity activity, int flag) {
        super(activity);
        dismissOnSelect = false;
        closeAppOnSelect = true;
    }

}
