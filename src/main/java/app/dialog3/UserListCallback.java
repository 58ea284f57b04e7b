/*
 * Serves UserManagerDialog as its retry callback and as its event consumer. onRetry runs when the
 * state view asks for a retry (kind 0). accept handles the events the dialog subscribes to: kind 1
 * for 400 adds a user, kind 2 for 401 removes one, kind 3 for 402 closes the dialog. Every branch
 * reads and changes the dialog's adapter, paging fields and flags directly. A removal that moves
 * the selection can cause a later 402 event, which comes back here as kind 3. Any kind other than
 * 1 or 2 reaching accept falls to the closing branch.
 */
package app.dialog3;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.LoginUserModel;

import java.util.List;

import app.refresh.ChangeCallback;
import executor.TaskExecutor;
import app.util.filter.Callback;
import app.download.ui.MixedItemAdapter;

public final class UserListCallback implements ChangeCallback, Callback {

    public final int type;
    public final UserManagerDialog owner;

    public UserListCallback(UserManagerDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        switch (type) {
            case 1:
                UserManagerDialog dialog = owner;
                LoginUserModel user = (LoginUserModel) obj;
                if (user != null) {
                    // Adds only when the adapter exists, no load is running, and the user is not
                    // already listed (position -1). A duplicate or a user arriving mid-load is
                    // ignored.
                    if (dialog.userAdapter != null && !dialog.stateView.isLoading() && dialog.userAdapter.getItemPosition(user) == -1) {
                        // The previously selected row is cleared and redrawn, so at most one row
                        // stays selected after the add.
                        if (dialog.userAdapter.selectedPosition != -1) {
                            LoginUserModel currentUser = (LoginUserModel) dialog.userAdapter.getItem(dialog.userAdapter.selectedPosition);
                            if (currentUser != null) {
                                currentUser.setSelected(false);
                                dialog.userAdapter.notifyItemChanged(dialog.userAdapter.selectedPosition);
                            }
                        }
                        dialog.userAdapter.addData(user);
                        dialog.userListView.setVisibility(View.VISIBLE);
                        dialog.stateView.showContent();
                        dialog.userListView.smoothScrollToPosition(0);
                        // closeAppOnSelect wins over dismissOnSelect. Only the two-argument dialog
                        // constructor sets it, while the one-argument constructor sets
                        // dismissOnSelect.
                        if (dialog.closeAppOnSelect) {
                            UserManagerDialog.notifyMainActivity();
                            dialog.dismiss();
                        } else if (dialog.dismissOnSelect) {
                            dialog.dismiss();
                        }
                    }
                }
                return;
            case 2:
                dialog = owner;
                LoginUserModel deletedUser = (LoginUserModel) obj;
                if (deletedUser != null) {
                    try {
                        if (dialog.userAdapter != null) {
                            int index = dialog.userAdapter.getItemPosition(deletedUser);
                            // A user not in the list (-1) leaves the adapter untouched.
                            if (index != -1) {
                                if (dialog.userAdapter != null) {
                                    dialog.userAdapter.removeAt(index);
                                    List dataList = dialog.userAdapter.getData();
                                    if (dataList.size() > 0) {
                                        // If the removed user was selected, the first remaining
                                        // user takes over. It is saved through BackgroundTask kind
                                        // 1, which reports 402, which in turn reaches the kind 3
                                        // branch.
                                        if (deletedUser.isSelected()) {
                                            LoginUserModel firstUser = (LoginUserModel) dataList.get(0);
                                            firstUser.setSelected(true);
                                            int mode = TaskExecutor.poolSize;
                                            TaskExecutor.instance.execute(new BackgroundTask(1, firstUser));
                                            dialog.userAdapter.notifyItemChanged(0);
                                        }
                                    }
                                    // An emptied list is reloaded from page 1 rather than left
                                    // blank.
                                    if (dialog.userAdapter.getItemCount() == 0) {
                                        dialog.pageNumber = 1;
                                        dialog.reloadUsers();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Failures are only logged, so the event never propagates an exception.
                        e.printStackTrace();
                    }
                }
                return;
            default:
                dialog = owner;
                // Reached by event 402, meaning a user was saved as current; closing follows the
                // same flag rules as an add.
                if (dialog.closeAppOnSelect) {
                    UserManagerDialog.notifyMainActivity();
                    dialog.dismiss();
                } else if (dialog.dismissOnSelect) {
                    dialog.dismiss();
                }
                return;
        }
    }

    @Override
    public void onRetry() {

        UserManagerDialog owner = this.owner;
        owner.pageModel = null;
        owner.pageNumber = 1;

        RecyclerView RecyclerView = owner.userListView;
        if (RecyclerView != null) {
            RecyclerView.scrollToPosition(0);
        }
        if (owner.userAdapter == null) {
            owner.userAdapter = new MixedItemAdapter();
            owner.userListView.setLayoutManager(new LinearLayoutManager(owner.getContext()));
            owner.userListView.setAdapter(owner.userAdapter);
        }
        owner.reloadUsers();
    }

}
