/*
 * Drives the app under Robolectric, with a paused main looper, to check logging in and managing
 * accounts. Each test starts on home and reaches a login screen through addAccount. It submits
 * credentials with logIn, then reads the stored LoginUserModel rows through LitePal and the
 * selected user through SessionHolder. addAccount must come before logIn, because logIn acts on
 * whatever login screen is on top. The server's users and sessions maps let a test tie a stored
 * cookie back to the user it was issued for.
 */
package videodownloader.instagram.videosaver;

import android.view.View;

import com.android.model.LoginUserModel;
import com.bumptech.glide.d_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.dialog3.UserManagerDialog;
import server.InstagramServer;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Logging in on the login screens, the account manager's switch, add and delete, and Settings' log out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountsTest {
    /**
     * JUnit builds a fresh instance of the class for each test method, so every test gets its own
     * RunApp.
     */
    final RunApp app = new RunApp();

    @Before
    public void home() throws Exception {
        app.openHome();
    }

    /** Side menu, Account management, Add account: the login screen that opens. */
    Object addAccount() throws Exception {
        app.perform("tap:iv_menu");
        app.perform("tap:Account management");
        app.perform("tap:Add account");
        // The slot is picked on a worker thread before the login screen opens.
        app.settleUntil(() -> !(app.top() instanceof MainActivity), 5000);
        // The screen on top shows which slot was picked: LoginActivity for the first login, then
        // LoginSecondActivity, then LoginIncognitoActivity.
        return app.top();
    }

    void logIn(String username, String password) throws Exception {
        // The site must be loaded in the login screen before its form can be filled.
        app.perform("web:https://www.instagram.com/");
        // Username and password travel in one command, joined by an equals sign.
        app.perform("login:" + username + "=" + password);
    }

    /** sunny.bay, then river.lines, which stays selected; the account manager open. */
    void twoAccounts() throws Exception {
        addAccount();
        logIn("sunny.bay", "sunny-pass");
        addAccount();
        logIn("river.lines", "river-pass");
        app.perform("tap:iv_menu");
        // The manager is reopened here because each login returns to home.
        app.perform("tap:Account management");
    }

    static LoginUserModel account(String username) {
        // Returns null when no row has that username; when several rows share it, the first one
        // found is returned.
        return LitePal.where("autherUserName=?", username).findFirst(LoginUserModel.class);
    }

    /** The stored accounts that hold a session. */
    static int sessions() {
        // A row counts when its cookie text contains sessionid anywhere, so an account that is
        // logged out or never logged in adds nothing.
        return LitePal.where("cookies like ?", "%sessionid%").count(LoginUserModel.class);
    }

    boolean newsAndSearchShown() {
        boolean news = app.find("iv_news") != null;
        // Each icon must appear together with its label: an icon shown without its label fails
        // here instead of making the method return false.
        assertEquals(news, app.find("News") != null);
        assertEquals(app.find("iv_search") != null, app.find("Search") != null);
        // True only when both news and search are shown.
        return news && app.find("iv_search") != null;
    }

    @Test
    public void newInstallListsTheBlankAccountWithoutDeleteAndAddAccountUnderIt() throws Exception {
        // No account is logged in yet, so both are hidden.
        assertFalse(newsAndSearchShown());
        app.perform("tap:iv_menu");
        app.perform("tap:Account management");
        assertTrue(app.openDialog() instanceof UserManagerDialog);
        assertNotNull(app.find("Blank Account"));
        // The blank row has no delete control, whether searched by icon or by label.
        assertNull(app.find("iv_user_delete"));
        assertNull(app.find("Delete"));
        View add = app.find("rl_add_user");
        View list = app.find("rv_user_list");
        assertTrue(add.getHeight() > 0);
        int[] addAt = new int[2];
        int[] listAt = new int[2];
        add.getLocationInWindow(addAt);
        list.getLocationInWindow(listAt);
        // Index 1 is the y coordinate. The add row's top must be at or below the list's bottom, so
        // the row sits under the list without overlapping it.
        assertTrue(addAt[1] >= listAt[1] + list.getHeight());
    }

    @Test
    public void firstLoginStoresTheAccountInTheMainSlotAndHomeShowsNewsAndSearch() throws Exception {
        // The first free slot is the main one, served by LoginActivity.
        assertTrue(addAccount() instanceof LoginActivity);
        logIn("sunny.bay", "sunny-pass");

        assertTrue(app.top() instanceof MainActivity);
        LoginUserModel sunny = account("sunny.bay");
        assertEquals("main", sunny.getProcessName());
        assertEquals("1001", sunny.getAutherId());
        assertEquals("Sunny Bay", sunny.getAutherName());
        assertEquals("https://scontent.cdninstagram.com/v/t51/1001.jpg", sunny.getAutherIcon());
        assertTrue(sunny.isSelected());
        // The stored cookies are the session that the server handed out for this user.
        String session = d_2.o(LoginSessionManager.buildHeaders(sunny).get("cookie").toString()).get("sessionid");
        // assertSame checks identity. The sessionid read from the stored cookie header must map to
        // the very same user object the server holds for this username.
        assertSame(InstagramServer.users.get("sunny.bay"), InstagramServer.sessions.get(session));
        assertTrue(newsAndSearchShown());
    }

    @Test
    public void eachLoginTakesTheFirstFreeSlot() throws Exception {
        addAccount();
        logIn("sunny.bay", "sunny-pass");
        assertTrue(addAccount() instanceof LoginSecondActivity);
        logIn("river.lines", "river-pass");
        assertTrue(addAccount() instanceof LoginIncognitoActivity);
        // A username that is already logged in still takes a new slot instead of reusing its old
        // one.
        logIn("sunny.bay", "sunny-pass");

        assertTrue(app.top() instanceof MainActivity);
        assertEquals("login_second", account("river.lines").getProcessName());
        // There is exactly one row in the third slot, and the newest login is the only selected
        // account.
        assertEquals(1, LitePal.where("processName=?", "login_incognito").count(LoginUserModel.class));
        assertEquals(1, LitePal.where("isSelected=1").count(LoginUserModel.class));
        assertEquals("login_incognito", SessionHolder.session.findSelectedUser().getProcessName());
    }

    @Test
    public void switchingSelectsTheOtherAccount() throws Exception {
        twoAccounts();
        assertEquals("river.lines", SessionHolder.session.findSelectedUser().getAutherUserName());
        // Rows are tapped by the username they show.
        app.perform("tap:sunny.bay");

        // Choosing an account closes the manager.
        assertFalse(app.openDialog() instanceof UserManagerDialog);
        assertTrue(account("sunny.bay").isSelected());
        assertFalse(account("river.lines").isSelected());
        assertEquals("sunny.bay", SessionHolder.session.findSelectedUser().getAutherUserName());
    }

    @Test
    public void deletingTheSelectedAccountEndsItsSessionAndSelectsTheOther() throws Exception {
        twoAccounts();
        // river.lines, the newest, is the first row.
        app.perform("tap:iv_user_delete#1");
        // The deletion happens only after the confirm dialog's OK.
        app.perform("tap:tv_ok");

        assertNull(account("river.lines"));
        // Once the selected row is gone, the remaining account takes the selection.
        assertTrue(account("sunny.bay").isSelected());
        assertEquals("sunny.bay", SessionHolder.session.findSelectedUser().getAutherUserName());
    }

    @Test
    public void logOutInSettingsEndsTheSessionAndHomeHidesNewsAndSearch() throws Exception {
        addAccount();
        logIn("sunny.bay", "sunny-pass");
        app.perform("tap:iv_menu");
        app.perform("tap:Settings");
        app.perform("tap:Log out");
        // Confirms in the log-out dialog.
        app.perform("tap:tv_ok");

        assertTrue(app.top() instanceof MainActivity);
        // No stored account keeps a session cookie.
        assertEquals(0, sessions());
        assertFalse(newsAndSearchShown());
    }

    @Test
    public void wrongPasswordLeavesTheLoginScreenOpen() throws Exception {
        addAccount();
        logIn("sunny.bay", "not-the-password");

        assertTrue(app.top() instanceof LoginActivity);
        // After the rejected password the login screen is neither replaced nor closing.
        assertFalse(app.top().isFinishing());
        assertEquals(0, sessions());
    }
}
