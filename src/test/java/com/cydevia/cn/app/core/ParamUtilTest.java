/*
 * Checks ParamUtil's query string and sign for one small business map: the query encodes the
 * business pairs in insertion order before source, version and terminal, and the sign is 32 hex
 * digits that stay the same for the same values and appKey and change when either changes.
 */
package com.cydevia.cn.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

/** Query and sign of a request: business pairs then the common ones, encoded; the sign follows values and appKey. */
@RunWith(RobolectricTestRunner.class)
public class ParamUtilTest {
    private final Context c = RuntimeEnvironment.getApplication();

    private static LinkedHashMap<String, String> map(String nick) {
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        m.put("nickName", nick);
        m.put("pageNum", "1");
        return m;
    }

    private String sign(String nick) {
        LinkedHashMap<String, String> m = map(nick);
        // Builds the query on the map before signing it, the same way on every call, so signs
        // differ only by nick and the stored appKey.
        ParamUtil.getMapParam(m, c);
        return ParamUtil.getCommonParamSign(m, c);
    }

    @Test
    public void queryCarriesPairsAndSignFollowsValuesAndAppKey() {
        String q = ParamUtil.getMapParam(map("张 三&"), c);
        // A space becomes + and & becomes %26; the Chinese characters are percent-encoded as UTF-8
        // bytes.
        assertTrue(q, q.startsWith("nickName=%E5%BC%A0+%E4%B8%89%26&pageNum=1&source=2&version="));
        assertTrue(q, q.matches(".*&terminal=[0-9a-f-]{36}$"));

        PreferUtils.putString(c, "appKey", "k1");
        String s = sign("a");
        assertTrue(s, s.matches("[0-9a-f]{32}"));
        assertEquals(s, sign("a"));
        assertNotEquals(s, sign("b"));
        PreferUtils.putString(c, "appKey", "k2");
        assertNotEquals(s, sign("a"));
    }
}
