package app.crash.session;



import com.lxj.xpopup.core.PopupInfo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;

import androidx.profileinstaller.ProfileInstallReceiver;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdResultCallback;
import app.base.BaseDownloadActivity;
import app.base.PermissionGroups;
import permission.ActivityHost;


import com.lxj.xpopup.core.BasePopupView;
import com.vallavik.core.common.base.popupmenu.NewAttachListPopupView;



import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;





import menu.MenuItemData;
import popup.MenuItemAdapter;




import okhttp3.ResponseBody;
import retrofit2.Converter;

import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;


/**
 * Each method casts target to the one type it expects, so target must match the constructor used.
 * Calling a method built for another variant throws ClassCastException.
 */
public final class DelegatingCallbacks implements AdResultCallback, SwipeRefreshLayout.OnRefreshListener,
        Converter, ActivityHost {
    public final int kind;
    public Object target;

    @Override
    public final void onFinished() {
        ((Switch) this.target).setChecked(true);
    }

    public final void c(int code, Serializable data) {
        String result;
        switch (code) {
            case 1:
                result = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                result = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                result = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                result = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                result = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                result = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                result = "";
                break;
        }
        // Only failure codes 6, 7 and 8 log at error level with data as the Throwable. Any other
        // data type there throws ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result);
        } else {
            Log.e("ProfileInstaller", result, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final void dismiss() {
        kotlin.reflect.f.k();
    }

    @Override
    public final Object convert(Object obj) throws java.io.IOException {
        // A null result becomes an empty Optional instead of null.
        return Optional.ofNullable(((Converter) this.target).convert((ResponseBody) obj));
    }

    public final int f() throws java.io.EOFException {
        // Two unsigned bytes, high first. Java evaluates the left p() first, so bytes 0x12 then
        // 0x34 give 0x1234 = 4660.
        return p() << 8 | p();
    }

    public final Type responseType() {
        return (Type) this.target;
    }

    public final void i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onPermissionRetry() {
        // The activity is held weakly. Once it has been collected, no permission request is made.
        BaseDownloadActivity baseDownloadActivity = (BaseDownloadActivity) ((WeakReference) this.target).get();
        if (baseDownloadActivity != null) {
            ActivityCompat.requestPermissions(baseDownloadActivity, PermissionGroups.notificationPermissions, 0);
        }
    }

    public final long o(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // At most the remaining bytes are skipped: 10 remaining and count 25 skip and return 10.
        // The Buffer cast resolves position(int) on Buffer, which exists on every runtime.
        int skipped = (int) Math.min((long) byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + skipped);
        return (long) skipped;
    }

    public final short p() throws java.io.EOFException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Needs one remaining byte and returns it unsigned in 0..255, so byte -1 gives 255;
        // otherwise it throws w1.j_2.
        if (byteBuffer.remaining() >= 1) {
            return (short) (byteBuffer.get() & 255);
        }
        throw new java.io.EOFException();
    }

    @Override
    public final void onRefresh() {
        // Kind 28 uses the favorites fragment; every other kind is treated as the history
        // fragment. Both clear their list, then reload.
        switch (this.kind) {
            case 28:
                Favorite_TagFragment favorite_TagFragment = (Favorite_TagFragment) this.target;
                favorite_TagFragment.resetList();
                favorite_TagFragment.loadData();
                return;
            default:
                History_VideoFragment history_VideoFragment = (History_VideoFragment) this.target;
                history_VideoFragment.resetList();
                history_VideoFragment.loadData();
                return;
        }
    }

    public final void addAttachItem(MenuItemData menuItemData) {
        NewAttachListPopupView newAttachListPopupView = (NewAttachListPopupView) this.target;
        // Nothing happens when there is no popup or no item list.
        if (newAttachListPopupView != null && newAttachListPopupView.items != null) {
            newAttachListPopupView.items.add(menuItemData);
        }
    }

    public final void removeAttachItem(MenuItemData menuItemData) {
        NewAttachListPopupView newAttachListPopupView = (NewAttachListPopupView) this.target;
        if (newAttachListPopupView != null) {
            MenuItemAdapter adapter = newAttachListPopupView.adapter;
            // With an adapter, removal goes through its data and notifies that position, and items
            // is left alone. Without an adapter, only items changes.
            if (adapter != null) {
                List data = adapter.getData();
                if (data != null) {
                    int indexOf = data.indexOf(menuItemData);
                    if (indexOf != -1) {
                        data.remove(indexOf);
                        newAttachListPopupView.adapter.notifyItemRemoved(indexOf);
                    }
                }
            } else {
                ArrayList items = newAttachListPopupView.items;
                if (items != null) {
                    int indexOf = items.indexOf(menuItemData);
                    if (indexOf != -1) {
                        items.remove(indexOf);
                    }
                }
            }
        }
    }

    public DelegatingCallbacks(BaseDownloadActivity baseDownloadActivity) {
        this.kind = 23;
        // Held weakly, so this callback does not keep the activity alive.
        this.target = new WeakReference<>(baseDownloadActivity);
    }

    public DelegatingCallbacks(Context context, View view) {
        this.kind = 27;
        BasePopupView previousPopup = (NewAttachListPopupView) this.target;
        if (previousPopup != null) {
            previousPopup.f();
        }
        PopupInfo popupInfo = new PopupInfo();
        Boolean bool = Boolean.TRUE;
        Boolean bool2 = Boolean.FALSE;
        // The popup is anchored to view.
        popupInfo.anchorView = view;
        popupInfo.hasShadowBg = bool2;
        popupInfo.dismissOnBackPressed = bool;
        popupInfo.dismissOnTouchOutside = bool;
        popupInfo.autoDismiss = bool;
        popupInfo.destroyOnDismiss = true;
        NewAttachListPopupView newAttachListPopupView = new NewAttachListPopupView(context);
        newAttachListPopupView.popupInfo = popupInfo;
        this.target = newAttachListPopupView;
        // A new popup starts with an empty item list.
        ArrayList items = newAttachListPopupView.items;
        if (items != null) {
            items.clear();
        }
    }

    public DelegatingCallbacks(ByteBuffer byteBuffer) {
        this.kind = 26;
        this.target = byteBuffer;
        // order() changes the passed buffer itself, not a copy.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * kind is stored as given. target must be the type that the methods called on this instance
     * cast it to.
     */
    public DelegatingCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
