/*
 * Starts AgreementActivity once per title and checks that the title view shows the extra it was
 * given and that the content view holds the agreement text.
 */
package com.cydevia.cn.app.basic_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.basic_info.ui.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement screen shows the title it is started with and the GBK text of assets/xianzhi.txt. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    private AgreementActivity start(String title) {
        // The title is passed in the extra named content; both titles are checked against the same
        // start and phrase of the body.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("content", title);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleAndAgreementText() {
        for (String title : new String[]{"注册协议", "隐私协议"}) {
            AgreementActivity a = start(title);
            assertEquals(title, ((TextView) a.findViewById(R.id.title)).getText().toString());
            String body = ((TextView) a.findViewById(R.id.content)).getText().toString();
            // Only the opening and one phrase are compared; the body is the failure message, so a
            // wrongly decoded text shows up in full.
            assertTrue(body, body.startsWith("一、") && body.contains("闲置物品交易"));
        }
    }
}
