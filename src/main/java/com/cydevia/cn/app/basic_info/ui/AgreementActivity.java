/*
 * Shows a text screen whose heading comes from the "content" intent extra and whose body comes
 * from a bundled asset file. onCreate binds the views, sets the heading, then calls getTxt. getTxt
 * reads the whole file line by line into the text field and puts it in the content view. Reading
 * happens on the calling thread, before the screen is shown.
 */
package com.cydevia.cn.app.basic_info.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AgreementActivity extends BaseWhiteTitleActivity {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.title)
    TextView title;

    /**
     * Starts empty and grows with each line. getTxt is called once, so the text is not duplicated.
     */
    String text = "";
    private InputStream is;
    private BufferedReader br;

    public int getContainerView() {
        return R.layout.agreementactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("content");
        title.setText(name);
        getTxt();
    }

    private void getTxt() {
        try {
            is = getAssets().open("xianzhi.txt");
            // The asset is decoded as GBK rather than the platform default charset.
            br = new BufferedReader(new InputStreamReader(is, "GBK"));
            String line = "";
            while ((line = br.readLine()) != null) {
                // readLine strips line endings, so each one is added back. A two-line file becomes
                // "a\nb\n", which always ends with a newline.
                line += "\n";
                text += line;
            }
        } catch (Exception e) {
            // If reading fails partway, the lines read so far stay in text and are shown.
            e.printStackTrace();
        } finally {
            try {
                is.close();
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        content.setText(text);
    }

}
