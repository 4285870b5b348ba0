/*
 * Drives the bridge's static account and QQ calls against a game started with permissions granted,
 * then checks what reached the script and the log. Login results are read back from the last
 * script line the bridge logged, undoing the quoting the script itself would undo. QQ links are
 * read from the intents the activity started.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Login, switch account, QQ group and QQ chat, from the script's calls. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndQQTest {

    private AppActivity game;

    @Before
    public void start() throws Exception {
        game = Host.start(true);
        // Clears the launches made during start, such as the splash, so getNextStartedActivity
        // below sees only the QQ intents.
        shadowOf(game).clearNextStartedActivities();
    }

    /** The token of the last login event that the script received, read as the script reads it. */
    private String lastLoginToken() throws Exception {
        List<String> script = Host.script();
        String event = script.get(script.size() - 1);
        assertTrue(event.startsWith("__platform.onNativeEvent('") && event.endsWith("')"));
        String quoted = event.substring("__platform.onNativeEvent('".length(), event.length() - 2);
        // Once every backslash pair is removed, no bare quote may remain, since an unescaped quote
        // would end the script's single-quoted string early.
        assertFalse(quoted.replaceAll("\\\\.", "").contains("'"));
        // Drops each escaping backslash: \' becomes ' and \\ becomes \, which gives the JSON text
        // the script would parse.
        JSONObject login = new JSONObject(quoted.replaceAll("\\\\(.)", "$1"));
        assertEquals("login", login.getString("type"));
        assertEquals("0", login.getString("errcode"));
        return login.getString("value");
    }

    @Test
    public void loginSendsTheAccountTokenToTheScript() throws Exception {
        APP4399.Login();
        Host.idle();
        assertTrue(Host.log("OperateCenter").contains("signed in, token " + lastLoginToken()));
    }

    @Test
    public void switchAccountSendsTheNewAccountToken() throws Exception {
        APP4399.Login();
        Host.idle();
        String first = lastLoginToken();
        // A fresh token is expected after a switch; the OperateCenter stub keeps one token across
        // logins and makes a new one only when asked to switch accounts.
        APP4399.switchUserToken(first);
        Host.idle();
        assertNotEquals(first, lastLoginToken());
    }

    @Test
    public void tokenWithQuoteAndBackslashReachesTheScriptIntact() throws Exception {
        APP4399.getUserToken("it's a \\ token");
        Host.idle();
        assertEquals("it's a \\ token", lastLoginToken());
    }

    @Test
    public void qqGroupOpensItsLinkAndNothingBreaksWithoutAnApp() {
        APP4399.joinQQGroup("k42");
        assertTrue(shadowOf(game).getNextStartedActivity().getDataString()
                .startsWith("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2F"));
        // With checkActivities on, Robolectric throws for an intent that no activity resolves, so
        // the second call passes only if the bridge copes with that and starts nothing.
        shadowOf(game.getApplication()).checkActivities(true);
        APP4399.joinQQGroup("k42");
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void qqChatOpensItsLinkAndNothingBreaksWithoutAnApp() {
        APP4399.joinQQ("10001");
        Intent chat = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", chat.getDataString());
        shadowOf(game.getApplication()).checkActivities(true);
        APP4399.joinQQ("10001");
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
