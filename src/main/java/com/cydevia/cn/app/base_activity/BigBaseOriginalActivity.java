package com.cydevia.cn.app.base_activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of every activity of the app.
 */
public class BigBaseOriginalActivity extends FragmentActivity {
}
